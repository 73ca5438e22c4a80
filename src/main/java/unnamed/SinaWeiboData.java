/*
 * Share credentials with base code 3, which the inherited getType reports as 1, using the Sina app
 * key and a fixed OAuth redirect URL.
 */
package unnamed;

public class SinaWeiboData extends ShareDataBase {
    private final String redirectUrl;

    public SinaWeiboData() {
        super(3);
        redirectUrl = "https://api.weibo.com/oauth2/default.html";
    }

    @Override
    public String getAppKey()
    {
        return AppContext.getSinaAppKey();
    }

    @Override
    public String getRedirectUrl() {
        return "https://api.weibo.com/oauth2/default.html";
    }
}
