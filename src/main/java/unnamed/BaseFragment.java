/*
 * Base fragment that gives subclasses a back-press hook, which by default does not intercept, and
 * access to the app-wide HTTP manager for API calls.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * framgnet基类
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public HttpRequestManager getApiService() {
        return AppContext.getHttpManager();
    }
}
