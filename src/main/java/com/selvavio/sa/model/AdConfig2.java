package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of one auction as told to a source: the highest and second price with their source
 * ids, and noAdFlag 1 when the source had no ad (0 when it lost on price).
 */
public class AdConfig2 implements Parcelable {
    public int highestPrice;
    public int secondPrice;
    public String highestId;
    public String secondId;
    public int noAdFlag;

    public AdConfig2() {
    }

    public AdConfig2(Parcel parcel) {
        highestPrice = parcel.readInt();
        secondPrice = parcel.readInt();
        highestId = parcel.readString();
        secondId = parcel.readString();
        noAdFlag = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(highestPrice);
        parcel.writeInt(secondPrice);
        parcel.writeString(highestId);
        parcel.writeString(secondId);
        parcel.writeInt(noAdFlag);
    }
}
