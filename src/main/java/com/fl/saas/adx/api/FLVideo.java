package com.fl.saas.adx.api;

// Stand-in for the FunLink ad service: no FunLink server is reachable, so a request is answered on the main looper with a plain video (price 0) that draws nothing.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;

/**
 * A rewarded video for one key. Shown, it plays through to the reward and closes, once per request.
 */
public class FLVideo {
    private final String key;
    private final AdViewVideoCheckListener checkListener;
    private AdViewVideoListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private FLVideo(Builder b) {
        key = b.key;
        checkListener = b.checkListener;
        listener = b.listener;
    }

    public void requestRewardVideo() {
        handler.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(key)) {
                listener.onAdFailed(new FLError(-1, "key is empty"));
                return;
            }
            ready = true;
            listener.onVideoPrepared();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public int getECPM() {
        return 0;
    }

    public void show(Activity activity) {
        AdViewVideoListener l = listener;
        if (!ready || activity == null || l == null) return;
        ready = false;
        l.onAdShow();
        l.onVideoCompleted();
        if (checkListener != null) checkListener.onVideoCheckReward(String.valueOf(getECPM()));
        l.onVideoReward(1);
        l.onAdClose();
    }

    /** The bid outcome would go to the FunLink server; the stand-in has none to tell. */
    public void biddingResultUpload(boolean win, int price, int secondPrice) {
    }

    public void destroy() {
        ready = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private String key;
        private AdViewVideoCheckListener checkListener;
        private AdViewVideoListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /** The user id and custom data go with the reward callback of the FunLink server. */
        /** Mute would go to the player; the stand-in plays nothing. */
        public Builder setMute(boolean mute) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public FLVideo build() {
            return new FLVideo(this);
        }
    }
}
