/*
 * Drives a verification screen. After views are bound, it reads the apply id and type from the
 * intent, uses a cached parameter from shared preferences if one exists, and asks for fresh info.
 * Tabs are then built from that parameter, switching two fragments that share one container, and a
 * photo pager is shown over them. Event bus messages about photo state toggle an error tip and the
 * loading dialog. Static accessors take the activity as an argument and expose its private fields
 * and methods to outside classes.
 */
package com.jalvotra.miaodai.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.mode.helper.ResponseParser;
import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.ValidationParameter;
import com.jalvotra.miaodai.vo.ValidationTab;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.IoUtils;
import unnamed.LoadingDialog2;
import unnamed.PhotoGridListener;
import unnamed.PhotoInfoManager;
import unnamed.PhotoStateEvent;
import unnamed.RequestCodes;
import unnamed.StringUtils;
import unnamed.ValidationFragment;
import unnamed.ValidationFragment2;
import unnamed.ValidationGestureListener;
import unnamed.ValidationImagePagerAdapter;
import unnamed.ValidationManager;
import unnamed.ValidationResultCallback;
import unnamed.ValidationTouchListener;
import unnamed.ValidationWebFragment;
import unnamed.ViewVisibilityUtils;

@EActivity(R.layout.activity_validation)
public class ValidationActivity extends BaseFragmentActivity implements PhotoGridListener {

    /**
     * Bound by the generated ValidationActivity_; fields stay null when the layout lacks their id.
     */
    @ViewById(R.id.validation_tab_layout)
    View tabLayout;
    @ViewById(R.id.validation_tab1)
    TextView tab1View;
    @ViewById(R.id.validation_tab2)
    TextView tab2View;

    /**
     * Hidden and shown as an overlay; while it is visible, back only hides it.
     */
    @ViewById(R.id.validation_image_vp)
    public ViewPager imageViewPager;

    @ViewById(R.id.validation_error_tip_tv)
    TextView errorTipView;

    @ViewById(R.id.divider)
    View divider;

    /**
     * Null until a cached copy parses or setParameter is called; setupTabs and both fragment
     * builders read it.
     */
    private ValidationParameter validationParameter;
    private ValidationManager statusManager;


    /*认证方式来源*/
    private String applyId = null;
    /**
     * Also the suffix of the preference key and a PhotoInfoManager filter.
     */
    private String validationType = null;

    /**
     * Created once and reused; tab switches hide, show or attach it instead of making a new one.
     */
    private ValidationFragment firstFragment;
    private ValidationWebFragment secondFragment = null;
    /**
     * Set only in setupTabs, so getGestureDetector returns null before that.
     */
    private GestureDetector gestureDetector;


    private LoadingDialog2 progressDialog;
    private ValidationImagePagerAdapter pagerAdapter;

    /**
     * Read by onItemDeleted, whose position check compares against size().
     */
    private SparseArray<ImageView> imageViews = new SparseArray<ImageView>();


    /**
     * Cleared and refilled in place by reloadPhotos, so the list returned by getPhotoPaths stays
     * the same object.
     */
    private List<String> photoPaths = new ArrayList<String>();

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @AfterViews
    public void setupViews() {
        // handleIntent must come first, since setupActionBar reads the parameter it may load from
        // the cache.
        handleIntent(getIntent());
        setupActionBar();

    }


    /**
     * Does nothing when intent is null. The prefs key is "Validation_" plus the type, e.g. type
     * "3" gives "Validation_3". A cached string that is not valid JSON is printed and skipped,
     * leaving the parameter null so the loading dialog appears. The request runs only when both
     * extras are non-empty, and Integer.valueOf throws NumberFormatException if either is not a
     * number.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            applyId = intent.getStringExtra("aid");    //必须
            validationType = intent.getStringExtra("type"); //必须
            intent.getStringExtra("loanType");

            if (getSharedPrefs().getString("Validation_" + validationType, null) != null) {
                try {
                    validationParameter = ResponseParser.parseValidationInfo(new JSONObject(getSharedPrefs().getString("Validation_" + validationType, "")));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            //无本地缓存的认证信息时显示加载框
            if (validationParameter == null) {
                showProgressDialog();
            }

            if (!StringUtils.isEmpty(applyId) && !StringUtils.isEmpty(validationType)) {
                getSecondFragment().requestValidationInfo(Integer.valueOf(applyId), Integer.valueOf(validationType), new ValidationResultCallback(this, validationType));
            }
        }
    }


    /**
     * The title is set only when the parameter exists and has a non-empty page title; otherwise
     * the current title is kept. This can run again through setupTitleBar.
     */
    private void setupActionBar() {
        String pageTitle = null;
        if (validationParameter != null) {
            pageTitle = validationParameter.getPageTitle();
        }

        if (!StringUtils.isEmpty(pageTitle)) {
            getActionBarHelper().setTitle(pageTitle, R.color.globalTxtWhite);
        }
        getActionBarHelper().setLeftMenu(R.id.backMenu, 0, R.drawable.action_bar_indicator_left_white);
        getActionBarHelper().setBarColor(R.color.action_bar_bg);
        getActionBarHelper().setBackgroundColor(R.color.action_bar_bg);
        getActionBarHelper().setMenuBackground(R.drawable.action_bar_txt_white_indicator);

    }

