/*
 * Singleton store of picked-picture records in the "bbsPictureSp" preferences. Each record, keyed
 * by a string index, keeps a file name and an attachment id, and a separate count says how many
 * indexes to read. getCachedPaths and loadAttachments walk indexes 0 to count-1, so records must
 * be saved under those indexes and setCount kept in step. Files are looked up in the directory
 * that BbsNavigator.getPhotoDir returns for the stored application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalvotra.caimibbssdk.data.BBSAttachment;

import java.io.File;
import java.util.ArrayList;

public final class PictureCache {
	
	private static Context context;
	
	private static PictureCache instance;
	private SharedPreferences prefs;

	private PictureCache() {
		
	}
	
	/**
	 * Only the first caller's application context is kept, in a static field; later contexts are
	 * ignored.
	 */
	public static synchronized PictureCache getInstance(Context context) {
		// The method is synchronized, so concurrent first calls cannot create two instances.
		if (PictureCache.instance == null) {
			instance = new PictureCache();
			instance.init(context);
		}
		return instance;
	}
	
	private void init(Context context) {
		PictureCache.context = context.getApplicationContext();
		this.prefs = context.getSharedPreferences("bbsPictureSp", 0);
	}
	
	public void savePicture(String index, String picName, String attachId) {
		if (TextUtils.isEmpty(index)) {
			return;
		}
		if (TextUtils.isEmpty(picName)) {
			return;
		}
		if (TextUtils.isEmpty(attachId)) {
			return;
		}
		// Both keys go into one commit, so a record's name and id are written together; for
		// example, index "2" gives keys picName2 and picId2. An empty argument writes nothing.
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString("picName" + index, picName);
		editor.putString("picId" + index, attachId);
		editor.commit();
	}
	
	public void removePicture(String index) {
		if(TextUtils.isEmpty(index)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("picName" + index);
		editor.remove("picId" + index);
		editor.commit();
	}
	
	public String getPicName(String index) {
		// An empty index and a missing key both return an empty string.
		String picName = TextUtils.isEmpty(index) ? "" : this.prefs.getString("picName" + index, "");
		return picName;
	}
	
	public String getPicId(String index) {
		String picName = TextUtils.isEmpty(index) ? "" : this.prefs.getString("picId" + index, "");
		return picName;
	}
	
	public void setCount(int count) {
		// Negative counts are stored as 0, and getCount clamps again on read.
		count = (count < 0 ? 0 : count);
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt("count", count);
		editor.commit();
	}
	
	public int getCount() {
		int count = this.prefs.getInt("count", 0);
		count = (count < 0 ? 0 : count);
		return count;
	}
	
	public void clear() {
		SharedPreferences.Editor editor = this.prefs.edit();
		// This also removes count, so getCount returns 0 afterwards.
		editor.clear();
		editor.commit();
	}
	
	public ArrayList<String> getCachedPaths() {
		int count = this.getCount();
		ArrayList<String> result = new ArrayList<String>(count);
		String dirPath = BbsNavigator.getPhotoDir(context);
		for (int i = 0; i < count; ++i) {
			String indexKey = String.valueOf(i);
			String fileName = this.getPicName(indexKey);
			// Indexes with no name, and names whose file is missing or not a regular file, are
			// skipped, so the list can be shorter than count.
			if (TextUtils.isEmpty(fileName)) {
				continue;
			}
			File file = new File(dirPath, fileName);
			if (file.exists() && file.isFile()) {
				result.add(file.getAbsolutePath());
			}
		}
		return result;
	}

	public void loadAttachments(ArrayList<BBSAttachment> list){
    	if(list==null){
    		return;
    	}
    	// The list is replaced, not appended to.
    	list.clear();
    	
    	
    	String dirPath = BbsNavigator.getPhotoDir(context);
    	// Unlike getCachedPaths, every index yields an attachment, even one with an empty name.
    	for(int attachCount = getCount(),i = 0;i < attachCount ; i++){
    		String indexKey = String.valueOf(i);
    		String attachId = getPicId(indexKey);
    		String fileName = getPicName(indexKey);
    		File f = BbsNavigator.getPhotoFile(context, fileName); 
    		BBSAttachment attachment = new BBSAttachment();
    		attachment.setAttachId(attachId);
    		attachment.setFileName(fileName);
    		attachment.setDirPath(dirPath);
            final Bitmap bitmap = BitmapCache3.getInstance().loadBitmap(f.getAbsolutePath(),true);
            
            //files larger than 200 KB are written again from the loaded bitmap
            if(f.length() > 200 * 1024){
	            BitmapLoader.compressToFile(bitmap, f.getAbsolutePath(), 200 * 1024);
            }
            
    		attachment.setBitmap(bitmap);
    		list.add(attachment);
    	}
    }
}
