/*
 * Saves a position sync response through the owner's savePositions, which also updates the stored
 * hash, then passes it on to the caller's callback.
 */
package unnamed;

import com.lanrovan.finance.position.models.UserPositions;

class PositionDetailCallback extends CallbackAdapter<UserPositions> {

    final AccountDataManager owner;

    PositionDetailCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserPositions data) {
        handlePositions(data);
    }

    public void handlePositions(UserPositions data) {
        // Saving runs before delivery, so the cache is current when the caller sees the data.
        owner.savePositions(data);
        super.onSuccess(data);
    }
}
