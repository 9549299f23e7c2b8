/*
 * Parcelable creator that rebuilds an AdBatch through its Parcel constructor and allocates AdBatch
 * arrays of the requested length.
 */
package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdBatchCreator implements Parcelable.Creator<AdBatch> {

    @Override
    public final AdBatch createFromParcel(Parcel parcel) {
        return new AdBatch(parcel);
    }

    @Override
    public final AdBatch[] newArray(int i) {
        return new AdBatch[i];
    }
}
