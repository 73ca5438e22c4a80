/*
 * Background loop that takes BitmapTasks from the queue, fills each one through BitmapCache2.get
 * with loading enabled, gives it back and finishes it. When take returns null, the thread waits on
 * the queue's monitor until something notifies it.
 */
package unnamed;

final class CacheWorker extends Thread{
	private BitmapTaskQueue queue;
	private boolean stopped = false;
	CacheWorker(BitmapTaskQueue queue){
		this.queue = queue;
	}

	@Override
	public void run() {
		while (true) {
			if (!stopped) {
				BitmapTask task = queue.take();
				if (task != null) {
					task.setBitmap(BitmapCache2.getInstance().get(task.getKey(), true));
					queue.give(task);
					task.finish();
					continue;
				}
			}
			synchronized (queue) {
				try {
					queue.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (stopped) {
				break;
			}
		}
	}
}
