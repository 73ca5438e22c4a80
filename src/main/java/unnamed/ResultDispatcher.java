/*
 * Moves callback delivery onto the handler's thread. onResult stores the future and posts a what-1
 * message carrying this object. MainThreadHandler2 later calls dispatch, which hands the stored
 * future to the wrapped callback.
 */
package unnamed;

class ResultDispatcher<T> implements ResultCallback5<T> {
  JobFuture<T> result;
  final MainThreadHandler2 handler;
  ResultCallback5<T> callback = null;

  public ResultDispatcher(MainThreadHandler2 handler,
      ResultCallback5<T> callback) {
    this.callback = IoUtils.checkNotNull(callback);
    this.handler = IoUtils.checkNotNull(handler);
  }

  @Override
public void onResult(JobFuture<T> result) {
    this.result = result;
    if (handler != null)
      handler.sendMessage(handler.obtainMessage(1, this));
  }

  public void dispatch() {
    callback.onResult(result);
  }
}
