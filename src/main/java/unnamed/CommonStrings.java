/*
 * Literal string resource ids for a generic error message and server failure messages (connection,
 * timeout, auth, parsing, codes). Because they are literals, they hold only while the built
 * resource table assigns the same values.
 */
package unnamed;

public final class CommonStrings {
    public static final int common_error_msg = 0x7f090087;
    public static final int server_auth_failed = 0x7f090301;
    public static final int server_connect_failed = 0x7f090302;
    public static final int server_connect_timeout = 0x7f090303;
    public static final int server_error_response = 0x7f090304;
    public static final int server_parse_response_failed = 0x7f090305;
    public static final int server_response_code_error = 0x7f090306;
    public static final int server_response_is_null = 0x7f090307;
}
