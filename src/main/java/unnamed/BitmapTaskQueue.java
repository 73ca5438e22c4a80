package unnamed;

/**
 * 位图异步加载队列
 */
public interface BitmapTaskQueue {
	/**
	 * 取出队列中，准备加载的{@link BitmapTask}
	 */
	public BitmapTask take();
	/**
	 * 队列中加入{@link BitmapTask}
	 */
	public void give(BitmapTask task);
}
