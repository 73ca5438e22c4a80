/*
 * Finds where photos are stored and copies content URIs into files. getStorageDir prefers the
 * app's external files folder when external storage is mounted and otherwise uses the internal
 * cache folder. getPhotoDir adds a hidden .attachments/photos subfolder and creates it if needed.
 * copyUriToFile streams a URI's bytes into a file and hands the written path to BitmapLoader.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <b>工具类</b> 用于存取图片等
 */
public class StorageUtils3
{

	/**
	 * Check sdcard is useful or not.
	 */
	public static boolean isExternalStorageMounted()
	{
		String state = Environment.getExternalStorageState();
		// A null state is treated as not mounted.
		if (null == state) {
			return false;
		}
		return state.equalsIgnoreCase(Environment.MEDIA_MOUNTED);
	}
	/**
	 * Get cache dir.
	 */
	public static File getStorageDir(Context _context){
		File dir;
		if(isExternalStorageMounted())	{
			dir = _context.getExternalFilesDir(null);
		}else	{
			dir = _context.getCacheDir();
		}
		// getExternalFilesDir can return null even when storage is mounted, so the cache folder is
		// the final fallback.
		if(dir == null)	{
			dir = _context.getCacheDir();
		}
		return dir;
	}
	
	/**
	 * Get photo dir.
	 */
	public static String getPhotoDir(Context _context){
		File cacheDir = getStorageDir(_context);
		// The result is "<storage dir>/.attachments/photos"; getPath drops the trailing slash.
		File fileDir = new File(cacheDir.getPath() + "/.attachments/photos/");
		String ret;
		if(fileDir.exists() == false){
			try{
				// The mkdirs result is not checked, so an empty string comes back only if it
				// throws.
				fileDir.mkdirs();
			}catch(Exception e){
				e.printStackTrace();
				return "";
			}
			ret = fileDir.getPath();
		}else	{
			ret = fileDir.getPath();
		}
		return ret;
	}
	
	/**
	 * Get photo dir.
	 */
	public static String getPhotoDirPath(Context _context){
		return getPhotoDir(_context);
	}
	
	/**
	 * Copy input stream to output file.
	 */
	public static boolean copyUriToFile(Context _context, Uri _uri, File _destFile){
		String bitmapPath = null;
		// Null uri, null file or a file with an empty name return false before anything is opened.
		if(_uri == null || _destFile == null || _destFile.getName().length() <= 0){
			return false;
		}
		boolean success = false;
		ContentResolver resolver = _context.getContentResolver();
		InputStream input = null;
		OutputStream output = null;
		try{
			DataInputStream in = new DataInputStream(input = resolver.openInputStream(_uri));
			output = new FileOutputStream(_destFile);
			
			int i = 0;
			byte[] buffer = new byte[1024];
			while(i != -1){
				i = in.read(buffer, 0, 1024);
				if(i > 0){
					output.write(buffer, 0, i);
				}
			}
			output.flush();
			bitmapPath = _destFile.getAbsolutePath();
			// success and bitmapPath are set only after the full copy, so a failure anywhere
			// returns false and skips prepareFile.
			success = true;
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(input != null){
				try{
					input.close();
				}catch(IOException e){
				}
			}
			
			if(output != null){
				try{
					output.close();
				}catch(IOException e){
				}
			}
			
			if(bitmapPath != null){
				BitmapLoader.prepareFile(bitmapPath);
			}
		}
		return success;
	}
}
