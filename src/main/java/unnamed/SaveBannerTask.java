/*
 * Writes a merged banner result to the file cache on a background thread; only the first array
 * element is saved, and nothing runs on the main thread afterward.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanrovan.android.messagecentersdk.model.DaoBannerResult;

class SaveBannerTask extends AsyncTask {
    final BannerResponseCallback callback;

    SaveBannerTask(BannerResponseCallback callback) {
        this.callback = callback;
    }

    protected Void saveBannerInBackground(DaoBannerResult... result) {
        FileCache.saveBanners(result[0]);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveBannerInBackground((DaoBannerResult[]) params);
    }
}
