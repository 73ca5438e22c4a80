/*
 * A concrete ValidationFragment that owns its content view and binds its widgets through the
 * AndroidAnnotations view change notifier. onCreate registers this fragment with its own notifier,
 * and onCreateView keeps the inflated root. onViewCreated fires the notifier, so onViewChanged
 * looks up the scroll view, grid, tip texts, guide web view and save button into the parent's
 * fields and then calls onViewsReady. findViewById searches only that root.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValidationFragment2 extends ValidationFragment implements HasViews, OnViewChangedListener
{

    private View contentView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static notifier is swapped in so that the registration inside init_ lands on this
        // fragment's notifier; the previous one is put back afterwards so other components keep
        // theirs.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so the listener is registered before any setup in the
        // parent.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Before onCreateView, or after onDestroyView, there is no root, so every lookup returns
        // null.
        if (contentView == null)
        {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The fallback layout is inflated only when the parent returns no view of its own.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_take_pic, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView()
    {
        // The root is cleared before the parent tears down, so lookups stop returning views from a
        // destroyed hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // This fires after the parent's onViewCreated, so the fields bound in onViewChanged are
        // not yet set while the parent's code runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        scrollView = ((ScrollView) hasViews.findViewById(R.id.validation_sv));
        gridView = ((GridView) hasViews.findViewById(R.id.validation_gridview));
        tipView = ((TextView) hasViews.findViewById(R.id.validation_tip1_tv));
        guideWebView = ((WebView) hasViews.findViewById(R.id.validation_guide_webview));
        errorTipView = ((TextView) hasViews.findViewById(R.id.validation_error_tip_tv));

        saveButton = hasViews.findViewById(R.id.validation_save_btn);
        // A layout without the save button simply gets no click handler.
        if (saveButton != null)
        {
            saveButton.setOnClickListener(new ValidationSaveClickListener(this));
        }

        // Called last, once every field above is assigned; any field missing from the layout is
        // null at this point.
        onViewsReady();
    }

}
