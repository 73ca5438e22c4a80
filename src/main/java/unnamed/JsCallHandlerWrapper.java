/*
 * Wraps the handler as ErrorData so it can travel with an error; it holds nothing else.
 */
package unnamed;

import com.lanrovan.wacwebview.jsbridge.handler.BaseJsCallHandler;

/**
 * The page's call handler, handed to the error handler with a token failure.
 */
public class JsCallHandlerWrapper implements ErrorData {

    public final BaseJsCallHandler handler;

    public JsCallHandlerWrapper(BaseJsCallHandler handler) {
        this.handler = handler;
    }
}
