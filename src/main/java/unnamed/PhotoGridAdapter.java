/*
 * Grid adapter that shows the fragment's photo paths plus one trailing add cell, capped at
 * maxCount cells. It reads the fragment's photoManager on every call instead of keeping its own
 * list. Each cell gets a PhotoItemClickListener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvotra.miaodai.vo.PhotoShowerUI;

class PhotoGridAdapter extends BaseAdapter {
    private final int maxCount;
    private Context context;
    final ValidationFragment fragment;

    public PhotoGridAdapter(ValidationFragment fragment, Context context, int maxPicsCount) {
        this.fragment = fragment;
        this.context = context;
        maxCount = maxPicsCount;
    }

    @Override
    public int getCount() {
        // Example with maxCount 4: null paths give 1 cell, 2 paths give 3 cells (two photos plus
        // the add cell), and 4 or more paths give 4 cells with no add cell.
        return fragment.photoManager.getPhotoPaths() == null ? 1 : (fragment.photoManager.getPhotoPaths().size() >= maxCount ? maxCount : (fragment.photoManager.getPhotoPaths().size() + 1));
    }

    @Override
    public Object getItem(int i) {
        // Positions past the last path, such as the add cell, return null.
        return fragment.photoManager.getPhotoPaths() == null || i >= fragment.photoManager.getPhotoPaths().size() ? null : fragment.photoManager.getPhotoPaths().get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View result = null;
        // Without validationParam no cell view is built and null is returned.
        if (fragment.validationParam != null) {
            String path = (String) getItem(i);
            PhotoShowerUI photoShowerUI = new PhotoShowerUI(context, path, fragment.getPhotoName(i));
            photoShowerUI.setOnClickListener(new PhotoItemClickListener(this, i));
            result = photoShowerUI.getView(view);
        }
        return result;
    }

}
