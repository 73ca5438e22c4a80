/*
 * Works like TaskQueue but is advanced by TaskSequenceCallback, which moves on after failures as
 * well as successes, so only a cancellation stops the run. The listener gets onComplete after the
 * last task, or onCancel.
 */
package unnamed;

import java.util.ArrayList;

public class TaskSequence {
    SequenceListener callback;
    private ArrayList<ChainedTask> tasks = new ArrayList<ChainedTask>();
    boolean running = false;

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
    public void start(SequenceListener callback) {
        if (!running) {
            this.callback = callback;
            running = true;
            runNext();
        }
    }

    /**
     * 取消所有任务执行
     */
    public void cancel() {
        // Only tasks still waiting in the list get onCancel. The running task was removed from the
        // list when it started, so it is not reached here, and the listener is not called.
        for (ChainedTask task : tasks) {
            task.onCancel();
        }
        tasks.clear();
        running = false;
    }

    /**
     * 启动下一个子任务
     */
    final void runNext() {
        if (tasks.isEmpty()) {
            running = false;
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            // 处理下一个子任务
            ChainedTask task = tasks.remove(0);
            if (task == null) {
                // 空任务，跳过
                runNext();
            } else {
                // 设置子任务回调接口
                task.setCallback(new TaskSequenceCallback(this));
                // 开始任务
                task.onStart();
            }
        }
    }

}
