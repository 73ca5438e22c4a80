/*
 * Lets Android rebuild TDBroker objects from a Parcel and make typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.lib.link.vo.bean.TDBroker;

/**
 * The CREATOR of {@link TDBroker}: all field reading is done by its Parcel constructor.
 */
public final class TDBrokerCreator implements Parcelable.Creator<TDBroker> {

    @Override
    public TDBroker createFromParcel(Parcel parcel) {
        // The constructor must read the fields in the order TDBroker writes them.
        return new TDBroker(parcel);
    }

    @Override
    public TDBroker[] newArray(int size) {
        // Every slot starts as null.
        return new TDBroker[size];
    }
}
