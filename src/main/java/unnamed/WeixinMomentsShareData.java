/*
 * Moments share credentials with base code 7 but getType fixed at 13, using the Weixin app key and
 * an empty redirect URL.
 */
package unnamed;

public class WeixinMomentsShareData extends ShareDataBase{

	public WeixinMomentsShareData() {
		super(7);
	}

	@Override
	public int getType() {
		return 13;
	}

	@Override
	public String getAppKey() {
		return AppContext.getWeixinAppKey();
	}

	@Override
	public String getRedirectUrl() {
		return "";
	}
}
