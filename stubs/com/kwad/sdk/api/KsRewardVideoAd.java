// Plain stand-in for one Kuaishou (KS) rewarded video (the stand-in loader's ads implement it).
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public interface KsRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify(Map<String, Object> extraData);

        void onExtraRewardVerify(int extraRewardType);
    }

    boolean isAdEnable();

    int getECPM();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    void setBidEcpm(long ecpm, long highestLossEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
}
