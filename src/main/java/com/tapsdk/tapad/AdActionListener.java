package com.tapsdk.tapad;

import android.app.Activity;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * A splash's clicks: a click is tracked and runs the ad's interaction through the download presenter, then the
 * callback hears it; the skip button goes to the callback too.
 */
public final class AdActionListener {
    public interface Callback {
        void onAdSkip();

        void onAdClick();
    }

    public final SplashShakeState splashController;
    public final DownloadPresenter clickConfig;
    public Callback callback;
    public long showTime;

    public AdActionListener(SplashShakeState splashController, DownloadPresenter clickConfig) {
        this.splashController = splashController;
        this.clickConfig = clickConfig;
    }

    /** A tap on the splash's picture (trigger 3, the content area). */
    public void onAdClicked(AdInfo adInfo, String splashType) {
        Activity activity = splashController != null ? ActivityUtils.getActivity(splashController.splashView.context) : null;
        if (activity != null) {
            click(activity, adInfo, 3);
        }
    }

    /** The splash's call to action (its shake, its app card; trigger 0, the button). */
    public void performClick(Activity activity, AdInfo adInfo) {
        click(activity, adInfo, 0);
    }

    private void click(Activity activity, AdInfo adInfo, int triggerType) {
        if (adInfo == null) {
            return;
        }
        AdClickUtils.handleClick(activity, adInfo, clickConfig, triggerType, true, false, AdType.SplashAd);
        if (callback != null) {
            callback.onAdClick();
        }
    }
}
