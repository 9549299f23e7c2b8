package com.selvavio.sa.baseads;

import android.view.ViewGroup;

import com.selvavio.sa.base.BaseEvent;

import java.lang.ref.SoftReference;

/** Base of the splash channel adapters (see ChannelBaseAd). */
public abstract class SplashBaseAd extends ChannelBaseAd {
    /** Where the splash ad is shown; taken from the container at show time. */
    public ViewGroup splashContainer;

    public SplashBaseAd(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
    }
}
