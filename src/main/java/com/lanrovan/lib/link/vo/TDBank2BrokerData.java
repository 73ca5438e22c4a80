/*
 * Parcelable pair of lists; the Parcel constructor must read banks then brokers, the order
 * writeToParcel writes them, because a Parcel carries no field names.
 */
package com.lanrovan.lib.link.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanrovan.lib.link.vo.bean.TDBroker;
import com.lanrovan.lib.link.vo.bean.TDNbkBank;

import java.util.List;

import unnamed.BrokerDataCreator;

/**
 * The banks and brokers handed between screens together.
 */
public class TDBank2BrokerData implements Parcelable {
    public List<TDNbkBank> banks;
    public List<TDBroker> brokers;

    public TDBank2BrokerData() {
    }

    public TDBank2BrokerData(Parcel in) {
        this.banks = in.createTypedArrayList(TDNbkBank.CREATOR);
        this.brokers = in.createTypedArrayList(TDBroker.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a marker for a null list, and createTypedArrayList then returns
        // null, so null lists stay null across the trip.
        dest.writeTypedList(banks);
        dest.writeTypedList(brokers);
    }

    public static final Parcelable.Creator CREATOR = new BrokerDataCreator();
}
