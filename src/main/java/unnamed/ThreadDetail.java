/*
 * Holds a thread's title, URL, image, and like and favourite state, read from the thread object
 * nested in a response. parse returns a new instance built by the JSON constructor. Afterwards the
 * setters let callers change the like count and the like and favourite flags locally.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ThreadDetail implements Serializable, JsonParsable {
    private String title;
    private String url;
    private String image;
    private int likeNum;
    private int favNum;
    private boolean isLiked;
    private boolean isFav;

    @Override
    public JsonParsable parse(JSONObject response) {
        return parseThreadDetail(response);
    }

    /**
     * Strings start empty rather than null; counts stay 0 and flags stay false.
     */
    public ThreadDetail() {
        title = "";
        url = "";
        image = "";
    }

    /**
     * A null argument keeps the empty defaults. Otherwise the fields come from the argument's
     * thread member, not from its top level.
     */
    public ThreadDetail(JSONObject jsonData) {
        title = "";
        url = "";
        image = "";
        if (jsonData != null) {

            JSONObject object = jsonData.optJSONObject("thread");

            title = object.optString("title", "");
            url = object.optString("url", "");

            likeNum = object.optInt("likenum", 0);
            favNum = object.optInt("favnum", 0);

            // islike and isfav count as set only when they are exactly 1; missing keys give 0 and
            // therefore false, and missing counts likewise give 0.
            isLiked = 1 == object.optInt("islike", 0);
            isFav = 1 == object.optInt("isfav", 0);

            image = object.optString("image", "");
        }
    }

    @Override
    public String toString() {
        return "ThreadDetail{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", likenum=" + likeNum +
                ", favnum=" + favNum +
                ", islike=" + isLiked +
                ", isfav=" + isFav +
                ", image='" + image + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean isLike) {
        this.isLiked = isLike;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    public String getImage() {
        return image;
    }

    public ThreadDetail parseThreadDetail(JSONObject response) {
        return new ThreadDetail(response);
    }
}
