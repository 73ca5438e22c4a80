/*
 * Serializable so it can travel inside ValidationParameter. Its fields are set once in the
 * constructor, and values missing from the JSON arrive from the parser as empty strings.
 */
package com.jalvotra.miaodai.vo;

import java.io.Serializable;

/**
 * One tab of the loan material screen: type "1" is the photo tab, type "2" the web tab at url.
 */
public class ValidationTab implements Serializable {
    private String type;
    private String title;
    private String url;

    public ValidationTab(String type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
