package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Booleans travel as single bytes, with 1 for true and 0 for false.
 */
public final class AdSettings implements Parcelable {
    public static final Creator<AdSettings> CREATOR = new AdSettingsCreator();
    public int mode;
    public boolean autoPlay;
    public int duration;
    public int width;
    public int height;
    public int interval;
    public boolean muted;
    public boolean looping;
    public String unitId;
    public int retryCount;
    public int maxSize;
    public boolean skippable;
    public int offsetX;
    public int offsetY;
    public boolean fullscreen;
    public Integer extraValue;

    public AdSettings() {
    }


    /**
     * Read order must match writeToParcel field for field. One misplaced int or byte shifts every
     * later value.
     */
    public AdSettings(Parcel in) {
        mode = in.readInt();
        autoPlay = in.readByte() != 0;
        duration = in.readInt();
        width = in.readInt();
        height = in.readInt();
        interval = in.readInt();
        muted = in.readByte() != 0;
        looping = in.readByte() != 0;
        unitId = in.readString();
        retryCount = in.readInt();
        maxSize = in.readInt();
        skippable = in.readByte() != 0;
        offsetX = in.readInt();
        offsetY = in.readInt();
        fullscreen = in.readByte() != 0;
        extraValue = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(mode);
        dest.writeByte((byte) (autoPlay ? 1 : 0));
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(interval);
        dest.writeByte((byte) (muted ? 1 : 0));
        dest.writeByte((byte) (looping ? 1 : 0));
        dest.writeString(unitId);
        dest.writeInt(retryCount);
        dest.writeInt(maxSize);
        dest.writeByte((byte) (skippable ? 1 : 0));
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeByte((byte) (fullscreen ? 1 : 0));
        // writeValue is used so a null extraValue survives, which a plain writeInt could not
        // carry.
        dest.writeValue(extraValue);
    }
}
