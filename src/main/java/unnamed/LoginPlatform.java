/*
 * Maps login platforms to stable int codes 0 to 5 and back.
 */
package unnamed;

/**
 * How a user signed in. Stored as an int (getValue) in the user info and passed as an int
 * (getCode) in intents; both are the same number.
 */
public enum LoginPlatform {
    NORMAL(0), REGISTER(1), WEIXIN(2), QQ(3), SINA(4), TECENT_WEIBO(5);

    private final int code;

    LoginPlatform(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    /** An unknown code gives NORMAL. */
    public static LoginPlatform fromCode(int code) {
        // A linear scan over the six values compares the code field, not the ordinal. For example,
        // 3 gives QQ.
        for (LoginPlatform p : values()) {
            if (p.code == code) {
                return p;
            }
        }
        return NORMAL;
    }

    public static LoginPlatform fromValue(int value) {
        // Same lookup as fromCode, so an unknown value also falls back to NORMAL.
        return fromCode(value);
    }
}
