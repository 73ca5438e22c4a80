/*
 * Adds a withBody step that writes the body object as MessagePack bytes and returns the same
 * builder for chaining.
 */
package unnamed;

import com.lanrovan.lib.wacvolley.builder.ByteArrayRequestBuilder;

import java.io.IOException;

/**
 * Request builder that serializes the body with MessagePack.
 */
public class MsgPackRequestBuilder<T> extends ByteArrayRequestBuilder<T>{
    public MsgPackRequestBuilder<T> withBody(Object body){
        DebugLog.debug("PointSDK HttpRequest", "request { " + (body != null? body.toString() : "") + " }");
        if (body != null){
            try {
                setBody(MessagePackHolder.getMessagePack().write(body));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return this;
    }
}
