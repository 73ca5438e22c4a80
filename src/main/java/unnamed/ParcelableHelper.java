/*
 * Chooses a Parcelable.Creator by platform level: CreatorFactoryV13 from SDK 13 upward,
 * LegacyCreator below that.
 */
package unnamed;

import android.os.Build;
import android.os.Parcelable;

public class ParcelableHelper {

    public static <T> Parcelable.Creator<T> createCreator(CreatorCallbacks<T> creator) {
        return Build.VERSION.SDK_INT >= 13 ? CreatorFactoryV13.newCreator(creator) : new LegacyCreator<T>(creator);
    }
}
