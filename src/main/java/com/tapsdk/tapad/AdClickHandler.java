/*
 * Routes clicks on an ad view to the owner's AdActionListener. bindClickListeners wires two
 * targets: the whole content view goes to handleClick, which only forwards the click to
 * onAdClicked, while the optional hot-area view goes to handleHotAreaClick. That path records the
 * click, sends click monitoring, runs the click action through AdClickUtils and then fires the
 * listener callback. Both paths cast the holder to ClickableAdViewImpl and read owner.clickHandler
 * at click time, so a listener set after binding is still used.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;

public final class AdClickHandler {

    /**
     * A disabled view swallows the click. This path does no tracking or monitoring of its own; it
     * only hands adInfo and type to onAdClicked.
     */
    public static void handleClick(ClickableAdView clickableAdView, AdInfo adInfo, String type, View view) {
        if (!view.isEnabled()) {
            return;
        }

        AdActionListener mAdActionListener = ((ClickableAdViewImpl) clickableAdView).owner.clickHandler;
        if (mAdActionListener != null) {
            mAdActionListener.onAdClicked(adInfo, type);
        }
    }

    public static void handleHotAreaClick(ClickableAdView clickableAdView, Activity activity, AdInfo adInfo, String type, View view) {
        AdActionListener mAdActionListener = ((ClickableAdViewImpl) clickableAdView).owner.clickHandler;
        // A missing listener, ad or activity ends the click silently, before anything is recorded.
        // The view's enabled state is not checked on this path.
        if (mAdActionListener == null || adInfo == null || activity == null) {
            return;
        }

        // 记录热区点击事件
        if (adInfo.trackBackData != null) {
            HashMap<String, Object> clickProperties = new HashMap<>();
            clickProperties.put("click_area", "hot_zone");
            clickProperties.put("click_type", "hot_area");
            clickProperties.put("splash_type", type);
            clickProperties.putAll(AdInfoUtils.buildParams(adInfo));

            ObservabilityManager.getInstance().trackUserClick(
                adInfo.trackBackData.data,
                adInfo.trackId,
                AdType.SplashAd,
                clickProperties
            );
        }

        // The click is reported to one sink only: the ad's tracker object when present, otherwise
        // the URLs MonitorUrlBuilder builds from the ad's click monitor URLs.
        if (adInfo.tapADTrackerObject != null) {
            adInfo.tapADTrackerObject.reportClick(1);
        } else {
            // 发送点击监控
            MonitorSender.getInstance().sendUrls(MonitorUrlBuilder.build(1, adInfo.clickMonitorUrls), null, adInfo.getClickMonitorHeaderListWrapper());
        }
        AdClickUtils.handleClick(
                activity,
                adInfo,
                mAdActionListener.clickConfig,
                1,
                false,
                false,
                null
        );
        // The callback runs last, after tracking and the click action have been started.
        AdActionListener.Callback clickCallback = mAdActionListener.callback;
        if (clickCallback != null) {
            clickCallback.onAdClick();
        }
    }

    public static void bindClickListeners(View contentView, View view, AdInfo adInfo, String type, ClickableAdViewImpl clickableAdView) {
        ClickableAdView adView = clickableAdView;
        // Without an Activity from the content view's context, no listener is bound at all, not
        // even the content-view one.
        Activity activity = ActivityUtils.getActivity(contentView.getContext());
        if (activity == null) {
            return;
        }

        contentView.setOnClickListener(v -> handleClick(adView, adInfo, type, v));

        // When the hot area is disabled, the listener is set to null, which clears any earlier one
        // on that view. A null adInfo passes null interaction info to the checker.
        if (view != null) {
            view.setOnClickListener(
                InteractionChecker.isHotAreaEnabled(adInfo != null ? adInfo.btnInteractionInfo : null)
                    ? v -> handleHotAreaClick(adView, activity, adInfo, type, v)
                    : null
            );
        }
    }

    public interface ClickableAdView {
    }
}
