/*
 * Hosts a WebView that shows forum pages and bridges them to the native app. initViews builds and
 * configures the WebView, then loadPage reads the URL argument, adds a platform query parameter
 * and loads it; auth headers go only to the three listed domains. handleUrl returns true for
 * navigations the fragment consumes itself (close, the lanrovan scheme, login, popups) and false
 * for those the WebView should load. takePhoto and pickImage set photoFile and start a camera or
 * gallery screen, and onActivityResult reports the outcome to page script and uploads the image
 * using takePhotoRequest. photoFile and takePhotoRequest are saved in and restored from instance
 * state so that flow survives recreation.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotra.caimibbssdk.BBSBrowseActivity;
import com.jalvotra.caimibbssdk.base.BBSBaseActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WebFragment extends BaseFragment2 {
    private static final String TAG = WebFragment.class.getSimpleName();
    static LoadingDialog loadingDialog2;
    WebView webView;
    private View errorView;
    private String url;
    private UrlDispatcher popup;
    /**
     * Read from the "arg_page_index" argument in loadPage and stays -1 when absent; newInstance
     * never sets that key.
     */
    private int pageIndex = -1;
    Handler handler;
    File photoFile;
    /**
     * Computed once when the class loads, so it reflects the storage path at that moment.
     */
    public final static String ATTACHMENT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanrovan/.attachments/.photos";
    private ImageUploader2 imageUploader;
    UploadParams2 takePhotoRequest;
    String currentUrl;
    /**
     * Stays null until initWebView fills it with buildHeaders, which is called once, so token or
     * uid changes later are not sent until the fragment is recreated.
     */
    Map<String, String> headers = null;

    @Override
    public int getLayoutId() {
        return LayoutIds.bbs_base_webveiw;
    }

    /**
     * The URL goes under "form_url", the key loadPage reads back.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("form_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Created before any load because uploadPhoto posts message 4 to it when the network is
        // down.
        handler = new ToastHandler(getActivity());
        initWebView();
        loadPage();
    }

    private boolean isCloseUri(Uri uri) {
        return ("lanrovanInternal".equalsIgnoreCase(uri.getScheme()) && "closeHome".equalsIgnoreCase(uri.getHost())) || "close".equalsIgnoreCase(uri.getHost());
    }

    protected boolean handleUrl(String url) {
        boolean handled = true;
        Uri uri = Uri.parse(url);
        if (isCloseUri(uri)) {
            closeCurrentPage();
        } else if ("lanrovan".equalsIgnoreCase(uri.getScheme())) {
            if ("takephoto".equalsIgnoreCase(uri.getHost())) {
                handled = false;
            } else {
                BbsSdk.getService().handleUri(getActivity(), url);
            }
        } else {
            // Login is triggered only when all three hold: host in the listed domains,
            // need_login=1 in the query and no logged-in user; the page itself is not loaded.
            if (isLanrovanHost(uri) && needLogin(uri) && !BbsSdk.isLoggedIn()) {
                BbsSdk.getService().login(getActivity());
                NetworkErrorHandler.sessionExpired = true;
            } else {
                // When the fragment opened on /user/editNickname.action inside BBSBrowseActivity,
                // any navigation to a different path is treated as the edit finishing: it posts
                // RESULT_OK for the activity's own request_code extra, closes, posts RESULT_OK for
                // REQUEST_CODE_106 and returns true.
                if (!TextUtils.isEmpty(this.url)) {
                    String basePath = Uri.parse(this.url).getPath();
                    boolean inPostList = getActivity() instanceof BBSBrowseActivity;
                    boolean hasRedirected =
                            TextUtils.equals(basePath,
                                    "/user/editNickname.action")
                                    && !uri.getPath().equals(basePath);
                    if (inPostList && hasRedirected) {
                        EventBus.getDefault().post(new ActivityResultEvent(getActivity().getIntent().getExtras().getInt("request_code"), Activity.RESULT_OK));
                        closeCurrentPage();
                        EventBus.getDefault().post(new ActivityResultEvent(BbsNavigator.REQUEST_CODE_106,
                                Activity.RESULT_OK));
                        return handled;
                    }
                }

                // The substring test also matches "popup=1" outside the query, for example in the
                // fragment part after '#'.
                boolean needPopup = "1".equalsIgnoreCase(uri.getQueryParameter("popup")) || url.contains("popup=1");
                if (needPopup) {
                    showPopup(url);
                } else {
                    handled = false;
                }
            }
        }
        return handled;
    }

    /**
     * The dispatcher is built on first use and reused; each call replaces its URI before
     * dispatching.
     */
    protected void showPopup(final String url) {
        if (popup == null) {
            initPopup();
        }
        popup.setUri(url);
        popup.dispatch();
    }

    private boolean needLogin(Uri uri) {
        return "1".equalsIgnoreCase(uri.getQueryParameter("need_login"));
    }

    /**
     * A URI without a host, such as a relative path, is never treated as one of the listed
     * domains.
     */
    private boolean isLanrovanHost(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost();
        return isInDomain(host, "mainsite.example") || isInDomain(host, "cloudsite.example") || isInDomain(host, "corpsite.example");
    }

    /**
     * The leading dot keeps the match to real subdomains: "a.mainsite.example" matches,
     * "xmainsite.example" does not. Comparison ignores case.
     */
    private static boolean isInDomain(String host, String domain) {
        return host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain);
    }

    /**
     * Keeps the access token and uid headers away from other hosts; those get a plain load.
     */
    private void loadWithHeaders(String pageUrl) {
        if (isLanrovanHost(Uri.parse(pageUrl))) {
            webView.loadUrl(pageUrl, headers);
        } else {
            webView.loadUrl(pageUrl);
        }
    }

    private String appendPlatform(String url) {
        if (TextUtils.equals(Uri.parse(url).getPath(), "/forum.php")
                || url.contains("/forum-"))
            return url;
        // An empty URL is swapped for the SDK default before the parameter is added.
        if (TextUtils.isEmpty(url)) {
            url = BbsSdk.getDefaultUrl();
        }
        StringBuilder sb = new StringBuilder(url);
        if (Uri.parse(url).getQuery() == null) {
            sb.append("?");
        } else {
            sb.append("&");
        }
        sb.append("platform=" + BbsSdk.getService().getPlatform());
        return sb.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        webView = (WebView) findViewById(ViewIds.webView);
        // Without the WebView in the layout the page closes and webView stays null.
        if (webView == null) {
            closeCurrentPage();
            return;
        }

        // The empty map is discarded at once; only the buildHeaders result is kept.
        headers = new HashMap<String, String>();
        headers = buildHeaders();

        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setBuiltInZoomControls(false);
        s.setSupportZoom(true);
        s.setUseWideViewPort(true);
        s.setNeedInitialFocus(true);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            s.setDisplayZoomControls(false);
        }

        s.setDomStorageEnabled(true);

        // This later call wins, so pinch zoom is on while the on-screen zoom buttons stay hidden
        // on API 11 and above.
        s.setBuiltInZoomControls(true);
        // Below API 19 images are not loaded automatically.
        if (Build.VERSION.SDK_INT >= 19) {
            s.setLoadsImagesAutomatically(true);
        } else {
            s.setLoadsImagesAutomatically(false);
        }
        // The suffix is appended to the system agent once, so the network type in it reflects the
        // state at setup time.
        s.setUserAgentString(s.getUserAgentString() + buildUserAgent());

        webView.setWebViewClient(new WebClient2(this));
        webView.setDownloadListener(new WebDownloadListener(this));

        // Remove JavaScript interfaces the system WebView exposes by default
        if (Build.VERSION.SDK_INT >= 11) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("accessibility");
        }
    }

    /**
     * Produces e.g. " lanrovan/V platform/P net/wifi mc/M sdk_forum/1.0"; any non-Wi-Fi connection
     * is reported as "3g".
     */
    private String buildUserAgent() {
        BbsService service = BbsSdk.getService();
        StringBuilder sb = new StringBuilder();
        sb.append(" lanrovan/" + service.getAppVersion());
        sb.append(" platform/" + service.getPlatform());
        sb.append(" net/" + (NetworkUtils.isWifi(getAppContext()) ? "wifi" : "3g"));
        sb.append(" mc/" + service.getMc());
        sb.append(" sdk_forum" + "/1.0");
        return sb.toString();
    }

    private void initPopup() {
        popup = new UrlDispatcher(getActivity());
        popup.setListener(new DialogUrlListener(this));
    }

    /**
     * With no network only the error view is shown and the arguments are not read; the reload link
     * calls this again.
     */
    private void loadPage() {
        if (!BbsNavigator.isNetworkAvailable(getAppContext())) {
            setErrorVisible(true);
        } else {
            setErrorVisible(false);
            url = getArguments().getString("form_url");
            pageIndex = getArguments().getInt("arg_page_index", -1);
            if (!TextUtils.isEmpty(url)) {
                currentUrl = this.appendPlatform(url);
                loadWithHeaders(currentUrl);
            } else {
                BbsNavigator.showToast(getAppContext(), getString(StringIds.bbsUrlError));
            }
        }
    }

    /**
     * The ViewStub can inflate only once, so the result is cached in errorView and later calls
     * just toggle visibility. Hiding before the first inflation does nothing.
     */
    private void setErrorVisible(boolean b) {
        if (errorView != null) {
            errorView.setVisibility(b ? View.VISIBLE : View.GONE);
        } else {
            if (b) {
                ViewStub viewStub = (ViewStub) findViewById(ViewIds.vsLayout);
                if (viewStub != null) {
                    errorView = viewStub.inflate();
                    TextView tv = (TextView) errorView.findViewById(ViewIds.tvReload);
                    tv.setText(Html.fromHtml("<a href='#'>" + getString(StringIds.bbsReload) + "</a>"));
                    tv.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ViewIds.tvReload) {
            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting webView to null after destroy makes reloadPage a no-op from then on.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearCache(false);
            webView.destroy();
            webView = null;
        }
    }

    public void reloadPage() {
        if (webView != null) {
            // currentUrl equals url only when appendPlatform left it unchanged (forum pages), so
            // those are rebuilt and reloaded with headers; every other page uses the WebView's own
            // reload.
            if (!TextUtils.isEmpty(url) && url.equals(currentUrl)) {
                currentUrl = appendPlatform(url);
                loadWithHeaders(currentUrl);
            } else {
                webView.reload();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // Forwards the fragment lifecycle so the WebView pauses and resumes its work with it.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            webView.onResume();
        }
        super.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            webView.onPause();
        }
        super.onPause();
    }

    /**
     * The camera or gallery answer finds its photo file and upload settings only through these
     * fields, so they must survive the fragment being recreated while that screen is open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo_file", photoFile);
        outState.putSerializable("take_photo_request", takePhotoRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photo_file");
            takePhotoRequest = (UploadParams2) savedInstanceState.getSerializable("take_photo_request");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page is told the result for every request code, status 1 on RESULT_OK and 0
        // otherwise, before any upload starts.
        webView.loadUrl("javascript:wacClient_callback({status:"
                + (resultCode == getActivity().RESULT_OK ? "1" : "0") + "});");
        if (resultCode != getActivity().RESULT_OK) {
            // On cancel or failure the prepared photo file for camera (4) or gallery (3) is
            // deleted.
            switch (requestCode) {
                case 3:
                case 4:
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                    break;
            }
            return;
        }
        switch (requestCode) {
            case 3: // 从相册获取
                // The picked image is copied into photoFile; nothing is uploaded if the copy
                // fails.
                if (StorageUtils3.copyUriToFile(
                        getActivity(), data.getData(), photoFile)) {
                    uploadPhoto();
                }
                break;
            case 4: // 从相机获取
                // The camera already wrote to photoFile through EXTRA_OUTPUT, so it is uploaded as
                // is.
                uploadPhoto();
                break;
        }
    }

    /**
     * Read at call time from the SDK service; initWebView calls this once.
     */
    protected HashMap<String, String> buildHeaders() {
        BbsService service = BbsSdk.getService();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-Appver", service.getAppVersion());
        headers.put("X-Platform", String.valueOf(service.getPlatform()));
        headers.put("X-Mc", service.getMc());
        headers.put("X-Md", service.getMd());
        headers.put("X-ACCESS-TOKEN", BbsSdk.getService().getAccessToken());
        headers.put("X-UID", BbsSdk.getService().getUid());
        return headers;
    }

    /**
     * Files are named by the current millisecond, e.g. 1700000000000.jpg. The tips toast shows
     * after the attempt whether or not the camera started, so takePhotoRequest must be set before
     * calling.
     */
    final void takePhoto() {
        photoFile = createPhotoFile(System.currentTimeMillis() + ".jpg");
        if (BbsNavigator.checkSdCard(getActivity())) {
            try {
                if (photoFile == null || !BbsNavigator.checkSdCard(getActivity())) {
                    return;
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                        .fromFile(photoFile));
                startActivityForResult(intent, 4);
            } catch (Exception e) {
                Toast.makeText(getActivity(), StringIds.callCameraFaild,
                        Toast.LENGTH_LONG).show();
            }
            Toast.makeText(getActivity(), takePhotoRequest.getTips(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * photoFile is prepared here as the destination that onActivityResult copies the picked image
     * into.
     */
    final void pickImage() {
        photoFile = createPhotoFile(System.currentTimeMillis() + ".jpg");
        if (BbsNavigator.checkSdCard(getActivity())) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 3);
            } catch (Exception e) {
                Toast.makeText(getActivity(), StringIds.callGallaryFaild,
                        Toast.LENGTH_LONG).show();
            }
            Toast.makeText(getActivity(), takePhotoRequest.getTips(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null for a null or empty name. It creates the directory if missing but not the file
     * itself.
     */
    public static File createPhotoFile(String photoName) {
        File photoFile = null;
        if (photoName != null && photoName.length() > 0) {
            File fileDir = new File(ATTACHMENT_DIR);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            photoFile = new File(ATTACHMENT_DIR, photoName);
        }
        return photoFile;
    }

    /**
     * Requires the host activity to be a BBSBaseActivity. The uploader and its callback are
     * created once and reused for later uploads.
     */
    private void uploadPhoto() {
        boolean networkAvailable = ((BBSBaseActivity) getActivity()).isNetworkAvailable();
        if (!networkAvailable) {
            handler.sendEmptyMessage(4);
        } else {
            if (imageUploader == null) {
                imageUploader = new ImageUploader2(getActivity());
                imageUploader.setCallback(new ImageUploadCallback2(this));
            }
            imageUploader.upload(takePhotoRequest, photoFile.getAbsolutePath());
        }
    }

}
