/*
 * Holds one bank record with its login types and copies it through an Android Parcel. Writing and
 * reading follow the declaration order, with the login-type list last, so both methods must change
 * together when a field is added.
 */
package com.lanrovan.lib.link.vo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.TDNbkBankCreator;

public class TDNbkBank implements Parcelable {
    public int type;
    public long id;
    public String name;
    public String code;
    public boolean hot;
    public boolean autoLogin;
    public List<TDNbkBankLoginType> loginTypes;

    public TDNbkBank() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeByte(hot ? (byte) 1 : (byte) 0);
        dest.writeByte(autoLogin ? (byte) 1 : (byte) 0);
        // writeTypedList calls each element's own writeToParcel, and createTypedArrayList rebuilds
        // the elements through TDNbkBankLoginType.CREATOR. A null list reads back as null, not as
        // an empty list.
        dest.writeTypedList(loginTypes);
    }

    public TDNbkBank(Parcel in) {
        this.type = in.readInt();
        this.id = in.readLong();
        this.name = in.readString();
        this.code = in.readString();
        this.hot = in.readByte() != 0;
        this.autoLogin = in.readByte() != 0;
        this.loginTypes = in.createTypedArrayList(TDNbkBankLoginType.CREATOR);
    }

    public static final Creator<TDNbkBank> CREATOR = new TDNbkBankCreator();
}
