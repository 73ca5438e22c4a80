/*
 * Lets the user draw a gesture on a 3x3 grid laid out in the largest centered square. Each newly
 * touched point is added to path once, in order. On lift the points become 1-based digits that are
 * handed to the listener. Every event invalidates, so onDraw repaints the dots, the segments and
 * the trailing line to the finger. setShowPwdable hides the trail while input is still recorded.
 */
package com.jalvotra.miaodai.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.PwdInputListener;

/**
 * 手势密码控件：3x3 个点，手指依次划过的点(序号 1-9)连成密码，抬起手指时交给监听。
 */
public class GesturesPwdView extends View {

    /**
     * Point indices 0-8 in the order they were touched, with no repeats. contains() is linear, but
     * the list never holds more than nine entries.
     */
    private final List<Integer> path = new ArrayList<Integer>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PwdInputListener listener;
    private boolean showPwd = true;
    /**
     * -1 means no finger is down. onDraw draws the trailing segment only while touchX is at least
     * 0.
     */
    private float touchX = -1;
    private float touchY = -1;

    public GesturesPwdView(Context context) {
        this(context, null);
    }

    public GesturesPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        linePaint.setStrokeWidth(8);
    }

    public void setOnPasswordListener(PwdInputListener listener) {
        this.listener = listener;
    }

    /**
     * 是否画出划过的点和连线
     */
    public void setShowPwdable(boolean show) {
        this.showPwd = show;
        invalidate();
    }

    /**
     * Clears the path and the finger position and then repaints.
     */
    public void reset() {
        path.clear();
        touchX = touchY = -1;
        invalidate();
    }

    private float cell() {
        // Side of one grid cell, a third of the shorter side. On a 300x450 view each cell is 100
        // and the grid is a 300x300 square.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // Centers the square horizontally, then takes column index % 3. Index 4 on 300x450 gives 0
        // + 100 * 1.5 = 150.
        return (getWidth() - cell() * 3) / 2 + cell() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        // Takes row index / 3 with the same vertical centering. Index 4 on 300x450 gives (450 -
        // 300) / 2 + 150 = 225.
        return (getHeight() - cell() * 3) / 2 + cell() * (index / 3 + 0.5f);
    }

    /**
     * 触点所在的点的序号(0-8)，不在任何点上时为 -1
     */
    private int pointAt(float x, float y) {
        // The hit radius is a third of a cell, twice the drawn dot radius of cell/6, and distances
        // are compared squared to avoid a square root. With a cell of 100, a touch within about
        // 33.3 of a center counts.
        float radius = cell() / 3;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when the view is not clickable or not yet laid out lets the event pass
        // on. A zero width would make every cell size 0.
        if (!isClickable() || getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A new stroke starts empty, then falls into the move case so the point under the
            // first touch is recorded too.
            path.clear();
            // fall through
        case MotionEvent.ACTION_MOVE:
            int point = pointAt(event.getX(), event.getY());
            // A point already in the path is skipped, so crossing it again keeps only its first
            // entry. A point the finger passes between is not recorded.
            if (point >= 0 && !path.contains(point)) {
                path.add(point);
            }
            touchX = event.getX();
            touchY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
            touchX = touchY = -1;
            // A lift that hit no points reports nothing. The path is kept until the next down or
            // reset.
            if (!path.isEmpty() && listener != null) {
                StringBuilder pwd = new StringBuilder();
                for (int p : path) {
                    // Stored indices are 0-based, so the path [0, 4, 8] becomes "159".
                    pwd.append(p + 1);
                }
                listener.onGesturesPwdChanged(this, pwd.toString());
            }
            break;
        default:
            break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 9; i++) {
            // Touched dots take the line color only while showPwd is on. Otherwise every dot stays
            // white.
            pointPaint.setColor(showPwd && path.contains(i) ? linePaint.getColor() : Color.WHITE);
            canvas.drawCircle(centerX(i), centerY(i), cell() / 6, pointPaint);
        }
        if (!showPwd) {
            return;
        }
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)), centerX(path.get(i)), centerY(path.get(i)), linePaint);
        }
        // The segment to the finger is drawn only during a stroke, because ACTION_UP sets touchX
        // back to -1.
        if (!path.isEmpty() && touchX >= 0) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }
}
