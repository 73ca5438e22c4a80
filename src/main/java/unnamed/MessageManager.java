/*
 * Entry point for message-center data. refresh starts two separate flows: a network fetch of new
 * messages, whose callback saves and reloads them, and a banner flow that loads cached banners and
 * then requests newer ones. The remove, clear and mark methods change the ActiveAndroid table
 * synchronously on the caller's thread, then post an event through the shared EventManager that
 * the tasks and callbacks reach through the store field.
 */
package unnamed;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.lanrovan.android.messagecentersdk.model.DaoBannerResult;
import com.lanrovan.android.messagecentersdk.model.DaoMessage;
import com.lanrovan.message.protocol.request.MessageListRequest;

public class MessageManager {

    private static MessageManager instance;

    EventManager store;

    // Lets the banner loading task reach the private banner request.
    static void accessSaveBanner(MessageManager manager, DaoBannerResult prevBanner) {
        manager.saveBanner(prevBanner);
    }

    protected MessageManager(EventManager store) {
        this.store = store;
    }

    /**
     * Only the first call creates the instance; every later call returns it and ignores its
     * argument.
     */
    public static MessageManager getInstance(EventManager store) {
        if (instance == null) {
            instance = new MessageManager(store);
        }
        return instance;
    }

    public void refresh() {
        fetchMessageList();
        fetchBanners();
    }

    public void removeMessage(long nid) {
        new Delete()
                .from(DaoMessage.class)
                .where("nid = " + nid)
                .execute();
        // The event carries the removed nid.
        store.postEvent("actionTypeRemoveItem", nid);
    }

    public void clearAll() {
        new Delete()
                .from(DaoMessage.class)
                .where("isPromotion = 0")
                .execute();
        store.postEvent("actionTypeDestroy", null);
    }

    public void markAllRead() {
        new Update(DaoMessage.class)
                .set("isRead = 1")
                .execute();
        store.postEvent("actionTypeReadAll", null);
    }

    public void markMessageRead(long nid) {
        new Update(DaoMessage.class)
                .set("isRead = 1")
                .where("nid = " + nid)
                .execute();
        store.postEvent("actionTypeReadItem", nid);
    }

    private void fetchMessageList() {
        ServiceLocator.getApiClient().refreshHeaders();
        MessageListRequest request = new MessageListRequest();
        // Key 1 holds the last request time saved by MessageListCallback; before any successful
        // fetch, 0 is sent.
        request.lastReqTime = ServiceLocator.getStore().getLong(1, 0L);
        ServiceLocator.getApiClient().requestMessageList(request, new MessageListCallback(this));
    }

    @SuppressWarnings("unchecked")
    private void fetchBanners() {
        new LoadBannerTask(this).execute(new Void[0]);
    }

    private void saveBanner(DaoBannerResult prevBanner) {

        // With no cached result, or with no lastModTime in it, the request sends 0.
        long lastModTime = prevBanner != null && prevBanner.lastModTime != null ? prevBanner.lastModTime : 0;
        AccountBridge config = ServiceLocator.getConfig();

        ServiceLocator.getApiClient().requestBanners(
                config.getAppVersion(),
                config.getPlatform(),
                lastModTime,
                new BannerResponseCallback(this, prevBanner));
    }
}
