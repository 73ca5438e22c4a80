/*
 * Keeps a clear button's visibility in step with an EditText's contents through a TextWatcher.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows an input's clear button only while the input holds text.
 */
public class InputHelper {

    public static void bindClearButton(final EditText input, final View clearButton) {
        // Sets the starting state once, because the watcher fires only on later edits, for example
        // when text was preset before binding.
        clearButton.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
        // Each call adds another watcher, so binding the same input twice leaves both watchers
        // active.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
