/*
 * Carries a push message's type, mode and station number between Android components as a
 * Parcelable, and also serves as the nested AdditionalContent object inside PushMsgDataListBean.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order, and
 * CREATOR is how the platform rebuilds instances.
 */
package com.norretor.echarge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessageBean implements Parcelable {
    private int pushType;
    private int pushMode;
    private String chStationNumber;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getPushMode() {
        return pushMode;
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    public String getChStationNumber() {
        return chStationNumber;
    }

    public void setChStationNumber(String chStationNumber) {
        this.chStationNumber = chStationNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is int, int, String and must match the reads in the Parcel constructor,
        // or values land in the wrong fields.
        dest.writeInt(this.pushType);
        dest.writeInt(this.pushMode);
        dest.writeString(this.chStationNumber);
    }

    /**
     * The no-argument constructor lets Gson and callers build an empty instance, with both ints at
     * 0 and the station number null.
     */
    public PushMessageBean() {
    }

    protected PushMessageBean(Parcel in) {
        this.pushType = in.readInt();
        this.pushMode = in.readInt();
        this.chStationNumber = in.readString();
    }

    public static final Parcelable.Creator<PushMessageBean> CREATOR = new Parcelable.Creator<PushMessageBean>() {
        @Override
        public PushMessageBean createFromParcel(Parcel source) {
            return new PushMessageBean(source);
        }

        @Override
        public PushMessageBean[] newArray(int size) {
            return new PushMessageBean[size];
        }
    };
}
