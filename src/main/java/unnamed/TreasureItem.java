/*
 * Cached treasure entry. The list is serialized to "treasuredata" in the app files dir and sorted
 * by orderNo on load. Visibility keeps ServiceItem's status 0 rule. A failed load resets
 * "lastModTime_treasure" to 0 but keeps the file.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class TreasureItem extends ServiceItem	implements Serializable {
	/**
	 * Must stay fixed, or saved lists stop deserializing and loadTreasures takes its reset path.
	 */
	static final long serialVersionUID = 1111L;
	private static String TREASURE_PATH = null;
	public int hot;
	
	@Override
	public int compareTo(ServiceItem other) {
		return super.compareOrder(other);
	}
	
	/**
	 * Any positive hot value counts as hot.
	 */
	public boolean isHot(){
		return hot > 0;
	}

	/**
	 * Overloads the ServiceItem version; ServiceData calls it with TreasureItem types, so hot is
	 * copied too.
	 */
	public void copyFrom(TreasureItem newItem) {
		super.copyFrom(newItem);
		hot = newItem.hot;
	}


	public static final List<TreasureItem> loadTreasures(){
		List<TreasureItem> treasures = null;
		
		try {
			treasures = ObjectFileStore.readObject(TREASURE_PATH, List.class);
			// A null or unreadable result throws here or in the read and lands in the catch block.
			Collections.sort(treasures);
		} catch (Exception e) {
			// 清除时间戳，不删除本地缓存TREASURE_PATH
			ServicePrefs.putString("lastModTime_treasure", String.valueOf(0));
			// Null tells ServiceData to save the fresh list as it is.
			treasures = null;
		}
		return treasures;
	}


	public static boolean hasCache() {
		return new File(TREASURE_PATH).exists();
	}
	
	public static final boolean saveTreasures(List<TreasureItem> item){
		return ObjectFileStore.writeObject(TREASURE_PATH, item);
	}
	
	public static void clearCache() {
		ObjectFileStore.deleteFile(TREASURE_PATH);
		
		ServicePrefs.putString("lastModTime_treasure", String.valueOf(0));
		
	}
	
	static{
		// Runs on first use of the class, so AppContext3.init must have run already.
		TREASURE_PATH  = AppContext3.getContext().getFilesDir() + "/treasuredata";
	}

}
