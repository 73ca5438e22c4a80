/*
 * Advances a TaskSequence after each task. A cancel stops the sequence and calls the listener's
 * onCancel, while success and failure alike run the next task.
 */
package unnamed;

/**
 * 任务推进回调接口
 */
class TaskSequenceCallback implements TaskCallback {
    final TaskSequence queue;

    TaskSequenceCallback(TaskSequence queue) {
        this.queue = queue;
    }

    @Override
    public void onTaskDone(boolean canceled, boolean succeeded, String message) {
        if (canceled) {
            // 任务队列取消
            queue.running = false;
            if (queue.callback != null) {
                queue.callback.onCancel();
            }
        } else {
            //调用下一步
            queue.runNext();
        }
    }
}
