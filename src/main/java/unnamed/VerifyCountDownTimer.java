/*
 * The constructor only sets the idle text; the caller must call start() before any ticks arrive.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "get SMS code" button's countdown: while it runs the button is off and shows the seconds
 * left (secondFormat, e.g. "%d秒"); at the end it is on again with the "get again" text.
 */
public class VerifyCountDownTimer extends CountDownTimer {

    private final TextView button;
    private final String readyText;
    private final String secondFormat;

    public VerifyCountDownTimer(TextView button, String idleText, String readyText, String secondFormat,
            long seconds, long stepSeconds) {
        // Both lengths are given in seconds here and become milliseconds for CountDownTimer.
        super(seconds * 1000, stepSeconds * 1000);
        this.button = button;
        this.readyText = readyText;
        this.secondFormat = secondFormat;
        button.setText(idleText);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up so the label never shows 0 while running: 59,400 ms left gives
        // (59400+999)/1000 = 60, and 1 ms gives 1; secondFormat must take a long, e.g. %d.
        button.setText(String.format(secondFormat, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(readyText);
    }
}
