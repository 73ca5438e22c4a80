/*
 * Parses one button description from the page's JSON into fields that never change after
 * construction.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A navigation button the page asks for: {"type":"image"|"text", "imageUrl", "text", "callbackId"}.
 * A click calls the page's function callbackId.
 */
public class ItemData {

    public enum Type {
        IMAGE, TEXT, NULL
    }

    private final Type type;
    private final String imageUrl;
    private final String text;
    private final String callbackId;

    public ItemData(JSONObject json) {
        // A null object gives type NULL and null strings. A missing key gives an empty string from
        // optString instead.
        String kind = json == null ? "" : json.optString("type");
        // Matching ignores case, so "Image" counts as an image. Any other type, or none, becomes
        // NULL.
        type = "image".equalsIgnoreCase(kind) ? Type.IMAGE : "text".equalsIgnoreCase(kind) ? Type.TEXT : Type.NULL;
        imageUrl = json == null ? null : json.optString("imageUrl");
        text = json == null ? null : json.optString("text");
        callbackId = json == null ? null : json.optString("callbackId");
    }

    public Type getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
