/*
 * ViewPager adapter that shows the validation activity's photo paths as image pages. The page
 * count follows the activity's photo path list and is zero when that list is null. Each created
 * page is an ImageView loaded from its path and stored in the activity's image view map under its
 * position; destroyItem reads that map back to remove the page.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvotra.miaodai.app.activity.ValidationActivity;

public class ValidationImagePagerAdapter extends PagerAdapter {
    final ValidationActivity activity;
    private Context context;

    public ValidationImagePagerAdapter(ValidationActivity activity, Context ctx){
        super();
        this.activity = activity;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return ValidationActivity.getPhotoPaths(this.activity) != null ? ValidationActivity.getPhotoPaths(this.activity).size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, so comparing identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item;
        if (ValidationActivity.getPhotoPaths(this.activity) != null && ValidationActivity.getPhotoPaths(this.activity).size() != 0) {
            ImageView imageView = new ImageView(this.context);
            // The bitmap comes from BitmapLoader.load with the path at this position and the
            // constant 102400.0.
            imageView.setImageBitmap(BitmapLoader.load((String) ValidationActivity.getPhotoPaths(this.activity).get(position), 102400.0));
            container.addView(imageView, 0);
            // This map entry is what destroyItem uses to find the view; a later page at the same
            // position replaces it.
            ValidationActivity.getImageViews(this.activity).put(position, imageView);
            item = imageView;
        } else {
            // Reached only when the list is null or empty, and getCount then returns 0.
            item = super.instantiateItem(container, position);
        }
        return item;
    }

    /**
     * Removes the view stored for this position rather than the passed object, and casts the
     * container to ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) ValidationActivity.getImageViews(this.activity).get(position));
    }
}
