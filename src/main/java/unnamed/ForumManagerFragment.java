/*
 * Lets the user move forums between two grids: items marked isMyBook sit in a draggable grid, the
 * rest in an expanding grid. A click on a movable item adds it to the other grid's adapter at once
 * and snapshots its cell into an ImageView. 50 ms later an animation task finds the target cell,
 * flies the snapshot there over a window overlay, and removes the item from the source adapter;
 * DragAnimationListener then resets the adapters. collectItems returns both lists in one numbered
 * order when anything may have changed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.caimibbssdk.widget.drag.DragGridView;
import com.jalvotra.caimibbssdk.widget.drag.ExpandGridView;

import java.util.ArrayList;

public class ForumManagerFragment extends BaseFragment2 implements AdapterView.OnItemClickListener {
    /**
     * Forums with isMyBook set; initViews hands this same list object to dragAdapter.
     */
    private ArrayList<ForumData> dragItems = new ArrayList(0);
    DragForumAdapter dragAdapter;
    DragGridView dragGridView;
    OtherForumAdapter otherAdapter;
    ExpandGridView otherGridView;
    /**
     * Forums without isMyBook; it backs otherAdapter in the same way.
     */
    private ArrayList<ForumData> otherItems = new ArrayList(0);
    /**
     * True from the start to the end of a move animation; onItemClick does nothing while it is
     * set.
     */
    boolean animating = false;
    /**
     * Set by any click, even an ignored one; together with dragAdapter.isChanged it decides
     * whether collectItems returns anything.
     */
    private boolean changed = false;
    /**
     * Posts the delayed animation tasks onto the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return LayoutIds.bbs_forum_manager_fragment;
    }

    /**
     * Clears and refills the two lists in place, so adapters built on them keep the same objects.
     * Each list keeps the input order; for example, [A mine, B, C mine] gives drag [A, C] and
     * other [B].
     */
    public void setItems(ArrayList<ForumData> plates) {
        this.dragItems.clear();
        this.otherItems.clear();
        int n = plates.size();
        for (int i = 0; i < n; i++) {
            ForumData plate = plates.get(i);
            if (plate.isMyBook) {
                this.dragItems.add(plate);
            } else {
                this.otherItems.add(plate);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        this.dragGridView = (DragGridView) findViewById(ViewIds.bbs_forum_manager_drag_gv);
        this.dragAdapter = new DragForumAdapter(getAppContext(), this.dragItems);
        this.dragGridView.setAdapter(this.dragAdapter);
        this.dragGridView.setOnItemClickListener(this);
        this.otherGridView = (ExpandGridView) findViewById(ViewIds.bbs_forum_manager_other_gv);
        this.otherAdapter = new OtherForumAdapter(getAppContext(), this.otherItems);
        this.otherGridView.setAdapter(this.otherAdapter);
        this.otherGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Set before the animating check, so even an ignored click makes collectItems return a
        // list.
        this.changed = true;
        if (!this.animating) {
            ForumData plate = (ForumData) parent.getAdapter().getItem(position);
            // Items without isMove stay where they are.
            if (plate.isMove) {
                ImageView moveImage = createDragImage(v);
                if (moveImage != null) {
                    TextView text = (TextView) v.findViewById(ViewIds.bbs_forum_tv);
                    int parentId = parent.getId();
                    int[] fromLocation;
                    // The source grid decides the direction. From the drag grid the item becomes a
                    // non-mine forum in otherAdapter; from the other grid it becomes mine in
                    // dragAdapter. It is added to the target now and removed from the source only
                    // in the delayed task.
                    if (parentId == ViewIds.bbs_forum_manager_drag_gv) {
                        fromLocation = new int[2];
                        // The item's text position in window coordinates becomes the start point
                        // of the animation.
                        text.getLocationInWindow(fromLocation);
                        this.otherAdapter.setDragging(false);
                        plate.isMyBook = false;
                        this.otherAdapter.addItem(plate);
                        this.handler.postDelayed(new DragAnimationTask(this, moveImage, fromLocation, position), 50);
                    } else if (parentId == ViewIds.bbs_forum_manager_other_gv) {
                        fromLocation = new int[2];
                        text.getLocationInWindow(fromLocation);
                        this.dragAdapter.setDragging(false);
                        plate.isMyBook = true;
                        this.dragAdapter.addItem(plate);
                        this.handler.postDelayed(new OtherAnimationTask(this, moveImage, fromLocation, position), 50);
                    }
                }
            }
        }
    }

    /**
     * Flies a snapshot between two window points. The child sits at the top-left of a full-window
     * overlay, and a 300 ms TranslateAnimation uses the window coordinates directly as offsets.
     * For example, from (40, 300) to (200, 120) moves the image between those two points. gridView
     * is the source grid, passed on to DragAnimationListener.
     */
    final void animateMove(View child, int[] from, int[] to, GridView gridView) {
        ViewGroup overlay = createOverlay();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.leftMargin = from[0];
        lp.topMargin = from[1];
        overlay.addView(child);
        TranslateAnimation translateAnimation = new TranslateAnimation(from[0], to[0], from[1], to[1]);
        translateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new DragAnimationListener(this, overlay, child, gridView));
        child.clearAnimation();
        child.startAnimation(animationSet);
    }

    /**
     * Adds a transparent, full-size LinearLayout to the window's decor view so the moving image is
     * drawn above the whole screen; DragAnimationListener removes it after the animation.
     */
    private ViewGroup createOverlay() {
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(getAppContext());
        overlay.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        overlay.setBackgroundResource(android.R.color.transparent);
        decor.addView(overlay);
        return overlay;
    }

    /**
     * Destroying the old drawing cache first makes the snapshot show the cell as it looks now, not
     * an earlier cached render.
     */
    private ImageView createDragImage(View v) {
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(getAppContext());
        iv.setImageBitmap(bitmap);
        return iv;
    }

    /**
     * Returns null when no click happened here and dragAdapter reports no change. Otherwise
     * mine-forums come first, then the others, and each item's displayOrder becomes its 1-based
     * place. For example, drag [A, B, C] and other [D, E] give A=1 through E=5; at i=3 the index
     * 3-3=0 picks D.
     */
    public ArrayList<ForumData> collectItems() {
        if (!this.changed) {
            if (!this.dragAdapter.isChanged()) {
                return null;
            }
        }
        int n1 = this.dragItems.size();
        int n = n1 + this.otherItems.size();
        ArrayList<ForumData> result = new ArrayList(n);
        for (int i = 0; i < n; i++) {
            ForumData data;
            if (i < n1) {
                data = this.dragItems.get(i);
            } else {
                data = this.otherItems.get(i - n1);
            }
            data.displayOrder = i + 1;
            result.add(data);
        }
        return result;
    }

    /**
     * Both lists become null, so setItems and collectItems must not be called after this.
     */
    public void clearItems() {
        if (this.dragItems != null) {
            this.dragItems.clear();
            this.dragItems = null;
        }
        if (this.otherItems != null) {
            this.otherItems.clear();
            this.otherItems = null;
        }
    }
}
