/*
 * Passes the source token query result to the caller's callback with only CallbackAdapter's
 * handling; nothing is cached.
 */
package unnamed;

import com.lanrovan.finance.usersourcesystem.models.UserSourceTokenModel;

class QuerySourceTokenCallback extends CallbackAdapter<UserSourceTokenModel> {

    final AccountDataManager owner;

    QuerySourceTokenCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

}
