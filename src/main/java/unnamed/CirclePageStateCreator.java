/*
 * Parcelable creator that rebuilds an indicator's saved state from a parcel and allocates typed
 * arrays for it. The two interface methods only delegate to public helpers that do the work.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.android.messagecentersdk.widget.CirclePageIndicator;

/**
 * Creates {@code CirclePageIndicator.SavedState} instances from a Parcel.
 */
public final class CirclePageStateCreator implements Parcelable.Creator<CirclePageIndicator.SavedState> {

    @Override
    public CirclePageIndicator.SavedState createFromParcel(Parcel in) {
        return createState(in);
    }

    @Override
    public CirclePageIndicator.SavedState[] newArray(int size) {
        return newStateArray(size);
    }

    public CirclePageIndicator.SavedState createState(Parcel in) {
        // The SavedState constructor reads the parcel itself; null is passed as its second
        // argument.
        return new CirclePageIndicator.SavedState(in, null);
    }

    public CirclePageIndicator.SavedState[] newStateArray(int size) {
        return new CirclePageIndicator.SavedState[size];
    }
}
