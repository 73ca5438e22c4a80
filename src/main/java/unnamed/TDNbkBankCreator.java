/*
 * Lets Android rebuild TDNbkBank objects from a Parcel and make typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.lib.link.vo.bean.TDNbkBank;

/**
 * The CREATOR of {@link TDNbkBank}: all field reading is done by its Parcel constructor.
 */
public final class TDNbkBankCreator implements Parcelable.Creator<TDNbkBank> {

    @Override
    public TDNbkBank createFromParcel(Parcel parcel) {
        // The constructor must read the fields in the order TDNbkBank writes them.
        return new TDNbkBank(parcel);
    }

    @Override
    public TDNbkBank[] newArray(int size) {
        // Every slot starts as null.
        return new TDNbkBank[size];
    }
}
