/*
 * Wraps a Job so ThrottledJobQueue can track it and cancel it before or during execution. state is
 * 0 while pending, 1 once execute has stored a result, and DONE once cancelled. The dispatcher is
 * told the outcome at most once, by either execute or cancel, because each clears the field under
 * the lock before calling it.
 */
package unnamed;

import android.util.Log;

class JobTask<T>
    implements JobFuture<T>, Job<T> {
  private static final String TAG = "JobActuator"; 

  private static final int DONE = 2;

  private Job<T> job;
  private JobFuture<T> future;
  private ResultDispatcher<T> dispatcher;
  private T result;
  private int state = 0;

  public JobTask(Job<T> job, ResultDispatcher<T> dispatcher) {
    this.job = job;
    this.dispatcher = dispatcher;
  }

  @SuppressWarnings("unchecked")
  public synchronized void setFuture(JobFuture<T> future) {
    if (state == 0) {
      this.future = future;
    }
  }

  @Override
  public void cancel() {
    ResultCallback5<T> dispatcher = null;
    synchronized (this) {
      // A cancel after completion changes nothing. A second cancel finds the dispatcher already
      // null and reports nothing.
      if (state != 1) {
        dispatcher = this.dispatcher;
        this.job = null;
        this.dispatcher = null;
        if (future != null) {
          future.cancel();
          future = null;
        }
        state = DONE;
        result = null;
      }
      notifyAll();
    }
    if (dispatcher != null) dispatcher.onResult(this);
  }

  @Override
public synchronized boolean isDone() {
    return state == DONE;
  }

  @Override
public synchronized T get() {
    while (state == 0) {
      IoUtils.await(this);
    }
    return result;
  }

  @Override
public T execute(JobContext jc) {
    Job<T> job;
    synchronized (this) {
      if (state == DONE) return null;
      job = this.job;
    }

    T result = null;
    try {
      result = job.execute(jc);
    } catch (Throwable t) {
      Log.w(TAG, "error executing job: " + job, t);
    }

    ResultCallback5<T> d = null;

    synchronized (this) {
      // A cancel that arrived while the job ran takes precedence: the computed result is discarded
      // and null is returned.
      if (state == DONE) return null;
      state = 1;
      d = this.dispatcher;
      this.dispatcher = null; // release reference
      this.job = null; // release reference
      this.result = result;
      notifyAll();
    }

    if (d != null) d.onResult(this);
    return result;
  }
}
