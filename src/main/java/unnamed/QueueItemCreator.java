/*
 * Parcelable creator that rebuilds MediaSessionCompat.QueueItem objects from a Parcel, with typed
 * helpers behind the Object-typed interface methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class QueueItemCreator implements Parcelable.Creator {
  public MediaSessionCompat.QueueItem createQueueItem(Parcel in) {
    return new MediaSessionCompat.QueueItem(in, null);
  }

  /**
   * Returns an array with every slot null, as newArray requires.
   */
  public MediaSessionCompat.QueueItem[] newQueueItemArray(int size) {
    return new MediaSessionCompat.QueueItem[size];
  }

    @Override
    public Object createFromParcel(Parcel source) {
        return createQueueItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newQueueItemArray(size);
    }
}
