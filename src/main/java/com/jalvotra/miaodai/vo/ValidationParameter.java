/*
 * Serializable holder of one material kind's server settings, filled through public fields and
 * read through getters. Java serialization writes every field, so the list contents and
 * takeParameter must themselves be serializable.
 */
package com.jalvotra.miaodai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * What the server says about one kind of loan material: title, tabs, guide html, photo names and the
 * most photos allowed (-1 = no limit), and how to upload them.
 */
public class ValidationParameter implements Serializable {
    public String pageTitle;
    /**
     * Stays null when the server sent no tabs. photoNames behaves the same way.
     */
    public List<ValidationTab> tabs;
    public String desc;
    public String photoContent;
    public List<String> photoNames;
    /**
     * -1 means no limit. It is both the default here and the parser's fallback.
     */
    public int limit = -1;
    public TakePicParameter takeParameter;

    public String getPageTitle() {
        return pageTitle;
    }

    public List<ValidationTab> getTabs() {
        return tabs;
    }

    public String getDesc() {
        return desc;
    }

    public String getPhotoContent() {
        return photoContent;
    }

    public List<String> getPhotoNames() {
        return photoNames;
    }

    public int getLimit() {
        return limit;
    }

    public TakePicParameter getTakeParameter() {
        return takeParameter;
    }
}
