/*
 * Handles the result of the local password check. Failure posts a CloseEvent on the sticky bus,
 * and subscribed delegates answer it by finishing their activity. Success hides the peepMask view
 * and clears lock-pending.
 */
package unnamed;

import com.jalvotra.miaodai.R;

class PeepMaskCallback implements PeepMaskListener {

    final PeepMaskDelegate delegate;

    PeepMaskCallback(PeepMaskDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(boolean result) {
        if(!result)
        {
            delegate.getApp().getStickyEventBus().post(new CloseEvent());
        }
        else
        {
            ViewVisibilityUtils.hide(delegate.findViewById(R.id.peepMask));
            delegate.getApp().setLockPending(false);
        }
    }
}
