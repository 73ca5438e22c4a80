/*
 * An immutable pair. Both fields are final and set only in the constructor; nulls are stored as
 * given.
 */
package unnamed;

/**
 * The Taobao account and password the user entered to bind the account.
 */
public class TaobaoLoginInfo {
    public final String account;
    public final String password;

    public TaobaoLoginInfo(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
