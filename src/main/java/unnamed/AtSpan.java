/*
 * Clickable mention span for an AtTextView, drawn blue with no underline. A click passes the
 * stored user name to the view's listener and then sets the view's span-clicked flag.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvotra.caimibbssdk.widget.AtTextView;

public class AtSpan extends ClickableSpan {
    private String userName;
    final AtTextView view;

    public AtSpan(AtTextView view,String userName){
        super();
        this.view = view;
        this.userName = userName;
    }

    @Override
    public void onClick(View widget) {
        AtTextView.getAtListener(view).onAtSelected(this.userName);
        AtTextView.setSpanClicked(view,true);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the link colour and an underline; the next two lines override
        // both.
        super.updateDrawState(ds);
        ds.setColor(view.getResources().getColor(ColorIds.bbs_atBlue));
        ds.setUnderlineText(false);    //去掉下划线
    }
}
