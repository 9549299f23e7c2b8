/*
 * Parcelable set of URL and tracker string lists for one ad, covering impression, click and close
 * tracking, video progress, bidding win and loss, and install events. writeToParcel and the Parcel
 * constructor walk the fields in step, so a change to one side without the other shifts every
 * later list.
 */
package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Eighteen string lists parceled in a fixed order from impressionUrls to list18.
 */
public final class MaterialLists implements Parcelable {
    public static final Creator<MaterialLists> CREATOR = new MaterialListsCreator();
    public ArrayList<String> impressionUrls;
    public ArrayList<String> clickUrls;
    public ArrayList<String> closeUrls;
    public ArrayList<String> deeplinkStartUrls;
    public ArrayList<String> deeplinkEndUrls;
    public ArrayList<String> startTrackUrls;
    public ArrayList<String> firstQuartileTrackUrls;
    public ArrayList<String> midPointTrackUrls;
    public ArrayList<String> thirdQuartileTrackUrls;
    public ArrayList<String> completeTrackUrls;
    /**
     * SplashAdImpl.bidingLoss sends these through BiddingReporter.reportLoss when the list is
     * non-empty.
     */
    public ArrayList<String> lossUrls;
    /**
     * SplashAdImpl.bidingWin reports these through BiddingReporter.reportWin when the list is
     * non-empty.
     */
    public ArrayList<String> winUrls;
    public ArrayList<String> videoCloseUrls;
    public ArrayList<String> installTrackers;
    public ArrayList<String> installedTrackers;
    public ArrayList<String> list16;
    public ArrayList<String> list17;
    public ArrayList<String> list18;

    public MaterialLists() {
    }


    public MaterialLists(Parcel in) {
        // createStringArrayList returns null for a list that was written as null, so any of these
        // fields can be null after reading; SplashAdImpl checks them with AdChecks before use.
        impressionUrls = in.createStringArrayList();
        clickUrls = in.createStringArrayList();
        closeUrls = in.createStringArrayList();
        deeplinkStartUrls = in.createStringArrayList();
        deeplinkEndUrls = in.createStringArrayList();
        startTrackUrls = in.createStringArrayList();
        firstQuartileTrackUrls = in.createStringArrayList();
        midPointTrackUrls = in.createStringArrayList();
        thirdQuartileTrackUrls = in.createStringArrayList();
        completeTrackUrls = in.createStringArrayList();
        lossUrls = in.createStringArrayList();
        winUrls = in.createStringArrayList();
        videoCloseUrls = in.createStringArrayList();
        installTrackers = in.createStringArrayList();
        installedTrackers = in.createStringArrayList();
        list16 = in.createStringArrayList();
        list17 = in.createStringArrayList();
        list18 = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a marker for a null list, so null lists come back as null rather
        // than empty.
        dest.writeStringList(impressionUrls);
        dest.writeStringList(clickUrls);
        dest.writeStringList(closeUrls);
        dest.writeStringList(deeplinkStartUrls);
        dest.writeStringList(deeplinkEndUrls);
        dest.writeStringList(startTrackUrls);
        dest.writeStringList(firstQuartileTrackUrls);
        dest.writeStringList(midPointTrackUrls);
        dest.writeStringList(thirdQuartileTrackUrls);
        dest.writeStringList(completeTrackUrls);
        dest.writeStringList(lossUrls);
        dest.writeStringList(winUrls);
        dest.writeStringList(videoCloseUrls);
        dest.writeStringList(installTrackers);
        dest.writeStringList(installedTrackers);
        dest.writeStringList(list16);
        dest.writeStringList(list17);
        dest.writeStringList(list18);
    }
}
