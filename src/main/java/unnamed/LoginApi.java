/*
 * Static entry points for the login, registration and password-reset calls. Each method puts its
 * arguments into a string map, wraps it in a JsonRequest together with the endpoint path and the
 * response class that should parse the reply, and adds it to the default Volley queue. The map is
 * never null, so every request is sent as a POST with a JSON body, and results and errors reach
 * the given listeners asynchronously.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import java.util.HashMap;

public final class LoginApi
{
    private static final String TAG = LoginApi.class.getSimpleName();

    /**
     * Uses the shared default queue from VolleyTools; callers return as soon as the request is
     * queued.
     */
    private static void addToQueue(Request request)
    {
        VolleyTools.getDefaultRequestQueue().add(request);
    }

    public static void loginByUid(String paramString1, String paramString2, Response.Listener<LoginResponse> paramListener, WacErrorListener paramWacErrorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("tips", paramString1);
        localHashMap.put("token", paramString2);
        // Parsed as LoginResponse, so the listener gets any users array and the X-Access-Token
        // header value.
        addToQueue(new JsonRequest("/login_api/uid", localHashMap, paramListener, paramWacErrorListener, LoginResponse.class));
    }

    public static void loginThirdParty(String paramString, int paramInt, Response.Listener<LoginResponse> paramListener, WacErrorListener paramWacErrorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("sourceAccount", paramString);
        // The system id is sent as decimal text, e.g. 3 becomes "3".
        localHashMap.put("sourceSystem", String.valueOf(paramInt));
        addToQueue(new JsonRequest("/login_api/thirdParty", localHashMap, paramListener, paramWacErrorListener, LoginResponse.class));
    }

    public static void login(String paramString1, String paramString2, Response.Listener<LoginResponse> paramListener, WacErrorListener paramWacErrorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("username", paramString1);
        localHashMap.put("password", paramString2);
        addToQueue(new JsonRequest("/login_api/all", localHashMap, paramListener, paramWacErrorListener, LoginResponse.class));
    }

    public static void sendVerifyCode(boolean resetPwd, String phone, Response.Listener<BaseResponse> listener, WacErrorListener errorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("", phone);
        String str;
        // resetPwd chooses between two endpoint paths; the reply only needs code and error, so it
        // is parsed as BaseResponse.
        if (resetPwd)
            str = "";
        else
            str = "/register_api/sendVerCode";
        addToQueue(new JsonRequest(str, localHashMap, listener, errorListener, BaseResponse.class));
    }

    public static void verifyCode(boolean paramBoolean, String phone, String code, Response.Listener<VerifyResultResponse> listener, WacErrorListener errorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("", phone);
        localHashMap.put("", code);
        String str;
        // true selects the reset-by-phone verification endpoint and false the registration one;
        // the reply is parsed as VerifyResultResponse, which exposes the tips value from its data
        // object.
        if (paramBoolean)
            str = "/resetPwdByMob_api/verifyCode";
        else
            str = "/register_api/verifyCode";
        addToQueue(new JsonRequest(str, localHashMap, listener, errorListener, VerifyResultResponse.class));
    }

    public static void submitRegister(String tips, String token, String extra, Response.Listener<LoginResponse> listener, WacErrorListener errorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("tips", tips);
        // The token argument is sent under the password key.
        localHashMap.put("password", token);
        localHashMap.put("", extra);
        addToQueue(new JsonRequest("/register_api/result", localHashMap, listener, errorListener, LoginResponse.class));
    }

    public static void submitPassword(String paramString1, String paramString2, String paramString3, Response.Listener<BaseResponse> paramListener, WacErrorListener paramWacErrorListener)
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("tips", paramString1);
        localHashMap.put("password", paramString2);
        localHashMap.put("", paramString3);
        addToQueue(new JsonRequest("", localHashMap, paramListener, paramWacErrorListener, BaseResponse.class));
    }

    public static void sendMailResetCode(String paramString, Response.Listener<BaseResponse> paramListener, WacErrorListener paramWacErrorListener)
    {
        HashMap localHashMap = new HashMap();
        // Only the mail address is sent; a BaseResponse tells success from failure.
        localHashMap.put("mail", paramString);
        addToQueue(new JsonRequest("/resetPwdByMail_api/sendMail", localHashMap, paramListener, paramWacErrorListener, BaseResponse.class));
    }
}
