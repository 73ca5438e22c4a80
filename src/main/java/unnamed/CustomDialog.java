/*
 * Dialog built on a full-screen PopupWindow instead of a Dialog. The constructor inflates the
 * layout and wires up key and touch handling. The setters only store values, so they must be
 * called before show. show copies those values onto the layout's views, hides any button that has
 * no text, and displays the popup centred on the activity's window. Button clicks go through
 * onClick, which dispatches on each view's Integer tag and then dismisses the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CustomDialog implements DialogInterface, View.OnClickListener{
	private PopupWindow popup;
	private Context context;
	private int iconRes;
	private CharSequence title;
	private CharSequence message;
	private ViewGroup contentView;
	private CharSequence positiveText;
	private OnClickListener positiveListener;
	private CharSequence negativeText;
	private OnClickListener negativeListener;
	/**
	 * These three are read by DialogKeyListener; cancelable defaults to true.
	 */
	boolean cancelable = true;
	OnCancelListener onCancelListener;
	OnKeyListener onKeyListener;
	private ViewGroup expansionView;
	private boolean showCancel;

	public CustomDialog(Context context){
		// With a null context nothing is built and popup stays null, which dismiss checks for.
		if(context != null){
			this.context = context;
			View view = LayoutInflater.from(context).inflate(LayoutIds.bbs_custom_dialog, null);

			expansionView = (ViewGroup)view.findViewById(ViewIds.expansionView);
			contentView = (ViewGroup)view.findViewById(ViewIds.contentView);

			// The content view must be focusable here, and the popup focusable below, for key
			// events to reach DialogKeyListener.
			view.setFocusable(true);
			view.setFocusableInTouchMode(true);
			view.setOnKeyListener(new DialogKeyListener(this));

			popup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			popup.setAnimationStyle(StyleIds.BBSDialogWindowAnim);
			popup.setFocusable(true);
			popup.setTouchInterceptor(new  DialogTouchInterceptor(this,view));
		}
	}

	public void setTitle(CharSequence title){
		this.title = title;
	}

	public void setMessage(CharSequence message){
		this.message = message;
	}
	
	public void setIcon(int iconId){
		this.iconRes = iconId;
	}

	public void setPositiveButton(CharSequence text, OnClickListener listener){
		positiveText = text;
		positiveListener = listener;
	}

	public void setNegativeButton(CharSequence text, OnClickListener listener){
		negativeText = text;
		negativeListener = listener;
	}

	public void setShowCancel(boolean showCancel){
		this.showCancel = showCancel;
	}
	
	public void show(){
		View view = popup.getContentView();
		
		TextView titleTv = (TextView) view.findViewById(ViewIds.title);
		if(titleTv != null){
			titleTv.setText(title);
		}
		
		TextView messageTv = (TextView) view.findViewById(ViewIds.content);
		// A null message leaves the layout's own text in place.
		if(messageTv != null && message != null && message.length() >= 0){
			messageTv.setText(message);
		}
		
		View iconTv = (View) view.findViewById(ViewIds.icon);
		// An icon id of 0, the field's default, leaves the icon untouched.
		if(iconTv != null && iconRes > 0){
			iconTv.setBackgroundResource(iconRes);
		}
		
		View ivCancel = view.findViewById(ViewIds.ivCancel);
		if(showCancel){
			ivCancel.setVisibility(View.VISIBLE);
			// Tag 1000 cannot clash with BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2), the other
			// values onClick switches on.
			ivCancel.setTag(1000);
			ivCancel.setOnClickListener(this);
		}else{
			ivCancel.setVisibility(View.GONE);
		}
		
		TextView okTv = (TextView) view.findViewById(ViewIds.btnOk);
		if(okTv != null){
			okTv.setTag(DialogInterface.BUTTON_POSITIVE);
			

			// A null or empty label hides the button, and in that case no click listener is
			// attached.
			if(positiveText == null || positiveText.length() <= 0){
				okTv.setVisibility(View.GONE);
			}else{
				okTv.setText(positiveText);
				okTv.setOnClickListener(this);
			}
		}

		TextView backTv = (TextView) view.findViewById(ViewIds.btnBack);
		if(backTv != null){
			backTv.setTag(DialogInterface.BUTTON_NEGATIVE);

			if(negativeText == null || negativeText.length() <= 0){
				backTv.setVisibility(View.GONE);
			}else{
				backTv.setText(negativeText);
				backTv.setOnClickListener(this);
			}
		}
		
		showPopup();
	}

	private void showPopup(){
		View parentView = ((Activity)context).getWindow().peekDecorView();
		// Showing needs an attached decor view and an activity that is not finishing; otherwise
		// show does nothing. The context must be an Activity for these casts.
		if(parentView != null && !((Activity)context).isFinishing()){
			popup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		}
	}
	
	@Override
    public void onClick(View v) {
		 // The caller's listener runs before dismiss; a tag not listed here leaves the dialog
		 // open.
		 int which = ((Integer)v.getTag()).intValue();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (positiveListener != null) {
                    positiveListener.onClick(this, which);
                }
                dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (negativeListener != null) {
                    negativeListener.onClick(this, which);
                }
                dismiss();
                break;
            case 1000:
                dismiss();
                break;
        }
    }
	   @Override
    public void cancel() {
        dismiss();
    }
	@Override
	public void dismiss() {
		if(popup != null){
			popup.dismiss();
		}
	}
}
