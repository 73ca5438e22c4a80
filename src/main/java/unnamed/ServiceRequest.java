/*
 * Base for the service-window fetches. fetch builds the URL from the config and queues a
 * HeaderJsonRequest on Volley's default queue. A success is parsed into ServiceData, merged into
 * the disk caches, and reported to the handler as what 10001. Parse or save failures send 10000,
 * and network or null-body failures send 10002, each with a message object. Subclasses supply
 * getPath and may extend buildQuery.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.lanrovan.lib.volleytools.VolleyTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServiceRequest {
	protected Handler handler = null;
	
	public ServiceRequest(Handler handler){
		this.handler = handler;
	}
	
	public void fetch(){
		RequestQueue queue = VolleyTools.getDefaultRequestQueue();
		HeaderJsonRequest serviceReq = new HeaderJsonRequest(this, buildUrl(), null, new ResponseHandler(this), new ErrorHandler2(this));
		// 5000 ms initial timeout with up to 2 retries; Volley grows the timeout by timeout times
		// the multiplier on each retry, so 5000, then 10000, then 20000 ms.
		serviceReq.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0F));
		queue.add(serviceReq);
	}
		
	private String buildUrl(){
		// An empty configured base URL falls back to the built-in default. The result is base +
		// "/" + path + query, such as B/banners/list?appVersion=…&platform=…&type=1.
		String url = (TextUtils.isEmpty(AppContext3.getConfig().getBaseUrl()) ? 
				"https://basic.examplecorp.example/basic-biz/"
				: AppContext3.getConfig().getBaseUrl()) + "/" +getPath() + buildQuery();
		if(AppContext3.getConfig().isDebug()){
			Log.d("ServiceWindow", "serviceWindow requestUrl:" + url);
		}
		return url;
	}
	
	protected String buildQuery(){
		// Only appVersion goes through ParamUtils.toParam; platform is inserted as it is.
		return String.format("?appVersion=%s&platform=%s", ParamUtils.toParam(AppContext3.getConfig().getAppVersion()), AppContext3.getConfig().getPlatform());
	}
	
	/**
	 * Subclasses override this; the base value gives an empty path.
	 */
	protected String getPath(){
		return "";
	}
	
	/**
	 * 默认token请求
	 */
	protected Map<String,String> getTokenHeaders(){
		// A new map is built on each call, with the token taken from the current config.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("token", ParamUtils.toParam(AppContext3.getConfig().getToken()));
		return headers;
	}
	
    final void handleResponse(JSONObject response){
        try {
			// Any exception from parsing or from the disk merge is reported as what 10000, so
			// nothing is sent twice.
			ServiceData data = parseResult(response);
			data.saveAll();
			Message.obtain(handler, 10001).sendToTarget();
        } catch (Exception e) {
			Log.e("ServiceWindow", "illegal json object:"+response.toString());
            Message.obtain(handler, 10000, e.getMessage()).sendToTarget();
        }
    }
    
	private ServiceData parseResult(JSONObject job) throws JSONException{
		ServiceData data = new ServiceData();
		// getLong throws when "lastModTime" is missing, so such a response saves nothing and is
		// reported as an error.
		data.setLastModTime(job.getLong("lastModTime"));
    	// 卡宝
    	JSONArray JSArray = job.optJSONArray("treasures");
        // A missing array leaves that list null, and saveAll then skips that type.
        if(JSArray != null){
        	int len = JSArray.length();
        	ArrayList<TreasureData> treasures = new ArrayList<TreasureData>();
        	JSONObject treasureJO;
        	for(int i = 0; i < len; i++){
        		// Array entries that are not JSON objects are skipped.
        		if((treasureJO = JSArray.optJSONObject(i)) != null){
        			treasures.add(TreasureData.parseTreasure(treasureJO));
        		}
        	}
        	data.treasures = treasures;
        }
        // banner信息
        JSArray = job.optJSONArray("banners");
        if(JSArray != null){
        	int len = JSArray.length();
        	ArrayList<BannerData> banners = new ArrayList<BannerData>();
        	JSONObject bannerJO;
        	for(int i = 0; i < len; i++){
        		if((bannerJO = JSArray.optJSONObject(i)) != null){
        			banners.add(BannerData.parseBanner(bannerJO));
        		}
        	}
        	data.banners = banners;
        }
        return data;
	}

    protected void notifyError(String msg, int code){
    	// The code argument is not used; every call posts what 10002 with msg as obj.
    	Message.obtain(handler, 10002, msg).sendToTarget();
    }
}
