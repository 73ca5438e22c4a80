/*
 * Inflates one list-item layout and acts as its view holder. The inflated view carries this holder
 * as its tag, and each child view is looked up once by id and then served from a SparseArray. The
 * setters return this so that several can be chained on one row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ListItemHolder {
    private final Context context;
    /**
     * Maps view ids to children already found in convertView.
     */
    private final SparseArray<View> views;
    private View convertView;
    private int defaultTextColor;

    public ListItemHolder(Context context,
                          ViewGroup parent,
                          int resource) {
        // Uses white as the default text color.
        this(context, parent, resource, Color.WHITE);
    }

    public ListItemHolder(Context context,
                          ViewGroup parent,
                          int resource,
                          int defaultTextColor) {
        this.context = context;
        this.defaultTextColor = defaultTextColor;
        views = new SparseArray<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the parent for layout parameters but not attached, leaving the list to add
        // the row.
        convertView = inflater.inflate(resource, parent, false);
        // Lets an adapter recover this holder from a recycled row via getTag.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(final int viewId) {
        return findView(viewId);
    }

    public ListItemHolder setText2(final int viewId, String text) {
        // The id must name a TextView in the layout. Another view type throws ClassCastException,
        // and an unknown id throws NullPointerException.
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public ListItemHolder setTextColor2(final int viewId, int textColor) {
        TextView textView = findView(viewId);
        textView.setTextColor(textColor);
        return this;
    }

    public ListItemHolder setOnClickListener2(final int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(final int viewId) {
        View view = views.get(viewId);
        // A failed lookup stores null, which the next call treats as a miss and searches again.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

}
