/*
 * A modal loading dialog with a progress bar and an optional message, built from the dig_loding
 * layout with the LodingDialog style.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

/**
 * 封装好的一个Loading对话框
 */
public class LoadingDialog2 extends Dialog
{
	private TextView messageView;
	private ProgressBar progressBar;

	public LoadingDialog2(Context context)
	{
		this(context, false);
	}

	public LoadingDialog2(Context context, boolean disableBackBtn)
	{
		super(context, R.style.LodingDialog);
		setContentView(R.layout.dig_loding);
		// Alpha 200 out of 255 makes the spinner's background partly see-through. The llJuhua view
		// in the layout must have a background, or this line throws.
		findViewById(R.id.llJuhua).getBackground().setAlpha(200);
		messageView = (TextView) findViewById(R.id.tvLoding);
		progressBar = (ProgressBar) findViewById(R.id.pbProgress);
		// The flag goes to setCancelable unchanged: true lets Back cancel the dialog. The
		// one-argument constructor passes false.
		setCancelable(disableBackBtn);
	}

	/**
	 * 是否显示消息
	 */
	public void setMessageVisible(boolean visible)
	{
		if (visible)
		{
			ViewVisibilityUtils.show(messageView);
		}
		else
		{
			ViewVisibilityUtils.hide(messageView);
		}
	}

	/**
	 * 设置消息显示内容
	 */
	public void setMessage(String message)
	{
		messageView.setText(message);
	}

	/**
	 * 设置进度条显示图片
	 */
	public void setIndeterminateIcon(Drawable drawable)
	{
		// A null drawable keeps the current one.
		if (drawable != null)
		{
			progressBar.setIndeterminateDrawable(drawable);
		}
	}

}
