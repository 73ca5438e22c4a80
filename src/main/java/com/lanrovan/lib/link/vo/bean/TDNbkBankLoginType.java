/*
 * Describes one login field of a bank, with its type, whether it is required, and its label, hint
 * and pattern, and copies it through an Android Parcel. Fields are read in exactly the order they
 * are written, which matches the declaration order.
 */
package com.lanrovan.lib.link.vo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TDNbkBankLoginTypeCreator;

public class TDNbkBankLoginType implements Parcelable {
    public long id;
    public int loginType;
    public boolean required;
    public String name;
    public String hint;
    public String pattern;

    public TDNbkBankLoginType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.loginType);
        // The required flag is stored as a single byte, and the reader treats any nonzero value as
        // true.
        dest.writeByte(required ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.hint);
        dest.writeString(this.pattern);
    }

    public TDNbkBankLoginType(Parcel in) {
        this.id = in.readLong();
        this.loginType = in.readInt();
        this.required = in.readByte() != 0;
        this.name = in.readString();
        this.hint = in.readString();
        this.pattern = in.readString();
    }

    public static final Creator<TDNbkBankLoginType> CREATOR = new TDNbkBankLoginTypeCreator();
}
