/*
 * Audio focus listener tied to a WebActivity; it keeps the activity reference but takes no action
 * on any focus change.
 */
package unnamed;

import android.media.AudioManager;

import com.lanrovan.android.messagecentersdk.WebActivity;

public class WebAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final WebActivity activity;

    public WebAudioFocusListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus changes are ignored.
    }
}
