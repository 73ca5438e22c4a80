/*
 * Holds the server base URL, read from AppConfig2 once at class load and prefixed to upload paths.
 */
package unnamed;

public class ApiConfig2 {
    public static final String baseUrl = AppConfig2.getBaseUrl();
}
