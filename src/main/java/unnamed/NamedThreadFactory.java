/*
 * Thread factory that names each thread prefix-N using a shared atomic counter. It builds
 * PriorityThreads, which apply the stored Android priority to themselves when they start.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides a default threadfactory for threads that need rich names.
 */
public class NamedThreadFactory implements ThreadFactory {

  private final AtomicInteger threadCount = new AtomicInteger();
  private final String namePrefix;
  final int priority;

  /**
   * Creates a new ThreadFactory that builds threads with names of
   * "PREFIX-Number".
   * 
   * @param namePrefix the prefix used for the thread name
   * @param priority the priority set on each thread when it starts running
   */
  public NamedThreadFactory(String namePrefix, int priority) {
    this.namePrefix = namePrefix;
    this.priority = priority;
  }

  public Thread newThread(Runnable r) {
    // getAndIncrement returns the old value, so names start at prefix-0.
    return new PriorityThread(this, r, namePrefix + "-" + 
      threadCount.getAndIncrement());
  }
}
