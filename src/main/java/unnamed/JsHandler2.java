/*
 * Handles a page call's data string and answers through the given callback.
 */
package unnamed;

public interface JsHandler2 {

    void handle(String data, JsCallback callback);
}
