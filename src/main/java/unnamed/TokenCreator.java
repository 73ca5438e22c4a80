/*
 * Recreates MediaSessionCompat.Token objects from a Parcel for Android's Parcelable mechanism. On
 * API 21 and later it reads the inner token as a parcelable; before that it reads a strong binder.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class TokenCreator implements Parcelable.Creator {

    public MediaSessionCompat.Token createFromParcel(Parcel in) {
        return readToken(in);
    }

    public MediaSessionCompat.Token[] newArray(int size) {
        return newTokenArray(size);
    }

    public MediaSessionCompat.Token readToken(Parcel in) {
        Object inner = null;
        // The read must match the form the token was written in on this API level.
        if (Build.VERSION.SDK_INT >= 21) {
            inner = in.readParcelable(null);
        } else {
            inner = in.readStrongBinder();
        }
        return new MediaSessionCompat.Token(inner);
    }

    public MediaSessionCompat.Token[] newTokenArray(int size) {
        return new MediaSessionCompat.Token[size];
    }
}
