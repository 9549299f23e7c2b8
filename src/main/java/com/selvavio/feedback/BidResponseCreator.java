/*
 * Rebuilds BidResponse objects by passing the source Parcel to BidResponse's Parcel constructor,
 * and makes BidResponse arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class BidResponseCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BidResponse(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BidResponse[size];
    }
}
