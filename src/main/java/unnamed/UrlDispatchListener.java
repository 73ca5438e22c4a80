/*
 * Callbacks that UrlDispatcher fires, one for each kind of link it recognises.
 */
package unnamed;

public interface UrlDispatchListener {
	void onUserProfile(String url,String userName);

	void onMessage(String url,String title,int msgType);

	void onForumPage(String url,String strPage);

	void onThreadReply(String threadId,String errorHint);

	void onThread(String url,String threadId);

	void onFeed(String url,String feedId);

}
