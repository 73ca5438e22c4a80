/*
 * Parcelable.Creator that rebuilds TDBank2BrokerData through its Parcel constructor and makes
 * arrays of that type. The untyped interface methods delegate to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.lib.link.vo.TDBank2BrokerData;

public final class BrokerDataCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createBrokerData(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newBrokerDataArray(size);
    }

    public TDBank2BrokerData createBrokerData(Parcel parcel) {
        return new TDBank2BrokerData(parcel);
    }

    public TDBank2BrokerData[] newBrokerDataArray(int size) {
        // Every element of the new array starts as null.
        return new TDBank2BrokerData[size];
    }

}
