/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect): no QQ app or server is reached;
 * a request goes to the QQ app by an Intent from AssistActivity, and its answer comes back to AssistActivity. */
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
