/*
 * Base class for one-shot background work. executeOnExecutor moves the task from PENDING to
 * RUNNING, runs onPreExecute on the calling thread, gives the parameters to the worker callable
 * and submits the wrapping FutureTask. A result passed to finish is posted as message 1 to the
 * shared handler unless the cancelled flag is set. finishTask calls onCancelled or onPostExecute
 * according to the future's cancellation state, then marks the task FINISHED. All instances share
 * one thread pool and one handler.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class BackgroundTask2<Params, Progress, Result> {

    private static final int CORE_POOL_SIZE = 5;
    
    private static final int MAX_POOL_SIZE = 128;

    private static final ThreadFactory threadFactory = new TaskThreadFactory();
    /**
     * With a queue bounded at 10, the pool grows past 5 threads only after 10 tasks are waiting;
     * with 128 busy threads and a full queue, execute rejects the task.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
    
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, BackgroundTask2.workQueue, BackgroundTask2.threadFactory);
    
    private static final TaskMessageHandler handler = new TaskMessageHandler();

    private static volatile Executor sDefaultExecutor = BackgroundTask2.threadPoolExecutor;
    
    private volatile TaskStatus status;
    
    final AtomicBoolean cancelled;
    
    private final TaskCallable<Params,Result> worker = new BackgroundCallable(this);
    
    /**
     * Declared after worker because field initializers run in textual order and this one reads
     * this.worker.
     */
    private final FutureTask<Result> future = new FutureImpl(this,this.worker);

    public BackgroundTask2() {
        this.status = TaskStatus.PENDING;
        this.cancelled = new AtomicBoolean();
    }

    final void finish(final Result result) {
        if (!this.cancelled.get()) {
            this.postResult(result);
        }
    }

    final Result postResult(final Result result) {
        // The holder carries both the task and its result, so the one static handler can serve
        // every instance.
        BackgroundTask2.handler.obtainMessage(1, new ArrayHolder(this,result)).sendToTarget();
        return result;
    }

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(final Progress... values) {
    }

    protected void onPostExecute(final Result result) {
    }

    protected void onCancelled(final Result result) {
        this.onCancelledNoResult();
    }

    public final boolean isCancelled() {
		return future.isCancelled();
	}
    
    protected void onCancelledNoResult() {
    }
    
    public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

    protected abstract Result doInBackground(final Params... p0);

    public final BackgroundTask2<Params, Progress, Result> executeOnExecutor(final Executor exec, final Params... params) {
        // A PENDING task skips the switch, so a task can run only once; a second call throws
        // according to its current state.
        if (this.status != TaskStatus.PENDING) {
            switch (this.status) {
                case RUNNING: {
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                }
                case FINISHED: {
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                }
                default:
                	break;
            }
        }
        this.status = TaskStatus.RUNNING;
        this.onPreExecute();
        // Params are stored before submission; Executor.execute makes writes done before it
        // visible to the thread that runs the future.
        this.worker.params = params;
        exec.execute(this.future);
        return this;
    }

    final void finishTask(final Result result) {
        if (this.isCancelled()) {
            this.onCancelled(result);
        }
        else {
            this.onPostExecute(result);
        }
        this.status = TaskStatus.FINISHED;
    }

}
