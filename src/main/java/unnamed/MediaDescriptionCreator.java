/*
 * Parcelable creator for media descriptions that chooses how to read the parcel by platform level.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaDescriptionCreator implements Parcelable.Creator<MediaDescriptionCompat> {
    @Override
    public MediaDescriptionCompat createFromParcel(Parcel in) {
        return createDescription(in);
    }

    @Override
    public MediaDescriptionCompat[] newArray(int size) {
        return newDescriptionArray(size);
    }

    public MediaDescriptionCompat createDescription(Parcel in) {
        // Below API 21 the compat constructor reads the parcel. From 21 on,
        // MediaDescriptionHelper.createFromParcel reads it and its result is passed to
        // MediaDescriptionCompat.a.
        if (Build.VERSION.SDK_INT < 21) {
            return new MediaDescriptionCompat(in, null);
        }
        return MediaDescriptionCompat.a(MediaDescriptionHelper.createFromParcel(in));
    }

    public MediaDescriptionCompat[] newDescriptionArray(int size) {
        return new MediaDescriptionCompat[size];
    }
}
