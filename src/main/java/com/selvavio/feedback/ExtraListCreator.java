/*
 * Rebuilds BidExtra objects from a Parcel through BidExtra's Parcel constructor, and makes
 * BidExtra arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraListCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new BidExtra(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new BidExtra[size];
    }
}
