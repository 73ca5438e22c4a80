/*
 * Weixin chat share credentials: base code 114 and getType fixed at 12, the same value the base
 * mapping gives for 114, with the app key and secret taken from AppContext.
 */
package unnamed;

public class WeixinShareData extends ShareDataBase{

	public WeixinShareData() {
		super(114);
	}

	@Override
	public int getType() { return 12; }

	@Override
	public String getAppKey() {
        return AppContext.getWeixinAppKey();
	}

	@Override
	public String getAppSecret() {
        // This overrides the base getter, so the appSecret field is not used for this type.
        return AppContext.getWeixinAppSecret();
	}

	@Override
	public String getRedirectUrl() {
		return "";
	}

}
