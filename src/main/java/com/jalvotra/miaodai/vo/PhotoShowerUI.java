/*
 * Builds the view of one photo grid cell from a file path and a slot name. An empty path shows
 * only the add button; otherwise the decoded photo and its delete button show. One listener is
 * attached to all three clickable views, so it tells them apart by the clicked view.
 */
package com.jalvotra.miaodai.vo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotra.miaodai.R;

import unnamed.BitmapLoader;
import unnamed.StringUtils;

/**
 * One cell of the loan material photo grid: the photo with its delete button, or the add button when
 * the slot is empty; the slot's name is shown under it.
 */
public class PhotoShowerUI {

    /** Gets the clicks of the cell's photo, delete and add views. */
    public interface OnClickListener extends View.OnClickListener {
    }

    private final Context context;
    private final String path;
    private final String name;
    private OnClickListener listener;

    public PhotoShowerUI(Context context, String path, String name) {
        this.context = context;
        this.path = path;
        this.name = name;
    }

    /**
     * The listener is read when getView runs, so it must be set before then to take effect.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public View getView(View convertView) {
        // convertView is ignored: every call inflates a fresh layout with no parent and decodes
        // the bitmap again.
        View view = LayoutInflater.from(context).inflate(R.layout.item_validation_photo, null);
        ImageView picView = (ImageView) view.findViewById(R.id.item_pic_shower);
        View closeView = view.findViewById(R.id.item_close_pic);
        View addView = view.findViewById(R.id.item_add_photo);
        TextView nameView = (TextView) view.findViewById(R.id.item_photo_name);
        boolean empty = StringUtils.isEmpty(path);
        picView.setVisibility(empty ? View.GONE : View.VISIBLE);
        closeView.setVisibility(empty ? View.GONE : View.VISIBLE);
        addView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            // BitmapLoader.load is given the path and 200 * 200 = 40000 as its second argument.
            picView.setImageBitmap(BitmapLoader.load(path, 200 * 200));
        }
        nameView.setText(name);
        // A null or empty name hides the label, which leaves the cell without a caption.
        nameView.setVisibility(StringUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        picView.setOnClickListener(listener);
        closeView.setOnClickListener(listener);
        addView.setOnClickListener(listener);
        return view;
    }
}
