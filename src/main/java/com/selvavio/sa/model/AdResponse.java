/*
 * Parcelable group of ad items, with a name, tags, an eCPM, and a width and height.
 */
package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AdResponse implements Parcelable {
    public static final Parcelable.Creator<AdResponse> CREATOR = new AdResponseCreator();

    public String name = "";
    public ArrayList tags = new ArrayList<>();
    public double ecpm = 0.0d;
    public int width = 0;
    public int height = 0;
    public ArrayList adItems = new ArrayList<>();

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must mirror the Parcel constructor: name, tags, ecpm, width, height,
        // adItems.
        parcel.writeString(name);
        parcel.writeList(tags);
        parcel.writeDouble(ecpm);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeTypedList(adItems);
    }

    public AdResponse() {
    }

    public AdResponse(Parcel parcel) {
        this.name = parcel.readString();
        // readList fills an existing list, so a fresh one is made first; the Integer class loader
        // is given for its elements.
        this.tags = new ArrayList();
        parcel.readList(this.tags, Integer.class.getClassLoader());
        this.ecpm = parcel.readDouble();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        // Items are rebuilt with AdInfo2.CREATOR, so adItems must hold AdInfo2 objects when
        // written.
        this.adItems = parcel.createTypedArrayList(AdInfo2.CREATOR);
    }
}
