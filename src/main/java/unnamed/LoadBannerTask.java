/*
 * Reads the cached banner object from the file cache on a background thread. Back on the main
 * thread it posts that object as an add-banner event and passes it to MessageManager to request
 * newer banners.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanrovan.android.messagecentersdk.model.DaoBannerResult;

class LoadBannerTask extends AsyncTask {
    final MessageManager owner;

    LoadBannerTask(MessageManager owner) {
        this.owner = owner;
    }

    protected DaoBannerResult loadBanner(Void... voids) {
        return FileCache.loadObject(DaoBannerResult.class,
                "DaoBannerResult");
    }

    protected void notifyBannerLoaded(DaoBannerResult prevBanner) {
        super.onPostExecute(prevBanner);
        owner.store.postEvent("actionTypeAddBanner", prevBanner);
        // The cached value may be null, and saveBanner then sends a modification time of 0.
        MessageManager.accessSaveBanner(owner, prevBanner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadBanner((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyBannerLoaded((DaoBannerResult) o);
    }
}
