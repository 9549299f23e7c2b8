/*
 * Parcelable bundle of an ad's key, optional BidExtra media, landing URL and deep link, rebuilt
 * from a Parcel through AdExtraCreator.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read order must mirror writeToParcel: key, media, landingUrl, deepLink. A null media stays null.
 */
public final class AdExtra implements Parcelable {
    /**
     * Android finds this public static CREATOR field when an AdExtra is read with readParcelable,
     * as BidItem does.
     */
    public static final Creator<AdExtra> CREATOR = new AdExtraCreator();
    public String key;
    public BidExtra media;
    public String landingUrl;
    public String deepLink;

    public AdExtra() {
    }


    public AdExtra(Parcel in) {
        key = in.readString();
        media = in.readParcelable(BidExtra.class.getClassLoader());
        landingUrl = in.readString();
        deepLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(media, flags);
        dest.writeString(landingUrl);
        dest.writeString(deepLink);
    }
}
