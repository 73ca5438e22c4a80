/*
 * Callback that receives the gesture view and the entered password string.
 */
package unnamed;

import com.jalvotra.miaodai.ui.view.GesturesPwdView;

/**
 * 手势密码输入完成的监听
 */
public interface PwdInputListener {
    void onGesturesPwdChanged(GesturesPwdView view, String password);
}
