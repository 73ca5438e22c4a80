/*
 * Fetches "treasures/list" with the common query unchanged.
 */
package unnamed;

import android.os.Handler;

final class TreasuresRequest extends ServiceRequest {
	TreasuresRequest(Handler handler){
		super(handler);
	}

	@Override
	public String getPath() {
		return "treasures/list";
	}

}
