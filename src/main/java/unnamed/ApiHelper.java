/*
 * Holds one constant tag string for log calls.
 */
package unnamed;

/**
 * Log tag of the message center's server calls.
 */
public class ApiHelper {
    public static final String LOG_TAG = "MessageCenterApi";
}
