/*
 * Runs Jobs on a background pool. Each job is wrapped in a JobRunnable that serves as the
 * Runnable, the returned future and the job's JobContext. All those wrappers share this executor's
 * two permit pools.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobExecutor {
  private final Executor executor;
  
  PermitPool permitsOne = new PermitPool(2);
  PermitPool permitsTwo = new PermitPool(2);

  public static final JobContext EMPTY_CONTEXT = new NoopJobContext();

  public JobExecutor(){
    // With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor adds threads beyond the core
    // size only when the queue refuses work, which never happens here. Jobs therefore run on one
    // thread in submission order.
    executor = new ThreadPoolExecutor(
    		 1,                            // initial pool size  
    		 3,                          // max pool size  
    		 10,                           // keep-alive time for idle threads  
    		 TimeUnit.SECONDS,
    		 new LinkedBlockingQueue<Runnable>(),   
    		 new NamedThreadFactory("thread-pool", Process.THREAD_PRIORITY_BACKGROUND));
  }

  /**
   * Submits a {@link Job} to execute.
   *
   * @param job the {@link Job} to execute
   * @param callback the {@link ResultCallback5} that will handle the return
   *     object
   * @return the {@link JobFuture} of the submitted {@link Job}
   */
  public <T> JobFuture<T> submit(Job<T> job, 
      ResultCallback5<T> callback) {
    JobRunnable<T> jw = new JobRunnable<T>(this, job, callback);
    executor.execute(jw);
    return jw;
  }
}
