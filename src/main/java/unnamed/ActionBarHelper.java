/*
 * Wraps a screen's content in an inflated bar layout. init must run first: it inflates the layout,
 * finds the rlContent container and builds a TitleBar as the callback. Every other method uses
 * those fields and throws NullPointerException before init. The setters only forward to the
 * callback, and several names lead to the same call.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotra.miaodai.R;

/**
 * A screen's title bar (lay_action_bar, bound by TitleBar) with the screen's content under it. The screens
 * set the bar through the setters here; the item clicks go to the listener.
 */
public class ActionBarHelper {

    private final Activity activity;
    private final TitleBarListener listener;
    private View actionBarView;
    private ViewGroup contentView;
    private ActionBarCallback callback;

    public ActionBarHelper(Activity activity, TitleBarListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void init() {
        // Inflated with no parent, so the root is not attached here; getActionBarView hands it out
        // to be placed on screen.
        actionBarView = activity.getLayoutInflater().inflate(R.layout.lay_action_bar, null);
        contentView = (ViewGroup) actionBarView.findViewById(R.id.rlContent);
        callback = new TitleBar(actionBarView, listener);
    }

    public View getActionBarView() {
        return actionBarView;
    }

    public View findContentView(int id) {
        // Searches the whole inflated tree, bar included, not only the content container.
        return actionBarView.findViewById(id);
    }

    public void inflateContent(int visibility) {
        // Only sets the content container's visibility, e.g. View.GONE; nothing is inflated.
        contentView.setVisibility(visibility);
    }

    public void setContentLayout(int layoutResId) {
        // Each content setter empties the container first, so it holds one content tree at a time.
        contentView.removeAllViews();
        // With attachToRoot true the layout goes straight into the container with its own layout
        // params.
        activity.getLayoutInflater().inflate(layoutResId, contentView, true);
    }

    public void addContentView(View view) {
        contentView.removeAllViews();
        contentView.addView(view);
    }

    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        contentView.removeAllViews();
        contentView.addView(view, layoutParams);
    }

    public ActionBarCallback getCallback() {
        return callback;
    }

    // the left item

    public void setLeftMenu(int id, int strResId, int iconResId) {
        // Goes to onTitleStyle; addMenu reaches it as well.
        callback.onTitleStyle(id, strResId, iconResId);
    }

    public void addMenu(int id, int strResId, int iconResId) {
        setLeftMenu(id, strResId, iconResId);
    }

    public void setRightMenu(int id, int strResId, int iconResId) {
        callback.onRightIcons(id, strResId, iconResId);
    }

    // the title

    public void setTitle(int titleRes, int colorRes) {
        // A title from resources; the String overload goes through onTextClick instead, and
        // setTitleRes lands here.
        callback.onTitleColors(titleRes, colorRes);
    }

    public void setTitleRes(int titleRes, int colorRes) {
        setTitle(titleRes, colorRes);
    }

    public void setTitle(String title, int colorRes) {
        callback.onTextClick(title, colorRes);
    }

    // the bar's background, the status bar's colour and the items' background

    public void setBarColor(int colorRes) {
        // setTitleBarColor and setBackgroundColorRes land here too, all on onRightText.
        callback.onRightText(colorRes);
    }

    public void setTitleBarColor(int colorRes) {
        setBarColor(colorRes);
    }

    public void setBackgroundColorRes(int colorRes) {
        setBarColor(colorRes);
    }

    public void setStatusBarColorRes(int colorRes) {
        // Window.setStatusBarColor exists from API 21; below that the call is skipped and nothing
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            // colorRes must be a colour resource id, resolved here, not a colour value.
            // setBackgroundColor and setBarBackground also end here, so they change only the
            // status bar.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    public void setBackgroundColor(int colorRes) {
        setStatusBarColorRes(colorRes);
    }

    public void setBarBackground(int colorRes) {
        setStatusBarColorRes(colorRes);
    }

    public void setMenuBackground(int drawableRes) {
        // Item background through onLeftIcon; both indicator setters route here.
        callback.onLeftIcon(drawableRes);
    }

    public void setIndicatorDrawable(int drawableRes) {
        setMenuBackground(drawableRes);
    }

    public void setIndicatorBackground(int drawableRes) {
        setMenuBackground(drawableRes);
    }

    // the bar as a whole

    public void setVisible(boolean visible) {
        // Only the left visibility callback is called.
        callback.onLeftVisible(visible);
    }

    public void setEnabled(boolean enabled) {
        // The same flag goes to both the back and the right visibility callbacks.
        callback.onBackVisible(enabled);
        callback.onRightVisible(enabled);
    }
}
