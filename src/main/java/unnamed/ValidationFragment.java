/*
 * Screen for taking verification photos into a grid. After views are injected, it reads the
 * ValidationParameter from the activity intent. Using the intent's type and aid, it shows the
 * description and guide HTML, sets up the shared PhotoManager and grid adapter, and posts an event
 * for the stored upload state. Once per instance it also cleans up, fetches server state and
 * resumes uploads. A taken photo returns through onActivityResult and is uploaded by
 * UploadPicService; deletion goes through a server cancel handled by PhotoUploadCallback. The host
 * activity must implement PhotoGridListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.app.service.UploadPicService;
import com.jalvotra.miaodai.vo.PhotoState;
import com.jalvotra.miaodai.vo.ValidationParameter;
import com.jalvotra.miaodai.vo.dbean.DBeanPhotoInfo;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

// 拍照验证页面
@EFragment(R.layout.fragment_take_pic)
public class ValidationFragment extends BaseFragment {

    // 九宫格照片区域
    @ViewById(R.id.validation_gridview)
    GridView gridView;

    // 错误提示区域
    @ViewById(R.id.validation_error_tip_tv)
    TextView errorTipView;

    @ViewById(R.id.validation_tip1_tv)
    TextView tipView;

    // 拍照需要展示的页面
    @ViewById(R.id.validation_guide_webview)
    WebView guideWebView;

    @ViewById(R.id.validation_sv)
    ScrollView scrollView;

    @ViewById(R.id.validation_save_btn)
    View saveButton;

    // 拍照请求参数
    ValidationParameter validationParam;
    // 图片缓存数组
    PhotoManager photoManager;
    // 图片数组位置
    int currentPos;

    // 添加图片 ， 删除图片的监听
    PhotoGridListener listener;
    // 不限数量时默认的图片数 50
    private final int defaultLimit = 50;
    // 图片适配器
    private PhotoGridAdapter adapter;
    // 引导页的html内容
    String photoContent = null;
    /**
     * Guards restoreState, so cleanup, the server fetch and upload resume happen only on the first
     * setup of this instance.
     */
    private boolean loaded = false;

    @AfterViews
    public void onViewsReady() {
        // 获得了activity启动的intent
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Without this extra, validationParam stays null and setupValidation returns before
            // touching any view.
            validationParam = (ValidationParameter) intent.getSerializableExtra("validation_type");
        }
        // 初始化页面
        setupValidation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupValidation() {
        if (validationParam == null || getActivity() == null) {
            return;
        }

        Intent intent = getActivity().getIntent();
        String type = intent.getStringExtra("type");
        String aid = intent.getStringExtra("aid");
        photoContent = validationParam.getPhotoContent();


        if (!StringUtils.isEmpty(validationParam.getDesc())) {
            ViewVisibilityUtils.show(tipView);
            tipView.setText(validationParam.getDesc());
        } else {
            ViewVisibilityUtils.hide(tipView);
        }

        // 在WebView的消息队列中再次加载引导页html
        guideWebView.post(new LoadDataRunnable(this));
        // 页面加载完后调整WebView的高度
        guideWebView.setWebViewClient(new ResizeWebViewClient(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // API 11
            // 移除3个危险方法防攻击api接口漏洞
            guideWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            guideWebView.removeJavascriptInterface("accessibility");
            guideWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        // 设置activity显示界面的html网页代码
        guideWebView.loadDataWithBaseURL("file:///android_asset/", buildHtml(photoContent), "text/html", "utf-8", null);

        // Giving focus to the scroll view itself and scrolling to 0,0 opens the page at its top.
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        scrollView.scrollTo(0, 0);

        // 初始化图片缓存
        photoManager = PhotoManager.getInstance();
        // Single mode is chosen when the parameter names no photos; the limit is passed on
        // unchanged, including -1.
        photoManager.setSingleMode(validationParam.getPhotoNames() == null);
        photoManager.init(type, aid, validationParam.getLimit());

        // 设置图片视图数量
        if (validationParam.getLimit() == -1) {
            // A limit of -1 means no limit, so the grid gets the default of 50 slots; otherwise it
            // gets exactly the limit.
            adapter = new PhotoGridAdapter(this, getActivity(), defaultLimit);
        } else {
            adapter = new PhotoGridAdapter(this, getActivity(), validationParam.getLimit());
        }

        if (gridView != null) {
            gridView.setAdapter(adapter);
            // 顶部和底部都没有阴影显示...
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        updateConfirmButton();

        // 根据已有图片的上传状态发送PhotoStateEvent事件
        Boolean indicator = photoManager.hasFailedPhotos(type, aid);
        // hasFailedPhotos has three values: true posts a failed-state event, false posts a success
        // event, and null posts nothing.
        if (indicator != null && indicator) {
            AppContext.getEventBus().post(new PhotoStateEvent(PhotoState.FAILE));
        }
        else if (indicator != null) {
            AppContext.getEventBus().post(new PhotoStateEvent(PhotoState.SUCCESSS));
        }

        restoreState(type, aid);
    }

    private void restoreState(String type, String aid) {
        // Records whose files are missing are purged first, so the server fetch and the upload
        // resume do not act on deleted entries.
        if (!loaded) {
            removeMissingPhotos(type, aid);
            loadValidationStatus(type, aid);
            resumePendingUploads(type, aid);
        }
        loaded = true;
    }

    // html源码
    String buildHtml(String content) {
        // The content goes after the head elements with no body tag; a null content is
        // concatenated as the text null. Because the page loads with the asset base URL, the
        // guide.css link resolves to the app's assets.
        return "<html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=0,minimal-ui" +
                "\"><link href=\"guide.css\" rel=\"stylesheet\" type=\"text/css\"/>" +
                content +
                "</html>";
    }

    /**
     * Notifies the listener first, then asks the server to cancel the photo stored at that slot;
     * PhotoUploadCallback handles the reply. When no photo record matches the slot's path, no
     * request is sent and nothing changes.
     */
    void deletePhoto(int pos) {
        if (listener != null) {
            listener.onUploadRequested();
        }

        if (photoManager == null) {
            return;
        }

        DBeanPhotoInfo photoInfo = PhotoInfoManager.getInstance().findByPath(photoManager.getPhotoPaths().get(pos));
        if (photoInfo != null) {
            AppContext.getHttpManager().cancelPhoto(photoInfo.getToken(), new PhotoUploadCallback(this, pos, photoInfo));
        }
    }

    /**
     * Refreshes the grid and sets the submit button from the number of slots with a non-empty
     * path. With limit 3, one to three photos enable it and zero disables it; with limit -1, any
     * photo enables it.
     */
    public void updateConfirmButton() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            gridView.setAdapter(adapter);
        }
        if (validationParam != null) {
            int size = 0;
            for (int i = 0; i < photoManager.getPhotoPaths().size(); i++) {
                if (!StringUtils.isEmpty(photoManager.getPhotoPaths().get(i, ""))) {
                    size++;
                }
            }

            if (validationParam.getLimit() == -1) {
                if (size > 0) {
                    saveButton.setEnabled(true);
                }
            }
            else if (size > 0 && size <= validationParam.getLimit()) {
                saveButton.setEnabled(true);
            }
            else {
                saveButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onActivityResult(int pos, int resultCode, Intent data) {
        // pos is the request code here. Only a successful TAKE_PHOTO result with a photo path
        // recorded in the manager is handled.
        if (resultCode == Activity.RESULT_OK && pos == RequestCodes.TAKE_PHOTO) {
            if (!StringUtils.isEmpty(photoManager.getPhotoPath())) {
                if (validationParam != null) {
                    // The taken photo is recorded at currentPos with the take parameter's size
                    // before its upload starts.
                    if (validationParam.getTakeParameter() != null) {
                        // photoManager中记录了拍照的照片
                        photoManager.onPhotoTaken(currentPos, validationParam.getTakeParameter().getSize());
                    }
                    startUpload(currentPos, photoManager.getPhotoPath());
                }
                // 刷新图片列表和提交按钮状态
                updateConfirmButton();
            }
        }
        super.onActivityResult(pos, resultCode, data);
    }

    /**
     * Starts UploadPicService with the file path, take parameter and slot only when the file
     * exists on disk; a missing file is skipped silently.
     */
    private void startUpload(int pos, String path) {
        // 如果文件存在
        if (FileUtil.fileExists(path)) {
            // 启动上传图片的service
            Intent intent = new Intent(getActivity(), UploadPicService.class);
            // 添加intent要提交的参数
            intent.putExtra("file_path", path);
            intent.putExtra("takeparameter", validationParam.getTakeParameter());
            intent.putExtra("pos", pos);
            // 启动service
            getActivity().startService(intent);
        }
    }

    /**
     * Returns the configured name for a slot, or null when there are no names or the slot is past
     * the end of the list.
     */
    final String getPhotoName(int pos) {
        if (validationParam != null) {
            List<String> photoNames = validationParam.getPhotoNames();
            if (photoNames != null && pos < photoNames.size()) {
                return photoNames.get(pos);
            }
        }
        return null;
    }

    @Override
    // 拦截画面回退
    public boolean shouldInterceptBack() {
        // 保存所有的图片
        if (photoManager != null) {
            // Saves every photo and then returns the base value false, so the back press still
            // goes through.
            photoManager.saveAllPhotos();
        }
        return super.shouldInterceptBack();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not implement PhotoGridListener.
        listener = (PhotoGridListener) getActivity();
    }

    // 提交点击动作
    @Click(R.id.validation_save_btn)
    public void onSubmitClick() {
        if (validationParam != null) {
            // 计算图片
            int size = 0;
            for (int i = 0; i < photoManager.getPhotoPaths().size(); i++) {
                if (!StringUtils.isEmpty(photoManager.getPhotoPaths().get(i, ""))) {
                    size++;
                }
            }

            if (validationParam.getPhotoNames() != null) {
                // With named photos, fewer than the limit asks for confirmation and shows how many
                // are missing, e.g. limit 4 with 2 taken shows 2. Exactly the limit proceeds at
                // once. Zero photos, or more than the limit, do nothing.
                if (size > 0 && size < validationParam.getLimit()) {
                    MessageDialog dialog = new ConfirmDialogBuilder(getActivity())
                            .setContent(getString(R.string.dialog_validation_content, validationParam.getLimit() - size))
                            .build();
                    dialog.setCancelText(getString(R.string.dialog_validation_cancel));
                    dialog.setConfirmText(getString(R.string.confirm));
                    dialog.setListener(new SubmitDialogCallback(this));
                    dialog.show();
                }
                // 提交到指定地点
                else if (size == validationParam.getLimit() && listener != null) {
                    listener.onCancelRequested();
                }
            }
            else if (listener != null) {
                listener.onCancelRequested();
            }
        }
    }

    // 本地图片文件缺失时，清除该type和aid的全部图片
    private boolean removeMissingPhotos(final String type, final String aid) {
        if (StringUtils.isEmpty(type)) {
            return true;
        }

        // 寻找数据库对于该aid和type的所有photoinfo
        List<DBeanPhotoInfo> photos = PhotoInfoManager.getInstance().findByTypeAndAid(type, aid);
        // Returns false when there are no records or when a missing file caused a purge; returns
        // true when every file still exists or the type is empty.
        if (photos == null || photos.size() == 0) {
            return false;
        }
        // 若有一张图片的文件已不存在，则删除全部图片文件及数据库记录
        for (DBeanPhotoInfo photo : photos) {
            // A single missing file purges all files and database records for this type and aid;
            // e.g. three photos with one file gone leave none.
            if (!FileUtil.fileExists(photo.getPath())) {
                for (DBeanPhotoInfo p : photos) {
                    FileUtil.deleteFileNamed(p.getPath());
                }
                PhotoInfoManager.getInstance().deleteByTypeAndAid(photo.getType(), aid);
                return false;
            }
        }

        return true;
    }

    // 去服务器要之前已经验证的照片(ValidationStatus)
    // 从服务器获得照片的token和aid
    private void loadValidationStatus(final String type, String aid) {
        if (!StringUtils.isEmpty(aid)
                && !StringUtils.isEmpty(type)) {
            // type and aid must be numeric strings, or Integer.valueOf throws
            // NumberFormatException; DownloadTokensCallback handles the server reply.
            AppContext.getHttpManager().fetchPhoto(Integer.valueOf(aid), Integer.valueOf(type), new DownloadTokensCallback(this, type, aid));
        }
    }

    @Override
    // 销毁页面
    public void onDestroy() {
        super.onDestroy();
        if (guideWebView != null) {
            guideWebView.destroy();
            guideWebView = null;
        }
    }

    // 恢复上次没有完成的photoInfo
    private void resumePendingUploads(String type, String aid) {
        if (!StringUtils.isEmpty(type)) {
            // 找到type对应的还没上传的图片，恢复其上传状态
            for (DBeanPhotoInfo info : PhotoInfoManager.getInstance().findPhotos(type, aid, false)) {
                // Only records that were never started or that failed are uploaded again, each at
                // its stored slot; startUpload skips any whose file is gone.
                if (info.getStatus() == PhotoState.UNSTART || info.getStatus() == PhotoState.FAILE) {
                    startUpload(info.getPosition(), info.getPath());
                }
            }
        }
    }
}
