/*
 * Holds the fields of one banner parsed from JSON and turns them into the serializable BannerItem3
 * that is cached on disk.
 */
package unnamed;

import org.json.JSONObject;

public class BannerData extends BaseData {
	protected int type;
	protected int expireTime; 
	
	public BannerItem3 toBanner() {
		BannerItem3 banner = new BannerItem3();
		// id is a boxed Long, so parseBanner must have set it before this unboxing.
		banner.id = id;
		banner.name = name;
		banner.description = description;
		banner.orderNo = orderNo;
		banner.url = url;
		banner.iconUrl = iconUrl;
		banner.expireTime = expireTime;
		banner.type = type;
		banner.status = status;
		return banner;
	}
	
	/**
	 * The opt getters give 0 or "" for missing keys instead of throwing, so a partial object still
	 * yields a banner.
	 */
	public static BannerData parseBanner(JSONObject job) {
		BannerData banner = new BannerData();
		banner.id = job.optLong("id");
		banner.name = job.optString("name");
		banner.description = job.optString("description");
		banner.url = job.optString("url");
		banner.iconUrl = job.optString("iconUrl");
		banner.orderNo = job.optInt("orderNo");
		banner.status = job.optInt("status");
		banner.type = job.optInt("type");
		banner.expireTime = job.optInt("expireTime");
		return banner;
	}
}
