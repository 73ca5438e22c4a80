/*
 * Array adapter that shows each string item in the tvDay view of a row inflated from
 * list_text_item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

public class DayAdapter extends ArrayAdapter<String>
{
	private LayoutInflater inflater;
	final ChoiceListDialog dialog;

	public DayAdapter(ChoiceListDialog choiceListDialog, Context context)
	{
		// Resource 0 is passed because getView inflates and fills its rows itself.
		super(context, 0);
		this.dialog = choiceListDialog;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Recycled rows are reused, and inflation happens only when none is given.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_text_item, null);
		}
		TextView dayView = (TextView) convertView.findViewById(R.id.tvDay);
		String day = getItem(position);
		dayView.setText(day);
		return convertView;
	}

}
