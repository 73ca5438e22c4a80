/*
 * Fetches the banner list from "banners/list", adding type=1 to the common query.
 */
package unnamed;

import android.os.Handler;

final class BannersRequest extends ServiceRequest {

	BannersRequest(Handler handler) {
		super(handler);
	}

	@Override
	public String getPath() {
		return "banners/list";
	}
	
	@Override
	public String buildQuery(){
		// Appends with '&' because the base query already starts with '?'.
		return super.buildQuery().concat("&type=1");
	}
}
