/*
 * Inflates an app bar layout into a given parent and sends clicks on its back and more buttons to
 * one shared handler. That handler passes the clicked view's id to the ActionClickListener set
 * through setListener, so the caller tells the buttons apart by id. The title and the more
 * button's visibility can change after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AppBar implements View.OnClickListener {

    private View root;
    private TextView titleView;

    private ImageView backButton;
    private ImageView moreButton;

    private ActionClickListener listener;

    public AppBar(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate returns the parent, so root is the parent view: the
        // lookups below search the whole parent and getHeight reports the parent's height.
        root = inflater.inflate(LayoutResources.mc_lay_app_bar, parent, true);
        titleView = (TextView) root.findViewById(IdResources.tvTitle);
        backButton = (ImageView) root.findViewById(IdResources.ivBack);
        moreButton = (ImageView) root.findViewById(IdResources.ivMore);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    public void setTitle(int strId) {
        // Ids of zero or below clear the title instead of being looked up as resources.
        if (strId > 0) {
            titleView.setText(strId);
        } else {
            titleView.setText("");
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setListener(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onActionClick(v.getId());
        }
    }

    public int getHeight() {
        return root.getHeight();
    }

    public void setMoreVisible(boolean visible) {
        if (visible) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }
}
