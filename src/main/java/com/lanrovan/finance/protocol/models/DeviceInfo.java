/*
 * Second argument of bindUserAccount; four optional strings keyed 1 to 4, each left out of the
 * message when null.
 */
package com.lanrovan.finance.protocol.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

/**
 * The device a bind request comes from.
 */
@Message
public class DeviceInfo implements Marshal {

    @FieldId(1)
    public String mc;

    @FieldId(2)
    public String md;

    @FieldId(3)
    public String platform;

    @FieldId(4)
    public String appVersion;
}
