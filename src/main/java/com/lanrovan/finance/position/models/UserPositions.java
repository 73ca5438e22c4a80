/*
 * Reply of positionList and positionSync: two status codes, the digest, three totals and the
 * positions list, keyed 1 to 7.
 */
package com.lanrovan.finance.position.models;

import com.lanrovan.idl.FieldId;
import com.lanrovan.idl.Marshal;

import org.msgpack.annotation.Message;

import java.util.List;

/**
 * The user's fund positions; dataStatus 1 = new data (2 = unchanged since oldMd5), syncStatus 1 = synced with the fund platform.
 */
@Message
public class UserPositions implements Marshal {

    /**
     * Integer rather than int, so it stays null when the reply omits it; compare with equals, not
     * ==.
     */
    @FieldId(1)
    public Integer dataStatus;

    @FieldId(2)
    public Integer syncStatus;

    @FieldId(3)
    public String oldMd5;

    @FieldId(4)
    public Double totalAssets;

    @FieldId(5)
    public Double yesterdayIncome;

    @FieldId(6)
    public Double balance;

    @FieldId(7)
    public List<Position> positions;
}
