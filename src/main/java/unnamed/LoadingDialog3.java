/*
 * Centered loading dialog, not dismissed by touches outside it, whose message line comes from its
 * inflated layout.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

public class LoadingDialog3 extends Dialog
{

    private TextView messageView;

	public LoadingDialog3(Context context)
	{
		super(context, StyleResources.Lr_Dialog);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams layoutparams = getWindow().getAttributes();
		// 17 is Gravity.CENTER; the edited attributes are then pushed back to the window.
		layoutparams.gravity = 17;
		onWindowAttributesChanged(layoutparams);
	}

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutResIds.lr_lay_dialog_loading);
        messageView = (TextView)findViewById(ViewResIds.tvLoadText);
    }

    /**
     * messageView is set only in onCreate, so call this once the dialog is created or shown;
     * returns this for chaining.
     */
    public LoadingDialog3 setMessage(String msg)
    {
        messageView.setText(msg);
        return this;
    }
}
