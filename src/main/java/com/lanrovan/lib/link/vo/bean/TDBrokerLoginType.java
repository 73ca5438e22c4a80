/*
 * Parcelable record of an int and two strings, passed between screens through a Parcel.
 */
package com.lanrovan.lib.link.vo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way of logging in to a broker; the broker-side twin of TDNbkBankLoginType.
 */
public class TDBrokerLoginType implements Parcelable {
    public int loginType;
    public String name;
    public String hint;

    public TDBrokerLoginType() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side alone would silently
     * swap name and hint, since both are strings.
     */
    public TDBrokerLoginType(Parcel in) {
        this.loginType = in.readInt();
        this.name = in.readString();
        this.hint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loginType);
        dest.writeString(name);
        dest.writeString(hint);
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray supplies the typed array
     * Android needs when a Parcel holds several of them.
     */
    public static final Creator<TDBrokerLoginType> CREATOR = new Creator<TDBrokerLoginType>() {
        @Override
        public TDBrokerLoginType createFromParcel(Parcel in) {
            return new TDBrokerLoginType(in);
        }

        @Override
        public TDBrokerLoginType[] newArray(int size) {
            return new TDBrokerLoginType[size];
        }
    };
}
