// Stand-in for the iQiyi interstitial ad service: no iQiyi ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.adapter;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;

/**
 * 爱奇艺插屏广告的加载
 */
public class InterstitialAdLoader {

    public void loadAd(Context context, AdReporter reporter, ChannelAdTracker adTracker, boolean isServerBidding,
            LoadCallback callback) {
        callback.onLoadFailed("爱奇艺插屏广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
