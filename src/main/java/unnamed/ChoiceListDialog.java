/*
 * Lists the given strings through a DayAdapter, reports the tapped row's position to the
 * ChoiceListener, and then closes itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

public class ChoiceListDialog extends Dialog implements AdapterView.OnItemClickListener
{
	private ChoiceListener choiceListener;
	private ListView listView;
	private DayAdapter adapter;
	private TextView titleView;

	/**
	 * Row positions follow the order of the strings arguments.
	 */
	public ChoiceListDialog(Context context, ChoiceListener listener,
			String... strings)
	{
		super(context, R.style.BaseDialog);
		setContentView(R.layout.dig_list);
		choiceListener = listener;
		if (strings == null)
		{
			dismiss();
		}
		listView = (ListView) findViewById(R.id.lvDayList);
		adapter = new DayAdapter(this, getContext());
		for (String day : strings)
		{
			adapter.add(day);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitle);

	}

	/**
	 * Writes into the layout's own title view rather than the window title.
	 */
	@Override
	public void setTitle(int titleId)
	{
		titleView.setText(titleId);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		// The position equals the index in the constructor's strings; the listener runs before the
		// dialog closes.
		choiceListener.onChoice(position);
		dismiss();
	}

}
