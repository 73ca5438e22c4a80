/*
 * Serves the finance SDK's account, position, trade and advert requests. Each request goes to a
 * remote client from ApiServices, wrapped in a per-request callback that passes the result on to
 * the caller's callback. For positions, trades and adverts, any cached copy is handed to the
 * caller first, and then the server is asked. The matching callback packs the fresh response with
 * MessagePack and writes it to CacheStore under the same key. The positions cache is paired with a
 * hash string kept in user preferences. That hash is sent with each position request and replaced
 * whenever a valid response is saved.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lanrovan.finance.advertproduct.models.AdvertProduct;
import com.lanrovan.finance.position.models.UserPositions;
import com.lanrovan.finance.positiontrades.models.TradesListInfo;
import com.lanrovan.finance.protocol.models.DeviceInfo;
import com.lanrovan.finance.useraccount.models.UserAccountModel;
import com.lanrovan.finance.usersourcesystem.models.UserSourceTokenModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

public class AccountDataManager implements FinanceApi {

    private Handler mainHandler;

    public AccountDataManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void checkVerify(String phone, ResultCallback2<Boolean> callback) {
        ApiServices.checkCodeService.sendCheckCode(phone, new SendCheckCodeCallback(this, callback));
    }

    @Override
    public void verifyIdentity(String phone, String verifyToken, String code, ResultCallback2<Boolean> callback) {
        ApiServices.userService.wacAccountBindMobile(phone, verifyToken, code, new BindMobileCallback(this, callback));
    }

    @Override
    public void bindAccount(UserAccountModel info, DeviceInfo deviceInfo, ResultCallback2<Boolean> callback) {
        ApiServices.userAccountService.bindUserAccount(info, deviceInfo,
                new BindAccountCallback(this, callback));
    }

    @Override
    public void fetchAccount(ResultCallback2<UserAccountModel> callback) {
        ApiServices.userAccountService.queryUserAccount(new QueryAccountCallback(this, callback));
    }

    @Override
    public void uploadSourceToken(UserSourceTokenModel token, ResultCallback2<Boolean> callback) {
        ApiServices.userSourceTokenService.upUserSourceToken(token, new UpSourceTokenCallback(this, callback));
    }

    @Override
    public void fetchSourceToken(Integer source, ResultCallback2<UserSourceTokenModel> callback) {
        ApiServices.userSourceTokenService.queryUserSourceToken(source, new QuerySourceTokenCallback(this, callback));
    }

    @Override
    public void fetchPositions(final ItemCallback<UserPositions> callback) {
        // A cache hit is delivered through onResult before the network call. The server's answer
        // arrives later through the request callback.
        byte[] bytes = CacheStore.readBytes("positionList");
        UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
        final UserPositions cachedData = parsePositions(bytes);
        if (cachedData != null) {
            callback.onResult(cachedData);
        }
        else {
            // Without a readable cache, the stored hash is cleared. The read below then returns
            // null, and the request goes out without a hash that no longer matches any cached
            // data.
            prefs.edit().putString("position_list_old_md5", null).commit();
        }
        String oldMd5 = prefs.getString("position_list_old_md5", null);
        // PositionListCallback saves the response through savePositions before forwarding it.
        ApiServices.userPositionService.positionList(oldMd5, new PositionListCallback(this, callback));
    }

    /**
     * Persists a response only if it is non-null and its data status passes DataStatusChecker;
     * otherwise the existing cache and hash are kept. If packing throws, neither the hash nor the
     * bytes are written.
     */
    void savePositions(UserPositions data) {
        if(data != null && DataStatusChecker.isValid(data.dataStatus)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Packer packer = CacheStore.getMsgPack().createPacker(byteArrayOutputStream);
            try {
                packer.write(data);
                UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
                prefs.edit().putString("position_list_old_md5", data.oldMd5).commit();
                CacheStore.writeBytes(byteArrayOutputStream.toByteArray(), "positionList");
            } catch (EOFException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not packing succeeded.
                IoUtils.close(byteArrayOutputStream);
                IoUtils.close(packer);
            }
        }
    }

    /**
     * Returns null only for missing or empty bytes. If unpacking throws, the empty UserPositions
     * created below is returned, so callers get a non-null object whenever some bytes were cached.
     */
    private UserPositions parsePositions(byte[] data) {
        if(data == null || data.length == 0) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        Unpacker unpacker = CacheStore.getMsgPack().createUnpacker(byteArrayInputStream);
        UserPositions result = new UserPositions();
        try {
            result = unpacker.read(UserPositions.class);
        } catch (EOFException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(byteArrayInputStream);
            IoUtils.close(unpacker);
        }
        return result;
    }

    @Override
    public void fetchTrades(final Integer page, final ItemCallback<TradesListInfo> callback) {
        // Only page 1 is cached, here and in TradesListCallback, so later pages come from the
        // server alone. page must be non-null, because intValue is called on it.
        if (page.intValue() == 1) {
            TradesListInfo data = parsePositionInfo(CacheStore.readBytes("tradesListInfo"));
            if (data != null) {
                callback.onResult(data);
            }
        }
        // The page number becomes the callback's requestType, which decides whether the response
        // is cached.
        ApiServices.userPositionService.tradesList(page, new TradesListCallback(this, callback, page));
    }

    /**
     * Follows the same decoding rules as parsePositions: null for missing or empty bytes, and the
     * empty TradesListInfo if reading fails.
     */
    private TradesListInfo parsePositionInfo(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        Unpacker unpacker = CacheStore.getMsgPack().createUnpacker(byteArrayInputStream);
        TradesListInfo info = new TradesListInfo();
        try {
            info = unpacker.read(TradesListInfo.class);
        } catch (EOFException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(byteArrayInputStream);
            IoUtils.close(unpacker);
        }
        return info;
    }

    @Override
    public void fetchPositionsDetail(ResultCallback2<UserPositions> callback) {
        // Sends the same stored hash as fetchPositions. PositionDetailCallback also saves through
        // savePositions, so both requests keep one positions cache and one hash in step.
        UserProfilePrefs prefs = new UserProfilePrefs(FinanceSdk.getAppContext());
        String oldMd5 = prefs.getString("position_list_old_md5", null);
        ApiServices.userPositionService.positionSync(oldMd5, new PositionDetailCallback(this, callback));
    }

    @Override
    public void fetchAds(final ItemCallback<AdvertProduct> callback) {
        // Reads the key that AdvertProductCallback writes to. A cached copy is delivered before
        // the server request is made.
        AdvertProduct oldData = CacheStore.readObject(AdvertProduct.class, "otherFinanceList");
        if(oldData != null) {
            callback.onResult(oldData);
        }
        ApiServices.advertProductService.getAdvertProduct(AppInfo.getUserId(), new AdvertProductCallback(this, callback));
    }
}
