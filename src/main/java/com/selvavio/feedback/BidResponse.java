/*
 * Parcelable bid response holding a count and the list of BidItem results, which SplashAdImpl
 * reads from index 0.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BidResponse implements Parcelable {
    public static final Creator<BidResponse> CREATOR = new BidResponseCreator();
    public int count;
    public ArrayList<BidItem> adList;

    public BidResponse() {
    }


    public BidResponse(Parcel in) {
        count = in.readInt();
        // adList is created before readList fills it, so it is never null after reading, though it
        // may be empty.
        adList = new ArrayList();
        in.readList(adList, BidItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeList(adList);
    }
}
