/*
 * Declares the finance network operations shared across product lines. Every method returns
 * nothing and reports its outcome through a ResultCallback2, or through ItemCallback, a
 * ResultCallback2 subclass that adds onResult for one model. UserAccountTask calls fetchAccount
 * and UserSourceTokenTask calls fetchSourceToken, and each cancels through the callback's
 * getCallback().
 */
package unnamed;

import com.lanrovan.finance.advertproduct.models.AdvertProduct;
import com.lanrovan.finance.position.models.UserPositions;
import com.lanrovan.finance.positiontrades.models.TradesListInfo;
import com.lanrovan.finance.protocol.models.DeviceInfo;
import com.lanrovan.finance.useraccount.models.UserAccountModel;
import com.lanrovan.finance.usersourcesystem.models.UserSourceTokenModel;

/**
 * 各个产品线的通用接口
 *
 */
public interface FinanceApi {

    /**
     * 获取基金持仓
     *
     * @param callback 回调接口
     */
    void fetchPositions(ItemCallback<UserPositions> callback);

    /**
     * 查询账户信息
     *
     * @param callback 回调接口
     */
    void fetchAccount(ResultCallback2<UserAccountModel> callback);

    /**
     * 绑定用户信息
     *
     * @param model 用户信息
     * @param info 设备信息
     * @param callback 回调函数（返回执行成功(Boolean.TRUE)或失败(Boolean.FALSE)）
     */
    void bindAccount(UserAccountModel model, DeviceInfo info, ResultCallback2<Boolean> callback);

    /**
     * 上传身份验证服务token
     */
    void uploadSourceToken(UserSourceTokenModel model, ResultCallback2<Boolean> callback);

    /**
     * 获取交易记录
     */
    void fetchTrades(Integer page, ItemCallback<TradesListInfo> callback);

    /*
     * 获取第三方服务的token
     */
    void fetchSourceToken(Integer type, ResultCallback2<UserSourceTokenModel> callback);

    /**
     * 校验结果
     */
    void checkVerify(String type, ResultCallback2<Boolean> callback);

    /**
     * Takes a name, a card id and a bank id, and its result arrives as a Boolean through
     * ResultCallback2.
     */
    void verifyIdentity(String name, String cardId, String bankId, ResultCallback2<Boolean> callback);

    /**
     * Delivers an AdvertProduct through an ItemCallback.
     */
    void fetchAds(ItemCallback<AdvertProduct> callback);

    /**
     * Delivers UserPositions through a plain ResultCallback2, whereas fetchPositions uses an
     * ItemCallback.
     */
    void fetchPositionsDetail(ResultCallback2<UserPositions> callback);
}
