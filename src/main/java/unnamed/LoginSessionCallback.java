/*
 * On a successful login, copies the current user into the account manager, builds four auth
 * cookies for the session, syncs the push user id and opens the bind email screen when no email is
 * bound. syncUserInfo runs first, so the account manager has been given the email bound flag
 * before isEmailBound is asked. A failed login does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalvotra.miaodai.app.activity.BindEmailActivity_;
import com.jalvotra.miaodai.mode.remote.result.UserInfo;
import com.jalvotra.miaodai.mode.remote.result.UserInfoResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.impl.cookie.BasicClientCookie;

public class LoginSessionCallback implements LoginCallback {

    /**
     * Entries are only ever appended and nothing here clears the list, so each later
     * onLoginSucceeded adds four more cookies and the session receives the whole accumulated list.
     */
    List<BasicClientCookie> cookies = new ArrayList<BasicClientCookie>();

    private Context context;

    public LoginSessionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLoginSucceeded() {
        syncUserInfo();

        // The token and the refresh token each go out under two different cookie names.
        addCookie("kdtoken", UserManager.getInstance().getToken());
        addCookie("kdrToken", UserManager.getInstance().getRefreshToken());
        addCookie("access_token", UserManager.getInstance().getToken());
        addCookie("refresh_token", UserManager.getInstance().getRefreshToken());

        AppContext.getSession().setCookies(cookies);

        // 同步Push_user_Id
        AppContext.getManagerCenter().getPushManager().syncPushUserId();
        if (!AppContext.getManagerCenter().getAccountManager().isEmailBound()) {
            LogUtil.info("Loginlistner", "" + UserManager.getInstance().getUserInfo().isEmailBound());
            startBindEmailActivity();
        }

        return;
    }

    @Override
    public void onLoginFailed() {

    }

    private void addCookie(String key, String value) {
        BasicClientCookie c = new BasicClientCookie(key, value);
        // The debug flag picks the test domain over the production one; the leading dot lets the
        // cookie match subdomains.
        String cookieDomain = AppContext.isDebug() ? ".test.service.example" : ".service.example";
        c.setDomain(cookieDomain);
        if (null != cookies) {
            cookies.add(c);
        }
    }

    private void syncUserInfo() {
        UserInfo2 userInfo2 = UserManager.getInstance().getUserInfo();
        UserInfo userInfo = new UserInfo();

        // The cast keeps only the low 32 bits of the long uid.
        userInfo.uid = (int) userInfo2.getUid();
        userInfo.account = userInfo2.getUserName();
        userInfo.email = userInfo2.getEmail();
        userInfo.mob = userInfo2.getMobNum();

        UserInfoResult r = new UserInfoResult();

        // userinfoResult bind email判断是靠checkEmail的
        userInfo2.setEmailBound(!StringUtils.isEmpty(userInfo2
                .getEmail()));

        // checkEmail takes the flag that was just derived only from whether the email is
        // non-empty, replacing whatever flag the user object held before.
        r.checkEmail = userInfo2.isEmailBound();


        r.userInfo = userInfo;

        AppContext.getManagerCenter().getAccountManager().setUserInfo(r);
    }

    private void startBindEmailActivity() {

        Intent intent = new Intent(context, BindEmailActivity_.class);

        context.startActivity(intent);
    }

}
