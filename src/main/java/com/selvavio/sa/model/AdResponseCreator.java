/*
 * Parcelable creator that rebuilds AdResponse instances through their Parcel constructor and
 * allocates AdResponse arrays of the requested length.
 */
package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdResponseCreator implements Parcelable.Creator<AdResponse> {

    @Override
    public final AdResponse createFromParcel(Parcel parcel) {
        return new AdResponse(parcel);
    }

    @Override
    public final AdResponse[] newArray(int i) {
        return new AdResponse[i];
    }
}
