/*
 * A msgpack answer in which status and messages are optional and may be null, and lastReqTime is
 * required. Status needs a code, with optional text.
 */
package com.lanrovan.message.protocol.result;

import com.lanrovan.message.protocol.vo.MsgVO;

import org.msgpack.annotation.Message;
import org.msgpack.annotation.Optional;

import java.util.List;

/**
 * Answer of /msg/list.
 */
@Message
public class MessageListResult {
    @Optional
    public Status status;
    public long lastReqTime;
    @Optional
    public List<MsgVO> messages;

    @Message
    public static class Status {
        public int code;
        @Optional
        public String msg;
    }
}
