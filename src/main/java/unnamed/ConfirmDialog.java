/*
 * Full-screen confirmation dialog with a title, a message and up to two buttons. The setters only
 * store text and listeners in fields, and nothing reaches the views until show() copies them into
 * the inflated layout. Setters must therefore be called before show() to take effect.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    private String title;
    private String content;
    private String cancelText;
    private String okText;
    private View.OnClickListener cancelListener;
    /**
     * These listeners are installed directly on the button views, and the dialog adds no dismiss
     * of its own, so closing it on click is up to them.
     */
    private View.OnClickListener okListener;


    public ConfirmDialog(final Context context) {
        super(context, ThemeResourceIds.fin_sdk_Dialog_Fullscreen);
        this.setContentView(LayoutIds2.fin_sdk_custom_dialog_2);
    }

    public void setTitleText(final String title) {
        this.title = title;
    }

    public void setContentText(final String content) {
        this.content = content;
    }

    public void setCancelButton(final String cancelText, final View.OnClickListener cancelListener) {
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    public void setOkButton(final String okText, final View.OnClickListener okListener) {
        this.okText = okText;
        this.okListener = okListener;
    }

    @Override
    public void show() {
        TextView tvTitle = (TextView) this.findViewById(ViewIds2.tvTitle);
        TextView tvContent = (TextView) this.findViewById(ViewIds2.tvContent);
        TextView btnCancel = (TextView) this.findViewById(ViewIds2.btnCancel);
        TextView btnOk = (TextView) this.findViewById(ViewIds2.btnOk);

        tvTitle.setText(title);
        tvContent.setText(content);

        // StringUtils.isEmpty decides whether there is a cancel button; a hidden button gets
        // neither text nor listener, giving a single-button dialog.
        if (StringUtils.isEmpty(cancelText)) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(cancelListener);
        }

        // The OK button is never hidden here; without a setOkButton call it gets null text and no
        // listener.
        btnOk.setText(okText);
        btnOk.setOnClickListener(okListener);

        // The superclass show runs last, so the views are filled before the dialog appears.
        super.show();
    }
}
