package com.selvavio.sa.loader;

import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.baseads.ChannelBaseAd;

import java.lang.ref.SoftReference;

/** Base of the interstitial channel adapters (see ChannelBaseAd). */
public abstract class BaseInteractionAd extends ChannelBaseAd {
    public BaseInteractionAd(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
    }
}
