/*
 * Rebuilds BidItem objects by handing the Parcel to BidItem's Parcel constructor, and returns
 * BidItem arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class BidItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BidItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BidItem[size];
    }
}
