package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tapsdk.tapad.feed.FeedOption;
import com.tapsdk.tapad.feed.VideoOption;
import com.tapsdk.tapad.model.entities.ImageInfo;

import java.util.List;
import java.util.Map;

/**
 * A loaded feed ad: its content, its rendering, its interaction and download listeners, its video controls.
 */
public interface TapFeedAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TapFeedAd ad);

        void onAdCreativeClick(View view, TapFeedAd ad);

        void onAdValidView(TapFeedAd ad);
    }

    interface ExpressRenderListener {
        void onRenderSuccess(View view);

        void onRenderFail(View view, TapFeedAd ad, int code, String message);
    }

    interface VideoAdListener {
    }

    interface AdClickPassiveListener {
        void adCreativePassiveClick();

        void adPassiveShow();
    }

    interface ComplianceInfo {
        String getAppVersion();

        String getDeveloperName();

        String getAppName();

        String getPermissionUrl();

        String getPrivacyUrl();

        String getFunctionDescUrl();

        String getAdLogIconUrl();
    }

    void registerViewForInteraction(Activity activity, ViewGroup viewGroup, List<View> downloadBtnViews,
            List<View> otherClickViews, List<View> functionDescViews, List<View> privacyViews,
            List<View> permissionViews, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup viewGroup, List<View> downloadBtnViews, List<View> otherClickViews,
            List<View> functionDescViews, List<View> privacyViews, List<View> permissionViews,
            AdInteractionListener listener);

    void render(Activity activity, FeedOption option);

    void render(FeedOption option);

    View getAdView();

    void startVideoPlay();

    void stopVideoPlay();

    void setDownloadListener(TapAppDownloadListener listener);

    boolean isValid();

    String getTitle();

    String getDescription();

    String getIconUrl();

    List<ImageInfo> getImageInfoList();

    int getImageMode();

    String getApkSize();

    Map<String, Object> getMediaExtraInfo();

    long getPrice();

    AdClickPassiveListener getAdClickPassiveListener();

    void setVideoAdListener(VideoAdListener listener);

    void setVideoOption(VideoOption option);

    void setExpressRenderListener(ExpressRenderListener listener);

    void setVolumeVisible(boolean visible);

    void setVideoPlaySelfController(boolean selfController);

    void openVideoVolume();

    void closeVideoVolume();

    void dispose();

    int getInteractionType();

    float getScore();

    void sendWinNotification(Map<String, Object> params);

    void sendLossNotification(Map<String, Object> params);

    void closeDownloadFloatingDialog();

    ComplianceInfo getComplianceInfo();

    long getApkSizeBytes();
}
