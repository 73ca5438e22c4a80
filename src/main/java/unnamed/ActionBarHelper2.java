/*
 * Builds an activity's whole screen. An action bar layout is inflated, its views are looked up and
 * styled, the page content is placed into its content area, and the full tree becomes the
 * activity's content view. The constructor wires an item holder, a click handler and a
 * theme-driven style applier to the same activity. Both content setters call createActionBar
 * first, because that call assigns contentLayout, the container the content is added to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovan.lib.extension.app.act.BaseActionBarActivity;

public class ActionBarHelper2 {
    /**
     * Package-private so that BackClickListener can reach the activity for its keyboard and back
     * handling.
     */
    BaseActionBarActivity activity;
    private ViewGroup actionLayout;
    private ViewGroup contentLayout;
    private TextView backView;
    private TextView centerTitleView;
    private ViewGroup titleContainer;
    private View underlineView;
    private ActionBarItemHolder items;
    private ActionBarClickHandler clickHandler;
    private ActionBarStyleApplier styleApplier;

    public ActionBarHelper2(BaseActionBarActivity activity) {
        this.activity = activity;

        items = new ActionBarItemHolder(this, this.activity);
        clickHandler = new ActionBarClickHandler(this, this.activity);
        styleApplier = new DefaultActionBarStyleApplier(this.activity);
    }

    public void setContentLayout(int layoutId) {
        // Must come before the inflate, since createActionBar assigns the contentLayout used as
        // the parent below.
        View contentView = createActionBar();
        // With attachToRoot true, the inflated page is added straight into contentLayout.
        activity.getLayoutInflater().inflate(layoutId, contentLayout, true);

        // The activity receives the whole action bar tree, not only the page content.
        activity.setRawContentView(contentView);
    }

    public void setContentView(View view) {
        // As in setContentLayout, the view goes into contentLayout, below the action bar.
        View contentView = createActionBar();
        contentLayout.addView(view);

        activity.setRawContentView(contentView);
    }

    private View createActionBar() {
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflated without a parent, so the returned root becomes the content view itself.
        View contentView = inflater.inflate(LibeLayouts.libe_action_bar, null);
        activity.getResources();
        actionLayout = (ViewGroup) contentView.findViewById(LibeIds.libe_actionLayout);
        contentLayout = (ViewGroup) contentView.findViewById(LibeIds.libe_contentLayout);

        backView = (TextView) contentView.findViewById(LibeIds.libe_tvActionBack);
        backView.setOnClickListener(new BackClickListener(this));

        centerTitleView = (TextView) contentView.findViewById(LibeIds.libe_tvCenterTitle);
        titleContainer = (ViewGroup) contentView.findViewById(LibeIds.libe_title_container);
        underlineView = contentView.findViewById(LibeIds.libe_vActionUnderLine);

        // Runs only after every styled view has been found, because each apply call needs its
        // view.
        bindStyles();

        return contentView;
    }

    private void bindStyles() {
        // Must run first: it loads the item, title and underline style ids that the three calls
        // after it read.
        styleApplier.applyActionBarStyle(actionLayout);
        styleApplier.applyCenterTitleStyle(centerTitleView);
        styleApplier.applyItemStyle(backView);
        styleApplier.applyUnderlineStyle(underlineView);
    }
}
