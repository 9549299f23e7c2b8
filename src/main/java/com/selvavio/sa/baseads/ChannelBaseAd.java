package com.selvavio.sa.baseads;

import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

/**
 * What the bases of the channel adapters of each ad type share. The load, show, destroy and auction-result steps
 * of BaseSupplierAdapter reach loadAd, showAd, destroyAd and reportBidResult, which an adapter
 * overrides (or it overrides the on* steps itself).
 */
public abstract class ChannelBaseAd extends BaseSupplierAdapter {
    /** The slot's container that this adapter reports to. */
    public final BaseEvent container;

    public ChannelBaseAd(SoftReference activityRef, BaseEvent container) {
        super(activityRef, container);
        this.container = container;
    }

    @Override
    public void onLoad() {
        loadAd();
    }

    @Override
    public void onShow() {
        showAd();
    }

    @Override
    public void onDestroy() {
        destroyAd();
    }

    @Override
    public void onLoadResult(boolean win, AdConfig2 config) {
        reportBidResult(win, config);
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void destroyAd() {
    }

    public void reportBidResult(boolean win, AdConfig2 config) {
    }
}
