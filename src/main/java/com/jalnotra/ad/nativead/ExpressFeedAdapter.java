/*
 * Wraps an SDK template ("express") feed ad so that the base adapter's load, notify and render
 * flow can drive it. handleAd sizes the ad from the AdInterfaceData in the Bundle and starts a
 * FeedListAdViewLoader with this object as the listener. onAdLoaded hands the returned ADView
 * items to notifyAdLoaded as maps. The host then passes one of those items back to
 * renderExpressNativeAd, which keeps the interaction listener that the later render, exposure,
 * click and dismiss callbacks forward to. Exposures and clicks also fire the tracking URLs held in
 * the base class's adBean.
 */
package com.jalnotra.ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.feedlist.ADSize;
import com.dydroid.ads.c.feedlist.ADView;
import com.dydroid.ads.c.feedlist.FeedListADListener;
import com.dydroid.ads.c.feedlist.FeedListAdViewLoader;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpressFeedAdapter extends AdBaseAdapter implements FeedListADListener {

    /**
     * Stays null until renderExpressNativeAd runs, so every SDK callback checks it before
     * forwarding.
     */
    private AdNativeInteractionListener interactionListener;
    /**
     * Created in initAdapter. Its context is also the Activity that renderExpressNativeAd casts
     * and passes to ADView.render.
     */
    private RelativeLayout adContainer;
    private AdInterfaceData adConfig;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDNativeExpressAdapter");
        // Initializes the SDK with a default client config before any loader is built, because
        // handleAd always comes after initAdapter.
        ADLoader.init(context, new AdClientConfig.Builder().build());
        adContainer = new RelativeLayout(context);
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void videoResume(Object adObj) {

    }

    @Override
    public void videoStop(Object adObj) {
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void handleAd(Context context, Bundle data) {
        try {
            // A missing listener class is reported, but execution goes on; any failure that
            // follows ends in the catch below.
            if (!AdUtils.checkClass("com.dydroid.ads.c.feedlist.FeedListNativeADListener")) {
                super.reportError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
            }
            String mAppId = data.getString("appId");
            String mPosId = data.getString("posId");
            adConfig = (AdInterfaceData) data.getSerializable("interface");
            // The requested ad size comes from the serialized interface config, so a Bundle
            // without "interface" fails here and lands in the catch.
            ADSize adSize = new ADSize(adConfig.getNativeWidth(), adConfig.getNativeHeight());

            FeedListAdViewLoader mADViewLoader = new FeedListAdViewLoader(context, mPosId, 1, adSize,
                    this, true);
            mADViewLoader.load();
        } catch (Throwable e) {
            // Any throwable during setup is reported with the same missing-class message, whatever
            // its real cause.
            e.printStackTrace();
            super.reportError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
        }
    }

    @Override
    public void onAdLoaded(List<ADView> list) {
        try {
            AdUtils.logInfo("onAdLoaded");
            // buildAdMaps returns null for a null or empty list, and that null is passed on to
            // notifyAdLoaded unchanged.
            notifyAdLoaded(buildAdMaps(list));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdRenderSuccess(ADView adView) {
        try {
            if (interactionListener != null)
                interactionListener.onNativeViewRendered(adView.getView());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAdClicked(ADView adView) {
        AdUtils.logInfo("Kd onADClicked");
        try {
            if (interactionListener != null)
                interactionListener.onNativeViewClicked(adView.getView());
            // The click URL gets a suffix only for a nonzero id, for example id 3 gives
            // getCliUrls() + "&sufid=3", while id 0 leaves the URL unchanged.
            int id = getSufId(adView);
            if (adBean != null)
                TrackingReporter.reportOtherUrls(adBean.getCliUrls() + (id == 0 ? "" : "&sufid=" + id));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAdDismissed(ADView adView) {
        try {
            // Detaches the ad view from whatever holds it. A failure here is ignored, so the host
            // is still told the ad closed.
            if (adView.getView().getParent() != null) {
                ViewGroup parent = (ViewGroup) adView.getView().getParent();
                parent.removeView(adView.getView());
            }
        } catch (Throwable t) {
        }
        if (interactionListener != null) interactionListener.onAdClosed(adView.getView());
    }


    @Override
    public void onADExposed(ADView adView) {
        try {
            if (interactionListener != null)
                interactionListener.onNativeViewDisplayed(adView.getView());
            // Works like the click path but uses the impression URLs: id 0 sends getImpUrls() as
            // it is, and id 5 appends "&sufid=5".
            int id = getSufId(adView);
            if (adBean != null)
                TrackingReporter.reportOtherUrls(adBean.getImpUrls() + (id == 0 ? "" : "&sufid=" + id));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADError(ADError error) {
        try {
            AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s",
                    error.getErrorCode(), error.getErrorMessage()));
            // The same formatted code and message are logged and then reported as the load
            // failure.
            super.reportError(String.format("gdt onNoAD, eCode=%d, errorMsg=%s",
                    error.getErrorCode(), error.getErrorMessage()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private List<HashMap<String, Object>> buildAdMaps(List<ADView> list) {
        List<HashMap<String, Object>> adItems = new ArrayList<>();
        HashMap<String, Object> adItem;
        try {
            // An empty or null list skips the loop and falls through to return null, not an empty
            // list.
            if (list != null && list.size() > 0) {
                AdUtils.logInfo("gdt ad returned ,ad size is " + list.size());
                for (int i = 0; i < list.size(); ++i) {
                    ADView mAdItem = list.get(i);
                    adItem = new HashMap<>();
                    // Each map carries the SDK view under "nativeView" and the ADView itself under
                    // "adItem". The ADView is what the host later passes to renderExpressNativeAd.
                    adItem.put("nativeView", mAdItem.getView());
                    adItem.put("adItem", mAdItem);
                    // Every item from this adapter is tagged with adType 4.
                    adItem.put("adType", 4);
                    adItems.add(adItem);
                }
                return adItems;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public View renderExpressNativeAd(Object adObj, AdNativeInteractionListener interactionListener) {
        super.renderExpressNativeAd(adObj, interactionListener);
        // The listener is stored before render is called so that onAdRenderSuccess, which render
        // triggers, can reach it.
        this.interactionListener = interactionListener;
        ((ADView) adObj).render((Activity) adContainer.getContext());
        return null;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
    }


    @Override
    public View getAdView() {
        // Returns the container built in initAdapter; no code in this class adds views to it.
        return adContainer;
    }


}
