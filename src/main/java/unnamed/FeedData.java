/*
 * Holds one feed entry read from a JSON object: its text fields, its counters and, for forwarded
 * entries, a nested FeedForwardData. The JSON constructor fills every field at once, and
 * afterwards only likeStatus and likes can change, through their setters. Integer fields that are
 * absent from the JSON keep -1, except isForward, which defaults to 0.
 */
package unnamed;

import org.json.JSONObject;

public class FeedData {
    private int likeStatus = -1;
    private String feedId = "";
    private String authorId = "";
    private String author = "";
    private String authorUrl = "";
    private String authorAvatar = "";
    private int verify = -1;
    private String content = "";
    private String thumbUrl = "";
    private String threadUrl = "";
    private String feedUrl = "";
    private String from = "";
    private String title = "";
    private String postTime = "";
    private int isForward = 0;
    private int relay = -1;
    private int replies = -1;
    private int likes = -1;
    /**
     * Stays null unless the JSON isForward value is exactly 1.
     */
    private FeedForwardData forward;

    public FeedData() {
    }

    /**
     * Expects a non-null object. feedId and authorid fall back to an empty string explicitly; the
     * other string fields use the one-argument optString, which also gives an empty string for a
     * missing key.
     */
    public FeedData(JSONObject jsonData) {
        likeStatus = jsonData.optInt("islike", -1);
        feedId = jsonData.optString("feedId", "");
        authorId = jsonData.optString("authorid", "");
        author = jsonData.optString("author");
        authorUrl = jsonData.optString("authorUrl");
        authorAvatar = jsonData.optString("authorAvatar");
        verify = jsonData.optInt("verify", -1);
        content = jsonData.optString("content");
        thumbUrl = jsonData.optString("thumbUrl");
        threadUrl = jsonData.optString("threadUrl");
        feedUrl = jsonData.optString("feedUrl");
        from = jsonData.optString("from");
        title = jsonData.optString("title");
        postTime = jsonData.optString("postTime");
        isForward = jsonData.optInt("isForward", 0);
        relay = jsonData.optInt("relay", -1);
        replies = jsonData.optInt("replies", -1);
        likes = jsonData.optInt("likes", -1);
        // Any isForward value other than 1, such as 0 or 2, leaves forward null. When it is 1 but
        // forwardData is missing, FeedForwardData receives null and keeps its own defaults.
        if (isForward == 1) {
            forward = new FeedForwardData(jsonData.optJSONObject("forwardData"));
        }
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    /**
     * Changes only this local copy; the likes count is updated separately through setLikes.
     */
    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public int getVerify() {
        return verify;
    }

    public String getContent() {
        return content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public String getFrom() {
        return from;
    }

    public String getTitle() {
        return title;
    }

    public String getPostTime() {
        // "&nbsp;" becomes a plain space on every call; toString shows the raw text.
        return postTime.replaceAll("&nbsp;", " ");
    }

    /**
     * Returns the raw integer, which is 1 for a forwarded entry, rather than a boolean.
     */
    public int isForward() {
        return isForward;
    }

    public int getRelay() {
        return relay;
    }

    public int getReplies() {
        return replies;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public FeedForwardData getForward() {
        return forward;
    }

    /**
     * Prints postTime unconverted and labels the output BBSViewFeed, with the forward data shown
     * under mViewFeedForward.
     */
    @Override
    public String toString() {
        return "BBSViewFeed{" +
                "feedId='" + feedId + '\'' +
                ", authorid='" + authorId + '\'' +
                ", author='" + author + '\'' +
                ", authorUrl='" + authorUrl + '\'' +
                ", authorAvatar='" + authorAvatar + '\'' +
                ", verify='" + verify + '\'' +
                ", content='" + content + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", threadUrl='" + threadUrl + '\'' +
                ", feedUrl='" + feedUrl + '\'' +
                ", from='" + from + '\'' +
                ", title='" + title + '\'' +
                ", postTime='" + postTime + '\'' +
                ", isForward=" + isForward +
                ", relay=" + relay +
                ", replies=" + replies +
                ", likes=" + likes +
                ", mViewFeedForward=" + forward +
                '}';
    }
}
