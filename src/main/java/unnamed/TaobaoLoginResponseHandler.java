/*
 * Handles the reply to the bind submission made by BindTbEncryptTask. parse builds a
 * TaobaoLoginResult from the JSON, and onComplete passes it to handleLogin, which acts on its
 * status. A successful reply shows an error, deletes the stored public key file, finishes the
 * activity with RESULT_OK, or schedules BindTbRetryTask to query again 5 seconds later.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;
import com.jalvotra.miaodai.mode.remote.result.TaobaoLoginResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public class TaobaoLoginResponseHandler extends StatusAwareCallback {

    final BindTbActivity activity;

    private TaobaoLoginResponseHandler(BindTbActivity activity) {
        this.activity = activity;
    }

    /**
     * The BindTbCallback argument is ignored; only the activity is kept.
     */
    public TaobaoLoginResponseHandler(BindTbActivity activity, BindTbCallback ignored) {
        this(activity);
    }

    @Override
    public void onComplete(boolean finished, boolean success, Object result, String message) {
        handleLogin(finished, success, (TaobaoLoginResult) result, message);
    }

    @Override
    public Object parse(byte[] bytes) {
        return parseLogin(bytes);
    }

    public void handleLogin(boolean finished, boolean success, TaobaoLoginResult result, String message) {
        if(!finished)
        {
            if(success && result != null)
            {
                if(result.responseStatus != null && result.responseStatus.isSuccess())
                {
                    // status is compared with the fixed words Error, PubKeyError and Logoned; any
                    // other value is treated as still in progress.
                    if(StringUtils.equalsText(result.status, "Error"))
                        BindTbActivity.showError(activity, result.message);
                    else
                    if(StringUtils.equalsText(result.status, "PubKeyError"))
                    {
                        BindTbActivity.showError(activity, "\u6570\u636e\u52a0\u5bc6\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
                        // The stored public key file is deleted so it is not reused on the next
                        // attempt.
                        FileUtil.deleteFile(FileUtil.getPublicKeyFile());
                    } else
                    if(StringUtils.equalsText(result.status, "Logoned"))
                    {
                        // -1 is Activity.RESULT_OK, telling the caller the login finished.
                        activity.setResult(-1);
                        activity.finish();
                    } else
                    {
                        // Queries again after 5000 ms using this reply's id, so each in-progress
                        // reply schedules one more query.
                        activity.handler.postDelayed(new BindTbRetryTask(activity, result.statusId), 5000L);
                    }
                } else
                if(result.responseStatus != null)
                {
                    // A parsed but failed status shows the server's msg; a reply with no status
                    // shows a fixed error text.
                    BindTbActivity.showError(activity, result.responseStatus.msg);
                } else
                {
                    BindTbActivity.showError(activity, "\u767b\u9646\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                }
            } else
            {
                // A failed request or a null result shows the message passed in.
                BindTbActivity.showError(activity, message);
            }
        }
    }

    /**
     * Unlike parseInfo, a failed status still returns a result with only responseStatus set, so
     * handleLogin can show the server's message.
     */
    public TaobaoLoginResult parseLogin(byte[] bytes) {
        String jsonInfo = null;
        if(bytes != null && bytes.length > 0)
        {
            try
            {
                jsonInfo = new String(bytes, "UTF-8");
            }
            catch(UnsupportedEncodingException e1)
            {
                throw new RuntimeException(e1);
            }
            LogUtil.info("TaobaoLoginResult", jsonInfo);
            try
            {
                TaobaoLoginResult result = new TaobaoLoginResult();
                JSONObject infoData = new JSONObject(jsonInfo);
                result.responseStatus = ResponseParser2.parseStatus(infoData);
                if(result.responseStatus != null && result.responseStatus.isSuccess())
                {
                    JSONObject data = infoData.getJSONObject("data");
                    // getLong and getString throw when a key is missing. The catch below then
                    // makes the whole parse return null rather than a partial result.
                    result.statusId = data.getLong("id");
                    result.message = data.getString("message");
                    result.status = data.getString("status");
                }
                return result;
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
