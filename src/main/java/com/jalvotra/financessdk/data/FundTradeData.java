/*
 * Carries one redeemable holding between screens as a Parcelable. Setters fill it, writeToParcel
 * flattens it in a fixed order, and CREATOR rebuilds it through the Parcel constructor. The
 * quick-redeem choice travels as a byte and the usable share as a float.
 */
package com.jalvotra.financessdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The holding a page asks to redeem (from a "normalRedeem" link); mode > 0 asks for a quick redeem.
 */
public class FundTradeData implements Parcelable {

    private String name;
    private String code;
    private float usableShare;
    private String bankAccount;
    private String bankName;
    private boolean quickRedeem;
    private String tradeAccount;
    private String shareType;

    public FundTradeData() {
    }

    /**
     * Reads in the same order writeToParcel writes: name, code, usableShare, bankAccount,
     * bankName, the quick-redeem byte, tradeAccount, shareType. Reordering one side without the
     * other misreads every later field.
     */
    FundTradeData(Parcel in) {
        name = in.readString();
        code = in.readString();
        usableShare = in.readFloat();
        bankAccount = in.readString();
        bankName = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        quickRedeem = in.readByte() != 0;
        tradeAccount = in.readString();
        shareType = in.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUsableShare(float usableShare) {
        this.usableShare = usableShare;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Stores the quick-redeem choice that isQuickRedeem returns and the Parcel carries as a byte.
     */
    public void setMode(boolean quickRedeem) {
        this.quickRedeem = quickRedeem;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public String getFundName() {
        return name;
    }

    public String getFundCode() {
        return code;
    }

    /**
     * A float keeps about seven significant digits, so a share of 1234567.89 comes back as
     * 1234567.875.
     */
    public float getUsableShares() {
        return usableShare;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isQuickRedeem() {
        return quickRedeem;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public String getShareType() {
        return shareType;
    }

    @Override
    public int describeContents() {
        // 0, since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeFloat(usableShare);
        dest.writeString(bankAccount);
        dest.writeString(bankName);
        dest.writeByte((byte) (quickRedeem ? 1 : 0));
        dest.writeString(tradeAccount);
        dest.writeString(shareType);
    }

    /**
     * The public static CREATOR the Parcelable contract requires; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<FundTradeData> CREATOR = new Creator<FundTradeData>() {
        @Override
        public FundTradeData createFromParcel(Parcel in) {
            return new FundTradeData(in);
        }

        @Override
        public FundTradeData[] newArray(int size) {
            return new FundTradeData[size];
        }
    };
}
