/*
 * An immutable value set once in the constructor and read through getters. The fixed
 * serialVersionUID lets a file written by one build be read by another as long as the fields stay
 * compatible.
 */
package unnamed;

import java.io.Serializable;

/**
 * What the app hands the service-window library at start (AppContext3.init): its server, debug flag,
 * version, platform and the user's token. Kept in a file so the library finds it after a restart.
 */
public class BridgeConfig implements Serializable {

    /**
     * Added fields read back from old files with default values; changing a field's type makes old
     * files fail to load.
     */
    private static final long serialVersionUID = 1L;

    private final String baseUrl;
    private final boolean debug;
    private final String appVersion;
    private final String platform;
    private final String token;

    public BridgeConfig(String baseUrl, boolean debug, String appVersion, String platform, String token) {
        this.baseUrl = baseUrl;
        this.debug = debug;
        this.appVersion = appVersion;
        this.platform = platform;
        this.token = token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }
}
