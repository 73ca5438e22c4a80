/*
 * Parcelable creator that rebuilds the page indicator's saved state from a parcel and allocates
 * typed arrays of it; the untyped interface methods call the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.android.messagecentersdk.widget.CirclePageIndicator.SavedState;

public final class SavedStateCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readState(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newStateArray(i);
    }

    public SavedState readState(Parcel parcel)
    {
        return new SavedState(parcel, null);
    }

    public SavedState[] newStateArray(int i)
    {
        return new SavedState[i];
    }
}
