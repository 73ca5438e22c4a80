/*
 * Holds the original post nested inside a forwarded feed entry; FeedData builds one when its
 * isForward value is 1. Each string field defaults to a single space and verify defaults to 0.
 * These defaults remain both for keys missing from the JSON and for a null JSON object.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class FeedForwardData implements Serializable {
    private String feedId = " ";
    private String authorId = " ";
    private String author = " ";
    private String authorUrl = " ";
    private String authorAvatar = " ";
    /**
     * Unlike FeedData's verify, which defaults to -1, this one defaults to 0.
     */
    private int verify = 0;
    private String content = " ";
    private String threadUrl = " ";
    private String thumbUrl = " ";
    private String feedUrl = " ";
    private String postTime = " ";
    private String title = " ";

    public FeedForwardData() {
    }

    /**
     * A null argument is accepted and leaves all defaults in place, which is how a FeedData with
     * no forwardData object still gets a usable forward.
     */
    public FeedForwardData(JSONObject jsonData) {
        if (jsonData != null) {
            authorId = jsonData.optString("authorid", " ");
            author = jsonData.optString("author", " ");
            authorUrl = jsonData.optString("authorUrl", " ");
            authorAvatar = jsonData.optString("authorAvatar", " ");
            verify = jsonData.optInt("verify", 0);
            content = jsonData.optString("content", " ");
            thumbUrl = jsonData.optString("thumbUrl", " ");
            threadUrl = jsonData.optString("threadUrl", " ");
            feedUrl = jsonData.optString("feedUrl", " ");
            title = jsonData.optString("title", " ");
            postTime = jsonData.optString("postTime", " ");
        }
    }

    /**
     * Includes fields that have no getter, such as authorid and threadUrl.
     */
    @Override
    public String toString() {
        return "ViewFeedForward{" +
                "feedId='" + feedId + '\'' +
                ", authorid='" + authorId + '\'' +
                ", author='" + author + '\'' +
                ", authorUrl='" + authorUrl + '\'' +
                ", authorAvatar='" + authorAvatar + '\'' +
                ", verify=" + verify +
                ", content='" + content + '\'' +
                ", threadUrl='" + threadUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", feedUrl='" + feedUrl + '\'' +
                ", postTime='" + postTime + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String getAuthor() {
        return author;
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

    public String getTitle() {
        return title;
    }
}
