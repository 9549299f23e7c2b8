/*
 * Parcelable batch of AdResponse entries, with extra key-value data and a score.
 */
package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdBatch implements Parcelable {
    public static final Parcelable.Creator<AdBatch> CREATOR = new AdBatchCreator();

    public HashMap extras = new HashMap<>();
    public ArrayList adSets = new ArrayList<>();
    public double score = 0.0d;

    public final int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor: extras, adSets, score. Changing one side
     * alone misreads every field after the change.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(extras);
        parcel.writeTypedList(adSets);
        parcel.writeDouble(score);
    }

    public AdBatch() {
    }

    public AdBatch(Parcel parcel) {
        this.extras = (HashMap) parcel.readSerializable();
        // Elements are rebuilt with AdResponse.CREATOR, so adSets must hold AdResponse objects
        // when written.
        this.adSets = parcel.createTypedArrayList(AdResponse.CREATOR);
        this.score = parcel.readDouble();
    }
}
