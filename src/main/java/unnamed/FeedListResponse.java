/*
 * Parses one page of feed entries. parse delegates to parseFeeds, which turns each object in the
 * list array into a FeedData and returns a new FeedListResponse holding those entries and the
 * page's firstPageRequestTime. parseFeeds does not fill in the receiver.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedListResponse implements JsonParsable {
    private ArrayList<FeedData> feeds;
    private String firstPageRequestTime;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parseFeeds(response);
    }

    public String getFirstPageRequestTime() {
        return firstPageRequestTime;
    }

    public ArrayList<FeedData> getFeeds() {
        return feeds;
    }

    public FeedListResponse() {
    }

    public FeedListResponse(ArrayList<FeedData> list, String firstPageRequestTime) {
        feeds = list;
        this.firstPageRequestTime = firstPageRequestTime;
    }

    public FeedListResponse parseFeeds(JSONObject response) {
        ArrayList<FeedData> list = new ArrayList<FeedData>();
        JSONArray jsonArray = response.optJSONArray("list");
        // A missing list gives an empty result. An element that is not an object, or that fails in
        // FeedData, is logged and dropped.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FeedData feedData = new FeedData(jsonObject);
                list.add(feedData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // firstPageRequestTime becomes an empty string when the key is absent.
        return new FeedListResponse(list, response.optString("firstPageRequestTime", ""));
    }

    @Override
    public String toString() {
        return "WeiboList{" +
                "list=" + feeds +
                ", firstPageRequestTime='" + firstPageRequestTime + '\'' +
                '}';
    }
}
