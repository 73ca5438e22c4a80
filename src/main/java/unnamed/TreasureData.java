/*
 * Holds one parsed treasure (the shared fields plus hot) and converts it into the cached
 * TreasureItem.
 */
package unnamed;

import org.json.JSONObject;

public class TreasureData extends BaseData {
	private int hot;

	public TreasureItem toTreasure() {
		TreasureItem item = new TreasureItem();
		// id is a boxed Long, so it must be set, as parseTreasure always does.
		item.id = id;
		item.name = name;
		item.description = description;
		item.orderNo = orderNo;
		item.url = url;
		item.iconUrl = iconUrl;
		item.status = status;
		item.hot = hot;
		return item;
	}
	
	/**
	 * The opt getters give 0 or "" for missing keys, so hot defaults to 0 and the treasure is not
	 * hot.
	 */
	public static TreasureData parseTreasure(JSONObject json){
		TreasureData treasure = new TreasureData();
    	treasure.id = json.optLong("id");
    	treasure.name = json.optString("name");
    	treasure.description = json.optString("description");
    	treasure.url = json.optString("url");
    	treasure.iconUrl = json.optString("iconUrl");
    	treasure.orderNo = json.optInt("orderNo");
    	treasure.status = json.optInt("status");
    	treasure.hot = json.optInt("hot");
        return treasure;
    }
}
