/*
 * Text watcher for an AtEditView that acts only in onTextChanged. Any edit first releases a
 * mention that is marked for deletion. Then, unless the view's ignore flag is set (the flag is
 * cleared instead), a single inserted '@' asks the listener for a user. A space at the change
 * start re-renders the mentions and sends the caret to the end.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvotra.caimibbssdk.widget.AtEditView;

public class AtTextWatcher implements TextWatcher {
    final AtEditView view;

    public AtTextWatcher(AtEditView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //a selected mention range is released on any change
        if(AtEditView.isRangeSelected(view)){
            AtEditView.setRangeSelected(view,false);
            AtEditView.clearHighlight(view);
            view.refreshMentions();
            AtEditView.setSelectedRange(view,null);
        }
        //a change made by the view itself is skipped once
        if(AtEditView.isIgnoringChange(view)){
            AtEditView.setIgnoringChange(view,false);
        }else{
            // The character at start is read even for deletions; removing the last character
            // leaves start equal to the length, so nothing is read.
            if(start+1 <= s.length()){
                if(s.subSequence(start,start+1).toString().equals("@")){
                    if(count == 1){
                        if(AtEditView.getAtListener(view) != null){
                            AtEditView.getAtListener(view).onAtRequested();
                        }
                    }
                }else{
                    if(s.subSequence(start,start+1).toString().equals(" ")){
                        // Set before refreshMentions so that the next onTextChanged call takes the
                        // skip branch above.
                        AtEditView.setIgnoringChange(view,true);
                        view.refreshMentions();
                        view.setSelection(view.getText().toString().length());
                    }
                }
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
