package unnamed;

import com.jalvotra.miaodai.mode.remote.result.ResponseStatus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the fetched key to the key file, which is the parsed result.
 */
class PublicKeyCallback extends BaseCallback2<File> {
    final PublicKeyUploader owner;

    PublicKeyCallback(final PublicKeyUploader owner) {
        this.owner = owner;
    }

    @Override
    public File parse(final byte[] bytes) {
        return parseKeyResponse(bytes);
    }

    @Override
    public void onComplete(final boolean ok, final boolean cached, final File obj,
                           final String unique) {
        onRequestDone(ok, cached, obj, unique);
    }

    public void onRequestDone(final boolean ok, final boolean cached, final File file,
                              final String unique) {
        // Pending is cleared first, so a later addCallback starts a new fetch. Every task is
        // notified whatever ok is, then the list is emptied.
        owner.pendingRequest = null;
        for (EncryptSubmitTask task : owner.callbacks) {
            task.onPublicKeyReady();
        }
        owner.callbacks.clear();
    }

    public File parseKeyResponse(final byte[] data) {
        final String json;
        try {
            // Only a successful status writes the file. JSON errors are logged. The key file is the
            // result either way: a null result would never be delivered, and the waiting tasks
            // would never hear of the fetch.
            json = new String(data, "utf-8");
            try {
                final JSONObject map = new JSONObject(json);
                final ResponseStatus status = ResponseParser2.parseStatus(map);
                if ((status != null) && status.isSuccess()) {
                    final JSONObject d = map.getJSONObject("data");
                    final String key = d.getString("pubKey");
                    final byte[] keydata = Base64Util.decode(key);
                    FileUtil.writeBytesToFile(keydata, FileUtil.getPublicKeyFile());
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            return FileUtil.getPublicKeyFile();
        } catch (final Throwable e1) {
            throw PublicKeyCallback.<RuntimeException>sneakyThrow(e1);
        }

    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions escape undeclared. The return type lets
        // the caller write throw.
        throw (T) thrown;
    }
}
