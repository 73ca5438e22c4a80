/*
 * Static helpers for working with a folder under external storage, checking storage and network
 * state, copying assets or downloads to files, and showing toasts with optional view animations.
 * createDir and the file helpers depend on checkSDCardWithWarning, which toasts a message for most
 * unmounted states through PromptAndAnim. The asset copy tries the external work folder first and
 * falls back to the app's data folder. The other helpers count display width of text, encode
 * bitmaps to PNG bytes and test whether an intent resolves.
 */
package com.soltabex.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.soltabex.share.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class Helper {
	/**
	 * 工作目录
	 */
	public static String WA_CAI_WORK_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/lanrovan";

	public static String WA_CAI_WORKPHOTO_DIR = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/lanrovan/.attachments/.photos";

	public static boolean createLanrovanWorkDir(Context context) {
		return createDir(context, WA_CAI_WORK_DIR);
	}

	public static boolean createDir(Context context, String dir) {
		// The method returns true whenever storage is mounted, whether or not mkdirs succeeds.
		if (checkSDCardWithWarning(context)) {
			File dirFile = new File(dir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			return true;
		}
		return false;
	}

	
	/**
	 * 检查SD卡
	 * 
	 * @return true 有sd卡 false 没有
	 */
	public static boolean checkSDCardWithWarning(Context context) {
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			// This array and sdStatusResList are index-aligned: state i toasts message i. A state
			// matching none of them returns false without a toast.
			String[] sdStatusList = new String[] {
					Environment.MEDIA_SHARED,
					Environment.MEDIA_UNMOUNTED,
					Environment.MEDIA_UNMOUNTABLE,
					Environment.MEDIA_BAD_REMOVAL,
					Environment.MEDIA_REMOVED,
					Environment.MEDIA_NOFS, 
					Environment.MEDIA_CHECKING,
					Environment.MEDIA_MOUNTED_READ_ONLY };

			int[] sdStatusResList = new int[] {
					R.string.Alert_MEDIA_SHARED,
					R.string.Alert_MEDIA_UNMOUNTED,
					R.string.Alert_MEDIA_UNMOUNTABLE,
					R.string.Alert_MEDIA_BAD_REMOVAL,
					R.string.Alert_MEDIA_REMOVED,
					R.string.Alert_MEDIA_NOFS,
					R.string.Alert_MEDIA_CHECKING,
					R.string.Alert_MEDIA_MOUNTED_READ_ONLY };

			for (int i = 0; i < sdStatusList.length; i++) {
				if (sdStatus.equalsIgnoreCase(sdStatusList[i])) {
					// Passing a null view skips the animation, so this call only shows the toast.
					PromptAndAnim(context, null, 0, null, sdStatusResList[i]);
					break;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * 计算字符串的长度,全角字占2个字符,半角字符1个
	 */
	public static int calcTextCount(String s) {
		// 半角
		int halfSizeCharCount = 0;
		// 全角
		int fullSizeCharCount = 0;
		if (s != null && s.length() != 0) {
			int length = s.length();
			for (int i = 0; i < length; i++) {
				// Chars 0–255 count as half width and the others as full width, and half-width
				// chars are paired with rounding up. For example, "ab中" has 2 half and 1 full,
				// giving 1 + (2+1)/2 = 2, while "abc" gives (3+1)/2 = 2. Null or empty input
				// returns 0.
				if (s.charAt(i) >= 0 && s.charAt(i) <= 255) {
					halfSizeCharCount++;
				} else {
					fullSizeCharCount++;
				}
			}
			return fullSizeCharCount + (halfSizeCharCount + 1) / 2;
		}
		return 0;
	}

	/**
	 * @Title: createLanrovanFile
	 * @Description:判断文件是否存在，不存在就新建。
	 * @param context
	 * @param filePath 文件路径
	 * @return File 创建失败时为 null
	 */
	public static File createLanrovanFile(Context context, String filePath) {
		File file = null;
		if (createLanrovanWorkDir(context)) {
			String dir = WA_CAI_WORK_DIR;
			// filePath is resolved under the work folder, but only the work folder itself is
			// created, not any subfolders named in filePath.
			file = new File(dir, filePath);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					// An IOException from createNewFile turns the result into null.
					file = null;
				}
			}
		}
		return file;
	}

	public static boolean isSDCardAvailable() {
		return Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			// A network counts as available only when it exists, is available and is connected.
			return info != null && info.isAvailable() && info.isConnected();
		}
		return false;
	}

	/**
	 * Description: Decode the picture
	 * 
	 * @param is
	 * @return null if the stream could not be decoded
	 */
	public static Bitmap InputStream2Bitmap(InputStream is) {
		return BitmapFactory.decodeStream(is);
	}

	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Bitmap.compress ignores the quality argument for PNG. The bitmap is recycled only after
		// its bytes are written.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static boolean imageIsExist(String filePath) {
		return new File(filePath).exists();
	}

	public static Animation PromptAndAnim(Context context, Animation animation,
			int anim, View view, int msgid) {
		String message = null;
		// A msgid of 0 means no toast is shown, only the optional animation.
		if (msgid != 0) {
			message = context.getResources().getText(msgid).toString();
		}
		return PromptAndAnim(context, animation, anim, view, message);

	}

	
	public static Animation PromptAndAnim(Context context, Animation animation,
			int anim, View view, String message) {
		if (view != null) {
			// The anim resource is loaded only when no Animation object was given. With a null
			// view nothing is loaded, and the given animation, possibly null, is returned.
			if (animation == null) {
				animation = AnimationUtils.loadAnimation(context, anim);
			}
			view.startAnimation(animation);
		}
		if (message != null && message.length() != 0) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
		return animation;
	}

	/**
	 * @param context
	 * @param animation
	 * @param anim
	 * @param view
	 * @param msgid
	 * @param duration
	 *            : Toast.LENGTH_SHORT / Toast.LENGTH_LONG
	 */
	public static Animation PromptAndAnim(Context context, Animation animation,
			int anim, View view, int msgid, int duration) {
		if (view != null) {
			if (animation == null) {
				animation = AnimationUtils.loadAnimation(context, anim);
			}
			view.startAnimation(animation);
		}
		// Unlike the other overloads, this one always shows a toast, using msgid as a resource id.
		Toast.makeText(context, msgid, duration).show();
		return animation;
	}

	/**
	 * 文件复制到SDCard上 ， 特殊情况下，放到 Data 目录中
	 * 
	 * @param activity
	 * @param filedir
	 * @param src
	 */
	public static String moveAssetsFileToSDCard(Activity activity,
			String filedir, String src) {
		File file = new File(WA_CAI_WORK_DIR + "/");
		String destFilePath = "";
		// The data folder is used only when the work folder is neither a directory nor creatable.
		// Here filedir is the asset path and src is the destination file name; an empty string
		// signals a failed copy.
		if (!file.isDirectory() && !file.mkdirs()) {
			String mData = getDataPath(activity);
			String destFile = mData + "/" + src;
			if (!moveAssetsFileToFile(activity, filedir, destFile)) {
				// 复制文件失败
				destFilePath = "";
			} else {
				// 复制文件成功
				destFilePath = destFile;
			}
		} else {

			String destFile = WA_CAI_WORK_DIR + "/" + src;
			if (!moveAssetsFileToFile(activity, filedir, destFile)) {
				// 复制文件失败
				destFilePath = "";
			} else {
				// 复制文件成功
				destFilePath = destFile;
			}
		}
		return destFilePath;
	}

	/**
	 * 从Assets中拷贝文件，并返回文件的全路径
	 * 
	 * @param activity
	 * @param file
	 */
	public static String getAssentFilePath(Activity activity, String file) {
		// The asset name also serves as the destination file name.
		return moveAssetsFileToSDCard(activity, file, file);
	}

	public static boolean fileIsExist(String fileName) {
		return new File(fileName).exists();
	}


	public static String getDataPath(Activity activity) {
		PackageManager manager = activity.getApplicationContext()
				.getPackageManager();
		String pkg = activity.getApplicationContext().getPackageName();
		String packagename = pkg;
		String mData = null;
		try {
			PackageInfo info = manager.getPackageInfo(packagename, 0);
			// If the package cannot be found, the result stays null.
			mData = info.applicationInfo.dataDir;
		} catch (PackageManager.NameNotFoundException e1) {
		}

		return mData;
	}

	/**
	 * 文件复制
	 * 
	 * @param activity
	 * @param srcFile
	 * @param destFile
	 */
	public static boolean moveAssetsFileToFile(Activity activity,
			String srcFile, String destFile) {

		FileOutputStream fos = null;
		InputStream bin = null;
		boolean suc = false;

		try {
			bin = activity.getApplicationContext().getAssets().open(srcFile);
			fos = new FileOutputStream(destFile);
			byte[] buffer = new byte[1024];
			int temp = 0;

			// The buffer is copied until read returns -1. Any exception leaves suc false, and both
			// streams are closed in finally either way.
			while (temp != -1) {
				temp = bin.read(buffer, 0, 1024);
				if (temp > 0) {
					fos.write(buffer, 0, temp);
				}
			}
			suc = true;
		} catch (Exception e) {} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bin != null) {
				try {
					bin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

		return suc;
	}

	public static String createLanrovanPhotoFile(Context context) {
		createDir(context, WA_CAI_WORKPHOTO_DIR);
		return WA_CAI_WORKPHOTO_DIR;
	}

	public static boolean downloadShareImageFile(String url, String filepath) {
		File f = new File(filepath);
		// An existing file is deleted first, so the download never appends. The method returns
		// false if that delete fails or the parent folders cannot be created.
		if (f.exists() && !f.delete())
			return false;
		File bf = f.getParentFile();
		if (!bf.exists()) {
			if (!bf.mkdirs())
				return false;
		}
		try {
			URL u = new URL(url);
			URLConnection ucon = u.openConnection();
			InputStream is = ucon.getInputStream();
			byte[] buffer = new byte[1024];
			OutputStream os = new FileOutputStream(f);
			int len = 0;
			// The response is streamed to the file until it ends. Any exception, such as a bad URL
			// or a network error, makes the method return false.
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.close();
			is.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean hasIntent(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfo = packageManager
				.queryIntentActivities(
						intent,
						32);

		// The result is true when at least one activity matches the intent.
		return resolveInfo != null && resolveInfo.size() > 0;
	}

}
