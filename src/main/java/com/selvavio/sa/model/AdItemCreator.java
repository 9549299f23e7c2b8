/*
 * Parcelable creator that rebuilds AdInfo2 objects through their Parcel constructor and allocates
 * AdInfo2 arrays of the requested length.
 */
package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdItemCreator implements Parcelable.Creator<AdInfo2> {

    @Override
    public final AdInfo2 createFromParcel(Parcel parcel) {
        return new AdInfo2(parcel);
    }

    @Override
    public final AdInfo2[] newArray(int i) {
        return new AdInfo2[i];
    }
}
