/*
 * Limits how many jobs run at once on a JobExecutor. runningCount counts free slots and starts at
 * maxConcurrent. Pending tasks start while slots remain, and each finished task reports to
 * onResult on the worker thread, which frees a slot and dispatches again. Callers' callbacks are
 * relayed to the handler thread.
 */
package unnamed;

import java.util.LinkedList;

/**
 * A class that executes jobs with a fixed number of concurrent jobs while
 * delivering the callbacks through a Handler. The jobs submitted to the class
 * are started in the order of submission, but there is no such guarantee for
 * the callbacks.
 */
public class ThrottledJobQueue implements ResultCallback5 {
  private final LinkedList<JobTask<?>> pending = new LinkedList<JobTask<?>>();
  private final JobExecutor executor;

  private int runningCount;
  private final int maxConcurrent;

  private final MainThreadHandler2 dispatcher;

  /**
   *
   * @param executor the {@link JobExecutor} to use
   * @param maxConcurrent the number of concurrent jobs
   */
  public ThrottledJobQueue(JobExecutor executor, int maxConcurrent) {
    this.executor = IoUtils.checkNotNull(executor);
    this.runningCount = maxConcurrent;
    this.maxConcurrent = maxConcurrent;
    // The no-argument Handler binds to the Looper of the thread that constructs this queue, so
    // callbacks are delivered there.
    this.dispatcher = new MainThreadHandler2();
  }

  /**
   * Submits a {@link Job} to execute.
   *
   * @param job the {@link Job} to execute
   * @param callback the {@link ResultCallback5} that will handle the return
   *     object
   * @return the {@link JobFuture} of the submitted {@link Job}
   */
  public synchronized <T> JobFuture<T> submit(Job<T> job,
      ResultCallback5<T> callback) {
    ResultDispatcher<T> dispatcher =
        new ResultDispatcher<T>(this.dispatcher, callback);
    JobTask<T> task = new JobTask<T>(IoUtils.checkNotNull(job), dispatcher);
    pending.addLast(task);
    dispatch();
    return task;
  }

  /**
   * Dispatches as many pending jobs as possible.
   */
  private void dispatch() {
    while (runningCount > 0 && !pending.isEmpty()) {
      JobTask task = pending.removeFirst();
      // A task cancelled while still pending is dropped without using a slot, because its cancel
      // has already notified the caller.
      if (task.isDone()) continue;
      // Example: with maxConcurrent 2 and three submits, two tasks start. The third waits until
      // the first onResult raises runningCount back to 1.
      runningCount--;
      task.setFuture(executor.submit(task, this));
    }
  }

  /**
   * Signals a job has finished.
   *
   * @param future the {@link JobFuture} of the submitted {@link Job}
   */
  @Override
public synchronized void onResult(JobFuture future) {
    runningCount++;
    dispatch();
  }
}
