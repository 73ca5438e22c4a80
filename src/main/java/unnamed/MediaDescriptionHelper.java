/*
 * Static readers for a platform MediaDescription held as a plain Object, plus parcel writing and
 * reading. Each getter casts its argument and returns the matching field, so an object of another
 * type throws ClassCastException. writeToParcel2 and createFromParcel form a pair: a description
 * written into a Parcel can be read back once the parcel's position is reset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionHelper {
    public static String getMediaId2(Object desc) {
        return ((MediaDescription)desc).getMediaId();
    }

    public static CharSequence getTitle2(Object desc) {
        return ((MediaDescription)desc).getTitle();
    }

    public static CharSequence getSubtitle2(Object desc) {
        return ((MediaDescription)desc).getSubtitle();
    }

    public static CharSequence getDescription2(Object desc) {
        return ((MediaDescription)desc).getDescription();
    }

    public static Bitmap getIconBitmap2(Object desc) {
        return ((MediaDescription)desc).getIconBitmap();
    }

    public static Uri getIconUri2(Object desc) {
        return ((MediaDescription)desc).getIconUri();
    }

    public static Bundle getExtras2(Object desc) {
        return ((MediaDescription)desc).getExtras();
    }

    public static void writeToParcel2(Object desc, Parcel dest, int flags) {
        ((MediaDescription)desc).writeToParcel(dest, flags);
    }

    public static Object createFromParcel(Parcel parcel) {
        // Uses the platform CREATOR, which reads from the parcel's current position and returns a
        // new description as an Object.
        return MediaDescription.CREATOR.createFromParcel(parcel);
    }
}
