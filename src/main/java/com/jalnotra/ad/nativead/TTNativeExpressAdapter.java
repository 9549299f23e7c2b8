/*
 * Loads TTNativeExpressAd template ads, rendering them and wiring their callbacks to the host.
 * handleAd stores the host context, makes sure TTAdSdk is initialized, and then calls
 * loadExpressAd, which builds an AdSlot from the serialized config. onNativeExpressAdLoad
 * publishes each ad's view to notifyAdLoaded and only then calls render on it.
 * renderExpressNativeAd attaches the click, show, render and dislike listeners that forward to the
 * host and fire the adBean tracking URLs. hostContext is shared by every step and must be an
 * Activity for the dislike callback.
 */
package com.jalnotra.ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TTNativeExpressAdapter extends AdBaseAdapter implements TTAdNative.NativeExpressAdListener {
    /**
     * Set in handleAd and read later by loadExpressAd and renderExpressNativeAd, so handleAd must
     * run before either of them.
     */
    private Context hostContext;
    private AdInterfaceData adConfig;
    /**
     * Collects every loaded item across loads; destroyAd reads only its first entry.
     */
    private final ArrayList<HashMap<String, Object>> adItems = new ArrayList<>();

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTAdNativeAdapter");
    }

    @Override
    public void handleAd(Context context, final Bundle data) {
        try {
            hostContext = context;
            // Unlike the other checks, this one returns, so no load is attempted without the SDK
            // class.
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                super.reportError("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            AdUtils.setDebugKey(data);
            final String mAppId = data.getString("appId");
            final String mPosId = data.getString("posId");
            // If the SDK is not ready, loading waits for the init callback: success continues with
            // loadExpressAd, and failure reports the code and message.
            if (!TTAdSdk.isSdkReady()) {
                AdBaseAdapter.getTTAdConfig(context, mAppId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadExpressAd(data, mPosId);
                    }

                    @Override
                    public void fail(int i, String s) {
                        reportError("AdTTAdNativeAdapter init failed" + i + s);
                    }
                });
            } else {
                loadExpressAd(data, mPosId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            super.reportError("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    /**
     * Both width and height and the number of ads to request come from the "interface" config; a
     * missing config throws NullPointerException here.
     */
    private void loadExpressAd(final Bundle data, String mPosId) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(hostContext);
        adConfig = (AdInterfaceData) data.getSerializable("interface");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId)
                .setSupportDeepLink(true)
                .setAdCount(adConfig.getAdCount())
                .setExpressViewAcceptedSize(adConfig.getNativeWidth(), adConfig.getNativeHeight())
                .setSupportDeepLink(true)
                .build();
        // Results arrive at onNativeExpressAdLoad, and failures at onError.
        mTTAdNative.loadNativeExpressAd(adSlot, this);
    }


    @Override
    public View renderExpressNativeAd(final Object adObject, final AdNativeInteractionListener interactionListener) {
        final TTNativeExpressAd ad = (TTNativeExpressAd) adObject;

        // Replaces whatever interaction listener the ad had, so the host listener passed in the
        // latest call is the one that receives the events.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                try {
                    if (interactionListener != null) interactionListener.onNativeViewClicked(view);
                    // id 0 sends the click URLs as they are, and a nonzero id such as 4 appends
                    // "&sufid=4".
                    int id = getSufId(adObject);
                    if (adBean != null)
                        TrackingReporter.reportOtherUrls(adBean.getCliUrls() + (id == 0 ? "" : "&sufid=" + id));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                try {
                    if (interactionListener != null) interactionListener.onNativeViewDisplayed(view);
                    // Impressions use the same suffix rule but send getImpUrls().
                    int id = getSufId(adObject);
                    if (adBean != null)
                        TrackingReporter.reportOtherUrls(adBean.getImpUrls() + (id == 0 ? "" : "&sufid=" + id));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (interactionListener != null)
                    interactionListener.onNativeViewRenderFailed(s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (interactionListener != null) interactionListener.onNativeViewRendered(view);
            }
        });
        // Needs hostContext to be an Activity; any other context throws ClassCastException here.
        ad.setDislikeCallback((Activity) hostContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // The close is acted on only when the SDK's flag is true and a host listener
                // exists; the view is detached first and the host is told afterwards.
                if (b && interactionListener != null) {
                    try {
                        View view = ((TTNativeExpressAd) adObject).getExpressAdView();
                        ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeView(view);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // This is reached even when detaching the view failed, because that failure is
                    // caught above.
                    interactionListener.onAdClosed(((TTNativeExpressAd) adObject).getExpressAdView());
                }

            }

            @Override
            public void onCancel() {

            }
        });
        return null;
    }

    @Override
    public void onError(int code, String message) {
        super.reportError("TT error code=" + code + ";msg=" + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        try {
            ArrayList<HashMap<String, Object>> loadedItems = new ArrayList<>();
            // Each map holds the express view, the ad itself under "adItem", and adType 4.
            for (TTNativeExpressAd item : list) {
                HashMap<String, Object> adItem = new HashMap<>();
                adItem.put("nativeView", item.getExpressAdView());
                adItem.put("adItem", item);
                adItem.put("adType", 4);
                loadedItems.add(adItem);
            }
            adItems.addAll(loadedItems);
            // The host receives the maps before render is called, so the render callbacks come
            // afterwards and go through the listener set in renderExpressNativeAd.
            notifyAdLoaded(loadedItems);
            for (TTNativeExpressAd item : list) {
                item.render();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Only the first stored ad is destroyed. With no ads loaded, get(0) throws and the
        // exception is only printed.
        try {
            ((TTNativeExpressAd) adItems.get(0).get("adItem")).destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        // Returns null; views for this adapter are delivered only through the "nativeView" entries
        // and the render callbacks.
        return null;
    }
}
