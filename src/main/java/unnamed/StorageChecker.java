/*
 * Returns true only when the external storage state equals MEDIA_MOUNTED, ignoring case. For any
 * other state it looks the state up in a fixed list and shows a toast with the matching message. A
 * state that is not in the list returns false without any message.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

public class StorageChecker {
	public static boolean checkExternalStorage(Context context) {
		boolean result = false;
		String status = Environment.getExternalStorageState();
		if (status.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			result = true;
		} else {
			// The two arrays are parallel: the message at position i belongs to the state at
			// position i.
			String[] arrays = { Environment.MEDIA_SHARED, Environment.MEDIA_UNMOUNTED,
					Environment.MEDIA_UNMOUNTABLE, Environment.MEDIA_BAD_REMOVAL, Environment.MEDIA_REMOVED,
					Environment.MEDIA_NOFS, Environment.MEDIA_CHECKING, Environment.MEDIA_MOUNTED_READ_ONLY };
			int[] messages = { StringIds.bbs_Alert_MEDIA_SHARED, StringIds.bbs_Alert_MEDIA_UNMOUNTED, StringIds.bbs_Alert_MEDIA_UNMOUNTABLE, StringIds.bbs_Alert_MEDIA_BAD_REMOVAL, StringIds.bbs_Alert_MEDIA_REMOVED, StringIds.bbs_Alert_MEDIA_NOFS, StringIds.bbs_Alert_MEDIA_CHECKING, StringIds.bbs_Alert_MEDIA_MOUNTED_READ_ONLY };
			for (int i = 0; i < arrays.length; ++i) {
				if (status.equalsIgnoreCase(arrays[i])) {
					Toast.makeText(context, messages[i], 1).show();
					break;
				}
			}
		}
		return result;
	}
}
