/*
 * Reply of tradesList, holding the page number, a hasMore flag and that page's trades.
 */
package com.lanrovan.finance.positiontrades.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

import java.util.List;

/**
 * One page of trade records.
 */
@Message
public class TradesListInfo implements Marshal {

    @FieldId(1)
    public Integer page;

    /**
     * Boxed, so a missing flag is null rather than false; unboxing it directly throws.
     */
    @FieldId(2)
    public Boolean hasMore;

    @FieldId(3)
    public List<TradeItem> trades;
}
