/*
 * Default handler for share results: an error shows the library's message as a toast, success
 * shows a fixed toast, and cancel does nothing; WebViewShareListener builds on it.
 */
package unnamed;

import com.soltabex.aidl.IWeiboData;
import com.soltabex.share.listener.ShareListener;

public class ShareResultListener implements ShareListener
{
    @Override
    public void onError(String errorMessage, IWeiboData jsonString) {
        AppContext.getToastHelper().show(errorMessage);
    }

    @Override
    public void onCancel(IWeiboData weiboData) {
    }

    @Override
    public void onSuccess(IWeiboData jsonString) {
        AppContext.getToastHelper().show("分享成功");
    }
}
