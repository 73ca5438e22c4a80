/*
 * Static factory that wraps ColorBarShape in a ShapeDrawable, returning null for a null or empty
 * color array because the shape divides its width by the color count.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

public final class DrawableFactory {

	/**
	 * @param colors 变色的颜色数组
	 * @param width  直条宽度
	 * @return 由各颜色等分组成的横条，颜色为空时返回null
	 */
	public static Drawable createColorBarDrawable(int[] colors, float width) {
		if (null == colors || 0 == colors.length) {
			return null;
		} else {
			return new ShapeDrawable(new ColorBarShape(width, colors));
		}
	}
}
