/*
 * Sets cache sizing constants once, in a static initializer, from the screen size of the context
 * returned by BitmapCache3.getContext(). Fixed fallbacks are used when that context is null.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 用于配置{@link BitmapCache2}中使用的相关常量的类
 *
 */
public abstract class BitmapCacheConfig {

	// 屏幕最大边长（像素），不小于800
	public static int maxDimension;
	// 最大缓存容量
	public static long cacheBytes;
	public static int screenDensity;

	static{
		Context context = BitmapCache3.getContext();
		if(context == null){
			maxDimension = 800;
			cacheBytes = 800*800*60*2/100;
			screenDensity = 80;
		}else{
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			maxDimension = Math.max(dm.widthPixels, dm.heightPixels);
			maxDimension = Math.max(maxDimension, 800);
			// 取maxDimension平方的2倍，不少于768000，不超过BitmapCache2.maxBytes的1/8
			cacheBytes = Math.max(800*800*60*2/100, maxDimension*maxDimension << 1);
			// Example: a 1080x1920 screen gives 1920*1920*2 = 7,372,800. That value is kept as is
			// when maxBytes/8 is larger, such as 8,388,608 for a 64 MB maxBytes.
			cacheBytes = Math.min(cacheBytes, BitmapCache2.maxBytes / 8);
			
			if(dm.heightPixels<= 240 || dm.widthPixels <= 240){
				screenDensity = 40;
			} else if(dm.heightPixels<= 320 || dm.widthPixels <= 320){
				screenDensity = 54;
			}else{
				screenDensity = 80;
			}
		}
	}
	
}
