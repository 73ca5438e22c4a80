/*
 * Holds the message and banner lists shown by the message center and updates them from Action
 * events delivered through the EventManager bus. Each recognised action changes the lists, then
 * calls postState, which posts a NewsModelEvent so views can read the new state through getNews
 * and getBanners. Stored DaoMessage rows become NewsInfo, dropping promotional ones and pulling
 * image, link and icon from a JSON attachment. register must be called before onEvent receives
 * anything.
 */
package unnamed;

import com.lanrovan.android.messagecentersdk.model.DaoBannerInfo;
import com.lanrovan.android.messagecentersdk.model.DaoBannerResult;
import com.lanrovan.android.messagecentersdk.model.DaoMessage;
import com.lanrovan.android.messagecentersdk.model.NewsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsManager extends EventPublisher {
    private List<NewsInfo> news = new ArrayList<NewsInfo>();
    private List<DaoBannerInfo> banners = new ArrayList<DaoBannerInfo>();

    public NewsManager(EventManager eventManager) {
        super(eventManager);
    }

    /**
     * EventBus calls this for each Action posted through postEvent(type, data) while registered. A
     * null type makes the string switch throw NullPointerException; unknown types change nothing
     * and post no event.
     */
    public void onEvent(Action action) {
        if (action == null)
            return;

        Object object = action.getData();
        String actionType = action.getType();
        switch (actionType) {
            case "actionTypeAddMessage":
                // Payloads that are not an ArrayList are ignored without posting; a list holding a
                // non-DaoMessage makes castList throw ClassCastException.
                if (object != null && object instanceof ArrayList) {
                    addMessages(castList(object, DaoMessage.class));
                    postState();
                }
                break;
            case "actionTypeAddBanner":
                if (object != null && object instanceof DaoBannerResult) {
                    // Old banners are cleared before filtering, so an empty result leaves none.
                    // Only status 0 entries are kept, then sorted by DaoBannerInfo's own ordering.
                    banners.clear();
                    DaoBannerResult result = (DaoBannerResult)object;
                    List<DaoBannerInfo> daoBannerInfos = result.banners;
                    if (!CommonUtils.isEmpty(daoBannerInfos)) {
                        for (DaoBannerInfo banner : daoBannerInfos) {
                            if (banner.status.intValue() == 0)
                                banners.add(banner);
                        }
                        Collections.sort(banners);
                    }
                    postState();
                }
                break;
            case "actionTypeReadAll":
                markAllRead();
                postState();
                break;
            case "actionTypeReadItem":
                if (object != null && object instanceof Long) {
                    markRead((Long)object);
                    postState();
                }
                break;
            case "actionTypeRemoveItem":
                if (object != null && object instanceof Long) {
                    removeNews((Long)object);
                    postState();
                }
                break;
            case "actionTypeDestroy":
                // Only the messages are cleared; banners stay as they were.
                news.clear();
                postState();
                break;
        }
    }

    private void removeNews(long val) {
        if (!CommonUtils.isEmpty(news)) {
            for (NewsInfo info : news) {
                if (info.nid == val) {
                    // Breaking right after the removal is required, since continuing the for-each
                    // loop over a changed list would throw ConcurrentModificationException; only
                    // the first matching id is removed.
                    news.remove(info);
                    break;
                }
            }
        }
    }

    private void markRead(long val) {
        if (!CommonUtils.isEmpty(news)) {
            for (NewsInfo info : news) {
                // Only the first entry with the id is marked, just as removeNews stops at the
                // first match.
                if (info.nid == val) {
                    info.isRead = true;
                    break;
                }
            }
        }
    }

    private void markAllRead() {
        if (!CommonUtils.isEmpty(news)) {
            for (NewsInfo info : news) {
                info.isRead = true;
            }
        }
    }

    private void addMessages(List<DaoMessage> messages) {
        // Each list is the whole stored list, so it replaces the shown one.
        news.clear();
        for (DaoMessage msg : messages) {
            if (!msg.isPromotion) { // 跳过推广类消息
                NewsInfo newsInfo = toNewsInfo(msg);
                if (newsInfo != null)
                    news.add(newsInfo);
            }
        }
    }

    private NewsInfo toNewsInfo(DaoMessage msg) {
        NewsInfo info = null;
        if (msg != null && !msg.isPromotion) {
            String img = null;
            String url = null;
            String icon = null;
            try {
                // A missing or malformed attachment leaves image, url and icon null; a valid
                // object lacking a key gives that field an empty string from optString.
                JSONObject json = new JSONObject(msg.attachment);
                img = json.optString("img");
                url = json.optString("url");
                icon = json.optString("icon");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            info = new NewsInfo();
            info.nid = msg.nid;
            info.title = msg.title;
            info.summary = msg.summary;
            info.createTime = msg.createTime;
            info.isRead = msg.isRead;
            info.url = url;
            info.image = img;
            info.icon = icon;
        }
        return info;
    }

    public List<DaoBannerInfo> getBanners() {
        return banners;
    }

    /**
     * Both getters return the live lists, which onEvent later changes in place.
     */
    public List<NewsInfo> getNews() {
        return news;
    }

    @Override
    ModelEvent createEvent() {
        return new NewsModelEvent(this);
    }

    /**
     * 这里 casting 明确的过，不警报了
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> castList(Object list, Class<T> clazz) {
        // Returns null when the input is not a List; otherwise clazz.cast throws
        // ClassCastException on the first element of another type, while null elements pass
        // through.
        List<T> result = new ArrayList<T>();
        if (list instanceof List<?>) {
            for (Object o : (List<?>) list) {
                result.add(clazz.cast(o));
            }
        } else {
            result = null;
        }
        return result;
    }
}
