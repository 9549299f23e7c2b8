// Stand-in for a Meishu rewarded video: price 0; the "video" is a plain view over the activity that plays for a second; no server is called.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd {
    /** How long the stand-in video plays. */
    static final long PLAY_MILLIS = 1000;

    private final MsAdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardInteractionListener interactionListener;
    private RewardAdMediaListener mediaListener;
    private boolean shown;

    public RewardVideoAd(MsAdSlot slot) {
        this.slot = slot;
    }

    public ResultBean getData() {
        return new ResultBean(0);
    }

    public void setInteractionListener(RewardInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setMediaListener(RewardAdMediaListener listener) {
        this.mediaListener = listener;
    }

    public void showAd(Activity activity) {
        if (shown || activity == null) return;
        shown = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = new View(activity);
        adView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClicked();
        });
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (interactionListener != null) interactionListener.onAdExposure();
        if (mediaListener != null) mediaListener.onVideoStart();
        handler.postDelayed(() -> {
            if (mediaListener != null) mediaListener.onVideoCompleted();
            if (interactionListener != null) interactionListener.onReward(new HashMap<>());
            content.removeView(adView);
            if (interactionListener != null) interactionListener.onAdClosed();
        }, PLAY_MILLIS);
    }

    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "reward video " + slot.getPid() + " won " + extraInfo);
    }

    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "reward video " + slot.getPid() + " lost " + extraInfo);
    }
}
