// Stand-in for the iQiyi feed ad service: no iQiyi ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.adapter;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;

/**
 * 爱奇艺信息流广告的加载
 */
public class FeedAdLoader {

    public void loadAd(Context context, AdReporter reporter, ChannelAdTracker adTracker, boolean isServerBidding,
            LoadCallback callback) {
        callback.onLoadFailed("爱奇艺信息流广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
