/*
 * Routes every ad request for this channel straight to the AdManager2 singleton, with the same
 * arguments. It claims its SDK is always available and needs no initialization, so it never
 * refuses or delays a request. Loading, failure handling and callbacks all happen inside
 * AdManager2.
 */
package com.bririvan.sdk.channel.domob;

import android.content.Context;

import com.bririvan.sdk.ads.BaseAd;
import com.bririvan.sdk.callback.SelfRenderCallback;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.manager.AdManager2;
import com.bririvan.sdk.ad.AdReporter;

public class ChannelImpl extends BaseChannel {
    @Override
    public int getDspId() {
        // The id comes from a BaseAd constant and not from the UnionConfig enum.
        return BaseAd.UNION_DOMOB_ID;
    }

    @Override
    public boolean isSdkAvailable() {
        // 默认
        return true;
    }

    @Override
    public void init(Context context, DMConfig sdkConfig) {
        // 无需初始化
    }

    @Override
    public void loadAd(Context context, DMAdConfig adConfig, AdReporter adReporter,
            RenderCallback callback) {
        AdManager2.getInstance().loadAd(context, adConfig, adReporter, callback);
    }

    @Override
    public void loadFeedAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        AdManager2.getInstance().loadFeedAd(context, adConfig, adReporter, isUnionOne, callback);
    }

    @Override
    public void bannerNotSupported(Context context, DMAdConfig adConfig, AdReporter adReporter,
            boolean isUnionOne, LoadCallback callback) {
        // Forwards to AdManager2.loadBannerAd, passing isUnionOne through unchanged.
        AdManager2.getInstance().loadBannerAd(context, adConfig, adReporter, isUnionOne, callback);
    }

    @Override
    public void loadInterstitialAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        AdManager2.getInstance().loadInterstitialAd(context, adConfig, adReporter, isUnionOne, callback);
    }

    @Override
    public void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            RenderCallback callback) {
        AdManager2.getInstance().loadRewardVideoAd(context, adConfig, adReporter, isUnionOne, callback);
    }

    @Override
    public void renderNotSupported(Context context, DMAdConfig adConfig, AdReporter adReporter,
            boolean isUnionOne, SelfRenderCallback callback) {
        // Uses the loadAd overload that takes isUnionOne and a SelfRenderCallback, which is
        // different from the one used by loadAd above.
        AdManager2.getInstance().loadAd(context, adConfig, adReporter, isUnionOne, callback);
    }
}
