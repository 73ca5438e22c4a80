/*
 * A Marshal with two string fields, so it travels like any message; toString joins them as
 * code:msg, such as "E1:bad", with "null" for a missing part.
 */
package com.lanrovan.idl.service;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

/**
 * An error the server returns with a non-2xx status, or one the client makes up.
 */
public class ResultError implements Marshal {

    @FieldId(1)
    public String code;

    @FieldId(2)
    public String msg;

    public ResultError() {
    }

    public ResultError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return code + ":" + msg;
    }
}
