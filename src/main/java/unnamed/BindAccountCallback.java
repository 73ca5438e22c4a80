/*
 * Passes the account-binding result to the caller's callback with only CallbackAdapter's handling.
 */
package unnamed;

class BindAccountCallback extends CallbackAdapter<Boolean> {

    final AccountDataManager owner;

    BindAccountCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

}
