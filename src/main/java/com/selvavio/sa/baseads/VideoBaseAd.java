package com.selvavio.sa.baseads;

import com.selvavio.sa.base.BaseEvent;

import java.lang.ref.SoftReference;

/** Base of the video channel adapters (see ChannelBaseAd). */
public abstract class VideoBaseAd extends ChannelBaseAd {
    public VideoBaseAd(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
    }
}
