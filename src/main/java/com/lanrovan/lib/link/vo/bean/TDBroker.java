/*
 * Holds one broker record with its list of login types and copies it through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle fields in the same order: name, code,
 * loginTypes, type, then available. This differs from the declaration order, so any new field must
 * be added at the same spot in both.
 */
package com.lanrovan.lib.link.vo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.TDBrokerCreator;

public class TDBroker implements Parcelable {

    public String name;
    public String code;
    public int type;
    public boolean available;
    public List<TDBrokerLoginType> loginTypes;

    public TDBroker() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeTypedList(loginTypes);
        dest.writeInt(type);
        // The flag takes one byte, 1 or 0, and the reader counts any nonzero byte as true.
        dest.writeByte((byte) (available ? 1 : 0));
    }

    public TDBroker(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.loginTypes = in.createTypedArrayList(TDBrokerLoginType.CREATOR);
        this.type = in.readInt();
        this.available = in.readByte() != 0;
    }

    public static final Creator<TDBroker> CREATOR = new TDBrokerCreator();
}
