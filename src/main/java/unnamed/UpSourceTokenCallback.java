/*
 * Passes the source-token upload result to the caller's callback with only CallbackAdapter's
 * handling.
 */
package unnamed;

class UpSourceTokenCallback extends CallbackAdapter<Boolean> {

    final AccountDataManager owner;

    UpSourceTokenCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

}
