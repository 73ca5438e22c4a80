/*
 * Passes a trades list response on to the caller's callback. When the request was for page 1, the
 * response is first cached under the key fetchTrades reads.
 */
package unnamed;

import com.lanrovan.finance.positiontrades.models.TradesListInfo;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import org.msgpack.packer.Packer;

class TradesListCallback extends CallbackAdapter<TradesListInfo> {

    final AccountDataManager owner;
    /**
     * The page number the request was made for.
     */
    final Integer requestType;

    TradesListCallback(AccountDataManager owner, ResultCallback2 callback, Integer requestType) {
        super(callback);
        this.owner = owner;
        this.requestType = requestType;
    }

    @Override
    public void onSuccess(TradesListInfo data) {
        saveTradesList(data);
    }

    public void saveTradesList(TradesListInfo data) {
        // Only page 1 is written, so the cache holds the first page, which fetchTrades shows
        // before its request completes.
        if (requestType.intValue() == 1) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Packer packer = CacheStore.getMsgPack().createPacker(byteArrayOutputStream);
            try {
                packer.write(data);
                CacheStore.writeBytes(byteArrayOutputStream.toByteArray(), "tradesListInfo");
            } catch (EOFException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(byteArrayOutputStream);
                IoUtils.close(packer);
            }
        }
        // Delivery happens whether or not caching ran or succeeded.
        super.onSuccess(data);
    }

}
