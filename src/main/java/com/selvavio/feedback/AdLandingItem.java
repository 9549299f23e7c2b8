package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video (or landing media) of an ad's creative: its address, its video address, size and
 * duration in seconds.
 */
public final class AdLandingItem implements Parcelable {
    public static final Creator<AdLandingItem> CREATOR = new ItemCreator();
    public String url;
    public String videoUrl;
    public int width;
    public int height;
    public int duration;

    public AdLandingItem() {
    }

    public AdLandingItem(Parcel in) {
        url = in.readString();
        videoUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        duration = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(videoUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(duration);
    }
}
