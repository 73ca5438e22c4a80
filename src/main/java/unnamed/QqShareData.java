/*
 * QQ share credentials with base code 7, which the inherited getType turns into 8, and an empty
 * redirect URL.
 */
package unnamed;

public class QqShareData extends ShareDataBase{

	public QqShareData() {
		super(7);
	}

	@Override
	public String getAppKey() {
		return AppContext.getQqAppKey();
	}

	@Override
	public String getRedirectUrl() {
		return "";
	}

}
