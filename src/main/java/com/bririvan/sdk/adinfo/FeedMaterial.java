/*
 * Carries the display material of one feed ad and exposes it read-only through DMFeedMaterial,
 * while whoever builds it fills it in through the setters and public fields. The material covers
 * texts, image URLs, logo, size, video data and the details shown for app download ads. Every
 * string defaults to "" and every number to 0, except actionType, which defaults to 1. Only the
 * image list and the video view can start as null, and getImgUrlList hides a null list behind an
 * empty one.
 */
package com.bririvan.sdk.adinfo;

import android.view.View;

import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流素材
 */

public class FeedMaterial implements DMFeedMaterial {
    /**
     * Stored and returned as given, with no check against any set of allowed types.
     */
    public int materialType = 0; // 物料类型
    /**
     * getAdActionType returns this default of 1 when setActionType is never called.
     */
    public int actionType = 1; // 行为类型

    public String materialId = "";
    public String title = "";
    public String desc = "";
    public String adWords = "";
    public String adSource = "";
    /**
     * Null until setImgUrlList is called; read it through getImgUrlList, not directly, to avoid
     * null.
     */
    public List<String> imgUrlList;
    public String adLogoUrl = "";

    // 下载类广告需要的信息
    public String appName = ""; // app广告名称
    public String appPackageName = ""; // 应用的包名
    public String appVersion = ""; // 应用的版本号
    public String appDeveloper = ""; // 应用的开发者
    /**
     * No unit is fixed here; the value is stored and returned exactly as set.
     */
    public long appSize = 0; // 应用的大小
    public String appPrivacyUrl = ""; // 应用隐私协议链接
    public String appPermissionUrl = ""; // 应用权限介绍链接
    public String appIntroductionUrl = ""; // 应用功能介绍链接

    /**
     * width and height stay 0 until their setters run, so 0 means not provided.
     */
    public int width = 0;
    public int height = 0;

    public String videoUrl = "";
    public String videoCover = "";
    /**
     * No unit is fixed here; the value passes through unchanged.
     */
    public int videoDuration = 0;
    /**
     * Holds a live Android View, which keeps a reference to its context for as long as this
     * material is kept. It is left out of toString.
     */
    public View videoView;


    @Override
    public List<String> getImgUrlList() {
        // When unset, each call returns a new empty list, so anything added to that result is
        // lost. When set, the same list is returned, so changes to the result change this
        // material.
        return imgUrlList == null ? new ArrayList<>() : imgUrlList;
    }

    @Override
    public String toString() {
        // Prints every field except videoView. imgUrlList prints as null when unset, unlike what
        // the getter returns.
        return "FeedMaterial{" +
                "materialType=" + materialType +
                ", actionType=" + actionType +
                ", materialId='" + materialId + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", adWords='" + adWords + '\'' +
                ", adSource='" + adSource + '\'' +
                ", imgUrlList=" + imgUrlList +
                ", adLogoUrl='" + adLogoUrl + '\'' +
                ", appName='" + appName + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appDeveloper='" + appDeveloper + '\'' +
                ", appSize=" + appSize +
                ", appPrivacyUrl='" + appPrivacyUrl + '\'' +
                ", appPermissionUrl='" + appPermissionUrl + '\'' +
                ", appIntroductionUrl='" + appIntroductionUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoDuration=" + videoDuration +
                '}';
    }

    @Override
    public int getAdActionType() {
        return actionType;
    }

    @Override
    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }

    @Override
    public String getAdWords() {
        return adWords;
    }

    @Override
    public String getAppDeveloper() {
        return appDeveloper;
    }

    @Override
    public String getAppIntroductionUrl() {
        return appIntroductionUrl;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    @Override
    public long getAppSize() {
        return appSize;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getMaterialId() {
        return materialId;
    }

    @Override
    public int getMaterialType() {
        return materialType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getVideoCover() {
        return videoCover;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public View getVideoView() {
        // Null unless setVideoView was called.
        return videoView;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes show through
     * getImgUrlList. Passing null restores the empty-list fallback.
     */
    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setAdWords(String adWords) {
        this.adWords = adWords;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setAppIntroductionUrl(String appIntroudctionUrl) {
        this.appIntroductionUrl = appIntroudctionUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppPermissionUrl(String appPermissionUrl) {
        this.appPermissionUrl = appPermissionUrl;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl) {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }


    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

}
