/*
 * Routes a click inside one grid cell by the clicked view's id: delete that photo, take a new one,
 * or report the tap to the fragment's listener, always using the position fixed at construction.
 */
package unnamed;

import android.view.View;

import com.jalvotra.miaodai.R;
import com.jalvotra.miaodai.vo.PhotoShowerUI;

class PhotoItemClickListener implements PhotoShowerUI.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    PhotoItemClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_close_pic) {
            adapter.fragment.deletePhoto(position);
        }
        else if (id == R.id.item_add_photo) {
            // The position is recorded on the fragment before the photo request starts, because
            // that request carries only its request code.
            adapter.fragment.currentPos = position;
            adapter.fragment.photoManager.takePhoto(adapter.fragment.getActivity(), RequestCodes.TAKE_PHOTO);
        }
        else if (id == R.id.item_pic_shower) {
            adapter.fragment.listener.onItemClicked(position);
        }
    }
}
