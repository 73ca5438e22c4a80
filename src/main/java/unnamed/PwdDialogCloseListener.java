/*
 * Callback interface with one method, onClosed, which takes no arguments.
 */
package unnamed;

/**
 * 手势密码对话框关闭的监听
 */
public interface PwdDialogCloseListener {
    void onClosed();
}
