package com.selvavio.sa.baseads;

import com.selvavio.sa.base.BaseEvent;

import java.lang.ref.SoftReference;

/** Base of the rewarded video channel adapters (see ChannelBaseAd). */
public abstract class RewardBaseAd extends ChannelBaseAd {
    public RewardBaseAd(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
    }
}
