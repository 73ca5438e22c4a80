/*
 * Immutable carrier of a request code and a result code, taken in that order; neither is
 * validated.
 */
package unnamed;

/** Posted on EventBus when a forum screen finishes, so the screens behind it can refresh. */
public class ActivityResultEvent {
    private final int requestCode;
    private final int resultCode;

    public ActivityResultEvent(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
