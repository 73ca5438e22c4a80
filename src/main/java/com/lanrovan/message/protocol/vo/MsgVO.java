/*
 * id, createTime, expireTime, srcId and type must be present when unpacking; title, summary and
 * attachment are optional and may be null.
 */
package com.lanrovan.message.protocol.vo;

import org.msgpack.annotation.Message;
import org.msgpack.annotation.Optional;

/**
 * One message as sent by /msg/list.
 */
@Message
public class MsgVO {
    public long id;
    @Optional
    public String title;
    @Optional
    public String summary;
    public long createTime;
    public long expireTime;
    public long srcId;
    public int type;
    @Optional
    public String attachment;
}
