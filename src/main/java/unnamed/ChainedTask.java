/*
 * Base for one step in a TaskQueue or TaskSequence. The runner sets the callback and then calls
 * onStart. The runner moves on only when the task calls notifyCallback with its outcome, and with
 * no callback set, notifyCallback does nothing.
 */
package unnamed;

public class ChainedTask {
    protected TaskCallback callback;
    /**
     * 任务开始执行，子类覆写
     */
    public void onStart() {
    }

    /**
     * 任务取消，子类覆写
     */
    public void onCancel() { }

    /**
     * 通知任务结束
     */
    public void notifyCallback(boolean cancelled, boolean succeeded, String message) {
        if (callback != null) {
            callback.onTaskDone(cancelled, succeeded, message);
        }
    }

    /**
     * 设置任务回调接口
     */
    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

}
