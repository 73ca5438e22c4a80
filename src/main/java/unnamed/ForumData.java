/*
 * Describes one forum board, either read from a JSON object or built by hand, and sorts boards by
 * displayOrder through compareTo. The fields are public; getRecommendedForums sets them directly
 * to build a one-item list for the fixed recommended board.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ForumData implements Serializable, Comparable {

    public String forumId;
    public String forumUrl;
    public String forumName;
    public boolean isMyBook;
    public int displayOrder;
    public boolean isMove;

    @Override
    public int compareTo(Object another) {
        return compareDisplayOrder((ForumData) another);
    }

    public ForumData() {
    }

    /**
     * ismybook and ismove become true only for the value 1. A null object leaves the strings null
     * and the flags false.
     */
    public ForumData(JSONObject data) {
        if (data != null) {
            forumId = data.optString("id");
            forumUrl = data.optString("url");
            forumName = data.optString("name");
            isMyBook = data.optInt("ismybook", 0) == 1;
            displayOrder = data.optInt("displayorder");
            isMove = data.optInt("ismove", 0) == 1;
        }
    }

    @Override
    public String toString() {
        return "BBSForumData{" +
                "fid='" + forumId + '\'' +
                ", url='" + forumUrl + '\'' +
                ", name='" + forumName + '\'' +
                ", ismybook=" + isMyBook +
                ", displayorder=" + displayOrder +
                ", ismove=" + isMove +
                '}';
    }

    /**
     * Sorts by ascending displayOrder: orders 3 and 5 compare as 3 - 5 = -2, so this board comes
     * first. A null argument returns -1.
     */
    public int compareDisplayOrder(ForumData another) {
        if (another == null){
            return -1;
        }
        return this.displayOrder - another.displayOrder;
    }

    /**
     * 推荐版纳
     */
    public static ArrayList<ForumData> getRecommendedForums() {
        ArrayList<ForumData> forumDataList = new ArrayList<ForumData>(1);
        ForumData forumData = new ForumData();
        forumData.forumId = "16281";
        // The URL is the base address from AppConfig2 with m/ appended.
        forumData.forumUrl = AppConfig2.getBbsBaseUrl() + "m/";
        forumData.forumName = "推荐";
        forumData.isMyBook = true;
        forumData.displayOrder = 1;
        forumData.isMove = false;
        forumDataList.add(forumData);
        return forumDataList;
    }
}
