/*
 * Static helpers that open the forum SDK screens (browse, post, more) and the system gallery and
 * camera, copy a picked image into app photo storage, and show toasts and choice dialogs. Every
 * screen opener builds its intent with createIntent, adds extras, and treats a request code of 0
 * as a plain startActivity; any other value goes to startActivityForResult. Browse variants differ
 * only in the title, id and page type they pass to openBrowser, and post variants only in the
 * page_type extra and the ids they carry. Photo files are found through getPhotoFile, which goes
 * to getPhotoDir, then StorageUtils3, then getOrCreateFile. saveUriToFile streams picked content
 * into such a file and then gives the path to BitmapLoader. One static Toast is shared by every
 * message.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalvotra.caimibbssdk.BBSBrowseActivity;
import com.jalvotra.caimibbssdk.BBSMoreActivity;
import com.jalvotra.caimibbssdk.BBSPostActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class BbsNavigator {

    /**
     * Request codes are public non-final statics, so any class can reassign them; each starts
     * equal to its name suffix, with 111 declared before 110.
     */
    public static int  REQUEST_CODE_103 = 103;
    
    public static int  REQUEST_CODE_104 = 104;
    
    public static int  REQUEST_CODE_105 = 105;
    
    public static int  REQUEST_CODE_106 = 106;
    
    public static int  REQUEST_CODE_107 = 107;
    
    public static int  REQUEST_CODE_108 = 108;
    
    public static int  REQUEST_CODE_111 = 111;
    
    public static int  REQUEST_CODE_110 = 110;
    
    /**
     * 检查网络连接是否正常
     * @param _context
     * @return 网络连接正常与否
     */
    public static boolean isNetworkAvailable(Context _context) {
        // getSystemService can yield null, which is reported as no network rather than failing.
        final ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        // The active network must be both available and connected; a missing active network or
        // either check failing gives false.
        if (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected()) return true;

        return false;
    }
    
    /**
     * Shared launcher for the browse screen: it does nothing when url is null or empty. The
     * request code is also put in the extras so the opened screen can read it. Page types used by
     * the callers: 1 with id, 2 with id and result, 3 with decoded title, 0 by type, -1 with a
     * plain title.
     */
    private static void openBrowser(Activity activity, String url, String title, String id, int pageType, int requestCode) {
        if( !TextUtils.isEmpty(url)) {
            Intent intent = createIntent(activity, BBSBrowseActivity.class);
            intent.putExtra("form_url", url);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_id", id);
            intent.putExtra("extra_page_type", pageType);
            intent.putExtra("request_code",requestCode);
            // 0 is the "no result wanted" marker; every other value, negative ones included, goes
            // to startActivityForResult.
            if(requestCode == 0){
            	activity.startActivity(intent);
            }else{
            	activity.startActivityForResult(intent, requestCode);
            }
           
        }
    }
    
    /**
     * 浏览板块:标题没有，通过id获取
     * @param activity
     * @param url 浏览地址
     * @param id  浏览地址对应的id 可选参数
     */
    public static void openBrowserWithId(Activity activity, String url, String id) {
        // Page type 1 with an empty title, so the title has to come from the id; no result is
        // requested.
        openBrowser(activity, url, "", id, 1, 0);
    }
    
    /***
     * 带返回结果的浏览板块:标题没有，通过id获取
     * @param activity
     * @param url 浏览地址
     * @param id  浏览地址对应的id 可选参数
     * @param requestCode
     */
    public static void openBrowserForResult(Activity activity, String url, String id, int requestCode) {
        // Same as openBrowserWithId but with page type 2 and the caller's request code.
        openBrowser(activity, url, "", id, 2, requestCode);
    }
    
    public static void openBrowserWithDecodedTitle(Activity activity, String url, String title,int requestCode) {
        // Fallback title kept when decoding throws, for example on a malformed percent sequence
        // such as "%zz"; a good value like "a%20b+c" decodes to "a b c".
        String defaultTitle = "乐账社区";
        try {
            defaultTitle = URLDecoder.decode(title, "utf-8");
        }catch (Exception e) {
        }
        // Page type 3 with an empty id, since the title is already known.
        openBrowser(activity, url, defaultTitle, "", 3, requestCode);
    }

    
    public static void openBrowserByType(Activity activity, String url, String id, int result_code) {
        // Page type 0; result_code is used as the request code, so 0 again means a plain start.
        openBrowser(activity, url, "", id, 0, result_code);
    }
    
    /**
     * 打开修改昵称页面
     * @param activity
     * @param result_code
     * @param callbackUrl
     */
    public static void openNicknameEditor(Activity activity, int result_code, String callbackUrl) {
    	// The callback base defaults to the https address; the host of the configured forum URL is
    	// compared case-insensitively, and only one particular host switches the base to the http
    	// one.
    	String callbackHost = "https://www.ledger.example/";
        if( URI.create(AppConfig2.getBbsUrl()).getHost().equalsIgnoreCase("bbs.ledgercloud.example")) {
        	callbackHost = "http://www.ledgercloud.example/";        	
        }
        // The same base appears twice: once as the edit page and once, unencoded, as the "url"
        // query value pointing at its "m/" path.
        String url = callbackHost + "user/editNickname.action?url=" + callbackHost + "m/";
        // Opens through the plain-title path (page type -1) with the localized nickname title and
        // the caller's result code.
        openBrowserWithTitleForResult(activity, url, activity.getString(StringIds.bbsSetCName), result_code);
    }
    
    /**
     * 浏览板块：有标题，不通过ID获取
     * @param activity
     * @param url 板块地址
     * @param title 版款标题
     */
    public static void openBrowserWithTitle(Activity activity, String url, String title) {
		// Page type -1 with an empty id; the title is shown as given and no result is requested.
		openBrowser(activity, url, title, "", -1, 0);
    }
    
    /***
     *  带回调的浏览板块：有标题，不通过ID获取
     * @param activity
     * @param url 板块地址
     * @param title 版款标题
     * @param requestCode
     */
    public static void openBrowserWithTitleForResult(Activity activity, String url, String title, int requestCode) {
		// Same as openBrowserWithTitle, but a nonzero requestCode asks for a result.
		openBrowser(activity, url, title, "", -1, requestCode);
    }

    /***
     * 打开新建帖子页面
     * @param _activity
     * @param requestCode
     * @param _sectionId 新建帖子所处的版款ID
     */
    public static void openNewPost(Activity _activity, int requestCode, String _sectionId) {
        // page_type 1 marks a new post; plates_id carries the target section id.
        Intent intent = createIntent(_activity, BBSPostActivity.class);
        intent.putExtra("page_type", 1);
        intent.putExtra("plates_id", _sectionId);
        intent.putExtra("request_code",requestCode);
        if(requestCode == 0){
        	_activity.startActivity(intent);
        }else{
        	_activity.startActivityForResult(intent, requestCode);
        }
       
    }

    public static void openRepost(Activity activity, String repostId, String quoteId, int requestCode) {
        Intent intent = createIntent(activity, BBSPostActivity.class);
        // page_type 3 is a repost; the repost id and quote id travel as separate extras, and
        // openRepostByWeibo passes an empty quote id.
        intent.putExtra("page_type", 3);
        intent.putExtra("thread_weibo_id", repostId);
        intent.putExtra("thread_repquote_id", quoteId);
        intent.putExtra("request_code",requestCode);
        if(requestCode == 0){
        	activity.startActivity(intent);
        }else{
        	activity.startActivityForResult(intent, requestCode);
        }
    }
    
    /**
     * 转发需要帖子的weiboId
     * 
     * @param activity
     * @param weiboId
     */
    public static void openRepostByWeibo(Activity activity, String weiboId, int requestCode) {
        // Reposts by thread id alone, with an empty quote id.
        openRepost(activity, weiboId, "",requestCode);
    }

    /**
     * 回复帖子
     * 
     * @param activity
     * @param threadId
     * @param requestCode
     */
    public static void openWeiboThreadPage4(Activity activity, String threadId, int requestCode) {
        Intent intent = createIntent(activity, BBSPostActivity.class);
        // page_type 4 is a reply to a thread; the thread id goes in the same "thread_weibo_id"
        // extra that reposts use.
        intent.putExtra("page_type", 4);
        intent.putExtra("thread_weibo_id", threadId);
        intent.putExtra("request_code",requestCode);
        if(requestCode == 0){
        	activity.startActivity(intent);
        }else{
        	activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 回复微博
     * 
     * @param activity
     * @param insightId
     * @param requestCode
     */
    public static void openWeiboThreadPage5(Activity activity, String insightId, int requestCode) {
        Intent intent = createIntent(activity, BBSPostActivity.class);
        // page_type 5 reuses the "thread_weibo_id" key, here holding the insight id.
        intent.putExtra("page_type", 5);
        intent.putExtra("thread_weibo_id", insightId);
        intent.putExtra("request_code",requestCode);
        if(requestCode == 0){
        	activity.startActivity(intent);
        }else{
        	activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 打开更多页面
     * 
     * @param context : Context
     */
    public static void openMoreActivity(Context context) {
        // Takes a Context instead of an Activity, so it can only start the screen and never asks
        // for a result.
        context.startActivity(createIntent(context, BBSMoreActivity.class));
    }

    /**
     * Create intent to start activity
     * 
     * @param context : Context
     * @param clazz : Class
     * @return Intent
     */
    public static Intent createIntent(Context context, Class<?> clazz) {
        final Intent intent = new Intent(context, clazz);
        // FLAG_ACTIVITY_NO_USER_ACTION stops the paused activity from getting onUserLeaveHint, so
        // these launches are not treated as the user leaving.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        return intent;
    }
    
    /**
     * Create action intent
     * @param action
     * @return
     */
    public static Intent createActionIntent(String action) {
        final Intent broadCastIntent = new Intent(action);

        // The same flag is set on action intents; openCamera builds its capture intent here.
        broadCastIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        return broadCastIntent;
    }
    
    /***
     * 去系统图源拍照
     * @param activity
     * @param result_code
     */
    public static void openGallery(Activity activity,int result_code){
    	// checkSdCard already shows its own toast when storage is not mounted, so this path then
    	// does nothing more.
    	if(checkSdCard(activity)){
    		try{
    			// ACTION_PICK on the external images collection, with any image MIME type, lets
    			// the user choose a picture.
    			Intent getAlbum = new Intent(Intent.ACTION_PICK, null);    			
    			getAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    			getAlbum.setType("image/*");
    			activity.startActivityForResult(getAlbum, result_code);
    		}catch(Exception e){
    			showToast(activity,activity.getString(StringIds.callGallaryFaild));
    		}
    	}
    	
    }
    
    /**
     * 存储图片
     */
    public static boolean saveUriToFile(Activity _activity, Uri _uri, String _destFileName) {
    	// Null uri and null or empty destination names are rejected with false before any storage
    	// is touched.
    	if(_uri == null || _destFileName == null || _destFileName.length() < 1){
    		return false;
    	}
        boolean success = true;
        String bitmapPath = null;
        ContentResolver contentResolver = _activity.getContentResolver();
        InputStream inputStream = null;
        OutputStream resultStream = null;
        try {
            // The destination comes from getPhotoFile; if that gives null, the FileOutputStream
            // constructor throws, and the method returns false.
            File destFile = getPhotoFile(_activity, _destFileName);
            // inputStream is set inline so the finally block can close it even if opening the
            // output file fails afterwards.
            final DataInputStream in = new DataInputStream(inputStream = contentResolver.openInputStream(_uri));

            resultStream = new FileOutputStream(destFile);
            int length = 0;
            final byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1, skipping empty reads; a 2500-byte
            // image is written as 1024, 1024 and 452 bytes.
            while (length != -1) {
                length = in.read(buffer, 0, 1024);
                if (length > 0) resultStream.write(buffer, 0, length);
            }

            resultStream.flush();

            // The path is set only after a full copy and flush, so prepareFile in the finally
            // block runs only on success.
            bitmapPath = destFile.getAbsolutePath();
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }catch (OutOfMemoryError e) {
            success = false;
            System.gc();
        }finally {
            // Each stream is closed separately, and close errors are ignored without changing the
            // result.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

            }

            if (resultStream != null) {
                try {
                    resultStream.close();
                } catch (IOException e) {
                }
            }

            if (bitmapPath != null) {
                BitmapLoader.prepareFile(bitmapPath);
            }
        }

        return success;
    }
    
    /**
     * 打开摄像头
     * @param _activity activity
     * @param _output 拍照保存的文件对象
     * @param result_code 返回
     */
    public static void openCamera(Activity _activity, File _output ,int result_code){
    	// A null output file returns silently, with no toast.
    	if(_output == null ){
    		return;
    	}
    	if(checkSdCard(_activity)){
    		try {
    			Intent captureCamera = createActionIntent(MediaStore.ACTION_IMAGE_CAPTURE);
    			// EXTRA_OUTPUT makes the camera app write the full image to this file URI instead
    			// of returning a thumbnail.
    			captureCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(_output));
    			// EXTRA_VIDEO_QUALITY 0 asks for low quality.
    			captureCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
    			_activity.startActivityForResult(captureCamera, result_code);
    		}
    		catch (Exception e) {
    			showToast(_activity,_activity.getString(StringIds.callCameraFaild));
    		}
    	}
    }
    
    /**
     * The generated picture file name
     * 
     * @return
     */
    public static String getTimestampFileName() {
        long currentTimeMillis = System.currentTimeMillis();
        Date today = new Date(currentTimeMillis);
        // Pattern gives 14 digits in the default time zone, to the second, so two calls within the
        // same second give the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String timstamp = sdf.format(today);
        return timstamp + ".jpg";
    }
    
    /**
     * 获取图片存储路径
     * @param context
     * @return
     */
    public static String getPhotoDir(Context context) {
    	// Delegates to StorageUtils3, which returns an empty string when creating the folder
    	// throws.
    	return StorageUtils3.getPhotoDirPath(context);
    }
    
    /**
     * 获取图片的存储路径和名称
     * @param context : Context
     * @param photoName : String
     * @return F
     */
    public static File getPhotoFile(Context context, String photoName) {
    	// Returns null when the directory path or the name is empty.
    	return getOrCreateFile(getPhotoDir(context), photoName);
    }
    
    /**
     * Get FIle object from path and filename
     * @param path
     * @param fileName
     * @return
     */
    private static File getOrCreateFile(String path, String fileName) {
        File file = null;
        // Both parts must be non-empty or null is returned; the folder is created if missing, but
        // mkdirs' result is not checked.
        if( !TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            File fileDir = new File(path);
            if( !fileDir.exists()) fileDir.mkdirs();
            file = new File(path, fileName);
        }
        return file;
    }
    
    /**
     * 检查SDCard是否存在
     * @param _activity activity
     * @return true 存在可用，false不存在或不可用
     */
    public static boolean checkSdCard(Context _activity){
    	// Only the exact mounted state counts; read-only media and every other state give false
    	// plus a toast.
    	boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    	if(!sdCardExist){
    		showToast(_activity, _activity.getString(StringIds.bbsCheckSdCard));
    		return false;
    	}
    	
    	return true;
    }
    
    /***
     * 启动后台线程
     * @param context
     */
    public static void startBackgroundTask(Context context) {
        // Each call creates and starts a new BackgroundTask, and no reference to it is kept.
        new BackgroundTask(context).start();
    }
 
    public static Bitmap loadBitmap(int resId) {
        // Looks the bitmap up by resource id in the BitmapCache3 singleton.
        return BitmapCache3.getInstance().getBitmap(resId);
    }
    
    /**
     * Choice dialog for sections
     * @param context
     * @param listData
     * @param onClickListener : DialogInterface.OnClickListener
     */
    public static void showChoiceDialog(Context context, ArrayList<SubjectData> listData, DialogInterface.OnClickListener onClickListener) {
        // Builds a list adapter over the sections with the popup item layout, then gives it to
        // DialogUtils with a localized title and the caller's click listener.
        PostListAdapter adapter1 = new PostListAdapter(context, LayoutIds.bbs_list_item_pop, listData, -1);
        
		String title = context.getString(StringIds.bbstxtForumChoose);
        DialogUtils.showListDialog(context, title, adapter1, onClickListener);
    }
    
    /**
     * 显示发帖时选择图片来源的模态窗口
     * @param _context
     * @param onClickListener : DialogInterface.OnClickListener
     */
	public static void showPicTypeDialog(Context _context,DialogInterface.OnClickListener onClickListener){
    	// The options come from the string-array resource, and the dialog gets an empty title.
    	SelectableArrayAdapter adapter = new SelectableArrayAdapter(_context, LayoutIds.bbs_list_item_pop, _context.getResources().getStringArray(
                MiscResIds.TakePicType), -1);
        DialogUtils.showListDialog(_context, "", adapter, onClickListener);
    }
    
    
    /**
     * One Toast for all messages, created with the context of the first caller.
     */
    private static Toast toast;
    /**
     * 通用信息提醒窗口
     * @param _context
     * @param msg 信息内容
     */
    public static void showToast(Context _context,String msg){
    	// Later calls reuse the Toast and only change its text, so a new message replaces the one
    	// on screen instead of queuing behind it.
    	if(toast == null){
    		toast = Toast.makeText(_context, msg, Toast.LENGTH_SHORT);
    	}else{
    		toast.setText(msg);
    	}
    	toast.show();
    }
}
