package com.tapsdk.tapad.stub.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tapsdk.tapad.ActivityLifecycleDelegate;
import com.tapsdk.tapad.AdWrapper;
import com.tapsdk.tapad.CloseCallback;
import com.tapsdk.tapad.ObservabilityManager;
import com.tapsdk.tapad.R;
import com.tapsdk.tapad.RewardCountdown;
import com.tapsdk.tapad.RewardVerifier;
import com.tapsdk.tapad.RewardVideoController;
import com.tapsdk.tapad.SkipAdClickListener;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The reward video's screen: the reward countdown with the skip button, then the close button; the ad's listener
 * hears show, complete, the verified reward, skip and close. Its ActivityLifecycleDelegate (ad type 2) reports the
 * valid show once the video area is exposed, raises the app-open reminder (which pauses the video and countdown
 * while it shows), the overlay and the auto close, and finishes the screen on the ad's track event (its dispose).
 * Its video is a plain stand-in for the network's own media: no player and no fetch, a black area for the
 * incentive time while the controller's progress timer ticks.
 */
public class Stub_Standard_Portrait_Activity extends Activity
        implements RewardCountdown.Listener, RewardVideoController.Listener, RewardVerifier.Listener {
    static final String EXTRA_AD_KEY = "ad_key";
    /** The ads handed to a screen that has not started yet, by their track id. */
    static final Map<String, TapRewardVideoAd> startingAds = new ConcurrentHashMap<>();

    public TapRewardVideoAd ad;
    public AdInfo adInfo;
    public RewardVideoController videoController;
    public RewardCountdown rewardCountdown;
    public CloseCallback closeCallback;
    public Timer accelerateTipTimer;
    public final EventReporter eventReporter = new EventReporter();
    public TextView countdownText;
    public TextView skipButton;
    public TextView closeButton;
    public FrameLayout overlayContainer;
    public RelativeLayout videoArea;
    public ActivityLifecycleDelegate delegate;

    /** Reports a click on the screen's controls to the ad's click monitors; the trigger type tells the control. */
    public final class EventReporter {
        public void report(Context context, int triggerType) {
            if (adInfo.tapADTrackerObject != null) {
                adInfo.tapADTrackerObject.reportClick(triggerType);
            }
        }

        /** Tracks a click under its event name with its params, then reports it to the click monitors. */
        public void report(int triggerType, String event, Map<String, Object> params) {
            Map<String, Object> properties = new HashMap<>(params);
            properties.put("event", event);
            ObservabilityManager.getInstance().track(adInfo.trackBackData != null ? adInfo.trackBackData.payload : null,
                    adInfo.trackId, properties);
            report(Stub_Standard_Portrait_Activity.this, triggerType);
        }
    }

    public static Intent createIntent(Context context, TapRewardVideoAd ad) {
        startingAds.put(ad.adInfo.trackId, ad);
        return new Intent(context, Stub_Standard_Portrait_Activity.class).putExtra(EXTRA_AD_KEY, ad.adInfo.trackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = startingAds.remove(String.valueOf(getIntent().getStringExtra(EXTRA_AD_KEY)));
        if (ad == null) {
            finish();
            return;
        }
        adInfo = ad.adInfo;
        closeCallback = () -> report(l -> l.onAdClose(ad));
        setContentView(buildViews());
        videoController = new RewardVideoController(ad.request, adInfo, adInfo.incentiveTime * 1000L,
                new RewardVerifier(this), this);
        rewardCountdown = new RewardCountdown(adInfo);
        rewardCountdown.listener = this;
        delegate = new ActivityLifecycleDelegate(this);
        delegate.adType = 2;
        delegate.adInfo = adInfo;
        delegate.adWrapper = createAdWrapper();
        delegate.registerTrackListener();
        report(l -> l.onAdShow(ad));
        videoController.play();
        rewardCountdown.start();
        delegate.attachTrackers(videoArea);
        delegate.showAd();
    }

    /** The ad as the delegate sees it: show is the valid show (once), display pauses the video, close plays on. */
    private AdWrapper createAdWrapper() {
        AdWrapper wrapper = new AdWrapper() {
            boolean validShowReported;

            @Override
            public void show() {
                if (!validShowReported) {
                    validShowReported = true;
                    report(l -> l.onAdValidShow(ad));
                }
            }

            @Override
            public void display() {
                videoController.stop();
                rewardCountdown.cancel();
            }

            @Override
            public void close() {
                videoController.resume();
                if (!rewardCountdown.finished) {
                    rewardCountdown.start();
                }
            }
        };
        wrapper.listener = new AdWrapper.Listener() {
            @Override
            public void onAdClick() {
                report(l -> l.onAdClick(ad));
            }

            @Override
            public void onAdClose() {
                closeCallback.onClose();
            }
        };
        wrapper.adInfo = adInfo;
        wrapper.adData = new AdWrapper.AdData();
        wrapper.adData.activity = this;
        wrapper.adData.adInfo = adInfo;
        wrapper.adData.clickHandler = eventReporter;
        wrapper.adData.clickListener = wrapper;
        wrapper.adData.extra.overlayContainer = overlayContainer;
        return wrapper;
    }

    private View buildViews() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        overlayContainer = root;
        videoArea = new RelativeLayout(this);
        root.addView(videoArea, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        countdownText = addText(root, "", Gravity.TOP | Gravity.START);
        skipButton = addText(root, "跳过", Gravity.TOP | Gravity.END);
        skipButton.setOnClickListener(new SkipAdClickListener(this));
        closeButton = addText(root, "×", Gravity.TOP | Gravity.END);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(v -> {
            videoController.stop();
            finish();
            closeCallback.onClose();
        });
        TextView accelerateTip = addText(root, "已为你加速", Gravity.CENTER);
        accelerateTip.setId(R.id.tapad_accelerate_tip);
        accelerateTip.setVisibility(View.GONE);
        TextView floatingLayer = addText(root, adInfo.btnName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        floatingLayer.setId(R.id.tapad_install_floating_layer);
        return root;
    }

    private TextView addText(FrameLayout root, String text, int gravity) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 32, 32, 32);
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void report(Consumer<TapRewardVideoAd.RewardAdInteractionListener> event) {
        TapRewardVideoAd.RewardAdInteractionListener listener = ad.listener;
        if (listener != null) {
            event.accept(listener);
        }
    }

    /** Skips the video: the ad hears the skip and the screen closes. */
    public void skipAd() {
        videoController.skip();
        rewardCountdown.cancel();
        report(l -> l.onSkippedVideo(ad));
        finish();
    }

    @Override
    public void onCountdownStart(long totalMillis) {
        countdownText.setText(totalMillis / 1000L + "s");
    }

    @Override
    public void onCountdownTick(long remainingMillis) {
        countdownText.setText((remainingMillis + 999L) / 1000L + "s");
    }

    @Override
    public void onCountdownFinish() {
        countdownText.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        report(l -> l.onVideoComplete(ad));
    }

    @Override
    public void onProgress(long remainingMillis) {
        // The stand-in video shows no progress of its own; the countdown shows the time left.
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        report(l -> l.onRewardVerify(ad, rewardVerify, rewardAmount, rewardName, code, msg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad == null) return;
        videoController.stop();
        rewardCountdown.cancel();
        if (accelerateTipTimer != null) {
            accelerateTipTimer.cancel();
        }
    }
}
