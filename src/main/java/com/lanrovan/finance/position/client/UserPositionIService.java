/*
 * Three asynchronous calls: two answer with UserPositions for an oldMd5 digest, one with a
 * TradesListInfo page.
 */
package com.lanrovan.finance.position.client;

import com.lanrovan.idl.client.Callback;
import com.lanrovan.finance.position.models.UserPositions;
import com.lanrovan.finance.positiontrades.models.TradesListInfo;

/**
 * The user's fund positions and trades.
 */
public interface UserPositionIService {

    /**
     * Passing the oldMd5 from an earlier UserPositions lets the reply report dataStatus 2 when
     * nothing changed.
     */
    void positionList(String oldMd5, Callback<UserPositions> callback);

    void positionSync(String oldMd5, Callback<UserPositions> callback);

    void tradesList(Integer page, Callback<TradesListInfo> callback);
}
