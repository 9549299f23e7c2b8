/*
 * Rebuilds AdExtra objects by handing the source Parcel to AdExtra's Parcel constructor, and makes
 * AdExtra arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdExtraCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AdExtra(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AdExtra[size];
    }
}
