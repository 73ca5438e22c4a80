/*
 * List adapter for NewsInfo rows that keeps its own copy of the items and hands row layout and
 * binding to MessageItemHolder. Each newly created row view gets one holder stored in its tag, and
 * that holder is reused when the list recycles the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrovan.android.messagecentersdk.model.NewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing a list of {@link NewsInfo} items.
 */
public class NewsAdapter extends BaseAdapter
{
	private final Context context;
	private final LayoutInflater inflater;
	private List<NewsInfo> items;

	public NewsAdapter(Context context)
	{
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<NewsInfo>();
	}

	/**
	 * Replaces the shown items; a null list clears them.
	 */
	public void setItems(List<NewsInfo> aItems)
	{
		// Copies into the adapter's own list, so later changes to the caller's list are not seen
		// until setItems is called again.
		items.clear();
		if (null != aItems)
			items.addAll(aItems);
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int arg0)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	public NewsInfo getItemAt(int position)
	{
		// Out-of-range positions, negative or past the end, return null instead of throwing.
		return position < getCount() && position >= 0 ? items.get(position) : null;
	}

	@Override
	public Object getItem(int arg0)
	{
		return getItemAt(arg0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			final MessageItemHolder holder = new MessageItemHolder(this);
			convertView = holder.createView(context, inflater);
			convertView.setTag(holder);
		}

		((MessageItemHolder) convertView.getTag()).bind(getItemAt(position));

		return convertView;
	}

}
