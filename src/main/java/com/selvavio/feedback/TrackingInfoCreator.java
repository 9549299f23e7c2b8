/*
 * Rebuilds AppInfo2 objects by passing the source Parcel to AppInfo2's Parcel constructor, and
 * makes AppInfo2 arrays.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackingInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new AppInfo2(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppInfo2[size];
    }
}
