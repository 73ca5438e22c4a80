/*
 * Parcelable.Creator that rebuilds LrAccountResp objects through their Parcel constructor; the raw
 * interface methods delegate to typed helpers that return LrAccountResp and LrAccountResp[], whose
 * slots start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.android.loginregistersdk.model.LrAccountResp;

public final class LrAccountRespCreator
  implements Parcelable.Creator
{

    public LrAccountRespCreator()
    {
    }

    public LrAccountResp[] createArray(int paramInt)
    {
        return new LrAccountResp[paramInt];
    }

    public LrAccountResp fromParcel(Parcel paramParcel)
    {
        return new LrAccountResp(paramParcel);
    }

    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
        return fromParcel(paramParcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }
}
