/*
 * Two asynchronous calls: one sends a UserAccountModel with its DeviceInfo and gets a Boolean, the
 * other takes only the callback and answers with a UserAccountModel.
 */
package com.lanrovan.finance.useraccount.client;

import com.lanrovan.idl.client.Callback;
import com.lanrovan.finance.protocol.models.DeviceInfo;
import com.lanrovan.finance.useraccount.models.UserAccountModel;

/**
 * The user's real-name account.
 */
public interface UserAccountIService {

    void bindUserAccount(UserAccountModel model, DeviceInfo deviceInfo, Callback<Boolean> callback);

    void queryUserAccount(Callback<UserAccountModel> callback);
}
