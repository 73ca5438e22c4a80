package unnamed;

/**
 * 异步任务要执行的指令
 *
 * @param <T> 结果类型
 */
public interface Job<T> {

  /**
   * Executes the task.
   */
  public T execute(JobContext jc);
}
