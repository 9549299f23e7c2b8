package com.selvavio.splash;

import android.app.Activity;

import com.selvavio.shake.ShakeCallback;
import com.selvavio.shake.TriggerHolder;

/**
 * A shake (or a turn) of the phone clicks the splash, if this splash may trigger now in its activity
 * (TriggerManager): type 2 for a shake, 3 for a turn, with zeroed touch points.
 */
public final class PermissionCheckListener implements ShakeCallback {
    public final SplashAdView view;
    public final Activity activity;

    public PermissionCheckListener(SplashAdView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onTriggered() {
        if (!TriggerHolder.instance.tryTrigger(activity, view.adSlot.getUuid(), 1)) {
            return;
        }
        view.touchDownX = 0;
        view.touchDownY = 0;
        view.touchUpX = 0;
        view.touchUpY = 0;
        view.onAdClick(view.shakeView != null ? 2 : 3);
    }
}
