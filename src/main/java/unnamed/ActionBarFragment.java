/*
 * Wraps each subclass's content view in a shared action bar layout and wires up the title bar once
 * the views exist. onCreateView inflates the bar layout, asks createContentView for the content
 * and places it in the bar's rlContent container. onViewCreated then builds the TitleBar before it
 * calls onContentViewCreated, so that hook can already use getActionBarHelper. Both lifecycle
 * methods are final, so subclasses customize only through those two hooks.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotra.miaodai.R;

public abstract class ActionBarFragment extends BaseFragment implements TitleBarListener {

    private View   actionBarView;
    private View   contentView;
    private ViewGroup contentContainer;

    private ActionBarCallback actionBarHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        actionBarView = inflater.inflate(R.layout.lay_action_bar, container, false);
        contentContainer = (ViewGroup) actionBarView.findViewById(R.id.rlContent);
        contentView = createContentView(inflater, contentContainer, savedInstanceState);
        contentContainer.addView(contentView);
        return actionBarView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        actionBarHelper = new TitleBar(actionBarView, this);
        onContentViewCreated(contentView, savedInstanceState);
    }

    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    @Override
    public boolean onItemClick(int viewID) {
        return false;
    }

    /**
     * Null until onViewCreated has run, so calling it from createContentView returns null.
     */
    public ActionBarCallback getActionBarHelper() {
        return actionBarHelper;
    }
}
