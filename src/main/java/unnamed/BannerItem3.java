/*
 * Cached banner entry. The whole list is serialized to "bannerdata" in the app files dir, and
 * loading sorts it by orderNo. A failed load resets the "lastModTime_banner" preference to 0 but
 * keeps the file.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class BannerItem3 extends ServiceItem implements Serializable{
	/**
	 * Must stay fixed, or previously saved lists fail to deserialize and loadBanners falls into
	 * its reset path.
	 */
	static final long serialVersionUID = 2222L;
	private static String BANNER_PATH = null;
	public int type;
	public int expireTime;
	
	@Override
	public int compareTo(ServiceItem other) {
		return super.compareOrder(other);
	}
	
	@Override
	public boolean isVisible(){
		// Banners count as visible only at status 2, unlike the status 0 rule in ServiceItem.
		return status == 2;
	}
	
	/**
	 * This overloads the ServiceItem version, so ServiceData's BannerItem3-typed calls reach it
	 * and copy type and expireTime as well.
	 */
	public void copyFrom(BannerItem3 newItem){
		super.copyFrom(newItem);
		type = newItem.type;
		expireTime = newItem.expireTime;
	}
	
	public static final List<BannerItem3> loadBanners(){
		List<BannerItem3> banners = null;
		try {
			banners = ObjectFileStore.readObject(BANNER_PATH, List.class);
			// A missing file, a bad read or a null result all end up in the catch block, because
			// sorting null throws.
			Collections.sort(banners);
		}catch (Exception e) {
			// 清除时间戳，不删除本地缓存BANNER_PATH
			ServicePrefs.putString("lastModTime_banner", String.valueOf(0));
			// Callers treat null as "no usable cache" and save the fresh list as it is.
			banners = null;
		}

		return banners;
	}
	
	public static final boolean saveBanners(List<BannerItem3> item){
		return ObjectFileStore.writeObject(BANNER_PATH, item);
	}
	
	public static boolean hasCache(){
		// Only checks that the file exists, not that it can be read.
		return new File(BANNER_PATH).exists();
	}
	
	public static void clearCache(){
		ObjectFileStore.deleteFile(BANNER_PATH);
		ServicePrefs.putString("lastModTime_banner", String.valueOf(0));
	}
	
	static{
		// Runs on first use of the class, so AppContext3.init must already have set the context.
		BANNER_PATH = AppContext3.getContext().getFilesDir() + "/bannerdata";
	}

}
