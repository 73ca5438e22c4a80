/*
 * Shows a dialog with an optional title, a message, and either a cancel/confirm pair or a single
 * confirm button, reports the tap to a DialogCallback and then closes itself. The constructor
 * wires every view from dig_base and applies the title, the content and the button mode, so the
 * setters afterwards only change text. The listener can be set at any time before a tap.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

/**
 *  <p>MessageDialog is an alert dialog that can be used to prompt the
 *  user to confirm or cancel an action.</p>
 */
public class MessageDialog extends Dialog implements View.OnClickListener
{

	private TextView titleView;
	private TextView contentView;
	private LinearLayout contentContainer;
	private TextView cancelButton;
	private TextView confirmButton;

	private DialogCallback listener;
	private TextView lonelyConfirmButton;
	private View lonelyLayout;
	private View happyLayout;
	private View dividerView;
	private final LayoutInflater inflater;

	/**
	 * When isLonely is true, the two-button row is swapped for the single confirm button. A null
	 * title hides the title and its divider.
	 */
	MessageDialog(Context context, String title, String content,
			boolean isLonely)
	{
		super(context, R.style.BaseDialog);
		setContentView(R.layout.dig_base);
		titleView = (TextView) findViewById(R.id.tvTitle);

		contentView = (TextView) findViewById(R.id.tvContent);
		contentContainer = (LinearLayout) findViewById(R.id.llContent);
		cancelButton = (TextView) findViewById(R.id.tvCancel);
		confirmButton = (TextView) findViewById(R.id.tvConfime);
		lonelyConfirmButton = (TextView) findViewById(R.id.tvConfimeLonely);
		lonelyLayout = findViewById(R.id.llLonely);
		happyLayout = findViewById(R.id.llHappy);
		dividerView = findViewById(R.id.dig_divider);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		lonelyConfirmButton.setOnClickListener(this);

		// The back key and taps outside cannot close it, so only the buttons end the dialog.
		setCancelable(false);
		setWindowWidth(context);

		setTitleText(title);
		setContentText(content);
		if (isLonely)
		{
			ViewVisibilityUtils.hide(happyLayout);
			ViewVisibilityUtils.show(lonelyLayout);
		}
		// This must run after setTitleText, which always makes the title and divider visible
		// again.
		if (title == null)
		{
			ViewVisibilityUtils.hide(titleView);
			ViewVisibilityUtils.hide(dividerView);
		}
	}

	private void setWindowWidth(Context context)
	{
		// Stretches the dialog to the full display width by changing the window's current layout
		// attributes.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = display.getWidth(); // 设置宽度
	}

	public void setTitleText(String content)
	{
		// Calling this after a null-title construction brings the title and its divider back.
		titleView.setVisibility(View.VISIBLE);
		dividerView.setVisibility(View.VISIBLE);
		titleView.setText(content);
	}

	public void setListener(DialogCallback listener)
	{
		this.listener = listener;
	}

	public void setContentText(String content)
	{
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(content);
	}

	public void setCancelText(String text)
	{
		cancelButton.setText(text);
	}

	public void setConfirmText(String text)
	{
		confirmButton.setText(text);
	}

	public void setLonelyConfirmText(String text)
	{
		lonelyConfirmButton.setText(text);
	}

	@Override
	public void onClick(View v)
	{
		// Each button notifies the listener, if one is set, before dismissing, so the callback
		// runs while the dialog is still showing. Both confirm buttons map to onConfirm.
		switch (v.getId())
		{
		case R.id.tvCancel:
			if (listener != null)
			{
				listener.onCancel();
			}
			dismiss();
			break;
		case R.id.tvConfime:
			if (listener != null)
			{
				listener.onConfirm();
			}
			dismiss();
			break;
		case R.id.tvConfimeLonely:
			if (listener != null)
			{
				listener.onConfirm();
			}
			dismiss();
			break;
		default:
			break;
		}
	}

}
