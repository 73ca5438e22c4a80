/*
 * Opens a URL through the SDK's card service once it parses with both a scheme and a host. URLs
 * whose host is share go through openUrlWithCallback with a ShareOpenCallback bound to this
 * opener, and all others go through plain openUrl. isForumUri is a separate static check that
 * compares a Uri's host, ignoring case, against three fixed hosts and returns false for null.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.security.InvalidParameterException;

/**
 * URL打开封装
 *
 */
public class UrlOpener {
    private Activity activity;
    private String url;

    private boolean sharable = false;

    private int sourceType = 0;

    /**
     * @param activity : activity
     * @param url : 链接
     * @param sharable : 是否可以分享
     * @param sourceType : 来源类型
     */
    public UrlOpener(Activity activity, String url, boolean sharable, int sourceType){
        this.activity = activity;
        this.url = url;
        this.sharable = sharable;
        this.sourceType = sourceType;
    }

    /**
     * 判断url的合法性
     * 1、判断是否为空
     * 2、判断是否包含scheme 是否能够被正确的解析
     *
     * @param url : 需要判断的链接
     * @return true 合法
     */
    private boolean isValidUrl(String url) {
        boolean isValid = true;
        if(TextUtils.isEmpty(url)){
            isValid = false;
        }
        else{
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String scheme = uri.getScheme();

            if(TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)){
                isValid = false;
            }
        }

        return isValid;
    }

    public boolean open(){
        // Invalid input raises InvalidParameterException instead of returning false, so open
        // returns true whenever it returns at all, and callers must catch the exception to handle
        // bad URLs.
        if (!isValidUrl(url)) {
            throw new InvalidParameterException("url is Illegal");
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String scheme = uri.getScheme();

        // Only the host is matched, and case is ignored, so any scheme with host SHARE or Share
        // also takes the share path.
        if ("share".equalsIgnoreCase(host)) {
            // 分享
            FinanceSdk.getCardService().openUrlWithCallback(activity, url, new ShareOpenCallback(this));
        }
        else {
            FinanceSdk.getCardService().openUrl(activity, url);
        }

        return true;
    }


    /**
     * 是否是论坛的host
     *
     * @param uri  ： 待判断的uri
     * @return true ： 是论坛的host， false ： 不是论坛的host
     */
    public static boolean isForumUri(Uri uri) {
        return uri != null && ("bbs.fin-cloud.example".equalsIgnoreCase(uri.getHost())
                ||
                "bbs.fin-app.example".equalsIgnoreCase(uri.getHost())
                ||
                "bbs.fin-inc.example".equalsIgnoreCase(uri.getHost()));
    }
}
