package com.lanrovan.android.messagecentersdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import unnamed.SwipeItemClickListener;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuCreatorListener;
import unnamed.SwipeMenuItem;

/**
 * List whose rows slide left to show the buttons of a swipe menu (filled by a
 * SwipeMenuCreatorListener); a tap on a button goes to the SwipeItemClickListener with the row's
 * adapter position.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreatorListener menuCreator;
    private SwipeItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean swiping;
    private Row touchedRow, openRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreatorListener menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(SwipeItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new RowAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                int position = pointToPosition((int) downX, (int) downY);
                View child = position < 0 ? null : getChildAt(position - getFirstVisiblePosition());
                touchedRow = child instanceof Row ? (Row) child : null;
                if (openRow != null && openRow != touchedRow) {
                    openRow.slide(false);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (touchedRow != null && (swiping
                        || (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)))) {
                    swiping = true;
                    int start = touchedRow == openRow ? touchedRow.menuWidth() : 0;
                    touchedRow.scrollTo(Math.max(0, Math.min(touchedRow.menuWidth(), start - (int) dx)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping && touchedRow != null) {
                    boolean open = touchedRow.getScrollX() > touchedRow.menuWidth() / 2;
                    touchedRow.slide(open);
                    openRow = open ? touchedRow : null;
                    swiping = false;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** One row: the adapter's view at full width with the menu buttons laid out to its right. */
    class Row extends ViewGroup implements View.OnClickListener {
        final SwipeMenu menu;
        View content;
        final ViewGroup buttons;
        int position;

        Row(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            buttons = new android.widget.LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                TextView button = new TextView(context);
                items.get(i).applyTo(button);
                button.setGravity(Gravity.CENTER);
                button.setTag(i);
                button.setOnClickListener(this);
                buttons.addView(button);
            }
            addView(buttons);
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) removeView(content);
                content = view;
                addView(view, 0);
            }
        }

        int menuWidth() {
            return buttons.getMeasuredWidth();
        }

        void slide(boolean open) {
            scrollTo(open ? menuWidth() : 0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight();
            buttons.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            content.layout(0, 0, w, content.getMeasuredHeight());
            buttons.layout(w, 0, w + buttons.getMeasuredWidth(), buttons.getMeasuredHeight());
        }

        @Override
        public void onClick(View v) {
            slide(false);
            if (openRow == this) openRow = null;
            if (menuItemClickListener != null) {
                menuItemClickListener.onSwipeMenuItemClick(position, menu, (Integer) v.getTag());
            }
        }
    }

    /** Wraps each view of the given adapter in a Row. */
    class RowAdapter extends BaseAdapter {
        final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row;
            if (convertView instanceof Row) {
                row = (Row) convertView;
                row.setContent(adapter.getView(position, row.content, row));
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) menuCreator.configureMenu(menu);
                row = new Row(getContext(), menu);
                row.setContent(adapter.getView(position, null, row));
            }
            row.position = position;
            row.slide(false);
            return row;
        }
    }

}
