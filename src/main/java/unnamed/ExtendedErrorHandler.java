/*
 * Error handler that can also receive a code, a tag and structured error data.
 */
package unnamed;

public interface ExtendedErrorHandler extends ErrorHandler {

    void onErrorWithData(int code, String errorTag, ErrorData data);

}
