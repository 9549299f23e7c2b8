/*
 * Rebuilds AdLandingItem objects by passing the source Parcel to AdLandingItem's Parcel
 * constructor, and makes AdLandingItem arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AdLandingItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AdLandingItem[size];
    }
}
