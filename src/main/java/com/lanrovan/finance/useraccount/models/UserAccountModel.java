/*
 * Serves as both the bindUserAccount input and the queryUserAccount reply, with checkCode carried
 * in field 8.
 */
package com.lanrovan.finance.useraccount.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

/**
 * The user's real-name account; *Verify 1 = verified.
 */
@Message
public class UserAccountModel implements Marshal {

    @FieldId(1)
    public String email;

    @FieldId(2)
    public Integer emailVerify;

    @FieldId(3)
    public String idNo;

    @FieldId(4)
    public String mobile;

    @FieldId(5)
    public Integer mobileVerify;

    @FieldId(6)
    public String realName;

    @FieldId(7)
    public Integer verify;

    @FieldId(8)
    public String checkCode;

    /**
     * Primitive boolean, so it is always written, as false when never set, while the boxed fields
     * are dropped when null.
     */
    @FieldId(9)
    public boolean bind;
}
