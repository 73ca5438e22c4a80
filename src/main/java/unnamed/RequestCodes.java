package unnamed;

/**
 * Request codes of activities started for a result.
 */
public class RequestCodes {
    /** The camera, started for a loan material photo. */
    public static final int TAKE_PHOTO = 1007;
}
