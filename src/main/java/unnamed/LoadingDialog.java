/*
 * Non-cancelable loading dialog whose show and dismiss are routed through a handler on the main
 * looper. show() only sets a flag and posts a message delayed by one second. If dismiss() clears
 * the flag before that message is handled, the dialog never appears, so short operations don't
 * flash it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    boolean shouldShow;
    private String message;
    private Handler handler;

    public LoadingDialog(final Context context) {
        this(context, context.getResources().getString(ResourceIds.fin_sdk_loading));
    }

    public LoadingDialog(final Context context, final String message) {
        super(context, ThemeResourceIds.fin_sdk_LodingDialog);
        this.setContentView(LayoutIds2.fin_sdk_dig_loding);
        this.message = message;
        TextView textView = (TextView) findViewById(ViewIds2.tvCircleValue);
        // Falls back to the default loading string when the given message is null or empty.
        textView.setText(TextUtils.isEmpty(this.message) ? context.getString(ResourceIds.fin_sdk_loading) : this.message);
        this.setCancelable(false);
        this.handler = new LoadingHandler(this, context.getMainLooper());
    }

    @Override
    public void show() {
        shouldShow = true;
        // What 1 matches the handler's show code; the handler rechecks shouldShow when the message
        // arrives.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    final void showDialogInternal() {
        super.show();
    }

    @Override
    public void dismiss() {
        shouldShow = false;
        // Dismissal is also posted to the main looper rather than done here.
        handler.sendEmptyMessage(2);
    }

    final void dismissDialogInternal() {
        super.dismiss();
    }

}
