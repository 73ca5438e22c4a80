package unnamed;

/**
 * A Future represents the result of an asynchronous computation.
 * 
 * 表示异步任务执行完成后的结果，用于获取执行结果，以及取消执行。
 * 
 * @param <T> 结果类型
 */
public interface JobFuture<T> {
	/**
	 * Cancels a job.
	 * 
	 * 取消任务的执行。可能在执行前取消，也可能正在执行时被取消。
	 */
	public void cancel();

	/**
	 * Returns <code>true</code> if the job has been cancelled.
	 */
	public boolean isDone();

	/**
	 * Waits until the result is available and returns the result.
	 * 
	 * 获取执行的结果。
	 */
	public T get();
}
