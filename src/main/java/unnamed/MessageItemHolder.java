/*
 * Builds and fills one row of the message list. createView must run before bind: it inflates the
 * row layout, keeps the context and caches the title, summary, time and icon views. bind copies a
 * NewsInfo into those views, loads a remote icon through Volley when the item has one, greys the
 * title of read items and turns the creation time in seconds into a relative label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lanrovan.android.messagecentersdk.model.NewsInfo;
import com.lanrovan.lib.volleytools.VolleyTools;

public class MessageItemHolder {
    final NewsAdapter adapter;
    private TextView titleView;
    private TextView summaryView;
    private TextView createTimeView;
    private NetworkImageView iconView;
    private Context context;
    private View itemView;

    public MessageItemHolder(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    public View createView(Context context, LayoutInflater inflater) {
        itemView = inflater.inflate(LayoutResources.mc_lay_message_item, null, false);
        this.context = context;
        titleView = (TextView) itemView.findViewById(IdResources.tvTitle);
        summaryView = (TextView) itemView.findViewById(IdResources.tvSummary);
        createTimeView = (TextView) itemView.findViewById(IdResources.tvCreateTime);
        iconView = (NetworkImageView) itemView.findViewById(IdResources.ivIcon);
        return itemView;
    }

    public void bind(NewsInfo item) {
        // A null item leaves the row showing whatever it held before.
        if (item != null) {
            titleView.setText(item.title);
            summaryView.setText(item.summary);
            createTimeView.setText(formatTime(item.createTime));
            // Shown while a remote icon loads, and also when the item has no icon.
            iconView.setDefaultImageResId(DrawableResources.mc_ico_remind);
            if (!CommonUtils.isEmpty(item.icon)) {
                BitmapCache4 cache = BitmapCache4.getInstance();
                // A new ImageLoader is built on every bind, but it always shares the singleton
                // bitmap cache and the default request queue.
                ImageLoader imageLoader = new ImageLoader(VolleyTools.getDefaultRequestQueue(), cache);
                iconView.setImageUrl(item.icon, imageLoader);
            } else {
                // A null URL cancels any request left over from the row's previous item and shows
                // the default image.
                iconView.setImageUrl(null, null);
            }

            if (item.isRead) {
                titleView.setTextColor(context.getResources().getColor(ColorResources.mc_txt_grey_2));
            } else {
                titleView.setTextColor(context.getResources().getColor(ColorResources.mc_txt_black));
            }
        }
    }

    private String formatTime(long seconds) {
        // createTime is stored in seconds, so for example 90 becomes 90000 milliseconds.
        CalendarDate2 targetDate = new CalendarDate2(seconds * 1000);
        long diff = (CalendarDate2.daysBetween(targetDate.toMillis(), System.currentTimeMillis()));
        String timeString;
        // A day difference of 0 formats hour and minute through mc_item_create_time, and -1 and -2
        // give fixed words for yesterday and the day before. Any other value, positive ones
        // included, falls back to the year-month-day string.
        if (diff == 0) {
            timeString = context.getString(StringResources2.mc_item_create_time,
                    targetDate.getHour(),
                    targetDate.getMinute());
        } else if (diff == -1) {
            timeString = "昨天";
        } else if (diff == -2) {
            timeString = "前天";
        } else {
            timeString = context.getString(StringResources2.mc_item_create_date,
                    targetDate.getYear(),
                    targetDate.getMonth(),
                    targetDate.getDay());
        }
        return timeString;
    }
}
