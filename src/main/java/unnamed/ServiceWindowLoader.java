/*
 * Static entry points that start one fetch; the result reaches the handler as what 10001 on
 * success, or 10000 or 10002 on failure.
 */
package unnamed;

import android.os.Handler;

public class ServiceWindowLoader {
	public static void loadTreasures(Handler handler){
		TreasuresRequest request  = new TreasuresRequest(handler);
		request.fetch();
	}
	
	public static void loadBanners(Handler handler){
		BannersRequest request  = new BannersRequest(handler);
		request.fetch();
	}
}
