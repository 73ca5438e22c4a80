/*
 * Drives the local gesture password end to end under Robolectric. setUp logs in a session, opens
 * the password-management screen, flips its switch and draws the same gesture twice in the dialog
 * that opens, so every test starts with a gesture stored and the switch on. The guard tests then
 * send a screen-off broadcast, idle the main looper so the receiver runs, and pause and resume the
 * screen, which is when the mask dialog is expected. draw always acts on the latest dialog, so it
 * must follow the step that opened the dialog it is meant for.
 */
package com.jalvotra.miaodai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvotra.miaodai.app.activity.PasswordManageActivity_;
import com.jalvotra.miaodai.mode.remote.result.UserInfo;
import com.jalvotra.miaodai.mode.remote.result.UserInfoResult;
import com.jalvotra.miaodai.ui.view.GesturesPwdView;
import com.lanrovan.android.loginregistersdk.activity.LrLoginActivity;
import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppComponent;
import unnamed.AppContext;
import unnamed.LocalPwdVerifyDialog;
import unnamed.LoginPlatform;
import unnamed.UserManager;
import unnamed.PwdEncoder;

/** Local gesture password: set it in password management, then the mask asks for it after the screen went off. */
@RunWith(RobolectricTestRunner.class)
public class LocalPwdJobTest {

    /**
     * Kept for the whole test so the screen can be paused and resumed after a screen-off
     * broadcast.
     */
    private ActivityController<PasswordManageActivity_> controller;
    private CheckBox switchBtn;

    @Before
    public void setUp() {
        UserInfoResult login = new UserInfoResult();
        login.userInfo = new UserInfo();
        // The forgotten-gesture test later logs in again as this same account.
        login.userInfo.account = "u1";
        AppContext.getSession().setUserInfo(login);
        controller = Robolectric.buildActivity(PasswordManageActivity_.class).setup();
        switchBtn = (CheckBox) controller.get().findViewById(R.id.pwd_manage_swith_btn);
        switchBtn.performClick();
        // The first test checks the result of these two draws: the switch is on and the stored
        // value decodes to "1236".
        draw(0, 1, 2, 5);
        draw(0, 1, 2, 5);
    }

    @After
    public void tearDown() {
        // Clears the session setUp created so it does not carry into later tests.
        UserManager.getInstance().logout();
    }

    /** Draws through the given points (0-8, row by row) on the gesture view of the dialog that is showing. */
    private static void draw(int... points) {
        GesturesPwdView view = (GesturesPwdView) ShadowDialog.getLatestDialog().findViewById(R.id.gesturesPwd);
        // Measured and laid out by hand at 300 by 300 so the coordinates below fall on known cells
        // of the three by three grid.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Each point maps to the centre of its 100-pixel cell: point 5 is column 5 % 3 = 2 and
            // row 5 / 3 = 1, so it is touched at (250, 150); the first point is a DOWN, the rest
            // are MOVEs.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50 + 100 * (points[i] % 3), 50 + 100 * (points[i] / 3), 0));
        }
        // The UP ends the touch sequence that began with the DOWN.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void gestureSetGuardsTheAppAfterScreenOff() {
        assertTrue(switchBtn.isChecked());
        // Points 0, 1, 2, 5 are stored under settings key 9 and decode to "1236", each point one
        // higher.
        assertEquals("1236", PwdEncoder.decode(controller.get().getSettingsStore().getString(9, null)));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming brings the screen back to the foreground, where the mask is
        // expected after a screen-off.
        controller.pause().resume();
        Dialog mask = ShadowDialog.getLatestDialog();
        assertTrue(mask instanceof LocalPwdVerifyDialog && mask.isShowing());
        draw(0, 1, 2, 5);
        // Idled before checking so the dismissal and the cleared pending-lock flag are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mask.isShowing());
        assertFalse(((AppComponent) RuntimeEnvironment.getApplication()).isLockPending());
    }

    @Test
    public void turningOffNeedsTheGesture() {
        switchBtn.performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        // 3, 4, 5, 8 differs from the stored 0, 1, 2, 5, so the prompt reports a wrong gesture
        // with four tries left.
        draw(3, 4, 5, 8);
        assertEquals("手势密码错误，还可以输入4次", ((TextView) verify.findViewById(R.id.tvPrompt)).getText().toString());
        // Cancelling the check leaves the switch on: turning it off needs the right gesture.
        verify.cancel();
        assertTrue(switchBtn.isChecked());

        switchBtn.performClick();
        draw(0, 1, 2, 5);
        assertFalse(switchBtn.isChecked());
        // Turning the switch off also removes the stored gesture.
        assertNull(controller.get().getSettingsStore().getString(9, null));
    }

    @Test
    public void forgottenGestureIsOffAfterTheNewLogin() {
        switchBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFogete).performClick();
        // The login screen is built from the intent the forgot link started, so the real login
        // flow runs.
        Robolectric.buildActivity(LrLoginActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
        // The login screen saves the account the server answered with.
        LrAccountResp account = new LrAccountResp();
        account.uid = 7;
        account.account = "u1";
        LrLoginActivity.saveLoginResult(account, LoginPlatform.NORMAL);

        // Same screen-off and resume sequence as the first test; after the new login no mask
        // dialog shows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog() instanceof LocalPwdVerifyDialog);
    }
}
