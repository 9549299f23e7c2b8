/*
 * Parcelable set of display and interaction settings for one ad, such as countdown, sensitivities,
 * close times and caching. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, or every later field is misread.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSettings implements Parcelable {
    public static final Creator<AdSettings> CREATOR = new AdSettingsCreator();
    public int countdown;
    public boolean fullScreenClick;
    public int shakeSensitivity;
    public int rotateSensitivity;
    public int minSlideDistance;
    public int delayDuration;
    public boolean soundOn;
    public boolean regionClick;
    public String redPackUrl;
    public int closeTime;
    public int hiddenCloseTime;
    public boolean cacheable;
    public int totalDuration;
    public int autoClick;
    public boolean autoPlay;
    /**
     * Boxed so that it can be null, unlike the other numeric settings, which default to 0.
     */
    public Integer cacheMinutes;

    public AdSettings() {
    }


    public AdSettings(Parcel in) {
        countdown = in.readInt();
        // Booleans travel as one byte each, written as 1 for true and 0 for false; any nonzero
        // byte reads back as true.
        fullScreenClick = in.readByte() != 0;
        shakeSensitivity = in.readInt();
        rotateSensitivity = in.readInt();
        minSlideDistance = in.readInt();
        delayDuration = in.readInt();
        soundOn = in.readByte() != 0;
        regionClick = in.readByte() != 0;
        redPackUrl = in.readString();
        closeTime = in.readInt();
        hiddenCloseTime = in.readInt();
        cacheable = in.readByte() != 0;
        totalDuration = in.readInt();
        autoClick = in.readInt();
        autoPlay = in.readByte() != 0;
        // readValue pairs with the writeValue call at the end of writeToParcel and returns null
        // when null was written. Changing either side alone breaks this cast.
        cacheMinutes = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(countdown);
        dest.writeByte((byte) (fullScreenClick ? 1 : 0));
        dest.writeInt(shakeSensitivity);
        dest.writeInt(rotateSensitivity);
        dest.writeInt(minSlideDistance);
        dest.writeInt(delayDuration);
        dest.writeByte((byte) (soundOn ? 1 : 0));
        dest.writeByte((byte) (regionClick ? 1 : 0));
        dest.writeString(redPackUrl);
        dest.writeInt(closeTime);
        dest.writeInt(hiddenCloseTime);
        dest.writeByte((byte) (cacheable ? 1 : 0));
        dest.writeInt(totalDuration);
        dest.writeInt(autoClick);
        dest.writeByte((byte) (autoPlay ? 1 : 0));
        // writeValue is used so a null cacheMinutes survives, which a plain writeInt could not
        // carry.
        dest.writeValue(cacheMinutes);
    }
}
