package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * The advertised app: name, developer, package, links, ratings.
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
    }
}
