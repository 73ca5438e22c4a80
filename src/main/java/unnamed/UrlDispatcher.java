/*
 * Routes a forum URL to a UrlDispatchListener: call setUri, then dispatch, which inspects the path
 * and query and fires at most one callback. Paths ending in threadReply, thread or viewFeed, and
 * paths starting with /forum- or /user, each have their own branch. Any other URL is first offered
 * to AppConfig2 as a stockapp link. Only if AppConfig2 declines it does it become a profile or
 * message callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlDispatcher {
	private Uri uri;
	private UrlDispatchListener listener;
	
	private Context context;
	
	public UrlDispatcher(Context ctx){
		context = ctx;
	}
	
	public void setUri(String url){
		uri = Uri.parse(url);
	}
	
	public void dispatch(){
		// Calling dispatch before setUri does nothing.
		if(uri == null){
			return;
		}
		if(uri.getPath().endsWith("threadReply")){	//thread reply
			String threadId = uri.getQueryParameter("tid");
			String errorHint = uri.getQueryParameter("repquote");
			// A reply needs a non-empty tid; repquote may be absent, in which case null is passed.
			if(!TextUtils.isEmpty(threadId) && listener != null){
				listener.onThreadReply(threadId,errorHint);
			}
		}else{
			String uriPath = uri.getPath();
			if(uriPath.endsWith("thread")){	//thread detail
				String threadId = uri.getQueryParameter("tid");
				if(listener != null){
					listener.onThread(uri.toString(),threadId);
				}
			}else if(uriPath.endsWith("viewFeed")){	//feed detail
				String feedId = uri.getQueryParameter("id");
				if(listener != null){
					listener.onFeed(uri.toString(),feedId);
				}
			}else if(uriPath.startsWith("/forum-") || uriPath.startsWith("/user")){	//forum or user page
				// The capture is the number before the last one: for /forum-7-2.html the match is
				// -7-2.html and strPage is "7". A path with no match fires nothing.
				Pattern pPage = Pattern.compile("-(\\d+)-\\d+\\.html");
				Matcher mPage = pPage.matcher(uriPath);
				String strPage = "";
				while(mPage.find()){
					 strPage = mPage.group(1).toString(); 
				}
				if(!TextUtils.isEmpty(strPage) && listener != null){
					listener.onForumPage(uri.toString(),strPage);
				}
			}else {
				// The lazy group stops at the first '&' after name=, so a name at the very end of
				// the URL does not match; ...&name=abc&x=1 gives "abc".
				Pattern pName = Pattern.compile("name=(.*?)\\&");
				Matcher mName = pName.matcher(uri.toString());
				
				// Concatenating a missing parameter yields "null", and replace strips every
				// occurrence of that text from the whole string.
				String stockUrl = ("stockapp://stockdetail?name=" + uri.getQueryParameter("name") + 
					"&code=" + uri.getQueryParameter("code") + "&mc=" + uri.getQueryParameter("market") + 
					"&imc=" + uri.getQueryParameter("imc")).replace("null", "");
				
				if(!AppConfig2.getInstance().handleUrl((Activity)context, stockUrl) && listener != null){
					if(mName.find()){//user profile page
						String userName = mName.group(1);
						String profileUrl = uri.toString().replace("home.php", "m/profile");
						listener.onUserProfile(profileUrl,userName);
					}else{ //message page
						String defaultTitle = "";
						int msgType = getMessageType(uri);
						if(msgType==1){//pm
							defaultTitle = context.getString(StringIds.bbstxtMsg);
						}else if(msgType==2){//fans
							defaultTitle = context.getString(StringIds.bbstxtFans); 
						}
						String title = TextUtils.isEmpty(uri.getQueryParameter("title"))?defaultTitle:uri.getQueryParameter("title");
						listener.onMessage(uri.toString(), title, msgType);
					}
				}
			}
		}
	}
	
	/**
	 * Returns -1 by default, 1 for do=pm and 2 for act=fans. act is checked last, so a URL with
	 * both gives 2.
	 */
	private int getMessageType(Uri uri){
		int messageType = -1;
		if(uri != null){
			String doParam = uri.getQueryParameter("do");
			if(!TextUtils.isEmpty(doParam)){
				if("pm".equals(doParam)){//pm
					messageType = 1;
				}
			}
			String actParam = uri.getQueryParameter("act");
			if(!TextUtils.isEmpty(actParam)){
				if("fans".equals(actParam)){//fans
					messageType = 2;
				}
			}
		}
		return messageType;
	}
	
	public void setListener(UrlDispatchListener listener) {
		this.listener = listener;
	}
}
