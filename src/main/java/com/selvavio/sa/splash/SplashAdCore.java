package com.selvavio.sa.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.api.SAAdSplash;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.model.AdType;

/**
 * The splash slot: runs the auction over the channel adapters; the winner shows in container.
 */
public class SplashAdCore extends AdLoader implements SplashContainer {
    public SAAdSplash.SASplashListener adListener;
    public ViewGroup container;

    public SplashAdCore(Activity activity, ViewGroup container, String slotId) {
        super(activity, slotId);
        this.container = container;
        config = AdType.SPLASH;
    }

    @Override
    public void initSuppliers() {
        initSupplier("a0", this);
        initSupplier("a5", this);
        initSupplier("a7", this);
        initSupplier("a9", this);
    }

    /** The splash ended (closed, skipped or timed out): reported, then the listener is told. */
    public void onClose(AdInfo2 adInfo) {
        reportClose(adInfo);
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    public void onSkip(AdInfo2 adInfo) {
        onClose(adInfo);
    }

    public void onTimeOver(AdInfo2 adInfo) {
        onClose(adInfo);
    }
}
