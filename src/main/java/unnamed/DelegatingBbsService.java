/*
 * Forwards every BbsService call to a delegate that can be replaced, and gives defaults while none
 * is set: string getters return an empty string, login does nothing, and isEnabled and handleUri
 * return true.
 */
package unnamed;

import android.app.Activity;

public class DelegatingBbsService implements BbsService {
    /**
     * May be null or swapped at any time through setDelegate, so every method checks it again on
     * each call.
     */
    private BbsService delegate;

    public void setDelegate(BbsService delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getUid() {
        return null == delegate ? "" : delegate.getUid();
    }

    @Override
    public String getAccessToken() {
        return null == delegate ? "" : delegate.getAccessToken();
    }

    @Override
    public String getUserName() {
        return null == delegate ? "" : delegate.getUserName();
    }

    @Override
    public String getAppVersion() {
        return null == delegate ? "" : delegate.getAppVersion();
    }

    @Override
    public String getMd() {
        return null == delegate ? "" : delegate.getMd();
    }

    @Override
    public String getPlatform() {
        return null == delegate ? "" : delegate.getPlatform();
    }

    @Override
    public String getMc() {
        return null == delegate ? "" : delegate.getMc();
    }

    @Override
    public boolean isEnabled() {
        return null == delegate || delegate.isEnabled();
    }

    @Override
    public void login(Activity activity) {
        if (null != delegate) {
            delegate.login(activity);
        }
    }

    @Override
    public boolean handleUri(Activity activity, String uri) {
        // With no delegate the URI counts as handled, though nothing acts on it.
        return null == delegate || delegate.handleUri(activity, uri);
    }
}
