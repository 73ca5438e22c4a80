/*
 * Caches each successful advert response under the key fetchAds reads, then passes it on to the
 * caller's callback.
 */
package unnamed;

import com.lanrovan.finance.advertproduct.models.AdvertProduct;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import org.msgpack.packer.Packer;

class AdvertProductCallback extends CallbackAdapter<AdvertProduct> {

    final AccountDataManager owner;

    AdvertProductCallback(AccountDataManager owner, ResultCallback2 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(AdvertProduct data) {
        // Goes through cacheAdvert so the cache is written before the caller is notified.
        cacheAdvert(data);
    }

    public void cacheAdvert(AdvertProduct data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Packer packer = CacheStore.getMsgPack().createPacker(byteArrayOutputStream);
        try {
            packer.write(data);
            CacheStore.writeBytes(byteArrayOutputStream.toByteArray(), "otherFinanceList");
        } catch (EOFException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(byteArrayOutputStream);
            IoUtils.close(packer);
        }
        // Runs after the finally block, so the caller is notified even when packing or writing
        // fails.
        super.onSuccess(data);
    }
}
