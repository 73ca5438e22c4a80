/*
 * A singleton that sends the app's forum and weibo API calls through one Volley queue. Most
 * methods fill a parameter map, wrap it in an ObjectRequest and pass it to addRequest. The
 * *WithImages methods first upload each image as its own MultipartUploadRequest. Each upload's
 * listener writes the returned id into the static imageIds array at its path index. When every
 * slot is filled, that listener calls createThread, postThreadReply or createWeibo to send the
 * final post. The three flows share one imageIds array, so starting another image post replaces
 * it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Holds the server image ids for the post being built, one slot per picked path, in path
     * order. Each *WithImages method creates it, its upload listeners fill it, and createThread
     * and createWeibo set it to null once the final post is queued. A null or empty slot means
     * that upload has not yet produced an id.
     */
    public static String[] imageIds;


    /**
     * Created on the first getInstance call. Later calls return the same object and ignore their
     * context argument.
     */
    private static ApiClient instance;

    private RequestQueue requestQueue;
    private Context context;

    /**
     * Both the queue and the stored context use the application context, so the singleton does not
     * hold on to the Activity or Service that was passed in.
     */
    private ApiClient(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        this.context = context.getApplicationContext();
    }

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * 获取首页导航
     */
    public void fetchNav(Response.Listener<PlateList> responseListener, Response.ErrorListener errorListener) {
        // The map stays empty, so the navigation endpoint is called with no parameters, and the
        // PlateList result goes to responseListener.
        Map<String, String> maps = new StringParamMap();
        addRequest(new ObjectRequest<PlateList>(Request.Method.GET, "api/nav/get", maps, PlateList.class, responseListener, errorListener));
    }

    public void fetchPost(String tid, boolean isThread, Response.Listener<ThreadDetail> responseListener, Response.ErrorListener errorListener) {
        // isThread picks the endpoint, but both endpoints receive the id under the same key tid,
        // unlike likePost, which also switches the key.
        String url = isThread ? "api/thread/get" : "api/weibo/get";
        Map<String, String> maps = new StringParamMap();
        maps.put("tid", tid);
        addRequest(new ObjectRequest<ThreadDetail>(Request.Method.GET, url, maps, ThreadDetail.class, responseListener, errorListener));
    }

    /**
     * @param addReply 1 回复 0 非回复
     */
    public void forwardWeibo(String wid, String content, boolean addReply, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        Map<String, String> maps = new StringParamMap();
        // Null or empty content is sent as an empty string rather than left out, and addReply
        // becomes the flag value 1 or 0.
        if (TextUtils.isEmpty(content)) content = "";
        maps.put("content", content);
        maps.put("tid", wid);
        maps.put("addnewreply", addReply ? "1" : "0");
        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/weibo/forward", maps, JsonResponse.class, responseListener, errorListener));
    }

    public void favoriteThread(String tid, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        Map<String, String> maps = new StringParamMap();
        maps.put("tid", tid);
        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/thread/fav", maps, JsonResponse.class, responseListener, errorListener));
    }

    /**
     * {“nav”:[{"id":"1","displayorder":"1"},{"id":"5","displayorder":"2"}]}
     */
    public void saveNav(ArrayList<ForumData> datas, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        // Builds one JSON object per forum in list order, so the list order is the order the
        // server receives. If building the array throws, the error is only printed and the request
        // is still sent, possibly without a nav value.
        Map<String, String> maps = new StringParamMap();

        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < datas.size(); i++) {
                ForumData data = datas.get(i);
                JSONObject object = new JSONObject();
                object.put("id", data.forumId);
                object.put("displayorder", data.displayOrder);
                array.put(object);
            }
            ((StringParamMap) maps).putStringValue("nav", array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/nav/put", maps, JsonResponse.class, responseListener, errorListener));
    }

    public void fetchForum(Response.Listener<SubjectResponse> responseListener, Response.ErrorListener errorListener) {
        Map<String, String> maps = new StringParamMap();
        addRequest(new ObjectRequest<SubjectResponse>(Request.Method.GET, "api/forum/getForum", maps, SubjectResponse.class, responseListener, errorListener));
    }

    public void fetchUserInfo(Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        Map<String, String> maps = new StringParamMap();
        addRequest(new ObjectRequest<JsonResponse>(Request.Method.GET, "api/member/getUserinfo", maps, JsonResponse.class, responseListener, errorListener));
    }

    /**
     * In this method and the three list and search calls below, the caller builds the whole
     * parameter map and nothing is added to it here.
     */
    public void fetchWeiboListByUid(Map<String, String> paramsMap, Response.Listener<FeedListResponse> responseListener, Response.ErrorListener errorListener) {
        addRequest(new ObjectRequest<FeedListResponse>(Request.Method.GET, "api/weibo/getListByUid", paramsMap, FeedListResponse.class, responseListener, errorListener));
    }

    public void listWeibo(Map<String, String> maps, Response.Listener<FeedListResponse> responseListener, Response.ErrorListener errorListener) {
        addRequest(new ObjectRequest<FeedListResponse>(Request.Method.GET, "api/weibo/list", maps, FeedListResponse.class, responseListener, errorListener));
    }

    public void searchAttentionWeibo(Map<String, String> paramsMap, Response.Listener<SearchUserResponse> responseListener, Response.ErrorListener errorListener) {
        addRequest(new ObjectRequest<SearchUserResponse>(Request.Method.GET, "api/weibo/attentionSearch", paramsMap, SearchUserResponse.class, responseListener, errorListener));
    }

    public void fetchAttentionList(Map<String, String> paramsMap, Response.Listener<AtUserResponse> responseListener, Response.ErrorListener errorListener) {
        addRequest(new ObjectRequest<AtUserResponse>(Request.Method.GET, "api/weibo/getAttentionList", paramsMap, AtUserResponse.class, responseListener, errorListener));
    }

    public void replyWeibo(String wid, String content, boolean addDynamic, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        // Uses the same empty-content handling and 1/0 flag encoding as forwardWeibo, but sends
        // the flag under the key adddynamic.
        if (TextUtils.isEmpty(content)) content = "";

        Map<String, String> maps = new StringParamMap();
        maps.put("content", content);
        maps.put("tid", wid);
        maps.put("adddynamic", addDynamic ? "1" : "0");
        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/weibo/reply", maps, JsonResponse.class, responseListener, errorListener));
    }

    /**
     * 喜欢贴子
     */
    public void likePost(String tid, boolean isThread, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        String url = isThread ? "api/thread/like" : "api/weibo/like";
        Map<String, String> maps = new StringParamMap();
        // Threads send the id as tid and weibo posts send it as wid, matching the endpoint chosen
        // above.
        if (isThread) {
            maps.put("tid", tid);
        } else {
            maps.put("wid", tid);
        }
        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, url, maps, JsonResponse.class, responseListener, errorListener));
    }

    /**
     * 贴子回复（评论）
     *
     * @param tid              贴子id
     * @param content          内容
     */
    void postThreadReply(String tid, String content, String repquote, String imageids, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        // Package-private because ThreadReplyImageListener calls it once every image id has
        // arrived; replyThreadWithImages calls it directly when there are no images. Null or empty
        // content and a null repquote become empty strings.
        if (TextUtils.isEmpty(content)) content = "";

        Map<String, String> maps = new StringParamMap();
        maps.put("tid", tid);
        maps.put("content", content);
        repquote = repquote == null ? "" : repquote;
        maps.put("repquote", repquote);
        // The session token is sent as a form field here. imageids is either the comma-joined id
        // list or an empty string.
        maps.put("token", AppConfig2.getSession().getToken());
        maps.put("images", imageids);

        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/thread/reply", maps, JsonResponse.class, responseListener, errorListener));
    }

    /**
     * 回复贴子（评论）
     */
    public void replyThreadWithImages(String tid, String content, String repquote, ArrayList<String> paths, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        // With no paths, the reply is posted at once with an empty images value. Otherwise the
        // reply waits until every upload has reported an id.
        if (paths.size() == 0) {
            postThreadReply(tid, content, repquote, "", responseListener, errorListener);
        } else {
            // A fresh array sized to the path count replaces any earlier one. Its slots start
            // null, so the listeners treat the batch as incomplete until each one has written its
            // id.
            ApiClient.imageIds = new String[paths.size()];
            // Each image is a separate upload, queued without waiting, so responses can return in
            // any order. The index i ties each returned id to its path position. For paths [a, b],
            // if b answers id 9 first the array is [null, 9]; after a answers 7 it becomes [7, 9],
            // which is joined as 7,9.
            for (int i = 0; i < paths.size(); i++) {

                String path = paths.get(i);
                File file = new File(path);
                NameValuePair2[] nameValuePairs = new NameValuePair2[1];
                nameValuePairs[0] = new NameValuePair2("token", AppConfig2.getSession().getToken());
                // The whole file is read into memory and combined with a single token field to
                // form the multipart body.
                final MultipartImageEntity entity = new MultipartImageEntity(new ByteArrayInputStream(FileUtil.readFileBytes(file)), nameValuePairs, path);
                // A failed upload goes straight to the caller's errorListener and leaves its slot
                // null, so the final reply is not sent for that batch.
                MultipartUploadRequest request = new MultipartUploadRequest(Request.Method.POST, "api/image/upload", entity,
                        new ThreadReplyImageListener(this, i, tid, content, repquote, responseListener, errorListener), errorListener);
                // Added to the queue directly rather than through addRequest, which has the same
                // effect.
                requestQueue.add(request);
            }
        }
    }

    /**
     * 创建贴子
     *
     * @param title            标题
     * @param fid              版块id
     * @param typeid           分类id
     * @param content          内容
     * @param paths            图片路径列表
     */
    public void createThreadWithImages(String title, String fid, String typeid, String content, ArrayList<String> paths, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        // Follows the same upload-then-post flow as replyThreadWithImages, but each upload uses a
        // ThreadCreateImageListener, which ends in createThread.
        if (paths.size() == 0) {
            createThread(title, fid, typeid, content, "", responseListener, errorListener);
        } else {
            ApiClient.imageIds = new String[paths.size()];
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                File file = new File(path);
                NameValuePair2[] nameValuePairs = new NameValuePair2[1];
                nameValuePairs[0] = new NameValuePair2("token", AppConfig2.getSession().getToken());
                MultipartImageEntity entity = new MultipartImageEntity(new ByteArrayInputStream(FileUtil.readFileBytes(file)), nameValuePairs, path);
                MultipartUploadRequest request = new MultipartUploadRequest(Request.Method.POST, "api/image/upload", entity,
                        new ThreadCreateImageListener(this, i, title, fid, typeid, content, responseListener, errorListener), errorListener);
                requestQueue.add(request);
            }
        }
    }

    /**
     * Reached directly when there are no images, or from ThreadCreateImageListener once all ids
     * are in. Empty content and a null typeid become empty strings; the title is sent unchanged as
     * subject.
     */
    void createThread(String title, String fid, String typeid, String content, String imageids, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        Map<String, String> paramsMap = new StringParamMap();

        content = TextUtils.isEmpty(content) ? "" : content;
        paramsMap.put("fid", fid);
        typeid = (typeid == null ? "" : typeid);
        paramsMap.put("typeid", typeid);
        paramsMap.put("subject", title);
        paramsMap.put("content", content);
        paramsMap.put("images", imageids);

        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/thread/create", paramsMap, JsonResponse.class, responseListener, errorListener));
        // Clearing the shared array after queuing ends this batch. It runs on the no-image path
        // too, where the array was never touched.
        imageIds = null;
    }


    /**
     * Runs the same flow for a weibo post: each image is uploaded, and WeiboCreateImageListener
     * calls createWeibo once every slot has an id.
     */
    public void createWeiboWithImages(String content, ArrayList<String> paths, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        if (paths.size() == 0) {
            createWeibo(content, "", responseListener, errorListener);
        } else {
            ApiClient.imageIds = new String[paths.size()];
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                File file = new File(path);
                NameValuePair2[] nameValuePairs = new NameValuePair2[1];
                nameValuePairs[0] = new NameValuePair2("token", AppConfig2.getSession().getToken());
                MultipartImageEntity entity = new MultipartImageEntity(new ByteArrayInputStream(FileUtil.readFileBytes(file)), nameValuePairs, path);
                MultipartUploadRequest request = new MultipartUploadRequest(Request.Method.POST, "api/image/upload", entity,
                        new WeiboCreateImageListener(this, i, content, responseListener, errorListener), errorListener);
                requestQueue.add(request);
            }
        }
    }

    /**
     * Sends only content and images, with the same empty-string handling for content as
     * createThread, and clears imageIds after queuing.
     */
    void createWeibo(String content, String imageids, Response.Listener<JsonResponse> responseListener, Response.ErrorListener errorListener) {
        Map<String, String> paramsMap = new StringParamMap();

        content = TextUtils.isEmpty(content) ? "" : content;
        paramsMap.put("content", content);
        paramsMap.put("images", imageids);

        addRequest(new ObjectRequest<JsonResponse>(Request.Method.POST, "api/weibo/create", paramsMap, JsonResponse.class, responseListener, errorListener));
        imageIds = null;
    }

    /**
     * 统一添加请求
     *
     * @param request
     */
    public void addRequest(Request request) {
        // The queue sends requests in the background and delivers results to the listeners later,
        // so every method here returns before its response exists.
        requestQueue.add(request);
    }
}
