package com.selvavio.sa.loader;

import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.baseads.ChannelBaseAd;

import java.lang.ref.SoftReference;

/** Base of the banner channel adapters (see ChannelBaseAd). */
public abstract class BannerLoaderBase extends ChannelBaseAd {
    public BannerLoaderBase(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
    }
}
