/*
 * Holds one response's treasures and banners plus the server's lastModTime. saveAll converts them
 * into cache items and merges each type into its disk cache. A cached item with a matching id is
 * updated in place, new ids are appended, invisible items are dropped, and the list is saved. The
 * "lastModTime_*" preference for a type is written only when its save succeeds, so a failed write
 * leaves the old timestamp.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceData{
	public ArrayList<TreasureData> treasures;
	public ArrayList<BannerData> banners;
	/**
	 * Set from the response before saveAll; it is the value stored into both timestamp
	 * preferences.
	 */
	private long lastModTime = 0;

	public void setLastModTime(long lastModTime) {
		this.lastModTime = lastModTime;
	}
	
	public void saveAll(){
		List<TreasureItem> treasureItem = new ArrayList<TreasureItem>();
		List<BannerItem3> bannerItem = new ArrayList<BannerItem3>();
		if(treasures != null){
			for (TreasureData data : treasures) {
				TreasureItem item =  data.toTreasure();
				treasureItem.add(item);
			}
		}
		if(banners != null){
			for (BannerData data : banners) {
				BannerItem3 item =  data.toBanner();
				bannerItem.add(item);
			}
		}
		
		// An absent or empty list from the server leaves that type's cache file and timestamp
		// untouched.
		if(treasureItem.size() > 0){
			saveTreasures(treasureItem);
		}
		
		if(bannerItem.size() > 0){
			saveBanners(bannerItem);
		}
		
	}
	

	private void saveTreasures(List<TreasureItem> treasures) {
		List<TreasureItem> oldTreasures = TreasureItem.loadTreasures();
		// With no readable cache, the new list is saved as received, without the visibility filter
		// used below.
		if (oldTreasures == null) {
			if (TreasureItem.saveTreasures(treasures)) {
				ServicePrefs.putString("lastModTime_treasure", String.valueOf(lastModTime));
			}
		} else {
			List<TreasureItem> tmpTreasures = new ArrayList<TreasureItem>();
			boolean add;
			for (TreasureItem newTreasure : treasures) {
				add = true;
				// The inner loop does not stop at the first match, so every cached entry with the
				// same id is updated.
				for (TreasureItem oldTreasure : oldTreasures) {
					if (newTreasure.isSameId(oldTreasure)) {
						oldTreasure.copyFrom(newTreasure);
						add = false;
					}
				}
				if (add) {
					tmpTreasures.add(newTreasure);
				}
			}
			// New ids go to the end; order is restored by the sort in loadTreasures.
			oldTreasures.addAll(tmpTreasures);
			// 删除下线卡宝
			Iterator<TreasureItem> ite = oldTreasures.iterator();
			TreasureItem treasureItem;
			// Removing through the iterator avoids ConcurrentModificationException. Example:
			// cached ids 1 and 2 at status 0, new id 2 at status 1 and id 3 at status 0; id 2 is
			// updated and then dropped, so ids 1 and 3 are saved.
			while (ite.hasNext()) {
				treasureItem = ite.next();
				if (!treasureItem.isVisible()) {
					ite.remove();
				}
			}
			if (TreasureItem.saveTreasures(oldTreasures)) {
				ServicePrefs.putString("lastModTime_treasure", String.valueOf(lastModTime));
			}
		}
	}
	
	private void saveBanners(List<BannerItem3> banners){
		List<BannerItem3> oldBanners = BannerItem3.loadBanners();
		if(oldBanners == null){
			if(BannerItem3.saveBanners(banners)){
				ServicePrefs.putString("lastModTime_banner", String.valueOf(lastModTime));
			}
		} else {
			List<BannerItem3> tmpBanners = new ArrayList<BannerItem3>();
			boolean add;
			// Always true here, since the null case was handled above.
			if(oldBanners != null){
				for (BannerItem3 newBanner : banners) {
					add = true;
					for(BannerItem3 oldBanner : oldBanners){
						if(newBanner.isSameId(oldBanner)){
							oldBanner.copyFrom(newBanner);
							add = false;
						}
					}
					if(add)
						tmpBanners.add(newBanner);
				}
			}
			oldBanners.addAll(tmpBanners);
			
			Iterator<BannerItem3> ite = oldBanners.iterator();
			BannerItem3 bannerItem;
			while(ite.hasNext()){
				bannerItem = ite.next();
				// Uses BannerItem3's rule, where only status 2 is kept.
				if(!bannerItem.isVisible()){
					ite.remove();
				}
			}
			if(BannerItem3.saveBanners(oldBanners)){
				ServicePrefs.putString("lastModTime_banner", String.valueOf(lastModTime));
			}
		}
	}

}
