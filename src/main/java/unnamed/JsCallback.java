/*
 * The answer travels as a single string value.
 */
package unnamed;

/**
 * Hands a JS call's answer back to the page.
 */
public interface JsCallback {

    void onCallback(String value);
}
