/*
 * Completion hook that receives the finished or cancelled JobFuture. It runs on whichever thread
 * finishes or cancels the job.
 */
package unnamed;

public interface ResultCallback5<T> {
  /**
   * Signals the processing of the submitted task has finished.
   *
   * @param future the {@link JobFuture} of the submitted {@link Job}
   */
  void onResult(JobFuture<T> future);
}
