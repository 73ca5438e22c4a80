/*
 * Base fragment that wraps a subclass's layout inside a shared title-bar frame. onCreateView
 * inflates the frame, takes the title from the activity intent's "title" extra, makes the left
 * text go back, and inflates getContentLayoutId into the content container. hideTitleBar works
 * before or after the view exists, because the flag is kept and applied in onCreateView. setTitle
 * and setLeftText need the views that onCreateView finds, so call them only after it has run.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class TitledFragment extends Fragment{
	private View rootView = null;
	private TextView titleView = null;
	private TextView leftView = null;
	private boolean hidden = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	protected void setTitle(CharSequence title){
		// A null title keeps the layout's existing text.
		if(title != null){
			titleView.setText(title);
		}
	}
	
	protected void setLeftText(CharSequence text){
		if(text != null){
			leftView.setText(text);
		}
	}
	
	public void hideTitleBar(){
		hidden = true;
		// Before onCreateView there is no view, so only the flag is set and it is applied later.
		if(rootView != null){
			rootView.setVisibility(View.GONE);
		}
	}
	
	public void goBack(){
		// Needs the fragment to be attached, or getActivity returns null.
		getActivity().onBackPressed();
	}
	
    protected abstract int getContentLayoutId();
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
    		ViewGroup container, Bundle savedInstanceState) {
    	// Inflated with no parent, so the frame's root layout_* attributes are not applied.
    	ViewGroup parent = (ViewGroup) inflater.inflate(LayoutRes2.sw_custom_title, null);
    	rootView = parent.findViewById(IdRes2.sw_screen);
    	// Applies a hideTitleBar call made before the view existed.
    	rootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    	titleView = (TextView) rootView.findViewById(IdRes2.sw_head_center_text);
    	setTitle(getActivity().getIntent().getStringExtra("title"));
    	leftView = (TextView) rootView.findViewById(IdRes2.sw_head_left_text);
    	leftView.setOnClickListener(new BackClickListener2(this));
    	ViewGroup content = (ViewGroup) parent.findViewById(IdRes2.sw_content);
    	// The subclass layout is added as the only new child of the content container.
    	content.addView(inflater.inflate(getContentLayoutId(), null));
    	return parent;
    }
}
