/*
 * Rebuilds StringPair objects by passing the source Parcel to StringPair's Parcel constructor, and
 * makes StringPair arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new StringPair(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringPair[size];
    }
}
