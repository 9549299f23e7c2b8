// Stand-in for a Meishu full-screen video: price 0; the "video" is a plain view over the activity that plays for a second; no server is called.
package com.meishu.sdk.platform.ad_adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenMediaListener;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public class PlatformFullScreenVideoAd implements IFullScreenVideoAd {
    /** How long the stand-in video plays. */
    static final long PLAY_MILLIS = 1000;

    public IFullScreenMediaListener fullScreenMediaListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InteractionListener interactionListener;
    private boolean shown;

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public ResultBean getData() {
        return new ResultBean(0);
    }

    @Override
    public boolean isAdValid() {
        return !shown;
    }

    @Override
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
        if (fullScreenMediaListener != null) fullScreenMediaListener.onVideoStart();
        handler.postDelayed(() -> {
            if (fullScreenMediaListener != null) fullScreenMediaListener.onVideoCompleted();
            content.removeView(adView);
            if (interactionListener != null) interactionListener.onAdClosed();
        }, PLAY_MILLIS);
    }

    @Override
    public void sendWinNotification(Map extraInfo) {
        Log.i("Meishu", "full-screen video won " + extraInfo);
    }

    @Override
    public void sendLossNotification(Map extraInfo) {
        Log.i("Meishu", "full-screen video lost " + extraInfo);
    }
}
