/*
 * Read-only accessors for app credentials, the user token, and the debug and logging switches.
 */
package unnamed;

/**
 * 封装AppEnvironment中的配置。
 */
public interface AppConfig {

    String getAppKey();

    String getAppSecret();

    String getUserToken();

    boolean isDebugMode();

    boolean isLogEnabled();

}
