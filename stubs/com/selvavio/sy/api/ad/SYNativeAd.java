// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;

public interface SYNativeAd {
    int getEcpm();

    void notifyBidWin(AdBidWinInfo info);

    void notifyBidLoss(AdBidLossInfo info);

    void destroy();

    boolean isValid();

    int getTemplateType();

    String getTitle();

    String getDescription();

    String getAdIcon();

    List<SYImage> getImageList();

    ComplianceInfo getComplianceInfo();

    CustomVideo getCustomVideo();

    void setVideoListener(AdVideoListener listener);

    void setDownloadListener(SYDownloadListener listener);

    View getVideoView(Context context);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface ComplianceInfo {
        String getAppName();

        String getAppVersion();

        String getDeveloper();

        String getDescUrl();

        String getPermissionUrl();

        String getPrivacyUrl();

        String getAppPkgName();
    }

    interface CustomVideo {
        String getVideoUrl();
    }

    interface AdInteractionListener {
        void onAdShow(SYNativeAd ad);

        void onAdClicked(SYNativeAd ad);
    }

    interface AdVideoListener {
        void onVideoStart();

        void onVideoPause();

        void onVideoError();

        void onVideoComplete();
    }
}
