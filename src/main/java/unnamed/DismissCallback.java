package unnamed;

/**
 * 对话框关闭的监听
 */
public interface DismissCallback {
    void onDismiss(boolean dismissed);
}
