package com.welbetia.sdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.welbetia.sdk.adview.AdItem;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.deeplink.DeeplinkLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * An interstitial shown in the SDK's page (InterstitialFragment): it tells its interaction
 * listener shown, clicked and closed, and queues the page's lifecycle steps for a deeplink it
 * opened. Its view is the plain stand-in of AdItem.
 */
public class InterstitialAd2 extends AdItem<HXInterstitialAdRequest> {
    public final HXInterstitialAdInteractionListener interactionListener;
    public final List<DeeplinkLifecycleEvent> deeplinkEvents = new ArrayList<>();
    public boolean deeplinkPauseOnlySuccess;

    public InterstitialAd2(Context context, HXInterstitialAdRequest request, HXInterstitialAdInteractionListener interactionListener) {
        super(context, request);
        this.interactionListener = interactionListener;
    }

    public View getExpressAdView(Activity activity) {
        return buildView(activity, () -> {
            if (interactionListener != null) interactionListener.onAdShow();
        }, () -> {
            if (interactionListener != null) interactionListener.onAdClick();
        }, () -> {
            if (interactionListener != null) interactionListener.onAdClose();
        });
    }

    public void setDeeplinkPauseOnlySuccessEnabled(boolean enabled, String tag) {
        deeplinkPauseOnlySuccess = enabled;
    }

    public void enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent event) {
        deeplinkEvents.add(event);
    }
}
