package com.welbetia.sdk.custom.gromore;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXNativeAd;
import com.welbetia.sdk.api.natives.HXNativeAdListener;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.api.natives.HXNativeAdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges HXNativeAd (express) into the mediation native loader: each filled response becomes one
 * HXFeedExpressAd, whose events come back through this loader's interaction listener.
 */
public class HXCustomFeedLoader extends MediationCustomNativeLoader {

    private static final String TAG = "HXCustomFeedLoader";

    /** The events of the loaded ads, as HXFeedExpressAd reports them to the mediation. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    private volatile AdInteractionListener adInteractionListener;

    public void setAdInteractionListener(AdInteractionListener adInteractionListener) {
        this.adInteractionListener = adInteractionListener;
    }

    public AdInteractionListener getAdInteractionListener() {
        return adInteractionListener;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        Log.d(TAG, "load");
        ThreadUtils.runOnThreadPool(() -> {
            Context ctx = ContextUtil.getContext(context);
            HXNativeAdRequest request = new HXNativeAdRequest.Builder()
                    .setSlotId(serviceConfig.getADNNetworkSlotId())
                    .setWidthInPx(adSlot.getImgAcceptedWidth())
                    .setHeightInPx(adSlot.getImgAcceptedHeight())
                    .build();
            HXNativeAd[] holder = new HXNativeAd[1];
            holder[0] = new HXNativeAd(ctx, request, new HXNativeAdListener() {
                @Override
                public void onAdLoadSuccess(List<HXNativeAdResponse> responses) {
                    if (responses == null || responses.isEmpty()) {
                        callLoadFail(204, "no ad");
                        return;
                    }
                    List<HXFeedExpressAd> ads = new ArrayList<>();
                    for (HXNativeAdResponse response : responses) {
                        ads.add(new HXFeedExpressAd(ctx, holder[0], response, HXCustomFeedLoader.this));
                    }
                    callLoadSuccess(ads);
                }

                @Override
                public void onAdLoadError(AdError error) {
                    callLoadFail(error.getCode(), error.getMsg());
                }
            });
            holder[0].loadAd();
        });
    }
}
