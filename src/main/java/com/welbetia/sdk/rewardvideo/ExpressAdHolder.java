package com.welbetia.sdk.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.adview.AdItem;
import com.welbetia.sdk.adview.BaseAdView2;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.welbetia.sdk.event.AdEvents;
import com.welbetia.sdk.event.EventBus;

/**
 * A rewarded video shown in the SDK's page (AdActivityFragment), through its ad view
 * (rewardVideoView) and that view's play listener (VideoPlayListener). The view draws the plain
 * stand-in of AdItem and no video of the HX service plays: once shown, its play starts and ends at
 * once; the video's end earns the reward. A tap is a click, the close mark closes it.
 */
public class ExpressAdHolder extends AdItem<HXRewardVideoAdRequest> {
    public HXRewardVideoAdInteractionListener interactionListener;
    public BaseAdView2<HXRewardVideoAdRequest> rewardVideoView;
    public volatile boolean adClosing;
    public volatile boolean rtVideoStarted;
    public volatile boolean durationRewardBehaviorStarted;
    public volatile long lastReportTime;
    public volatile int lastInteractEvent;
    public String rewardStatus;
    private Runnable countDown;

    public interface CountDownTick {
        void onTick(long remaining);
    }

    public ExpressAdHolder(Context context, HXRewardVideoAdRequest request, HXRewardVideoAdInteractionListener interactionListener) {
        super(context, request);
        this.interactionListener = interactionListener;
        EventBus.getInstance().subscribe(this, event -> {
            if (event instanceof AdEvents.VideoCompleteEvent) {
                mainHandler.post(() -> {
                    if (this.interactionListener != null) this.interactionListener.onUserRewarded();
                });
            }
        });
    }

    public View getExpressAdView(Activity activity) {
        View panel = buildView(activity, () -> {
            if (interactionListener != null) interactionListener.onAdShow();
            BaseAdView2<HXRewardVideoAdRequest> view = rewardVideoView;
            if (view != null && view.videoListener != null) {
                view.videoListener.onVideoStart();
                view.videoListener.onVideoComplete();
            }
        }, () -> {
            if (interactionListener != null) interactionListener.onAdClick();
        }, () -> {
            adClosing = true;
            stopCountDown();
            if (interactionListener != null) interactionListener.onAdClose();
        });
        BaseAdView2<HXRewardVideoAdRequest> view = new BaseAdView2<HXRewardVideoAdRequest>(activity) {
            @Override
            public void onBindAdData2() {
                rootView = (ViewGroup) panel;
            }
        };
        view.videoListener = new VideoPlayListener(this, 0, getAdm());
        view.bindAdData(getAdm(), null, request);
        rewardVideoView = view;
        return panel;
    }

    @Override
    public void releaseView() {
        BaseAdView2<HXRewardVideoAdRequest> view = rewardVideoView;
        rewardVideoView = null;
        stopCountDown();
        if (view != null) view.onDestroy();
        super.releaseView();
    }

    /** Runs an interaction event's action; type is the event's code (6 play start, 9 play error). */
    public void onAdInteractEvent(int type, Runnable action) {
        lastInteractEvent = type;
        action.run();
    }

    /** A second click after the play starts, where the ad data asks for one; the stand-in's does not. */
    public void triggerSecondaryClick() {
    }

    /** Ticks once a second from total down to 0 on the main thread. */
    public void startCountDown(int total, CountDownTick tick) {
        stopCountDown();
        final long[] remaining = {total};
        countDown = new Runnable() {
            @Override
            public void run() {
                tick.onTick(remaining[0]);
                if (remaining[0]-- > 0 && countDown == this) mainHandler.postDelayed(this, 1000);
            }
        };
        mainHandler.post(countDown);
    }

    private void stopCountDown() {
        if (countDown != null) mainHandler.removeCallbacks(countDown);
        countDown = null;
    }

    /** The landing page opens on its own after a countdown where the ad data sets one; the stand-in's does not. */
    public void stopAutoOpenCountDown() {
    }

    public void onBeforeOpenInAppLandingPage() {
        if (rewardVideoView != null) rewardVideoView.pauseVideo();
    }

    public void postShowCloseIfActive() {
        mainHandler.post(() -> {
            if (adClosing || rewardVideoView == null || rewardVideoView.closeButton == null) return;
            rewardVideoView.closeButton.setVisibility(View.VISIBLE);
        });
    }

    public void postRewardStatusIfActive(String status) {
        mainHandler.post(() -> {
            if (adClosing) return;
            rewardStatus = status;
        });
    }
}
