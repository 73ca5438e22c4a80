/*
 * Holds one page call: its raw JSON, the callback id, and the type, tag and app strings exactly as
 * given. None of these fields change after construction.
 */
package unnamed;

/**
 * One call from the page: its JSON, and the id of the page function that takes the answer.
 */
public class JsMessage {

    public final String json;
    public final String callbackId;
    public final String type;
    public final String tag;
    public final String app;

    public JsMessage(String json, String callbackId, String type, String tag, String app) {
        this.json = json;
        this.callbackId = callbackId;
        this.type = type;
        this.tag = tag;
        this.app = app;
    }
}
