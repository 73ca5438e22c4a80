/*
 * Turns a raw HTTP response into typed success or failure events and delivers them as Messages.
 * handleResponse reads the body, and handleBody treats only status 200 as success and runs the
 * ResultCallback's parse on it. Every send method wraps its arguments in a Message that
 * handleMessage dispatches, either inline (synchronous mode or no Handler) or later on the looper
 * thread through MainThreadHandler. Success, failure and cancel each end with finishOnce, which
 * the finished flag limits to one onFinish per instance. Subclasses implement onSuccess and
 * onFailure and may override the other hooks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.ByteArrayBuffer;

/**
 * 业务逻辑有所区别的AsyncHttpResponseHandler（抽象类）<br/>
 */
public abstract class AnalyticalHttpResponseHandler<T> implements ResponseListener {

    // 打印Log
    private static final String LOG_TAG = "AnalyticalHttpResponseHandler";

    // 消息类型
    protected static final int SUCCESS_MESSAGE = 0;
    /**
     * These codes are the what values that handleMessage switches on. Success and failure carry an
     * Object array of status, text, headers and either the value or the error. Retry carries a
     * one-element array, and the other codes carry nothing.
     */
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;
    protected static final int RETRY_MESSAGE = 5;
    protected static final int CANCEL_MESSAGE = 6;

    // Request的URI和HTTP Headers
    private URI requestUri = null;
    private Header[] requestHeaders = null;

    /**
     * The handler is null while synchronous. Otherwise it is a MainThreadHandler bound to looper,
     * and it is also the target of every Message that obtainMessage builds.
     */
    private Handler handler;
    private boolean synchronous;

    /**
     * Turns the body bytes into T inside handleBody; the constructor passes it through
     * IoUtils.requireNonNull before storing it.
     */
    private final ResultCallback<T> parser;
    private Looper looper = null;
    /**
     * Set on the first finishOnce, so onFinish runs once even though success, failure, cancel and
     * FINISH_MESSAGE each call finishOnce.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * 唯一构造函数
     *
     * @param looper 回调所在的Looper，为空时使用主线程Looper
     * @param parser 字节数组转换对象。
     */
    public AnalyticalHttpResponseHandler(Looper looper, ResultCallback<T> parser) {
        // Defaulting to the main looper means looper is not null when setSynchronous runs below,
        // so the forced-synchronous branch is not taken from the constructor.
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        this.parser = IoUtils.requireNonNull(parser);
        // Starting in asynchronous mode creates the MainThreadHandler bound to looper.
        setSynchronous(false);
    }

    /**
     * 处理网络返回的结果
     */
    @Override
    public final void handleResponse(HttpResponse response) throws IOException {
        // 判断线程是否被打断
        if (!Thread.currentThread().isInterrupted()) {
            // The interrupt checks before and after reading make an interrupted request thread
            // return without sending any success or failure message from this method.
            StatusLine status = response.getStatusLine();
            byte[] responseBody = readResponseBody(response.getEntity());
            // 判断线程是否被打断
            if (!Thread.currentThread().isInterrupted()) {
                handleBody(status.getStatusCode(), response.getAllHeaders(), responseBody);
            }
        }
    }

