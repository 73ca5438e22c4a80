/*
 * Token pair and account of one source, keyed 1 to 4; source is the same number
 * queryUserSourceToken takes.
 */
package com.lanrovan.finance.usersourcesystem.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

/**
 * A token of a third-party source system (101 = fund trading).
 */
@Message
public class UserSourceTokenModel implements Marshal {

    @FieldId(1)
    public Integer source;

    @FieldId(2)
    public String token;

    @FieldId(3)
    public String refreshToken;

    @FieldId(4)
    public String sourceAccount;
}
