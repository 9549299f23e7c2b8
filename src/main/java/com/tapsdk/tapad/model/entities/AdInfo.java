package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.InteractionType;
import com.tapsdk.tapad.internal.tracker.TapADTrackerObject;

import java.util.List;
import java.util.Map;

/**
 * One ad as the ad server describes it. As a Parcelable (handed to the in-app browser) it carries its track id.
 */
public final class AdInfo implements Parcelable {
    public AppInfo appInfo;
    public MaterialInfo materialInfo;
    public String btnName;
    public List<TagDetail> highlightTags;
    public String trackId;
    public TrackBackData trackBackData;
    public InteractionInfo btnInteractionInfo;
    public InteractionInfo viewInteractionInfo;
    public LogoInfo logoInfo;
    public TapADTrackerObject tapADTrackerObject;
    public List<String> viewMonitorUrls;
    public List<String> clickMonitorUrls;
    public List<String> downloadStartMonitorUrls;
    public List<String> openDeeplinkMonitorUrls;
    public List<String> dpSuccessMonitorUrlsList;
    public List<String> dpFailedMonitorUrlsList;
    public List<String> viewMonitorHeaders;
    public List<String> clickMonitorHeaders;
    public List<String> downloadStartMonitorHeaders;
    public List<String> openDeepLinkMonitorHeaders;
    public List<String> landingHeaders;
    /** Seconds since the epoch (Beijing time) after which the ad is no longer valid. */
    public long expireTime;
    public long bidPrice;
    public Map<String, Object> mediaExtraInfoMap;
    public String expressFeedAdStyle;
    public int defaultOpenWebMode;
    public int innerWebViewIsSelf;
    public boolean overlayShown;
    /** 2 waves, 1 train (their own views), any other the banner component. */
    public int bannerStyle;
    public RenderStyles renderStyles = new RenderStyles();
    /** Whether a splash keeps its shake detection while hidden. */
    public boolean canShakeInBack;
    /** Pinged when the app-open reminder shows (macro __REMINDER_ACTIVATION_ACTION__). */
    public List<String> reminderActivationMonitorUrls;

    public boolean splashCanShakeInBack() {
        return canShakeInBack;
    }

    /** The reward video's seconds to watch before the reward is earned. */
    public int incentiveTime;
    public RewardPopupObject rewardPopupObject;
    public List<String> videoViewMonitorUrls;
    public List<String> videoViewMonitorHeaders;

    /** How the ad is laid out: orientation 1 is horizontal. */
    public static final class RenderStyles {
        public int orientation;
    }

    public AdInfo() {
    }

    /** The ad of a response message: its track id and its interaction (the button's and the view's). */
    public AdInfo(TapAdResp$AdObject adObject, TrackBackData trackBackData) {
        this.trackBackData = trackBackData;
        this.trackId = adObject.trackId;
        InteractionInfo interaction = new InteractionInfo();
        InteractionType type = adObject.interactionInfo != null ? adObject.interactionInfo.type : null;
        interaction.interactionType = type != null ? type.value : 0;
        this.btnInteractionInfo = interaction;
        this.viewInteractionInfo = interaction;
    }

    public List<String> getViewMonitorHeaderListWrapper() {
        return viewMonitorHeaders;
    }

    public List<String> getClickMonitorHeaderListWrapper() {
        return clickMonitorHeaders;
    }

    public List<String> getDownloadStartMonitorHeaderListWrapper() {
        return downloadStartMonitorHeaders;
    }

    public List<String> getOpenDeepLinkMonitorHeaderListWrapper() {
        return openDeepLinkMonitorHeaders;
    }

    public List<String> getLandingHeaderListWrapper() {
        return landingHeaders;
    }

    public RewardPopupObject getRewardPopupObject() {
        return rewardPopupObject != null ? rewardPopupObject : new RewardPopupObject();
    }

    public List<String> getVideoViewMonitorHeaderListWrapper() {
        return videoViewMonitorHeaders;
    }

    public int getDefaultOpenWebMode() {
        return defaultOpenWebMode;
    }

    public int getInnerWebViewIsSelf() {
        return innerWebViewIsSelf;
    }

    public String getExpressFeedAdStyle() {
        return expressFeedAdStyle != null ? expressFeedAdStyle : "";
    }

    public int getBannerStyle() {
        return bannerStyle;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }

    public void setOverlayShown(boolean shown) {
        overlayShown = shown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackId);
    }

    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            AdInfo adInfo = new AdInfo();
            adInfo.trackId = source.readString();
            return adInfo;
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    /** 1 when the ad asks for the app-open reminder dialog once its app is installed. */
    public int showApkOpenDialog;

    public int getShowApkOpenDialog() {
        return showApkOpenDialog;
    }

    /** Seconds an ad screen stays before it closes by itself; zero or less: no auto close. */
    public int interstitialAdKeepTime;
    /** The animated overlay's description; without it an ad screen shows no overlay. */
    public String lottieOverlayJson;

    public String getLottieOverlayJson() {
        return lottieOverlayJson;
    }
}
