/*
 * Rebuilds AdSettings objects by passing the source Parcel to AdSettings' Parcel constructor, and
 * makes AdSettings arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSettingsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AdSettings(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AdSettings[size];
    }
}
