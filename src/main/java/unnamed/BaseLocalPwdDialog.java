/*
 * Base for the full-screen gesture password dialogs. It sizes the window to the display and binds
 * the shared prompt, title, action and gesture views. On every show() it reloads the saved gesture
 * from settings key 9, resets the gesture view and then calls the subclass hook onLayoutReady.
 * Subclasses override onClick, onLayoutReady and onPwdError, and their gesture listeners read and
 * write the shared fields lastInput, tempPwd, savedPwd and tipText.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.ui.view.GesturesPwdView;

public class BaseLocalPwdDialog extends Dialog implements View.OnClickListener
{
	protected TextView promptView;
	protected TextView forgetView;
	protected TextView loginView;
	protected TextView resetView;
	protected TextView titleView;
	protected GesturesPwdView gesturesView;

	/**
	 * Shared with subclasses and their listeners. savedPwd is refreshed on every show, and the
	 * others are left to subclasses to manage.
	 */
	protected String lastInput;
	protected String tempPwd;
	protected String savedPwd;
	protected String tipText;

	protected int errorColor;

	protected HostPage host;

	public BaseLocalPwdDialog(HostPage host)
	{
		super(host.getHostContext(), R.style.BasePwdDialog);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		this.host = host;
		setContentView(R.layout.dig_local_pwd_setting);
		Context context = getContext();
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Width and height are set only when the window returned attributes; both are set to the
		// full display size.
		if (null != p)
		{
			p.width = display.getWidth(); // 设置宽度
			p.height = display.getHeight();
		}
		initViews();
	}

	@Override
	public void onClick(View v)
	{

	}

	@Override
	public void show()
	{
		super.show();
		refreshState();
	}

	private void initViews()
	{
		promptView = (TextView) findViewById(R.id.tvPrompt);
		forgetView = (TextView) findViewById(R.id.tvFogete);
		loginView = (TextView) findViewById(R.id.tvLogin);
		resetView = (TextView) findViewById(R.id.tvReset);
		titleView = (TextView) findViewById(R.id.tvTitle);
		// Clicks go to onClick, which is empty here and overridden by subclasses.
		loginView.setOnClickListener(this);
		forgetView.setOnClickListener(this);
		resetView.setOnClickListener(this);
		gesturesView = (GesturesPwdView) findViewById(R.id.gesturesPwd);

		errorColor = getContext().getResources().getColor(R.color.pwdNmu);
	}

	protected final void refreshState()
	{
		String encodePwd = host.getSettingsStore().getString(9, null);

		// An empty or missing key 9 leaves savedPwd null, so no gesture can equal it.
		if (!StringUtils.isEmpty((CharSequence) encodePwd))
		{
			savedPwd = PwdEncoder.decode(encodePwd);
		}
		else
		{
			savedPwd = null;
		}
		// Clears any drawn pattern left from an earlier show and re-enables touch before the
		// subclass attaches its listener.
		gesturesView.reset();
		gesturesView.setClickable(true);

		// Runs last so the subclass sees the fresh savedPwd and a reset view.
		onLayoutReady();
	}

	/**
	 * Colors the first occurrence of count's digits in errorColor. Example: count 4 in "4 left"
	 * spans index 0 to 1. The number must appear in origin.
	 */
	protected SpannableStringBuilder highlightCount(String origin, int count)
	{
		SpannableStringBuilder sbuilder = new SpannableStringBuilder(origin);
		String stringCount = String.valueOf(count);
		int index = origin.indexOf(stringCount);
		int lenght = stringCount.length();
		ForegroundColorSpan mColorSpan = new ForegroundColorSpan(errorColor);
		sbuilder.setSpan(mColorSpan, index, index + lenght,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return sbuilder;
	}

	protected void clearPwd()
	{
		// Flags the clear in the user center and removes only key 10; key 9 is kept.
		AppContext.getUserCenter().setLocalPwdCleared(true);
		host.getSettingsStore().remove(10);
	}

	protected void onLayoutReady()
	{
	}

	protected void onPwdError(int heavy)
	{
	}
}
