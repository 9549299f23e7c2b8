package com.selvavio.sa.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One source of a slot. sdkTag (also adId) names the channel adapter ("a0", "a5", "a7", "a9"),
 * appId/appKey are the channel's app credentials and slotId its slot; tag is the slot id that
 * debug logging is switched by. Sources sort by priority.
 */
public class AdInfo2 implements Parcelable, Comparable<AdInfo2> {
    public static final Parcelable.Creator<AdInfo2> CREATOR = new AdItemCreator();

    public String id;
    public String adId;
    public String sdkTag;
    public String appId;
    public String appKey;
    public String slotId;
    public String tag;
    public int priority;
    public int index;
    /** 0 loading, 1 ready, 2 failed, 3 waiting to show. */
    public int status = -1;
    /** 1 once this source won the auction and may show. */
    public int loadState;

    public AdInfo2(AdSpec spec) {
        sdkTag = spec.customData;
        adId = spec.customData;
        id = spec.token + "_" + spec.customData + "_" + spec.priority;
        appId = spec.placementId;
        appKey = spec.sourceName;
        slotId = spec.appId;
        tag = spec.appId;
        priority = spec.priority;
        index = spec.priority;
    }

    public AdInfo2(Parcel parcel) {
        id = parcel.readString();
        adId = parcel.readString();
        sdkTag = parcel.readString();
        appId = parcel.readString();
        appKey = parcel.readString();
        slotId = parcel.readString();
        tag = parcel.readString();
        priority = parcel.readInt();
        index = parcel.readInt();
        status = parcel.readInt();
        loadState = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(adId);
        parcel.writeString(sdkTag);
        parcel.writeString(appId);
        parcel.writeString(appKey);
        parcel.writeString(slotId);
        parcel.writeString(tag);
        parcel.writeInt(priority);
        parcel.writeInt(index);
        parcel.writeInt(status);
        parcel.writeInt(loadState);
    }

    @Override
    public int compareTo(AdInfo2 other) {
        return Integer.compare(priority, other.priority);
    }
}
