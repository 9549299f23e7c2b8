/*
 * Parcelable pair of strings, named first and second.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair implements Parcelable {
    public static final Creator<StringPair> CREATOR = new StringPairCreator();
    public String first;
    public String second;

    public StringPair() {
    }


    /**
     * first is read before second, matching writeToParcel; swapping one side alone swaps the
     * values.
     */
    public StringPair(Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
