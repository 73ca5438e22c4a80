/*
 * Moves a TaskQueue on after each task. A cancel or a failure stops the queue and reports (true,
 * false) or (false, false) to its callback. A success runs the next task, and the task's message
 * is dropped in every case.
 */
package unnamed;

class QueueStepCallback implements TaskCallback {
    final TaskQueue queue;

    QueueStepCallback(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onTaskDone(boolean cancelled, boolean succeeded, String message) {
        if (cancelled) {
            // 任务队列取消
            queue.running = false;
            if (queue.callback != null) {
                queue.callback.onTaskDone(true, false, null);
            }
        } else if (!succeeded) {
            // 任务队列失败
            queue.running = false;
            if (queue.callback != null) {
                queue.callback.onTaskDone(false, false, null);
            }
        } else {
            // 任务队列推进
            queue.runNext();
        }
    }
}
