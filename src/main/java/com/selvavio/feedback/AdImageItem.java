package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of an ad's creative: its address and size.
 */
public final class AdImageItem implements Parcelable {
    public static final Creator<AdImageItem> CREATOR = new TrackCreator();
    public String url;
    public int width;
    public int height;

    public AdImageItem() {
    }

    public AdImageItem(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
