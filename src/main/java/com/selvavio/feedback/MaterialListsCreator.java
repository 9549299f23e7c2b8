/*
 * Rebuilds MaterialLists objects by passing the source Parcel to MaterialLists' Parcel
 * constructor, and makes MaterialLists arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaterialListsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new MaterialLists(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new MaterialLists[size];
    }
}
