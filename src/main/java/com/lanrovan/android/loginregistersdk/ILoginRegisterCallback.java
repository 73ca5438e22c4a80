package com.lanrovan.android.loginregistersdk;

import com.soltabex.aidl.IWeiboData;

import unnamed.LoginPlatform;

/**
 * 注册、登录模块回调接口
 */
public interface ILoginRegisterCallback {


    /**
     * 返回微博数据
     * @param platform 当前的登录平台
     */
    public IWeiboData getWeiboData(LoginPlatform platform);

    /**
     * 用户切换后的回调
     *
     * @param lastLoginUser     - 上次登录的用户
     * @param currentLoginUser  - 当前登录的用户
     */
    void onUserChange(String lastLoginUser, String currentLoginUser);

    /**
     * 用户登出后的回调
     */
    void onLogout();
}
