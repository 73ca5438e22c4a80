/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect): no QQ app or server is reached;
 * a request goes to the QQ app by an Intent from AssistActivity, and its answer comes back to AssistActivity. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
