/*
 * Loads feed ads through a recycler ad delegate and relays the load outcome to the base adapter's
 * callbacks. The delegate must be injected with setOwnAdDelegate before loadCustomAd; otherwise
 * loading only records a log entry. Only whole-batch load success and load failure are forwarded,
 * while per-ad failures and render success are ignored.
 */
package com.meishu.sdk.own.feed;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.FeedAd;
import com.meishu.sdk.core.loader.AdDelegate;
import com.meishu.sdk.core.service.logrecord.LogRecorder;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.platform.ad_adapter.recycler.MsRecyclerOwnListener;
import com.meishu.sdk.platform.ad_adapter.recycler.RecyclerAdDelegate;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;

import java.util.List;

/**
 * 自有feed Adapter
 */
public class OwnFeedAdapter extends MsCustomRecyclerAdapter {

    private RecyclerAdDelegate adDelegate;

    /**
     * Bridges delegate callbacks to the base adapter; the delegate reaches it only after
     * loadCustomAd assigns it.
     */
    private final MsRecyclerOwnListener ownListener = new MsRecyclerOwnListener() {
        @Override
        public void onLoadSuccess(List<FeedAd> ads) {
            callLoadedSuccess(ads);
        }

        @Override
        public void onAdFail(List<FeedAd> failAds, AdError error, int position) {

        }

        @Override
        public void onLoadFail(AdError error) {
            // The error code and message are passed through as separate values.
            callLoadedError(error.getCode(), error.getMessage());
        }

        @Override
        public void onRenderSuccess(List<FeedAd> renderAds) {

        }
    };
    @Override
    public void loadCustomAd(Context context, MsAdSlot adSlot, CustomInfo customInfo) {
        LogRecorder.record(5, "", this);
        if(adDelegate != null) {
            adDelegate.setLocalParams(getLocalParams());
            // The listener is set before loadAd so that results of this load come back to this
            // adapter.
            adDelegate.ownListener = ownListener;
            adDelegate.loadAd();
        }
    }

    public void setOwnAdDelegate(AdDelegate ownAdDelegate){
        // The cast throws ClassCastException if the delegate is not a RecyclerAdDelegate.
        this.adDelegate = ((RecyclerAdDelegate) ownAdDelegate);
    }

}
