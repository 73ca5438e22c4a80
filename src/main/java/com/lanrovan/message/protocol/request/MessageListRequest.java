/*
 * A msgpack body with one field; lastReqTime is 0 unless set, and toString shows it.
 */
package com.lanrovan.message.protocol.request;

import org.msgpack.annotation.Message;

/**
 * Body of POST /msg/list: messages newer than lastReqTime.
 */
@Message
public class MessageListRequest {
    public long lastReqTime;

    @Override
    public String toString() {
        return "MessageListRequest{lastReqTime=" + lastReqTime + "}";
    }
}
