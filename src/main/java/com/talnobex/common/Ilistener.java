package com.talnobex.common;

import android.os.Bundle;
import android.view.View;

/**
 * The listeners of the Wangmai ad types.
 */
public interface Ilistener {

    interface XAdSplashListener {
        void onAdRequest();

        void onNoAd(String message);

        void onAdDownloadSuccess();

        void onAdDownloadFail(String message);

        void onExposure();

        void onExposureFailed(String message);

        void onClick();

        void onAdDismissed();

        void onAdZoomOut();

        void onAdZoomOutClick();

        void onAdZoomOutDismissed();
    }

    interface XAdInterstitialListener {
        void onAdRequest();

        void onNoAd(String message);

        void onAdDownloadSuccess();

        void onAdDownloadFail(String message);

        void onExposure();

        void onExposureFailed(String message);

        void onClick();

        void onAdClose();
    }

    interface XAdRewardVideoListener {
        void onAdRequest();

        void onAdLoad();

        void onNoAd(String message);

        void onAdDownloadSuccess();

        void onAdDownloadFail(String message);

        void onExposure();

        void onExposureFailed(String message);

        void onClick();

        void onVideoComplete();

        void onVideoError(String message);

        void onRewarded(boolean rewarded, Bundle extra);

        void onAdClose();
    }

    interface XAdNativeExpressListener {
        void onAdRequest();

        void onNoAd(String message);

        void onAdDownloadSuccess();

        void onAdDownloadFail(String message);

        void onADIsVideo(boolean isVideo);

        void onRenderSuccess(View view, int width, int height);

        void onRenderFailed(String message);

        void onExposure();

        void onClick();

        void onAdClose();
    }
}
