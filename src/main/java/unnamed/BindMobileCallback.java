/*
 * Passes the mobile-binding result to the caller's callback with only CallbackAdapter's handling.
 */
package unnamed;

class BindMobileCallback extends CallbackAdapter<Boolean> {

    final AccountDataManager owner;

    BindMobileCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

}
