package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a single string. A null text survives the round trip because readString
 * and writeString carry null.
 */
public final class ContentInfo implements Parcelable {
    public static final Creator<ContentInfo> CREATOR = new ContentInfoCreator();
    public String text;

    public ContentInfo() {
    }


    public ContentInfo(Parcel in) {
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