    /**
     * 执行开始方法
     */
    @Override
    public final void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }

    /**
     * 执行结束方法
     */
    @Override
    public final void sendFinishMessage() {
        sendMessage(obtainMessage(FINISH_MESSAGE, null));
    }

    /**
     * 进度方法
     */
    @Override
    public final void onProgress(int currentLength, int totalLength) {
    }

    /**
     * 执行取消方法
     */
    @Override
    public final void sendCancelMessage() {
        sendMessage(obtainMessage(CANCEL_MESSAGE, null));
    }

    // 请求成功方法
    /**
     * 准备成功信息
     */
    final public void handleBody(int statusCode, Header[] headers, byte[] responseBody) {
        // 判断成功的返回的对号
        if (statusCode != HttpStatus.SC_OK) {
            // Any status other than 200, for example 201 or 404, becomes a failure carrying an
            // HttpResponseException with that status, and the body is not parsed.
            sendFailureDetails(statusCode, null, headers, new HttpResponseException(statusCode, null));
            return;
        }
        // 处理成功信息
        try {
            // A parse error of any Throwable type becomes a failure message that still carries
            // status 200, so onFailure can see a 200 status.
            T bean = parser.parse(responseBody);
            sendSuccessMessage(statusCode, null, headers, bean);
        } catch (Throwable t) {
            // 失败的信息处理
            sendFailureDetails(statusCode, null, headers, t);
        }
    }

    /**
     * 成功消息放入队列中。
     */
    final public void sendSuccessMessage(int statusCode, String rawJson, Header[] headers, T response) {
        sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] { statusCode, rawJson, headers, response }));
    }

    /**
     * 准备失败信息
     */
    @Override
    final public void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        String content = null;
        // The body bytes are not forwarded. The message carries a null text, the same array shape
        // that sendFailureDetails builds.
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { statusCode, content, headers, error }));
    }

    /**
     * 失败消息放入队列中。
     */
    final public void sendFailureDetails(int statusCode, String rawJson, Header[] headers, Throwable throwable) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { statusCode, rawJson, headers, throwable }));
    }

    /**
     * 发送重试消息
     */
    @Override
    public final void sendRetryMessage(int retryCount) {
        sendMessage(obtainMessage(RETRY_MESSAGE, new Object[] { retryCount }));
    }

    // 设置Request信息
    /*
     * 设置Request信息
     */
    @Override
    public void setRequestUri(URI requestUri) {
        this.requestUri = requestUri;
    }

    /**
     * 设置Request信息
     */
    @Override
    public void setRequestHeaders(Header[] requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /**
     * 设置是否同步执行
     */
    public void setSynchronous(boolean synchronous) {
        // A null looper cannot receive posted messages, so the handler is forced into synchronous
        // mode and a warning is logged.
        if (!synchronous && looper == null) {
            synchronous = true;
            Logger.w(LOG_TAG, "Current thread has not called Looper.prepare(). Forcing synchronous mode.");
        }

        // The Handler is created once and reused. Switching to synchronous drops it, so
        // obtainMessage then builds messages with no target.
        if (!synchronous && handler == null) {
            // 创建绑定Looper的Handler
            handler = new MainThreadHandler(this, looper);
        } else if (synchronous && handler != null) {
            handler = null;
        }

        this.synchronous = synchronous;
    }

    /**
     * 是否同步执行
     */
    @Override
    public boolean isSynchronous() {
        return synchronous;
    }

    @Override
    public final void onPreProcessResponse(ResponseListener instance, HttpResponse response) {
    }

    @Override
    public final void onPostProcessResponse(ResponseListener instance, HttpResponse response) {
    }

    /**
     * ----------------------READY FOR USER---------------------------
     */
    // 开始方法
    public void onStart() {
    }

    // 直接子类去实现，成功方法
    public abstract void onSuccess(int statusCode, String rawJson, Header[] headers, T response);

    // 直接子类去实现，失败方法
    public abstract void onFailure(int statusCode, String rawJson, Header[] headers, Throwable throwable);

    // 重试回调
    public void onRetry(int retryNo) {
        Logger.d(LOG_TAG, String.format("Request retry no. %d", retryNo));
    }

    // 取消回调
    public void onCancel() {
        Logger.d(LOG_TAG, "Request got cancelled");
    }

    // 防止多次执行结束方法
    private void finishOnce() {
        if (finished.get() == false) {
            finished.set(true);
            onFinish();
        }
    }

    // 结束方法
    public void onFinish() {
    }

    /**
     * 发送消息（UI线程），
     *
     * @param message 消息
     */
    protected void sendMessage(Message message) {
        // In synchronous mode, or with no Handler, the message runs inline on the calling thread.
        // Otherwise it is queued to the looper thread, and if the calling thread is interrupted
        // the message is dropped with no callback, not even onFinish.
        if (isSynchronous() || handler == null) {
            handleMessage(message);
        } else if (!Thread.currentThread().isInterrupted()) { // 判断线程是否被打断
            IoUtils.checkArgument(handler != null, "handler should not be null!");
            handler.sendMessage(message);
        }
    }

    /**
     * 生成消息
     */
    protected Message obtainMessage(int responseMessage, Object response) {
        return Message.obtain(handler, responseMessage, response);
    }

    // 生成字节数组结果
    /**
     * 主动调用流程方法，读取返回流（处理阶段）
     */
    protected byte[] readResponseBody(HttpEntity entity) throws IOException {
        // Buffers the whole entity in memory, reading 4 KB at a time. It returns null when there
        // is no entity or the entity has no content stream.
        final int buffersize = 1024 * 4;
        byte[] responseBody = null;
        // 判断内容是否为空
        if (entity != null) {

            InputStream instream = entity.getContent();

            // 判断内容是否未获取成功
            if (instream != null) {
                /*
                 * contentLength获取到的是实体内容长度 如果没有Content-Length的Header， 返回-1
                 */
                long contentLength = entity.getContentLength();

                // 判断大小是否超过Int.max
                if (contentLength > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
                }

                try {
                    // 开始处理数据内容
                    ByteArrayBuffer buffer = new ByteArrayBuffer(contentLength > 0 ? (int) contentLength : buffersize);
                    try {
                        // 一步步赋值，记得关流
                        byte[] tmp = new byte[1024 * 4];
                        int readCount = 0;
                        int i = 0;
                        while ((i = instream.read(tmp)) != -1) {
                            // An interrupt stops reading early, and the bytes read so far are
                            // still returned.
                            if (Thread.currentThread().isInterrupted()) {
                                break;
                            }
                            buffer.append(tmp, 0, i);
                            readCount += i;
                            // 赋值进度条到上层
                            onProgress(readCount, (int) (contentLength <= 0 ? 1 : contentLength));
                        }
                    } finally {
                        // The stream is closed and the entity is passed to
                        // HttpClient2.consumeEntity even when reading throws.
                        IoUtils.closeQuietly(instream);
                        HttpClient2.consumeEntity(entity);
                    }

                    // 从ByteArrayBuffer中获取字节数组
                    responseBody = buffer.toByteArray();
                } catch (OutOfMemoryError e) {
                    // Running out of memory while buffering is rethrown as an IOException, so
                    // callers see it as an ordinary read failure.
                    System.gc();
                    throw new IOException("File too large to fit into available memory");
                }
            }
        }

        return responseBody;
    }

    /**
     * 消息的统一处理方法
     *
     * @param msg 消息
     */
    protected void handleMessage(Message msg) {
        Object[] response;

        // Success and failure call the typed hooks with the array entries cast back to Integer,
        // String, Header[] and either T or Throwable, then call finishOnce.
        switch (msg.what) {
        case SUCCESS_MESSAGE:
            // 调用成功的方法
            response = (Object[]) msg.obj;
            if (response == null || response.length < 3) {
                Logger.e(LOG_TAG, "SUCCESS_MESSAGE didn't got enough params");
            } else {
                onSuccess((Integer) response[0], (String) response[1], (Header[]) response[2], (T) response[3]);
            }
            // 记得调用完成的方法
            finishOnce();
            break;
        case FAILURE_MESSAGE:
            // 调用失败的方法
            response = (Object[]) msg.obj;
            // A payload that is too short is logged and the hook is skipped, but finishOnce below
            // still runs, so onFinish is not lost.
            if (response == null || response.length < 4) {
                Logger.e(LOG_TAG, "FAILURE_MESSAGE didn't got enough params");
            } else {
                onFailure((Integer) response[0], (String) response[1], (Header[]) response[2], (Throwable) response[3]);
            }
            // 记得调用完成的方法
            finishOnce();
            break;
        case START_MESSAGE:
            this.onStart();
            break;
        // A FINISH_MESSAGE that arrives after a success or failure finds finished already set, so
        // it does nothing.
        case FINISH_MESSAGE:
            // 记得调用完成的方法
            this.finishOnce();
            break;
        case RETRY_MESSAGE:
            // 调用重试的方法
            response = (Object[]) msg.obj;
            // Retry only calls onRetry and does not finish the request.
            if (response == null || response.length != 1) {
                Logger.e(LOG_TAG, "RETRY_MESSAGE didn't get enough params");
            } else {
                onRetry((Integer) response[0]);
            }
            break;
        // Cancellation calls onCancel and then finishes. A later success or failure still reaches
        // its hook, but no second onFinish is called.
        case CANCEL_MESSAGE:
            // 回调数据取消方法
            this.onCancel();
            // 记得调用完成的方法
            finishOnce();
            break;
        default:
            break;
        }
    }

}