    /**
     * Assumes validationParameter is set, as it is dereferenced here. The isRegistered check keeps
     * repeated calls from registering twice.
     */
    private void setupTabs() {

        if (!AppContext.getEventBus().isRegistered(this)) {
            AppContext.getEventBus().register(this);
        }

        // Empty tabs hide the whole tab bar. Otherwise type "2" titles tab2 and "1" titles tab1,
        // other types are ignored, and a later tab of the same type overwrites an earlier title.
        if (IoUtils.isEmpty(validationParameter.getTabs())) {
            ViewVisibilityUtils.hide(tabLayout);
        } else {
            ViewVisibilityUtils.show(tabLayout);
            //初始化TAB标题
            for (ValidationTab tab : validationParameter.getTabs()) {
                if ("2".equals(tab.getType())) {
                    tab2View.setText(tab.getTitle());
                } else if ("1".equals(tab.getType())) {
                    tab1View.setText(tab.getTitle());
                }
            }
        }
        statusManager = ValidationManager.getInstance();
        gestureDetector = new GestureDetector(this, new ValidationGestureListener(this));
        imageViewPager.setOnTouchListener(new ValidationTouchListener(this));


        // Always opens on the photo tab.
        showPhotoFragment();
    }


    /**
     * Both fragments share fragment_layout, so the other one is hidden before this one is added,
     * attached or shown.
     */
    private void showPhotoFragment() {
        tab2View.setSelected(false);
        tab1View.setSelected(true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        if (secondFragment != null) {
            fragmentTransaction.hide(secondFragment);
        }

        if (firstFragment == null) {
            firstFragment = new ValidationFragment2();

            // The current parameter is stored in the intent under "validation_type" and the
            // intent's extras become the fragment's arguments, so it gets aid and type too.
            if (getIntent() != null) {
                getIntent().putExtra("validation_type", validationParameter);
                firstFragment.setArguments(getIntent().getExtras());
            }
            fragmentTransaction.add(R.id.fragment_layout, firstFragment);
        } else {
            if (firstFragment != null) {
                // A detached or not-yet-added fragment is attached; an added but hidden one is
                // shown; an added, visible one is left alone.
                if (firstFragment.isDetached() || !firstFragment.isAdded()) {
                    fragmentTransaction.attach(firstFragment);
                } else if (firstFragment.isHidden()) {
                    fragmentTransaction.show(firstFragment);
                }
            }
        }
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Mirrors showPhotoFragment for the web fragment.
     */
    private void showSecondFragment() {
        tab2View.setSelected(true);
        tab1View.setSelected(false);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        if (firstFragment != null) {
            fragmentTransaction.hide(firstFragment);
        }

        if (secondFragment == null) {
            secondFragment = new ValidationWebFragment();

            if (getIntent() != null) {
                getIntent().putExtra("validation_type", validationParameter);
                secondFragment.setArguments(getIntent().getExtras());
            }
            fragmentTransaction.add(R.id.fragment_layout, secondFragment);
        } else {
            if (secondFragment != null) {
                if (secondFragment.isDetached() || !secondFragment.isAdded()) {
                    fragmentTransaction.attach(secondFragment);
                } else if (secondFragment.isHidden()) {
                    fragmentTransaction.show(secondFragment);
                }
            }
        }
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Stores the parameter and returns it.
     */
    public static ValidationParameter setParameter(ValidationActivity activity, ValidationParameter parameter) {
        activity.validationParameter = parameter;
        return activity.validationParameter;
    }

    public static void dismissProgressDialog(ValidationActivity activity) {
        activity.dismissProgressDialog();
    }

    public static ValidationParameter getParameter(ValidationActivity activity) {
        return activity.validationParameter;
    }

    public static void setupTitleBar(ValidationActivity activity) {
        activity.setupActionBar();
    }

    public static void setupTabs(ValidationActivity activity) {
        activity.setupTabs();
    }

    public static GestureDetector getGestureDetector(ValidationActivity activity) {
        return activity.gestureDetector;
    }


    public static List getPhotoPaths(ValidationActivity activity) {
        return activity.photoPaths;
    }

    public static SparseArray getImageViews(ValidationActivity activity) {
        return activity.imageViews;
    }

    @Override
    public void onItemClicked(int position) {
        reloadPhotos(position);
    }

    /**
     * Returns when position is not below the number of entries; SparseArray.get looks up by key,
     * and a missing key gives null and is skipped.
     */
    @Override
    public void onItemDeleted(int position) {
        if (imageViews == null || position >= imageViews.size()) {
            return;
        }

        ImageView imageView = imageViews.get(position);

        //释放图片资源
        if (imageView != null) {
            // The drawing cache is turned on only to fetch its bitmap, which is recycled unless
            // already recycled, then turned off again.
            imageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = imageView.getDrawingCache();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle(); // 回收图片所占的内存
            }
            imageView.setDrawingCacheEnabled(false);
        }
    }

    /**
     * Upload shows the loading dialog and save hides it; cancel acts like back.
     */
    @Override
    public void onUploadRequested() {
        showProgressDialog();
    }

    @Override
    public void onSaveRequested() {
        dismissProgressDialog();
    }

    @Override
    public void onCancelRequested() {
        onBackPressed();
    }


    /**
     * 重新加载Photo
     */
    private void reloadPhotos(int position) {
        // Photos are found for the current type and apply id with false as the third argument,
        // replacing every earlier path.
        photoPaths.clear();
        List<DBeanPhotoInfo> photos = PhotoInfoManager.getInstance().findPhotos(validationType, applyId, false);
        for (DBeanPhotoInfo photo : photos) {
            photoPaths.add(photo.getPath());
        }

        // An existing adapter is told about the new list; a new one is created and set only on the
        // first call.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        ViewVisibilityUtils.show(imageViewPager);

        if (pagerAdapter == null) {
            pagerAdapter = new ValidationImagePagerAdapter(this, this);
            imageViewPager.setAdapter(pagerAdapter);
        }

        // Jumps to the clicked photo without animation.
        imageViewPager.setCurrentItem(position, false);
    }


    @Override
    public boolean onActionBarItemClick(int id) {
        switch (id) {
            case R.id.backMenu:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onActionBarItemClick(id);
    }

    /**
     * Receives PhotoStateEvent on the main thread, following the EventBus onEventMainThread
     * convention, after setupTabs registered the activity. FAILE shows the error tip and divider,
     * SUCCESSS hides them, and DOWNLOADING shows the loading dialog while either download end
     * hides it. The confirm button is refreshed for every non-null event.
     */
    public void onEventMainThread(PhotoStateEvent event) {
        if (event == null) {
            return;
        }
        if (event.getState() == PhotoState.FAILE) {
            ViewVisibilityUtils.show(errorTipView);
            ViewVisibilityUtils.show(divider);
        } else if (event.getState() == PhotoState.SUCCESSS) {
            ViewVisibilityUtils.hide(errorTipView);
            ViewVisibilityUtils.hide(divider);
        }

        if (event.getState() == PhotoState.DOWNLOADING) {
            showProgressDialog();
        } else if (event.getState() == PhotoState.DOWNLOAD_FINISH || event.getState() == PhotoState.DOWNLOAD_FAILE) {
            dismissProgressDialog();
        }

        if (firstFragment != null) {
            firstFragment.updateConfirmButton();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful TAKE_PHOTO result refreshes the adapter and sets it again, which rebuilds
        // the pager pages. Only then does the photo fragment get the result.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.TAKE_PHOTO) {
            if (imageViewPager != null) {
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                    imageViewPager.setAdapter(pagerAdapter);
                }
            }
            if (firstFragment != null) {
                firstFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Request code 1003 goes to the web fragment whatever its result code; super runs for
        // every result.
        if (requestCode == 1003 && secondFragment != null) {
            secondFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 返回键事件
     */
    @Override
    public void onBackPressed() {
        // A visible photo pager is hidden and the press is consumed.
        if (imageViewPager != null) {
            if (imageViewPager.getVisibility() == View.VISIBLE) {
                ViewVisibilityUtils.hide(imageViewPager);
                return;
            }
        }

        boolean hasSecondBack = false;
        // The web fragment is asked only if the photo fragment does not intercept; the activity
        // closes only when neither does.
        if (firstFragment != null && firstFragment.shouldInterceptBack()) {
            hasSecondBack = true;
        } else if (secondFragment != null && secondFragment.shouldInterceptBack()) {
            hasSecondBack = true;
        }

        if (!hasSecondBack) {
            super.onBackPressed();
        }
    }

    @Click(R.id.validation_tab1)
    public void onPhotoTabClicked() {
        showPhotoFragment();
    }

    @Click(R.id.validation_tab2)
    public void onDataTabClicked() {
        showSecondFragment();
    }

    /**
     * Unregisters only when setupTabs had registered the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppContext.getEventBus().isRegistered(this)) {
            AppContext.getEventBus().unregister(this);
        }
    }

    /**
     * When finishing, the reference is dropped and nothing is shown. Otherwise the dialog is built
     * once, reused, and shown only if not already showing; any exception is printed and swallowed.
     */
    private void showProgressDialog() {
        try {
            if (isFinishing()) {
                progressDialog = null;
                return;
            }
            if (progressDialog == null) {
                progressDialog = new LoadingDialog2(getActivity());
                progressDialog.setMessageVisible(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setIndeterminateIcon(getResources().getDrawable(R.drawable.progress_colorful_anim));
            }
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides only a showing dialog and keeps it for reuse; when finishing, it just drops the
     * reference.
     */
    private void dismissProgressDialog() {
        try {
            if (isFinishing()) {
                progressDialog = null;
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
