/*
 * Static wrappers around the platform MediaDescription.Builder that take and return it as a plain
 * Object, so callers never use the class type directly. A caller creates one with newBuilder,
 * applies any setters, then calls build2. Each setter casts its argument back and mutates that
 * builder in place, so passing any other object throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

public class MediaDescriptionBuilderHelper {
    public static Object newBuilder() {
        return new MediaDescription.Builder();
    }

    public static void setMediaId2(Object builder, String mediaId) {
        ((MediaDescription.Builder)builder).setMediaId(mediaId);
    }

    public static void setTitle2(Object builder, CharSequence title) {
        ((MediaDescription.Builder)builder).setTitle(title);
    }

    public static void setSubtitle2(Object builder, CharSequence subtitle) {
        ((MediaDescription.Builder)builder).setSubtitle(subtitle);
    }

    public static void setDescription2(Object builder, CharSequence description) {
        ((MediaDescription.Builder)builder).setDescription(description);
    }

    public static void setIconBitmap2(Object builder, Bitmap icon) {
        ((MediaDescription.Builder)builder).setIconBitmap(icon);
    }

    public static void setIconUri2(Object builder, Uri iconUri) {
        ((MediaDescription.Builder)builder).setIconUri(iconUri);
    }

    public static void setExtras2(Object builder, Bundle extras) {
        ((MediaDescription.Builder)builder).setExtras(extras);
    }

    /**
     * Returns the built MediaDescription as an Object; the same builder can be changed and built
     * again.
     */
    public static Object build2(Object builder) {
        return ((MediaDescription.Builder)builder).build();
    }
}
