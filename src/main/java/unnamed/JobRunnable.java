/*
 * Carries one submitted Job through its life. run takes a permit from the executor's type-1 pool,
 * waiting while none is free and giving up if cancelled, then runs the job with itself as context.
 * It then releases the permit, publishes the result and wakes get callers under its own lock, and
 * calls the callback outside that lock. cancel sets the flag and wakes a thread parked in a permit
 * pool.
 */
package unnamed;

/**
 * A class that wraps {@link Job} with another class to record its cancellation
 * and execution status.
 *
 * @param <T> the return type of the job
 */
class JobRunnable<T> implements JobFuture<T>, JobContext, Runnable {
  final JobExecutor executor;
  private Job<T> job;
  private ResultCallback5<T> callback;

  public JobRunnable(JobExecutor executor, Job<T> job,
                     ResultCallback5<T> callback) {
	this.executor = executor;
    this.job = job;
    this.callback = callback;
  }
  
  private T result;
  private boolean finished;
  private volatile boolean cancelled;

  private Cancellable cancelHandle;

  // A flag to indicate the current status of 
  // permit, 0 means no permit is acquired.
  private int permitType;
  private PermitPool permit;

  public void run(){
	  T result = null;
	// If the wait for a permit is cancelled, the job body never runs. The result is still
	// published as null and the callback still fires, so a throttling caller always gets its slot
	// back.
	if (acquire(1)) {
	  try {
		result = job.execute(this);
	  } catch (Throwable ex) {
		LogUtil.warn("Worker", "Exception in running a task", ex);
	  }
	}
	synchronized (this) {
	  // Type 0 maps to no pool, so this call only releases whatever permit is held.
	  acquire(0);
	  this.result = result;
	  finished = true;
	  notifyAll();
	}
	if (callback != null) callback.onResult(this);
  }

  public synchronized void cancel() {
    if (cancelled)  return;
    cancelled = true;
    if (permit != null) {
      synchronized (permit) {
        permit.notifyAll();
      }
    }
    if (cancelHandle != null) cancelHandle.cancel();
  }

  public boolean isDone() {
    // Reports the cancel flag, not whether run has finished.
    return cancelled;
  }

  public synchronized T get() {
    while (!finished) {
      try {
		wait();
	} catch (Exception e) {
		LogUtil.warn("Worker", "ingore exception", e);
	}
    }
    return result;
  }

  public boolean acquire(int request){
	  // release previous permit if possible 
	  PermitPool permit = permitFor(permitType);
	  if (permit != null) releasePermit(permit);
	  permitType = 0;
	  // new permit for the requested type
	  permit = permitFor(request);
	  if (permit != null) {
		if (!waitForPermit(permit)) return false;
	    permitType = request;
	  }    
	  return true;
  }
  
  private PermitPool permitFor(int type) {
	  return type == 1 ? executor.permitsOne
              : type == 2 ? executor.permitsTwo
              : null;
  }

  private boolean waitForPermit(PermitPool permit) {
    while (true) {
      // prepare wait for the pool
      synchronized (this) {
        if (cancelled) {
          this.permit = null; // just in case
          return false;
        }
        // Recording the pool being waited on lets cancel find it and notifyAll on it. Each wake-up
        // loops back here to recheck cancellation.
        this.permit = permit;
      }
      // wait
      synchronized (permit) {
        if (permit.available <= 0) {
          try {
            permit.wait();
          } catch (InterruptedException e) {
            // Ignore. Let it check cancellation and loop again.
          }
          continue;
        }
        permit.available--;
      }
      // done waiting for the pool
      synchronized (this) {
        this.permit = null;
      }
      return true;
    }
  }

  private void releasePermit(PermitPool permit) {
    synchronized (permit) {
      permit.available++;
      // notifyAll is used because cancelled threads and permit seekers wait on the same monitor,
      // and each of them must recheck.
      permit.notifyAll();
    }
  }
}
