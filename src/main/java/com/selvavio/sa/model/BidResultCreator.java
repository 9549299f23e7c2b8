/*
 * Parcelable creator that rebuilds AdConfig2 bid data through its Parcel constructor and allocates
 * AdConfig2 arrays of the requested length.
 */
package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BidResultCreator implements Parcelable.Creator<AdConfig2> {

    @Override
    public final AdConfig2 createFromParcel(Parcel parcel) {
        return new AdConfig2(parcel);
    }

    @Override
    public final AdConfig2[] newArray(int i) {
        return new AdConfig2[i];
    }
}
