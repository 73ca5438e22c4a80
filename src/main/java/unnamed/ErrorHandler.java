/*
 * Receives failures either as a Throwable or as a numeric code with a message.
 */
package unnamed;

public interface ErrorHandler {

    void onError(Throwable error);

    void onError(int code, String message);

}
