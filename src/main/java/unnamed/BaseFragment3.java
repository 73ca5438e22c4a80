/*
 * Base for fragments that build their layout through an abstract createView and keep the returned
 * root, so children can be looked up with findChildView until the view is destroyed. isViewActive
 * combines that root with the fragment's added and hidden state, and callbacks elsewhere check it
 * before touching the UI. On destroy, each callback in the pending list is cancelled. On detach,
 * the child fragment manager field is cleared by reflection.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment3 extends Fragment {
    private View view;

    private List<ResultCallback2> pendingRequests = new ArrayList<>();

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The root is stored before returning so that findChildView works from onViewCreated on.
        View createView = createView(layoutInflater, viewGroup, bundle);
        this.view = createView;
        return createView;
    }

    public View findChildView(int viewId) {
        // Returns null before onCreateView, after onDestroyView, or for a non-positive id.
        if (this.view == null || viewId <= 0) {
            return null;
        }
        return this.view.findViewById(viewId);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the hook runs, so onViewDestroyed already sees isViewActive as false.
        this.view = null;
        onViewDestroyed();
        super.onDestroyView();
    }

    public void onViewDestroyed() {
    }

    private void cancelRequests() {
        // Entries with a null callback are skipped, and callbacks that are already cancelled are
        // not cancelled a second time.
        for (ResultCallback2 request : this.pendingRequests) {
            if (request.getCallback() != null) {
                if (!request.getCallback().isCancel()) {
                    request.getCallback().cancel();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        cancelRequests();
        super.onDestroy();
    }

    public boolean isViewActive() {
        return this.view != null && isAdded() && !isHidden();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses the private field of the support Fragment class; if the field is absent or
            // can't be written, detach fails with a RuntimeException that wraps the cause.
            Field fieldInstanceVariable = Fragment.class.getDeclaredField("mChildFragmentManager");
            fieldInstanceVariable.setAccessible(true);
            fieldInstanceVariable.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
    }
}
