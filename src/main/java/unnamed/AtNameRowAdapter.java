/*
 * Base adapter for the mention picker. Subclasses supply names(), and this class builds one padded
 * TextView row per name. On a tap, it sets the activity's result with the name under
 * BBSAtActivity.atNameKey and finishes the activity. names() is read on every count and bind, so
 * its list must not change without notifying the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.BBSAtActivity;

import java.util.List;

/** Rows of names to mention; a tapped row returns its name to the compose screen (result 332). */
abstract class AtNameRowAdapter extends RecyclerView.Adapter<AtNameRowAdapter.Row> {
    /**
     * A custom result code, not RESULT_OK; the screen that opened the picker must check for this
     * value.
     */
    static final int RESULT_AT = 332;
    final Activity activity;

    AtNameRowAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called on every getItemCount and bind, so it should return the same list between change
     * notifications.
     */
    abstract List<String> names();

    static class Row extends RecyclerView.ViewHolder {
        final TextView name;

        Row(TextView name) {
            super(name);
            this.name = name;
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 12dp to pixels for the display's density; at density 2 this is 24 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // Final so the listener captures this bind's name. A recycled row gets a new listener when
        // it is bound again.
        final String name = names().get(position);
        row.name.setText(name);
        row.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setResult(RESULT_AT, new Intent().putExtra(BBSAtActivity.atNameKey, name));
                // The result must be set before finish so it reaches the calling screen.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return names().size();
    }
}
