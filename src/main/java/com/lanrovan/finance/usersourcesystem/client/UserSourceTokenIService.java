/*
 * Uploads a UserSourceTokenModel and gets a Boolean back, or fetches one by its source number;
 * both reply through the callback.
 */
package com.lanrovan.finance.usersourcesystem.client;

import com.lanrovan.idl.client.Callback;
import com.lanrovan.finance.usersourcesystem.models.UserSourceTokenModel;

/**
 * Tokens of third-party source systems.
 */
public interface UserSourceTokenIService {

    void upUserSourceToken(UserSourceTokenModel model, Callback<Boolean> callback);

    void queryUserSourceToken(Integer source, Callback<UserSourceTokenModel> callback);
}
