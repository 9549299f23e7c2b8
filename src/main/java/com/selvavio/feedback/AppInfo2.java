package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The advertised app (name, developer, package, links, ratings) and the tracking addresses that
 * each ad event reports to.
 */
public final class AppInfo2 implements Parcelable {
    public static final Creator<AppInfo2> CREATOR = new TrackingInfoCreator();
    public String appName;
    public String appVersion;
    public String developer;
    public String packageName;
    public String packageMd5;
    public int packageSize;
    public String iconUrl;
    public String downloadUrl;
    public String descUrl;
    public String permissionUrl;
    public String privacyUrl;
    public String appAge;
    public String appBeiAn;
    public int commentCount;
    public float score;
    public List<String> startUrls = new ArrayList<>();
    public List<String> startUrlArr = new ArrayList<>();
    public List<String> endUrlArr = new ArrayList<>();
    public List<String> deeplinkStartUrls = new ArrayList<>();
    public List<String> deeplinkEndUrls = new ArrayList<>();
    public List<String> firstQuartileUrls = new ArrayList<>();
    public List<String> midpointUrls = new ArrayList<>();
    public List<String> thirdQuartileUrls = new ArrayList<>();
    public List<String> completeUrls = new ArrayList<>();

    public AppInfo2() {
    }

    public AppInfo2(Parcel in) {
        appName = in.readString();
        appVersion = in.readString();
        developer = in.readString();
        packageName = in.readString();
        packageMd5 = in.readString();
        packageSize = in.readInt();
        iconUrl = in.readString();
        downloadUrl = in.readString();
        descUrl = in.readString();
        permissionUrl = in.readString();
        privacyUrl = in.readString();
        appAge = in.readString();
        appBeiAn = in.readString();
        commentCount = in.readInt();
        score = in.readFloat();
        in.readStringList(startUrls);
        in.readStringList(startUrlArr);
        in.readStringList(endUrlArr);
        in.readStringList(deeplinkStartUrls);
        in.readStringList(deeplinkEndUrls);
        in.readStringList(firstQuartileUrls);
        in.readStringList(midpointUrls);
        in.readStringList(thirdQuartileUrls);
        in.readStringList(completeUrls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(appVersion);
        dest.writeString(developer);
        dest.writeString(packageName);
        dest.writeString(packageMd5);
        dest.writeInt(packageSize);
        dest.writeString(iconUrl);
        dest.writeString(downloadUrl);
        dest.writeString(descUrl);
        dest.writeString(permissionUrl);
        dest.writeString(privacyUrl);
        dest.writeString(appAge);
        dest.writeString(appBeiAn);
        dest.writeInt(commentCount);
        dest.writeFloat(score);
        dest.writeStringList(startUrls);
        dest.writeStringList(startUrlArr);
        dest.writeStringList(endUrlArr);
        dest.writeStringList(deeplinkStartUrls);
        dest.writeStringList(deeplinkEndUrls);
        dest.writeStringList(firstQuartileUrls);
        dest.writeStringList(midpointUrls);
        dest.writeStringList(thirdQuartileUrls);
        dest.writeStringList(completeUrls);
    }
}
