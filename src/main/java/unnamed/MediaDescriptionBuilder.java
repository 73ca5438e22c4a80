/*
 * Fluent builder that collects the fields of a media description and passes them to a
 * MediaDescriptionCompat in build(). Each setter stores one value and returns the builder, so
 * calls can be chained.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaDescriptionBuilder {
    /**
     * Every field starts as null and stays null unless its setter runs, so build() may pass null
     * for any of them. A second call to a setter replaces the earlier value.
     */
    private String mMediaId;
    private CharSequence mTitle;
    private CharSequence mSubtitle;
    private CharSequence mDescription;
    private Bitmap mIcon;
    private Uri mIconUri;
    private Bundle mExtras;

    public MediaDescriptionBuilder setMediaId(String mediaId) {
        mMediaId = mediaId;
        return this;
    }

    public MediaDescriptionBuilder setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public MediaDescriptionBuilder setSubtitle(CharSequence subtitle) {
        mSubtitle = subtitle;
        return this;
    }

    public MediaDescriptionBuilder setDescription(CharSequence description) {
        mDescription = description;
        return this;
    }

    public MediaDescriptionBuilder setIcon(Bitmap icon) {
        mIcon = icon;
        return this;
    }

    public MediaDescriptionBuilder setIconUri(Uri iconUri) {
        mIconUri = iconUri;
        return this;
    }

    public MediaDescriptionBuilder setExtras(Bundle extras) {
        mExtras = extras;
        return this;
    }

    public MediaDescriptionCompat build() {
        // The last constructor argument is always null. build() can be called repeatedly, and each
        // call makes a new description from the current values.
        return new MediaDescriptionCompat(mMediaId, mTitle, mSubtitle, mDescription, mIcon, mIconUri,
                mExtras, null);
    }
}
