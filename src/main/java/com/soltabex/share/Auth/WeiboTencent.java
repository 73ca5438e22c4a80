/*
 * Signs and sends OAuth requests to a remote microblog API: a request token is fetched when the
 * authorize URL is built, a six-digit verifier from the redirect data is exchanged for an access
 * token, and then posts and follow, unfollow and relationship-check calls are made. Every request
 * is signed by getOauthString with the keys held in the inherited mOauthKey, so the steps must run
 * in order: getAuthorizeURL, then getAccessToken, then the other calls. onHttpResultHandle counts
 * a reply as successful only when its status is 200 and its JSON error code is 0 or 80103; any
 * other code in a 200 reply is thrown as an Exception carrying the server's message.
 */
package com.soltabex.share.Auth;

import android.content.Context;
import android.os.RemoteException;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.R;
import com.soltabex.share.util.NetWrapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WeiboTencent extends Weibo {

    private static final String FRIEND_CHECK_URL    = "https://open.t.qq.com/api/friends/check";
    private static final String FRIEND_DEL_URL      = "https://open.t.qq.com/api/friends/del";
    private static final String FRIEND_ADD_URL      = "https://open.t.qq.com/api/friends/add";
    private static final String POST_PIC_URL        = "https://open.t.qq.com/api/t/add_pic";
    private static final String POST_URL            = "https://open.t.qq.com/api/t/add";
    private static final String AUTHORIZE_URL       = "https://open.t.qq.com/cgi-bin/authorize";
    private static final String REQUEST_TOKEN_URL   = "https://open.t.qq.com/cgi-bin/request_token";
    private static final String ACCESS_URL          = "https://open.t.qq.com/cgi-bin/access_token";

    /**
     * Sets the callback URL in mOauthKey before any request is signed, so the request-token call
     * from getAuthorizeURL carries it; getAccessToken clears it again.
     */
    public WeiboTencent(IWeiboData data) throws RemoteException {
        super(data);
        
        mOauthKey.setCallbackUrl("null");
    }

    /**
     * Scans '&'-separated key=value pairs for the key v whose value contains a run of six digits,
     * and returns that whole value or null. Example: 'oauth_token=ab&v=123456' splits into two
     * pairs, and the second yields 123456. Because find() looks for any six-digit run, 'v=1234567'
     * also matches and returns 1234567, while 'v=12345' gives null.
     */
    private String getPinCode(String urlData) {
        String  result  = null;
        
        if(urlData != null){
            String[] paramArray = urlData.split("&");
            if(paramArray != null){
                for(String paramString : paramArray){
                    String[] stringArray = paramString.split("=");
                    if(stringArray != null && stringArray[0].equals("v") && Pattern.compile("[0-9]{6}").matcher(stringArray[1]).find()) {
                        result = stringArray[1]; 
                        break;
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Fetches a request token only on the first call, guarded by mHasGotToken, then builds the URL
     * from whatever token key mOauthKey holds after that request; later calls reuse the same
     * token.
     */
    @Override
    public String getAuthorizeURL() {
        if(!mHasGotToken){
            httpGet(REQUEST_TOKEN_URL, getOauthString(REQUEST_TOKEN_URL, null, "GET"), false);
            mHasGotToken = true;
        }
        
        return AUTHORIZE_URL + "?oauth_token=" + mOauthKey.getTokenKey(); 
    }

    /**
     * Runs at most once. It returns false without sending anything if access was already obtained,
     * if getAuthorizeURL has not run, if the token key or secret is missing, or if no verifier is
     * found. It returns true as soon as a verifier is found, whatever the access-token request
     * then returns.
     */
    @Override
    public boolean getAccessToken(String resultUrlData) {
        boolean result = false;

        if (!mHasGotAccess && mHasGotToken && mOauthKey.getTokenKey() != null && mOauthKey.getTokenSecrect() != null) {
            String pinCode = getPinCode(resultUrlData);
            if(pinCode != null){
                result = true;
                
                // The verifier must be stored before getOauthString runs, because the signer reads
                // it from mOauthKey.
                mOauthKey.setVerify(pinCode);
                
                // The access-token request is signed with a null callback rather than the value
                // the constructor set.
                mOauthKey.setCallbackUrl(null);
                httpGet(ACCESS_URL, 
                        getOauthString(ACCESS_URL, null, "GET"), 
                        false);
                // After this, post accepts calls and later getAccessToken calls return false
                // without sending another request.
                mHasGotAccess = true;

                mOauthKey.setCallbackUrl(null);
            }
        }

        return result;
    }

    /**
     * Refuses to post until getAccessToken has succeeded and both token parts are present. A null
     * image falls back to the text-only endpoint; otherwise the same parameter array goes both to
     * getOauthString and to httpPost, along with the image stream.
     */
    @Override
    public void post(String content, InputStream bitmap) throws Exception {
        if(!mHasGotAccess || mOauthKey.getTokenKey() == null || mOauthKey.getTokenSecrect() == null){
            throw new Exception("操作失败, 您还没有关联微博!");
        }
        if (bitmap == null) {
            post(content);
            return;
        }

        ArrayList<PostParameter>    params      = basicParams(content);
        PostParameter[]             paramArray  = params.toArray(new PostParameter[params.size()]);
        
        httpPost(POST_PIC_URL, 
                getOauthString(POST_PIC_URL, paramArray, "POST"),
                false,
                paramArray,
                bitmap);
    }


    /**
     * Sends a signed POST with the format, the name and the client IP; the method returns true
     * whatever the reply.
     */
    @Override
    public boolean createFriendship(String name) {
        ArrayList<PostParameter>    params      = new ArrayList<PostParameter>();
        PostParameter[]             paramArray;
        
        params.add(new PostParameter("format", "json"));
        params.add(new PostParameter("name", name));
        params.add(new PostParameter("clientip", NetWrapper.getLocalIpAddress()));
        paramArray = params.toArray(new PostParameter[params.size()]);

        httpPost(FRIEND_ADD_URL, 
                getOauthString(FRIEND_ADD_URL, paramArray, "POST"), 
                false,
                paramArray,
                null);

        return true;
    }

    /**
     * Unlike createFriendship, this sends no client IP parameter.
     */
    @Override
    public boolean destroyFriendship(String name) {
        ArrayList<PostParameter>    params      = new ArrayList<PostParameter>();
        PostParameter[]             paramArray;
        
        params.add(new PostParameter("format", "json"));
        params.add(new PostParameter("name", name));
        paramArray = params.toArray(new PostParameter[params.size()]);

        httpPost(FRIEND_DEL_URL, 
                getOauthString(FRIEND_DEL_URL, paramArray, "POST"),
                false,
                paramArray,
                null);

        return true;
    }

    @Override
    public boolean isFriend(String name) {
        ArrayList<PostParameter>    params      = new ArrayList<PostParameter>();
        PostParameter[]             paramArray;

        params.add(new PostParameter("format", "json"));
        params.add(new PostParameter("names", name));
        params.add(new PostParameter("flag", Integer.toString(1)));
        paramArray = params.toArray(new PostParameter[params.size()]);

        httpGet(FRIEND_CHECK_URL, getOauthString(FRIEND_CHECK_URL, paramArray, "GET"), false);

        return true;
    }

    @Override
    public ArrayList<String> getNameOfFriends(int offset, int count) {
        return null;
    }

    @Override
    public String getUserId() {
        return mOauthKey.getUid();
    }

    @Override
    public String getUserNickName() {
        return "";
    }

    @Override
    public String getLanrovanNickName(Context context) {
        return context.getResources().getString(R.string.cs_mentionedLanrovan);
    }
    
    @Override
    public String getLanrovanMentionedString(Context context) {
        return "@xiaowamm ";
    }

    /**
     * Parameters shared by text and picture posts: the JSON reply format, the text, and the local
     * IP address from NetWrapper.
     */
    private ArrayList<PostParameter> basicParams(String content){
        ArrayList<PostParameter>    params      = new ArrayList<PostParameter>();
        
        params.add(new PostParameter("format", "json"));
        params.add(new PostParameter("content", content));
        params.add(new PostParameter("clientip", NetWrapper.getLocalIpAddress()));
        
        return params;
    }
    
    /**
     * get oauth string for http header
     */
    private String getOauthString(String url, PostParameter[] params, String method){
        // Copies params into a list and passes it to Oauth.getOauthUrl, together with the consumer
        // key and secret, token key and secret, verifier and callback from mOauthKey; getOauthUrl
        // fills the authorization buffer. The buffer's text is returned, or null when getOauthUrl
        // returns null. The method string must match the HTTP verb actually used, because OAuth
        // signs it.
        Oauth                       oauth           = new Oauth();
        List<PostParameter>         paramList       = new ArrayList<PostParameter>();
        StringBuffer                authorization   = new StringBuffer();
        String                      result;
        
        if(params != null){
            for(PostParameter param : params){
                paramList.add(param);
            }
        }
        result = oauth.getOauthUrl(url, 
                method,
                mOauthKey.getCustomKey(),
                mOauthKey.getCustomSecrect(),
                mOauthKey.getTokenKey(),
                mOauthKey.getTokenSecrect(),
                mOauthKey.getVerify(),
                mOauthKey.getCallbackUrl(),
                paramList,
                authorization);
        
        if(result == null || authorization == null){
            result = null;
        }
        else{
            result = authorization.toString();
        }
        
        return result;
    }

    /**
     * Text-only post, used by post(content, bitmap) when there is no image; it returns the
     * resultDescription of httpPost's result.
     */
    private String post(String content) {
        ArrayList<PostParameter>    params      = basicParams(content);
        PostParameter[]             paramArray  = params.toArray(new PostParameter[params.size()]);
        
        return httpPost(
                POST_URL, 
                getOauthString(POST_URL, paramArray, "POST"),
                false,
                paramArray,
                null).resultDescription;
    }
    
    /**
     * Drops one leading '?' and splits the rest into name/value pairs; the argument must not be
     * null. Empty pieces and pieces without '=' are skipped, and split with limit -1 keeps empty
     * values. Example: '?a=1&b=&c' yields (a,1) and (b, empty string) and drops c; 'x=1=2' yields
     * (x,1).
     */
    public static List<PostParameter> getQueryParameters(String queryString) {
        if (queryString.startsWith("?")) {
            queryString = queryString.substring(1);
        }
        List<PostParameter> result = new ArrayList<PostParameter>();
        if (queryString != null && !queryString.equals("")) {
            for(String splitParam: queryString.split("&")) {
                if(splitParam != null && !splitParam.equals("")){
                    if(splitParam.indexOf('=') > -1){
                        String []split = splitParam.split("=", -1);
                        result.add(new PostParameter(split[0], split[1]));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Any status other than 200 returns false without parsing the body. A 200 reply whose error
     * code is not accepted throws from showErrorInfo instead of returning.
     */
    @Override
    protected boolean onHttpResultHandle(int state, String result) throws Exception{
        boolean isSuccess   = false;
        
        switch(state){
            case 200: {
                showErrorInfo(result);
                isSuccess = true;
            }
            break;
            
            default:{
                break;
            }
        }
        
        return isSuccess;
    }

    /**
     * Reads ret, errcode and msg into a TencentResult. A null body, a body that is not JSON, or a
     * missing key ends parsing with a JSONException, and the method then returns null.
     */
    private TencentResult parseResult(String result) {
        TencentResult   tencentResult   = null;
        
        if(result != null){
            TencentResult parsedResult = new TencentResult(this);
            
            try {
                JSONTokener jsonParser  = new JSONTokener(result);
                JSONObject  tempRet     = new JSONObject(jsonParser);
                
                parsedResult.ret = tempRet.getInt("ret");
                parsedResult.errorCode = tempRet.getInt("errcode");
                if(Integer.MIN_VALUE == parsedResult.errorCode)
                    parsedResult.errorCode = tempRet.getInt("Errcode");
                parsedResult.msg = tempRet.getString("msg");
                if(parsedResult.msg == null)
                    parsedResult.msg = tempRet.getString("Msg");
                tencentResult = parsedResult;
            }
            catch (JSONException e) {
            }
        }
        
        return tencentResult;
    }
    /**
     * Codes 0 and 80103 pass, as does a body parseResult could not read; any other code throws an
     * Exception whose message is the reply's msg.
     */
    private void showErrorInfo(String result) throws Exception {
        TencentResult   tencentResult = parseResult(result);
        
        if(tencentResult != null){
            switch(tencentResult.errorCode) {
                case 0:
                case 80103:
                break;
                
                default:
                throw new Exception(tencentResult.msg);
            }
        }
    }
}
