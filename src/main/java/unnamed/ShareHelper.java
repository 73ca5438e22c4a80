/*
 * Static helpers that open the share dialog for one platform at a time and build ShareData
 * objects. Each shareTo method stamps a type code on the ShareData equal to the getType of the
 * credential object it passes, and uses a new ShareResultListener, so results show as toasts.
 * createShareDataFromUri turns a URI's query parameters into ShareData and may capture the current
 * window as the image. createWeiboData picks a credential object from a type code.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.ShareController;
import com.soltabex.share.ShareData;
import com.soltabex.share.util.Helper;

public class ShareHelper {


    public static void shareToSinaWeibo(Activity activity, ShareData shareData) {
        // Type 1 matches SinaWeiboData.getType, which maps its base code 3 to 1.
        shareData.setType(1);
        ShareController.openShareDialog(activity, shareData, new SinaWeiboData(), new ShareResultListener());
    }

    public static void shareToWeChatMoments(Activity activity, ShareData shareData) {

        shareData.setType(13);
        ShareController.openShareDialog(activity, shareData, new WeixinMomentsShareData(), new ShareResultListener());

    }

    public static void shareToWeChat(Activity activity, ShareData shareData) {

        shareData.setType(12);
        ShareController.openShareDialog(activity, shareData, new WeixinShareData(), new ShareResultListener());


    }

    public static void shareBySms(Activity activity, ShareData shareData) {
        // SMS goes through its own entry point, with no credential object and no result listener.
        shareData.setType(14);
        ShareController.openShareToSMS(activity, shareData);
    }

    public static void shareToQZone(Activity activity, ShareData shareData) {
        shareData.setType(6);
        ShareController.openShareDialog(activity, shareData, new QZoneShareData(), new ShareResultListener());
    }

    public static void shareToQq(Activity activity, ShareData shareData) {
        shareData.setType(8);
        // Type 8 matches QqShareData, whose base code 7 maps to 8.
        ShareController.openShareDialog(activity, shareData, new QqShareData(), new ShareResultListener());
    }

    public static ShareData createShareData(Activity activity, String content, String shareUrl, String title) {
        ShareData shareData = new ShareData();

        // Copies the bundled logo out of assets and uses the returned path as the image, so every
        // share built here carries the logo.
        shareData.setLocalImagePath(Helper.moveAssetsFileToSDCard(activity, "logo.png", "logo.png"));
        shareData.setContent(content);
        shareData.setUrl(shareUrl);
        shareData.setTitle(title);

        return shareData;
    }

    public static ShareData createDefaultShareData(Activity activity) {
        // Content, URL and title all stay null; only the logo image is set.
        return createShareData(activity, null, null, null);
    }

    public static IWeiboData createWeiboData(ShareData shareData) {
        ShareDataBase weiboData = null;
        // Types 1 and 3 both give QqShareData, 2 gives SinaWeiboData and 4 gives WeixinShareData;
        // every other type returns null, for example 12 and 13.
        switch (shareData.getType()) {
            case 1:
                weiboData = new QqShareData();
                break;
            case 2:
                weiboData = new SinaWeiboData();
                break;
            case 3:
                weiboData = new QqShareData();
                break;
            case 4:
                weiboData = new WeixinShareData();
                break;
        }
        return weiboData;
    }

    public static ShareData createShareDataFromUri(Activity activity, Uri uri) {
        ShareData shareData = new ShareData();
        String url = uri.getQueryParameter("url");
        String title = uri.getQueryParameter("title");
        String description = uri.getQueryParameter("description");
        String imageUrl = uri.getQueryParameter("imgurl");
        String sharestyle = uri.getQueryParameter("sharestyle");
        String platform = uri.getQueryParameter("type");

        // Example: type=5 gives 6, the code that shareToQZone uses; a missing type gives 0.
        int shareType = parseShareType(platform);

        shareData.setUrl(url);
        shareData.setTitle(title);
        shareData.setType(shareType);


        // An empty or missing description falls back to the title as the share text.
        if (TextUtils.isEmpty(description)) {
            shareData.setContent(title);
        } else {
            shareData.setContent(description);
        }

        // A missing or empty sharestyle means 0; a non-numeric value throws NumberFormatException
        // out of this method.
        int intShareStyle = TextUtils.isEmpty(sharestyle) ? 0 : Integer.parseInt(sharestyle);

        if (intShareStyle == 2) {
            // Style 2 shares a watermarked capture of the current window; the path set below must
            // match the place where saveWatermarkedBitmap writes tmp.jpg.
            BitmapUtils2.saveWatermarkedBitmap(BitmapUtils2.captureWindow(activity), activity.getApplicationContext(), "tmp.jpg");
            String fileName = Helper.WA_CAI_WORK_DIR + "/tmp.jpg";
            shareData.setLocalImagePath(fileName);
        } else {
            //适应图片是本地文件时
            shareData.setLocalImagePath(imageUrl);
        }
        return shareData;
    }

    /**
     * A null or non-numeric platform gives 0. Unknown numbers give 0.
     */
    private static int parseShareType(String platform) {
        int type = 0;
        int code;
        try {
            code = Integer.parseInt(platform);
        } catch (NumberFormatException e) {
            return type;
        }
        switch (code) {
            case 1:
                type = 12;
                break;
            case 2:
                type = 13;
                break;
            case 3:
                type = 1;
                break;
            case 4:
                type = 2;
                break;
            case 5:
                type = 6;
                break;
            case 6:
                type = 8;
                break;
        }
        return type;
    }
}
