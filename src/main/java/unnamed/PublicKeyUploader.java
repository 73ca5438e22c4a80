/*
 * Fetches the server's public key once for any number of waiting EncryptSubmitTasks, and encrypts
 * strings with the key file stored on disk. addCallback queues a task and starts a fetch only when
 * none is pending. When the request completes, PublicKeyCallback clears pendingRequest, notifies
 * every queued task and empties the queue. cancelPending drops the waiting tasks and cancels the
 * request.
 */
package unnamed;

import com.android.volley.Request;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

public class PublicKeyUploader {
    /**
     * Package-visible so that PublicKeyCallback can notify and clear the queued tasks when the
     * fetch finishes.
     */
    final List<EncryptSubmitTask> callbacks = new ArrayList<EncryptSubmitTask>();
    private final AppComponent core;
    /**
     * Non-null exactly while a fetch is in flight; both cancelPending and PublicKeyCallback reset
     * it to null.
     */
    Request pendingRequest;

    public PublicKeyUploader(AppComponent core) {
        this.core = ActivityUtils.requireComponent(core);
    }

    public void cancelPending() {
        synchronized (callbacks) {
            callbacks.clear();
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    /**
     * Reads the stored key file on every call; returns null for empty input or when no usable key
     * can be parsed.
     */
    public String encrypt(String str) {
        String s = null;
        if (!StringUtils.isEmpty(str)) {
            byte[] key = PublicKeyUtil.readPublicKeyBytes();
            PublicKey publicKey = PublicKeyUtil.parsePublicKey(key);
            if (publicKey != null) {
                s = PublicKeyUtil.encryptWithPublicKey(str, publicKey, key);
            }
        }
        return s;
    }

    /**
     * Only the caller that starts a fetch supplies the url; tasks added while a fetch is pending
     * join that request and their url is ignored.
     */
    public void addCallback(EncryptSubmitTask callback, String url) {
        if (callback != null) {
            callbacks.add(callback);
            if (pendingRequest == null) {
                requestPublicKey(url);
            }
        }
    }

    private void requestPublicKey(String url) {
        if (pendingRequest == null) {
            pendingRequest = this.core.getRequestQueue().fetchPublicKey(url, new PublicKeyCallback(this));
        }
    }
}
