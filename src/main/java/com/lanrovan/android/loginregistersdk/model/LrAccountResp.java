/*
 * Holds the account and token data from login and registration responses and carries it between
 * components as a Parcelable. readFromJson fills every field from descriptive keys. parseAccount
 * builds an instance from a compact structure with a nested token object and a user object.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lanrovan.android.loginregistersdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LrAccountRespCreator;

public class LrAccountResp implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR. It is what rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<LrAccountResp> CREATOR = new LrAccountRespCreator();

    public String account;

    public boolean frozen;

    public String mobNum;

    public boolean activateSms;

    public String email;

    public boolean activateEmail;

    public String lastLoginTime;

    public String token;

    public String refreshToken;

    public String tips;

    public long uid;

    public String userId;

    /**
     * The opt* calls never throw for a missing key: strings become empty, booleans false and uid
     * 0. A partial object therefore yields defaults rather than an error.
     */
    public void readFromJson(JSONObject json) {
        account = json.optString("account");
        frozen = json.optBoolean("frozen");
        mobNum = json.optString("mobNum");
        activateSms = json.optBoolean("activateSMS");
        email = json.optString("email");
        activateEmail = json.optBoolean("activateEmail");
        lastLoginTime = json.optString("lastLoginTime");
        token = json.optString("token");
        refreshToken = json.optString("refreshToken");
        tips = json.optString("tips");
        uid = json.optLong("uid");
        userId=json.optString("userId");
    }
    /**
     * Returns null for a null or empty object. token.t, token.r, user and user.eo are read with
     * get* and throw JSONException when absent, while the other user values fall back to opt*
     * defaults. frozen, lastLoginTime and tips are never set here.
     */
    public static LrAccountResp parseAccount(JSONObject obj) throws JSONException {
        if (obj == null || obj.length() <= 0) {
            return null;
        }
        LrAccountResp response = new LrAccountResp();
        response.token = obj.getJSONObject("token").getString("t");
        response.refreshToken = obj.getJSONObject("token").getString("r");

        JSONObject userJson = obj.getJSONObject("user");

        response.account = userJson.optString("en");
        response.mobNum = userJson.optString("cz");
        response.activateSms = userJson.optJSONObject("fk").optBoolean("fd");
        response.email = userJson.optString("em");
        response.activateEmail = userJson.optJSONObject("fk").optBoolean("fc");
        response.uid = userJson.optLong("ff");
        response.userId=userJson.getString("eo");
        return response;
    }

    public LrAccountResp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        // Booleans are written as single bytes, 1 or 0, and read back as true when nonzero.
        dest.writeByte(frozen ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobNum);
        dest.writeByte(activateSms ? (byte) 1 : (byte) 0);
        dest.writeString(this.email);
        dest.writeByte(activateEmail ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.token);
        dest.writeString(this.refreshToken);
        dest.writeString(this.tips);
        dest.writeLong(this.uid);
        dest.writeString(this.userId);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field on only one side
     * misaligns every later value.
     */
    public LrAccountResp(Parcel in) {
        this.account = in.readString();
        this.frozen = in.readByte() != 0;
        this.mobNum = in.readString();
        this.activateSms = in.readByte() != 0;
        this.email = in.readString();
        this.activateEmail = in.readByte() != 0;
        this.lastLoginTime = in.readString();
        this.token = in.readString();
        this.refreshToken = in.readString();
        this.tips = in.readString();
        this.uid = in.readLong();
        this.userId = in.readString();
    }
}
