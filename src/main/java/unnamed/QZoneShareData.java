/*
 * Share credentials using the QQ app key, with getType fixed at 6 instead of the base mapping for
 * code 7, and an empty redirect URL.
 */
package unnamed;

public class QZoneShareData extends ShareDataBase{

	public QZoneShareData() {
		super(7);
	}

	@Override
	public int getType(){
		return 6;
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
