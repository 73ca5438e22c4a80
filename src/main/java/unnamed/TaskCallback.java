/*
 * Receives a task's outcome as cancelled and succeeded flags plus an optional message.
 */
package unnamed;

/**
 * 子任务回调接口
 */
public interface TaskCallback {
    void onTaskDone(boolean cancelled, boolean succeeded, String message);
}
