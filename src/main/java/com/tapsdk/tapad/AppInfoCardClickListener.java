package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a splash's app card: the ad's click.
 */
public final class AppInfoCardClickListener implements View.OnClickListener {
    public final SplashAdView splashView;

    public AppInfoCardClickListener(SplashAdView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onClick(View v) {
        Activity activity = ActivityUtils.getActivity(splashView.context);
        if (activity != null && splashView.clickHandler != null) {
            splashView.clickHandler.performClick(activity, splashView.adInfo);
        }
    }
}
