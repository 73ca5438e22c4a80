/*
 * Runs ChainedTasks one at a time in insertion order. Each task is removed from the list as it
 * starts and is advanced by QueueStepCallback. The queue stops at the first cancelled or failed
 * task; otherwise it reports (false, true) once the list is empty, which for an empty queue
 * happens at start. Adding or starting while running is ignored.
 */
package unnamed;

import java.util.ArrayList;

public class TaskQueue {
    private ArrayList<ChainedTask> tasks = new ArrayList<ChainedTask>();

    boolean running = false;
    TaskCallback callback;

    /**
     * 子任务入队
     */
    public void addTask(ChainedTask task) {
        if (!running) {
            tasks.add(task);
        }
    }

    /**
     * 启动任务队列
     */
    public void start(TaskCallback callback) {
        if (!running) {
            this.callback = callback;
            running = true;
            runNext();
        }
    }

    /**
     * 启动下一个子任务
     */
    final void runNext() {
        if (tasks.isEmpty()) {
            // 任务队列执行完毕
            running = false;
            if (callback != null) {
                callback.onTaskDone(false, true, null);
            }
        } else {
            // 处理下一个子任务
            ChainedTask task = tasks.remove(0);
            // Null entries are skipped, so a list of [null, a] starts a directly.
            if (task == null) {
                // 空任务，跳过
                runNext();
            } else {
                // 设置子任务回调接口
                task.setCallback(new QueueStepCallback(this));
                // 开始任务
                task.onStart();
            }
        }
    }

}
