/*
 * Access-ordered map from path to bitmap that keeps a running byte total using
 * BitmapLoader.sizeOf. Each insertion adds the bitmap's size, and the removeEldestEntry hook then
 * drops the least recently used entry while the total exceeds owner.maxBytes. clear moves live
 * bitmaps into the owner's soft-reference map.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("serial")
final class LruBitmapMap extends LinkedHashMap<String, Bitmap> {
	private static final long serialVersionUID = 877587823304246314L;
	final BitmapCache2 owner;
	long currentBytes;

	@Override
	public Bitmap put(String path, Bitmap bitmap) {
		return putBitmap(path, bitmap);
	}

	LruBitmapMap(BitmapCache2 owner){
		// The true flag selects access order, so get moves an entry to the tail and iteration
		// starts at the least recently used entry.
		super(5, 0.75f, true);
		this.owner = owner;
	}
	@Override
	protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
        // The hook runs once per insertion and removes at most one entry, so one large put can
        // leave the total above the limit.
        if(currentBytes <= owner.maxBytes || eldest == null){
        	Log.i("BitmapCache", "Cache file size:"+size());
        	return false;
        }
        Bitmap bit = eldest.getValue();
        if(bit == null){
            return true;
        }
        
    	currentBytes -= BitmapLoader.sizeOf(bit);
		return true; // we trust application to manage the cache itself
	}
	
	public Bitmap putBitmap(String path,Bitmap bitmap){
		if(path == null || bitmap == null)return bitmap;
		currentBytes += BitmapLoader.sizeOf(bitmap);
		return super.put(path, bitmap);
        
	}
	
	/**
	 * 移除所有元素，并将它们用软引用方式放入引用池，这样并未立刻回收，而是等内存告急时才自动回收.
	 */
	@Override
	public void clear() {
		// 移除前把图片放入引用池
		for (Map.Entry<String, Bitmap> entity : entrySet()) {
			String key = entity.getKey();
			Bitmap value = entity.getValue();
			if (value != null) {
		        CachedBitmapRef ref = new CachedBitmapRef(owner, key, value, owner.refQueue);
		        owner.refMap.put(key, ref);
			}
		}
		currentBytes = 0;
		super.clear();
	}

	/**
	 * 清除指定的内存
	 * @param bytes 需要腾出的字节数
	 */
	public void evict(long bytes){
		long result = currentBytes + bytes;
		if(result <= owner.maxBytes){
			return;
		}
		// Keys are collected first and removed afterwards, because removing while iterating
		// entrySet throws ConcurrentModificationException. Example: with maxBytes 100,
		// currentBytes 90 and a request for 30, result is 120. Eldest entries of 15 and 10 bring
		// it to 105 and then 95, so both are removed.
		ArrayList<String> keys = new ArrayList<String>();
		for (Map.Entry<String, Bitmap> entity : owner.lruMap.entrySet()) {
			long size = BitmapLoader.sizeOf(entity.getValue());
			currentBytes -= size;
			result -= size;
			keys.add(entity.getKey());
			if(result <= owner.maxBytes){
				break;
			}
		}
	
		for (String key : keys) {
			owner.lruMap.remove(key);
		}
		
        System.gc();
        System.runFinalization();
	}
}
