package com.fl.saas.adx.api;

// Stand-in for the FunLink ad service: no FunLink server is reachable, so a request is answered on the main looper with a plain interstitial (price 0) that draws nothing.

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;

/**
 * An interstitial for one key. Shown, it reports itself displayed and closed, once per request.
 */
public class FLInterstitial {
    private final String key;
    private AdViewInterstitialListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private FLInterstitial(Builder b) {
        key = b.key;
        listener = b.listener;
    }

    public void requestInterstitial() {
        handler.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(key)) {
                listener.onAdFailed(new FLError(-1, "key is empty"));
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public int getECPM() {
        return 0;
    }

    public void show() {
        AdViewInterstitialListener l = listener;
        if (!ready || l == null) return;
        ready = false;
        l.onAdDisplay();
        l.onAdClosed();
    }

    /** The form the custom adapters call: the activity is not needed to show nothing. */
    public void show(Activity activity) {
        show();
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
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public FLInterstitial build() {
            return new FLInterstitial(this);
        }
    }
}
