/*
 * Once the public key is ready, encrypts the login password into the request and submits the bind
 * call, with TaobaoLoginResponseHandler handling the reply.
 */
package unnamed;

import com.jalvotra.miaodai.app.activity.BindTbActivity;

public class BindTbEncryptTask implements EncryptSubmitTask {

    final BindTbActivity activity;
    final TaobaoLoginRequest request;
    final TaobaoLoginInfo payload;

    public BindTbEncryptTask(BindTbActivity activity, TaobaoLoginRequest request, TaobaoLoginInfo payload) {
        this.activity = activity;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public void onPublicKeyReady() {
        request.pwdCipher = activity.getNavigator().getKeyUploader().encrypt(payload.password);
        // A null cipher means encryption failed, so no request is sent and a fixed error message
        // is shown instead. On success the created request is kept on the activity through
        // setBindRequest.
        if(request.pwdCipher != null)
        {
            BindTbActivity.setBindRequest(activity, activity.getMessageCenter().createBankBind(BindTbActivity.getTaobaoAid(activity), request, new TaobaoLoginResponseHandler(activity, null)));
        }
        else
        {
            BindTbActivity.showError(activity, "\u6570\u636e\u52a0\u5bc6\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
        }
    }

}
