/*
 * One row of TradesListInfo.trades, with amount, time and status kept as display strings.
 */
package com.lanrovan.finance.positiontrades.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

/**
 * One trade; icon 0 bonus, 1 buy, 2 redeem.
 */
@Message
public class TradeItem implements Marshal {

    /**
     * Primitive, so it is always written, and an absent key leaves 0, which reads as bonus.
     */
    @FieldId(1)
    public int icon;

    @FieldId(2)
    public String title;

    @FieldId(3)
    public String amount;

    @FieldId(4)
    public String time;

    @FieldId(5)
    public String status;
}
