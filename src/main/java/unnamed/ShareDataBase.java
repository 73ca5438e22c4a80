/*
 * Holds the common state of the share credential objects that are handed to the share and login
 * libraries through the IWeiboData stub. Each subclass fixes a code in its constructor and
 * supplies the app key and redirect URL. The string getters here turn null fields into empty
 * strings, and the setters only assign fields. save keeps nothing, so the credentials live only in
 * this object.
 */
package unnamed;

import com.soltabex.aidl.IWeiboData;

public abstract class ShareDataBase extends IWeiboData.Stub {

    /**
     * A code passed in by the subclass; getType translates it instead of returning it as is.
     */
    public final int type;
    public long expiresTime;
    public String name;
    public String appSecret;
    public String token;
    public String refreshToken;
    public String lanrovanId;
    public String sourceAccount;
    public String nickName;
    public String extraParam;

    public long bindingTime;

    public ShareDataBase(int typeParam) {
        this.type = typeParam;
    }

    @Override
    public int getType() {
        // Examples: SinaWeiboData passes 3 and reports 1, QqShareData passes 7 and reports 8, and
        // any code not listed reports 0.
        int typeParam = 0;
        if (type == 3) {
            typeParam = 1;
        }
        else if (type == 7) {
            typeParam = 8;
        }
        else if (type == 114) {
            typeParam = 12;
        }
        return typeParam;
    }

    @Override
    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String getAppSecret() {
        return appSecret == null ? "" : appSecret;
    }

    @Override
    public String getToken() {
        return token == null ? "" : token;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken == null ? "" : refreshToken;
    }

    @Override
    public String getLanrovanID() {
        return lanrovanId == null ? "" : lanrovanId;
    }

    @Override
    public String getSourceAccount() {
        return sourceAccount == null ? "" : sourceAccount;
    }

    @Override
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    @Override
    public String getParam1() {
        return extraParam == null ? "" : extraParam;
    }

    @Override
    public boolean isActivated() {
        // An empty token counts as not activated, the same as a null one.
        return token != null
                && token.length() > 0;
    }

    @Override
    public boolean isBingdingAccount() {
        // This needs both a non-empty token and a positive bindingTime; no setter here assigns
        // bindingTime, so it stays 0 unless the public field is written directly.
        return isActivated()
                && bindingTime > 0L;
    }

    @Override
    public void save() {
        // 不再保存，只保留接口
        return;
    }

    @Override
    public void setToken(String tokenParam)
    {
        this.token = tokenParam;
    }

    @Override
    public void setRefreshToken(String refreshTokenParam)
    {
        this.refreshToken = refreshTokenParam;        
    }
    
    @Override
    public void setSourceAccount(String sourceAccountParam)
    {
        this.sourceAccount = sourceAccountParam;
    }

    @Override
    public void setNickName(String nickNameParam)
    {
        this.nickName = nickNameParam;
    }

    @Override
    public void setExpiresTime(long expiresTimeParam)
    {
        this.expiresTime = expiresTimeParam;
    }
}
