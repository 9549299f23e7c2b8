/*
 * Parcelable record of one bid result: ad id, ecpm and price, tracking URL lists, extra media, app
 * info, a string pair, request id and ad settings. Nested parcelables are written and read in one
 * fixed order.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class BidItem implements Parcelable {
    public static final Creator<BidItem> CREATOR = new BidItemCreator();
    public String adId;
    public int ecpm;
    public int price;
    public MaterialLists material;
    public AdExtra extra;
    public AppInfo2 tracking;
    public StringPair wxInfo;
    public String reqId;
    public AdSettings settings;
    /**
     * expired is not part of the parcel, so a copy rebuilt from a Parcel always starts with it
     * false.
     */
    public boolean expired;

    public BidItem() {
    }


    public BidItem(Parcel in) {
        adId = in.readString();
        ecpm = in.readInt();
        price = in.readInt();
        // Each nested object is read with its own class loader. A null written by writeParcelable
        // comes back null, so material, extra and the rest may be null after reading.
        material = in.readParcelable(MaterialLists.class.getClassLoader());
        extra = in.readParcelable(AdExtra.class.getClassLoader());
        tracking = in.readParcelable(AppInfo2.class.getClassLoader());
        wxInfo = in.readParcelable(StringPair.class.getClassLoader());
        reqId = in.readString();
        settings = in.readParcelable(AdSettings.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(adId);
        dest.writeInt(ecpm);
        dest.writeInt(price);
        dest.writeParcelable(material, flags);
        dest.writeParcelable(extra, flags);
        dest.writeParcelable(tracking, flags);
        dest.writeParcelable(wxInfo, flags);
        dest.writeString(reqId);
        dest.writeParcelable(settings, flags);
    }
}
