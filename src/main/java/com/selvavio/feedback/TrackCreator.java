/*
 * Rebuilds AdImageItem objects by passing the source Parcel to AdImageItem's Parcel constructor,
 * and makes AdImageItem arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AdImageItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AdImageItem[size];
    }
}
