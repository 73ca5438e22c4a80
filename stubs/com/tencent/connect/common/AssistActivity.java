/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect): no QQ app or server is reached;
 * a request goes to the QQ app by an Intent from AssistActivity, and its answer comes back to AssistActivity. */
package com.tencent.connect.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** Starts the QQ app for a result and hands the answer to the listener of the request. */
public class AssistActivity extends Activity {

    public static final String EXTRA_REQUEST = "request";
    private static final int REQUEST_CODE = 10100;
    private static IUiListener sListener;

    public static void start(Activity activity, Intent request, IUiListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, AssistActivity.class).putExtra(EXTRA_REQUEST, request));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult((Intent) getIntent().getParcelableExtra(EXTRA_REQUEST), REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                deliver(null, -1, e.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            deliver(null, 0, null);
        } else {
            deliver(data.getStringExtra(Tencent.KEY_RESPONSE), data.getIntExtra(Tencent.KEY_RET, -1),
                    data.getStringExtra(Tencent.KEY_MSG));
        }
    }

    private void deliver(String response, int ret, String msg) {
        IUiListener listener = sListener;
        sListener = null;
        finish();
        if (listener == null) {
            return;
        }
        if (ret == 0 && response == null) {
            listener.onCancel();
        } else if (ret != 0) {
            listener.onError(new UiError(ret, msg, null));
        } else {
            try {
                listener.onComplete(new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), response));
            }
        }
    }
}
