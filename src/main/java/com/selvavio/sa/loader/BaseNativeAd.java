package com.selvavio.sa.loader;

import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.baseads.ChannelBaseAd;

import java.lang.ref.SoftReference;

/** Base of the native channel adapters (see ChannelBaseAd). */
public abstract class BaseNativeAd extends ChannelBaseAd {
    public BaseNativeAd(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
    }
}
