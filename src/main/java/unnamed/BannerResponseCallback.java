/*
 * Handles the reply to the banner request made by MessageManager.saveBanner, keeping the cached
 * banners that were current when that request was sent. A cancelled reply does nothing, and a
 * failure posts only the message text.
 */
package unnamed;

import com.lanrovan.android.messagecentersdk.model.DaoBannerResult;

class BannerResponseCallback extends GsonCallback<DaoBannerResult> {
    final MessageManager owner;
    final DaoBannerResult result;

    BannerResponseCallback(MessageManager owner, DaoBannerResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public Class<DaoBannerResult> getType() {
        return DaoBannerResult.class;
    }

    @Override
    public void onResult(boolean cancelled, boolean success, DaoBannerResult result, String msg) {
        if (!cancelled) {
            if (success) {
                // The cached and fresh banners are merged first, so both the posted add-banner
                // event and the background save in SaveBannerTask get the combined result.
                DaoBannerResult newBanner = FileCache.mergeBanners(this.result, result);
                owner.store.postEvent("actionTypeAddBanner", newBanner);
                new SaveBannerTask(this).execute(new DaoBannerResult[]{newBanner});
            } else {
                owner.store.postEvent(CommonUtils.nullToEmpty(msg));
            }
        }
    }
}
