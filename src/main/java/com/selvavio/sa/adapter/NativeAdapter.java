package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.nativeexpress.StarsNativeAd;
import com.selvavio.sa.loader.BaseNativeAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.nativead.NativeAdHolder;
import com.selvavio.sa.nativead.NativeHolder;

import java.lang.ref.SoftReference;

/**
 * Self-rendered native adapter of the Stars channel: loads through the Stars SDK and binds the
 * host's views from the holder on show.
 */
public final class NativeAdapter extends BaseNativeAd implements StarsAdManage.StarsNativeListener {
    public StarsNativeAd nativeAd;
    public final NativeHolder holder;
    public String requestId;
    public AdSlot adSlot;

    public NativeAdapter(SoftReference loadingRef, NativeHolder container) {
        super(loadingRef, container);
        this.holder = container;
    }

    @Override
    public void loadAd() {
        StarsSdkHelper.initSdk(this, new NativeLoadCallback(this));
    }

    @Override
    public void onNativeLoadSuccess(StarsNativeAd ad) {
        nativeAd = ad;
        ad.setNativeAdListener(new NativeAdHandler(this));
        ad.setVideoListener(new VideoEventHandler(this));
        if (ad.isVideo()) {
            ((NativeAdHolder) holder).setVideoView(adInfo.adId, ad.getMediaView());
        }
        reportLoadSuccess(ad.getECPM());
    }

    @Override
    public void onNativeLoadFail(StarsAdError error) {
        reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public void showAd() {
        NativeAdHolder nativeHolder = (NativeAdHolder) holder;
        if (nativeAd != null && nativeHolder.container != null) {
            nativeAd.bindView(nativeHolder.container, nativeHolder.clickViews, nativeHolder.mediaView, nativeHolder.otherViews);
        }
    }

    @Override
    public void destroyAd() {
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 bid) {
        if (nativeAd == null) return;
        if (win) {
            nativeAd.bidingWin(String.valueOf(bid.highestPrice));
        } else {
            nativeAd.bidingLoss(bid.noAdFlag == 0 ? "100" : "200", String.valueOf(bid.highestPrice));
        }
    }
}
