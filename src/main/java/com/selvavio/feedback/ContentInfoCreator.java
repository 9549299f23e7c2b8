/*
 * Rebuilds ContentInfo objects by passing the source Parcel to ContentInfo's Parcel constructor,
 * and makes ContentInfo arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new ContentInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ContentInfo[size];
    }
}
