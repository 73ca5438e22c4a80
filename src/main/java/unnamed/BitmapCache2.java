/*
 * Process-wide bitmap memory cache keyed by path. Each put stores the bitmap twice: as a strong
 * entry in lruMap, which drops least recently used entries once its byte total passes maxBytes,
 * and as a CachedBitmapRef soft reference in refMap. The reference queue behind refMap is drained
 * on each put and on clear. Every lruMap access locks the map itself. get reads only lruMap and
 * can fall back to BitmapLoader on a miss.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

/**
 * 
 * 内存缓存类{@link Bitmap}
 *
 */
public class BitmapCache2 {
	/**
	 * 自身唯一实例
	 */
    private static BitmapCache2 instance;  

    private final String tag = "BitmapCache";
    /**
     * 缓存大小
     */
    public static final long maxBytes = Runtime.getRuntime().maxMemory() >> 2;

    /**
     * {@link Bitmap} cache map
     */
    LruBitmapMap lruMap;

   	/**
   	 * {@link CachedBitmapRef} ref map
   	 */
    Hashtable<String, CachedBitmapRef> refMap;
    
    /**
     * {@link CachedBitmapRef} ref queue
     */
    ReferenceQueue<Bitmap> refQueue;


    /**
     * 创建{@link BitmapCache2}实例
     */
    private BitmapCache2() {
    	lruMap = new LruBitmapMap(this);
        refMap = new Hashtable<String, CachedBitmapRef>();
        refQueue = new ReferenceQueue<Bitmap>();
    }

    /**
     * 单一实例构造
     * @return {@link BitmapCache2}
     */
    public synchronized static BitmapCache2 getInstance() {
        if (instance == null) {
            instance = new BitmapCache2();
        }
        return instance;
    }

    
    /**
     * 把{@link Bitmap}放入缓存
     * @param path 缓存{@link Bitmap}的key
     * @param bitmap 要缓存的{@link Bitmap}
     */
    public void put(String path, Bitmap bitmap) {
    	if (path == null || bitmap == null) {
			return;
		}
    	// remove released reference when we put elements in cache.
        removeCleared();
        // 通过软引用方式存下来，这样在内存告急时候，若没put到lru中的，系统可自动回收。
        CachedBitmapRef SoftRef = new CachedBitmapRef(this, path, bitmap, refQueue);
        refMap.put(path, SoftRef);
    	synchronized (lruMap) {
            lruMap.putBitmap(path, bitmap);
    	}
        
    }


    /**
     * 从缓存中获取{@link Bitmap}
     * @param path 图片存储的key
     * @param flag cache里没有时，是否通过{@link BitmapLoader}加载，false直接返回null
     * @return 找到或加载到的{@link Bitmap}，否则为null
     */
    public Bitmap get(String path, boolean flag) {
    	if(path == null)return null;
    	Bitmap bitmap = null;
    	// Reads take the lock too, because get on an access-ordered map moves the entry to the
    	// tail.
    	synchronized (lruMap) {
    		if (lruMap.containsKey(path)) {

		        bitmap = lruMap.get(path);

		        if (bitmap != null) {
		            return bitmap;
		        } else {
		            // A key that is present with a null value is removed before the loader
		            // fallback is tried.
		            lruMap.remove(path);
		        }
    		}
    	}
    	// Loading runs outside the lock, so a slow decode does not block other cache calls. The
    	// loaded bitmap is returned but not stored here.
    	if(bitmap == null && flag){
			bitmap = BitmapLoader.load(path);
		}
        return bitmap;
    }


    /**
     * Remove the cache for specified amount of bytes.
     *
     * @param bytes bytes to remove
     */
    public void evictBytes(long bytes) {
    	synchronized (lruMap) {
        	lruMap.evict(bytes);
		}
    }

    /**
     * Remove cleared items from cache.
     */
    @SuppressWarnings("unchecked")
    private void removeCleared() {
        // Drains every reference the collector has cleared so far. poll never blocks, so the loop
        // ends as soon as the queue is empty.
        for (CachedBitmapRef ref = (CachedBitmapRef) refQueue.poll();
                ref != null; ref = (CachedBitmapRef) refQueue.poll()) {
            Log.i(tag, "Remove " + ref.key);
            refMap.remove(ref.key);
        }
    }

    /**
     * Clear the cache.
     */
    public void clear() {
    	
    	synchronized (lruMap) {
    		lruMap.clear();
            lruMap.currentBytes = 0;
		}
        // lruMap.clear has just moved every live bitmap into refMap as soft references. Those
        // entries are then dropped along with the cleared ones, and a collection is requested.
        removeCleared();
        refMap.clear();
        System.gc();
        System.runFinalization();
    }
}
