/*
 * Holder for one title-bar part parsed from page JSON. fromJson maps absent or JSON-null fields to
 * an empty action or a null href and content.
 */
package com.jalvotra.miaodai.vo;

import org.json.JSONObject;

/**
 * One part of a page's title bar: its text and what a click on it does ("load" href, "set", "dial"
 * href, "about").
 */
public class ActionData {
    public String action;
    public String href;
    public String content;

    public ActionData(String action, String href, String content) {
        // A null action becomes "", so the field starts non-null. href and content may stay null.
        this.action = action == null ? "" : action;
        this.href = href;
        this.content = content;
    }

    /** Null when the page gave no such part. */
    public static ActionData fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // gives null instead of the text "null".
        return new ActionData(json.optString("action", ""), json.isNull("href") ? null : json.optString("href"),
                json.isNull("content") ? null : json.optString("content"));
    }
}
