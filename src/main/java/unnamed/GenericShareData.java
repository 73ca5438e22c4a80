/*
 * Share credentials with base code 7 but getType fixed at 2, using the QQ app key and an empty
 * redirect URL.
 */
package unnamed;

public class GenericShareData extends ShareDataBase{

	public GenericShareData() {
		super(7);
	}

	@Override
	public int getType() {
		return 2;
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
