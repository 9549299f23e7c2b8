/*
 * Loads one template-rendered feed ad through the Stars SDK for a FeedContainer. loadAd starts SDK
 * init, and NativeExpressLoadCallback requests the ad at the container's width.
 * onNativeExpressLoadSuccess keeps the ad, attaches a NativeExpressAdHandler and reports its eCPM.
 * showAd binds the ad into the container's view, bid outcomes go back to the SDK ad, and destroyAd
 * releases it; all three are skipped while no ad has loaded.
 */
package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.nativeexpress.StarsNativeExpressAd;
import com.selvavio.sa.feed.FeedContainer;
import com.selvavio.sa.feed.FeedContainerImpl;
import com.selvavio.sa.loader.BaseNativeAd;
import com.selvavio.sa.model.AdConfig2;

import java.lang.ref.SoftReference;

public final class NativeExpressLoader extends BaseNativeAd implements StarsAdManage.StarsNativeExpressListener {
    public StarsNativeExpressAd nativeExpressAd;// 模板渲染广告(信息流)
    public final FeedContainer holder;// 信息流广告容器
    public String requestId;
    public AdSlot adSlot;

    public NativeExpressLoader(SoftReference loadingRef, FeedContainer container) {
        super(loadingRef, container);
        this.holder = container;
    }

    @Override
    public final void loadAd() {
        StarsSdkHelper.initSdk(this, new NativeExpressLoadCallback(this));
    }

    @Override
    public final void onNativeExpressLoadSuccess(StarsNativeExpressAd ad) {
        nativeExpressAd = ad;
        ad.setNativeExpressAdListener(new NativeExpressAdHandler(NativeExpressLoader.this));
        reportLoadSuccess(ad.getECPM());
    }

    @Override
    public final void onNativeExpressLoadFail(StarsAdError error) {
        reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public final void reportBidResult(boolean win, AdConfig2 bid) {
        if (nativeExpressAd != null) {
            if (win) {
                // noAdFlag 0 gives loss reason "100" and any other value gives "200"; highestPrice
                // is sent as text either way.
                nativeExpressAd.bidingWin(String.valueOf(bid.highestPrice));
            } else
                nativeExpressAd.bidingLoss(bid.noAdFlag == 0 ? "100" : "200", String.valueOf(bid.highestPrice));
        }
    }

    @Override
    public final void showAd() {
        if (nativeExpressAd != null) {
            // Binding into the FeedContainerImpl's container view is how this loader places the ad
            // on screen.
            nativeExpressAd.bindView(((FeedContainerImpl) holder).container);
        }
    }

    @Override
    public final void destroyAd() {
        if (nativeExpressAd != null) nativeExpressAd.destroy();
    }

}
