/*
 * Click handler for an AtEditView that keeps the caret out of mention text. With no mention
 * marked, the caret jumps to the end of the first click-pattern match that
 * AtEditView.isInsideRange accepts, and any leftover range loses its highlight while the caret
 * goes to the end. A click while a mention is marked re-renders the mentions, puts the caret at
 * the end and drops the mark.
 */
package unnamed;

import android.view.View;

import com.jalvotra.caimibbssdk.widget.AtEditView;

import java.util.regex.Matcher;

public class AtClickListener implements View.OnClickListener {
        final AtEditView view;

        public AtClickListener(AtEditView view){
            super();
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            if(!AtEditView.isRangeSelected(view)){
                boolean isMatch = false;
                int index = view.getSelectionStart();
                Matcher m = AtEditView.getClickPattern(view).matcher(view.getText().toString());
                while(m.find()){
                    isMatch = AtEditView.isInsideRange(view, index, m.start(), m.end());
                    if(isMatch){
                        // Only the first accepted match moves the caret; later matches are not
                        // checked.
                        view.setSelection(m.end());
                        break;
                    }
                }
                if(AtEditView.getSelectedRange(view)!=null){
                    AtEditView.clearHighlight(view);
                    view.setSelection(view.getText().length());
                }
            }else{
                view.refreshMentions();
                view.setSelection(view.getText().length());
                AtEditView.setRangeSelected(view,false);
            }
        }
    }
