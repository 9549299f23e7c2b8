package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Field order in the parcel constructor must match writeToParcel exactly.
 */
public final class BidExtra implements Parcelable {
    public static final Creator<BidExtra> CREATOR = new ExtraListCreator();
    public int count;
    public ArrayList imageItems;
    public ArrayList landingItems;
    public ContentInfo contentInfo;
    public ContentInfo backupContentInfo;

    public BidExtra() {
    }


    public BidExtra(Parcel in) {
        count = in.readInt();
        // The lists are always created fresh, so a null list that was written comes back as an
        // empty list. The nested parcelables come back as null.
        imageItems = new ArrayList();
        in.readList(imageItems, AdImageItem.class.getClassLoader());
        landingItems = new ArrayList();
        in.readList(landingItems, AdLandingItem.class.getClassLoader());
        contentInfo = in.readParcelable(ContentInfo.class.getClassLoader());
        backupContentInfo = in.readParcelable(ContentInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeList(imageItems);
        dest.writeList(landingItems);
        dest.writeParcelable(contentInfo, flags);
        dest.writeParcelable(backupContentInfo, flags);

    }
}
