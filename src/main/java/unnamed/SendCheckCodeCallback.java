/*
 * Passes the verification-code result to the caller's callback with only CallbackAdapter's
 * handling.
 */
package unnamed;

class SendCheckCodeCallback extends CallbackAdapter<Boolean> {

    final AccountDataManager owner;

    SendCheckCodeCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

}
