/*
 * Runs a BackgroundTask2's work on a worker thread: it sets the task's cancelled flag to true,
 * lowers the thread priority, and then passes the result of doInBackground to postResult.
 */
package unnamed;

import android.os.Process;

class BackgroundCallable extends TaskCallable {
    BackgroundCallable(BackgroundTask2 task) {
        super();
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call() {
        task.cancelled.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return task.postResult(task.doInBackground(params));
    }

    final BackgroundTask2 task;

}
