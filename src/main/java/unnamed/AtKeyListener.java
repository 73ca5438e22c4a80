/*
 * Key handler for an AtEditView that turns deleting a mention into two presses and keeps arrow
 * keys from leaving the caret inside mention text. A first delete press with the caret exactly one
 * character past a mention highlights that mention and records its span as the view's selected
 * range. The next press deletes the span plus the character after it, removes its end from the
 * view's mention ends, and puts the caret at the span start. Other delete presses go to
 * AtEditView.handleDelete, one match at a time. Arrow keys are always consumed, and all other keys
 * pass through.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.jalvotra.caimibbssdk.widget.AtEditView;

import java.util.regex.Matcher;

public class AtKeyListener implements View.OnKeyListener {
        final AtEditView view;

        public AtKeyListener(AtEditView view){
            super();
            this.view = view;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {//事件的处理，删除、上下左右。
            //删除的处理
            if((keyCode == KeyEvent.KEYCODE_DEL)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
                //判断selectedRange是否为null
                if(AtEditView.getSelectedRange(view)!=null&&AtEditView.isRangeSelected(view)){
                    AtEditView.setRangeSelected(view,false);
                    StringBuilder stringbuilder = new StringBuilder(view.getText());
                    // StringBuilder.delete excludes its end index, and end holds Matcher.end(),
                    // which is itself exclusive, so end+1 also removes the character after the
                    // mention: for "hi @bob x" with the mention at 3..7, delete(3, 8) leaves "hi
                    // x".
                    stringbuilder.delete(AtEditView.getSelectedRange(view).start,AtEditView.getSelectedRange(view).end+1);
                    AtEditView.getMentionEnds(view).remove(Integer.valueOf(AtEditView.getSelectedRange(view).end));
                    view.setText(stringbuilder);
                    view.refreshMentions();
                    // The range is still read here, after setText, and is cleared only on the next
                    // line; swapping those two lines would dereference null.
                    view.setSelection(AtEditView.getSelectedRange(view).start);
                    AtEditView.setSelectedRange(view,null);
                    return true;
                }
                Matcher m = AtEditView.getMentionPattern(view).matcher(view.getText().toString());
                while(m.find()){
                    if(view.getSelectionStart()==m.end()+1){
                        AtEditView.highlightMention(view,m,m.end());
                        AtEditView.setRangeSelected(view,true);
                        AtEditView.setSelectedRange(view,new MentionRange(null));
                        AtEditView.getSelectedRange(view).start=m.start();
                        AtEditView.getSelectedRange(view).end=m.end();
                        return true;
                    }
                    if(AtEditView.handleDelete(view,m))
                        return true;
                }
            }
            //上下左右的处理,防止光标进入@类名区域
            else if((keyCode == KeyEvent.KEYCODE_DPAD_UP)||(keyCode == KeyEvent.KEYCODE_DPAD_DOWN)||(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)||(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)){
                boolean isMatch = false;
                int index = view.getSelectionStart();
                Matcher m = AtEditView.getMentionPattern(view).matcher(view.getText().toString());
                while(m.find()){
                    isMatch = AtEditView.isInsideRange(view, index, m.start(), m.end());
                    if(isMatch){
                        view.setSelection(m.end()-1);
                    }
                }
                // Returning true for every arrow key stops the default caret movement; when
                // several matches pass the check, the last one sets the caret.
                return true;
            }
            return false;
        }
    }
