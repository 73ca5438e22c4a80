/*
 * Sets the factory's priority at the start of run, because Process.setThreadPriority applies to
 * the calling thread.
 */
package unnamed;

class PriorityThread extends Thread {
  final NamedThreadFactory factory;

  PriorityThread(NamedThreadFactory factory, Runnable r, String name) {
    super(r, name);
    this.factory = factory;
  }

  @Override public void run() {
    android.os.Process.setThreadPriority(factory.priority);
    super.run();
  }
}
