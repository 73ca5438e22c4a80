/*
 * Immutable value built once from a received push, with every field final and exposed only through
 * getters. getmNewsId returns the id exactly as it was given, including null. The style is kept as
 * a plain int code, and no check limits it to 1-4.
 */
package com.jalvotra.miaodai.vo;

/**
 * A push message: title, description, the page to open, the notification style (1 all defaults,
 * 2 sound, 3 vibration, 4 lights) and the news id.
 */
public class PushMessage {
    private final String title;
    private final String description;
    private final String url;
    private final int style;
    private final String mNewsId;

    public PushMessage(String title, String description, String url, int style, String newsId) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.style = style;
        this.mNewsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getStyle() {
        return style;
    }

    public String getmNewsId() {
        return mNewsId;
    }
}
