/*
 * Lets Android rebuild TDNbkBankLoginType objects from a Parcel and make typed arrays of them for
 * Parcelable fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.lib.link.vo.bean.TDNbkBankLoginType;

/**
 * The CREATOR of {@link TDNbkBankLoginType}: all field reading is done by its Parcel constructor.
 */
public final class TDNbkBankLoginTypeCreator implements Parcelable.Creator<TDNbkBankLoginType> {

    @Override
    public TDNbkBankLoginType createFromParcel(Parcel parcel) {
        // The constructor must read the fields in the order TDNbkBankLoginType writes them.
        return new TDNbkBankLoginType(parcel);
    }

    @Override
    public TDNbkBankLoginType[] newArray(int size) {
        // Every slot starts as null.
        return new TDNbkBankLoginType[size];
    }
}
