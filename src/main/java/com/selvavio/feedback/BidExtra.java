/*
 * Parcelable media details for an ad: a count, image and video item lists, and title and
 * description text.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BidExtra implements Parcelable {
    /**
     * Its creator is ExtraListCreator, whose createFromParcel calls the Parcel constructor below.
     */
    public static final Creator<BidExtra> CREATOR = new ExtraListCreator();
    public int count;
    public ArrayList<AdImageItem> images;
    public ArrayList<AdLandingItem> videos;
    public ContentInfo title;
    public ContentInfo desc;

    public BidExtra() {
    }


    public BidExtra(Parcel in) {
        count = in.readInt();
        // The lists are created before readList fills them, so images and videos are never null
        // after reading from a Parcel.
        images = new ArrayList();
        in.readList(images, AdImageItem.class.getClassLoader());
        videos = new ArrayList();
        in.readList(videos, AdLandingItem.class.getClassLoader());
        // title and desc are read in the order writeToParcel writes them, and readParcelable
        // returns null where null was written.
        title = in.readParcelable(ContentInfo.class.getClassLoader());
        desc = in.readParcelable(ContentInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeList(images);
        dest.writeList(videos);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(desc, flags);

    }
}
