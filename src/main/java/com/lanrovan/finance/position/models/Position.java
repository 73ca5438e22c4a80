/*
 * One entry of UserPositions.positions; the numbers are boxed Doubles, so an unset one stays null
 * and MessageWriter leaves it out.
 */
package com.lanrovan.finance.position.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

/**
 * One fund held.
 */
@Message
public class Position implements Marshal {

    @FieldId(1)
    public String fundCode;

    @FieldId(2)
    public String fundName;

    @FieldId(3)
    public Double shares;

    @FieldId(4)
    public Double marketValue;

    @FieldId(5)
    public Double income;
}
