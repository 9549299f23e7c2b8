package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/** The ad and ad type an action (install, open) was started for, with its start time. */
public final class AdActionState {
    public final AdInfo adInfo;
    public final AdType adType;
    public final long createTime;

    public AdActionState(AdInfo adInfo, AdType adType, long createTime) {
        this.adInfo = adInfo;
        this.adType = adType;
        this.createTime = createTime;
    }

    public static AdActionState create(AdInfo adInfo, AdType adType) {
        return new AdActionState(adInfo, adType, System.currentTimeMillis());
    }
}
