/*
 * A plain mutable holder whose two public fields are filled in by the caller.
 */
package unnamed;

/**
 * The bind request sent to the app's server: the Taobao account and its password encrypted with the
 * server's public key.
 */
public class TaobaoLoginRequest {
    public String account;
    public String pwdCipher;
}
