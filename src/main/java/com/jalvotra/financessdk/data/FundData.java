/*
 * Carries one fund's buy-link fields between screens as a Parcelable. A caller fills it through
 * the setters, writeToParcel flattens it, and CREATOR rebuilds it through the package-private
 * Parcel constructor. Unset strings stay null and unset ints stay 0, and both travel that way.
 */
package com.jalvotra.financessdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fund a page asks to buy (from a "buy" link: name, code, type, share type, risk level,
 * purchase state, buy action).
 */
public class FundData implements Parcelable {

    private String name;
    private String code;
    private String buyAction;
    private String chas;
    private String tpcn;
    private int type;
    private int level;
    private int purchase;

    public FundData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: five strings (name, code, buyAction,
     * chas, tpcn), then three ints (type, level, purchase). A field added or moved in one place
     * and not the other shifts every later value.
     */
    FundData(Parcel in) {
        name = in.readString();
        code = in.readString();
        buyAction = in.readString();
        chas = in.readString();
        tpcn = in.readString();
        type = in.readInt();
        level = in.readInt();
        purchase = in.readInt();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBuyAction(String buyAction) {
        this.buyAction = buyAction;
    }

    public void setChas(String chas) {
        this.chas = chas;
    }

    public void setTpcn(String tpcn) {
        this.tpcn = tpcn;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPurchase(int purchase) {
        this.purchase = purchase;
    }

    public String getFundName() {
        return name;
    }

    public String getFundCode() {
        return code;
    }

    public String getBuyAction() {
        return buyAction;
    }

    public int getFundType() {
        return type;
    }

    /** The share (charging) type, "chas" in the link. */
    public String getShareType() {
        return chas;
    }

    /**
     * The type's display name, stored through setTpcn.
     */
    public String getTypeName() {
        return tpcn;
    }

    /**
     * Returned as given to setLevel; no range is checked here.
     */
    public int getRiskLevel() {
        return level;
    }

    /** The purchase state, "purc" in the link. */
    public int getFundState() {
        return purchase;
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
        dest.writeString(buyAction);
        dest.writeString(chas);
        dest.writeString(tpcn);
        dest.writeInt(type);
        dest.writeInt(level);
        dest.writeInt(purchase);
    }

    /**
     * The Parcelable contract needs this public static CREATOR; newArray only sizes the array,
     * which starts filled with nulls.
     */
    public static final Creator<FundData> CREATOR = new Creator<FundData>() {
        @Override
        public FundData createFromParcel(Parcel in) {
            return new FundData(in);
        }

        @Override
        public FundData[] newArray(int size) {
            return new FundData[size];
        }
    };
}
