/*
 * Passes the account query result to the caller's callback with only CallbackAdapter's handling;
 * nothing is cached.
 */
package unnamed;

import com.lanrovan.finance.useraccount.models.UserAccountModel;

class QueryAccountCallback extends CallbackAdapter<UserAccountModel> {

    final AccountDataManager owner;

    QueryAccountCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

}
