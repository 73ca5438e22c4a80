/*
 * Bitmap helpers for two jobs. One captures the visible part of an activity window. The other
 * stamps a fixed label near the bottom-right corner of a bitmap and writes the result as JPEG to
 * external or app-private storage. drawTextOnBitmap draws into a fresh copy, which
 * saveWatermarkedBitmap then compresses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalvotra.miaodai.R;
import com.soltabex.share.util.Helper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 对Bitmap进行操作的相关函数
 *
 */
public class BitmapUtils2 {
	
	/**
	 * Renders the whole decor view into a full-size ARGB_8888 bitmap, then crops it starting at
	 * the top of the visible display frame, so anything above that frame is cut off. The view must
	 * already be laid out, because a zero width or height makes Bitmap.createBitmap throw.
	 */
	public static Bitmap captureWindow(Activity activity){
		View decorView = activity.getWindow().getDecorView();
		Bitmap screenBitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screenBitmap);
		decorView.draw(canvas);
		
		Rect wrc = new Rect();
		decorView.getWindowVisibleDisplayFrame(wrc);
		Bitmap bitmap = Bitmap.createBitmap(screenBitmap, 0, wrc.top, wrc.width(), wrc.height());
		screenBitmap.recycle();
		return bitmap;
	}
	
    /**
     * 保存水印到文件
     * 
     * @throws RuntimeException
     *             当bitmap或context为null时抛出异常
     * 
     * @param bitmap
     *            要保存的Bitmap
     * @param context
     *            扩展上下文
     * @param fileName
     *            要指定的文件名
     * @return 保存成功返回true，保存失败返回false
     */
    public static boolean saveWatermarkedBitmap(Bitmap bitmap, Context context,
            String fileName) {
        if (bitmap == null || context == null) {
            throw new RuntimeException("Helper.saveBitmap met null point");
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Paint paint = new Paint();
        Rect bounds = new Rect();
        // The text size is 14 scaled pixels converted to pixels through scaledDensity, so a scale
        // of 3 gives 42 px.
        float density = 14 * dm.scaledDensity;
        paint.setTextSize(density);
        paint.setColor(context.getResources().getColor(R.color.bg_grey));
        paint.setAntiAlias(true);
        paint.getTextBounds("brand.example", 0, "brand.example".length(), bounds);
        // Places the label 5 dp from the right edge, with its baseline at the text height plus 10
        // dp above the bottom. For a 1080x1920 bitmap at density 3 with 200x30 bounds, x = 1080 -
        // 15 - 200 = 865 and y = 1920 - 30 - 30 = 1860.
        float x = bitmap.getWidth() - (5) * dm.density - bounds.width();
        float y = bitmap.getHeight() - bounds.height() - (10) * dm.density;
        bitmap = drawTextOnBitmap(bitmap, "brand.example", x, y, 0, 0, paint);
        FileOutputStream fo = null;
        try {
            if (Helper.isSDCardAvailable()) {
                File file = Helper.createLanrovanFile(context, fileName);
                fo = new FileOutputStream(file);
            } else {
                // Mode 0 creates or truncates a file that is private to the app.
                fo = context.openFileOutput(fileName, 0);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
        } catch (FileNotFoundException e) {
            // Only a failure to open the output yields false. The boolean returned by compress
            // does not affect the return value.
            return false;
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                }
            }
        }
        return true;
    }
    
    /**
     * 
     * 在指定的Bitmap上画文字
     * 
     * @param bitmap
     *            在该Bitmap上画画
     * @param text
     *            字符串
     * @param x
     *            x坐标值
     * @param y
     *            y坐标值
     * @param paddingLeft
     *            左边补齐宽度
     * @param paddingTop
     *            上边补齐宽度
     * @param paint
     *            Paint画笔对象
     * @return 画好文字的新Bitmap；bitmap为null时返回null，text为null时返回原Bitmap
     */
    public static Bitmap drawTextOnBitmap(Bitmap bitmap, String text, float x,
            float y, float paddingLeft, float paddingTop, Paint paint) {
        if (bitmap == null) {
            return null;
        }
        if (text == null) {
            return bitmap;
        }
        // The copy has the source's size and config. The source is neither changed nor recycled,
        // so the caller owns both bitmaps.
        Bitmap icon = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getConfig());
        Canvas canvas = new Canvas(icon);// 建立画布
        canvas.drawBitmap(bitmap, paddingLeft, paddingTop, null);// 画入图片
        canvas.drawText(text, x, y, paint);// 画文字
        return icon;
    }


}
