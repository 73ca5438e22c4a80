/*
 * Shape that draws a horizontal bar split into equal-width segments, one per color, each drawn as
 * a thick line across the vertical center.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorBarShape extends Shape {

    private float strokeWidth;
    private int[] colors;

    public ColorBarShape(final float width, final int[] colors) {
        strokeWidth = width;
        this.colors = colors;
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint) {
        // Each segment is width/length wide; e.g. 3 colors on a 300px shape give 0-100, 100-200
        // and 200-300.
        final float userRate = 1f / colors.length;
        paint.setStrokeWidth(strokeWidth);

        int i = 0;
        for (int color : colors) {
            paint.setColor(color);
            // ++i moves the end to the next boundary and advances i for the next segment's start.
            canvas.drawLine(getWidth() * userRate * i, getHeight() / 2,
                    getWidth() * userRate * (++i), getHeight() / 2, paint);
        }
    }

}
