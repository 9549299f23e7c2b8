package com.fl.saas.adx.api;

// Stand-in for the FunLink ad service: no FunLink server is reachable, so a request is answered on the main looper with a plain splash (price 0), drawn as an empty view.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;

/**
 * A splash for one key. Shown in a container, it reports a click when touched and closes (leaves
 * the container) on the next turn of the main looper.
 */
public class FLSpread {
    private final Context activity;
    private final String key;
    private SpreadLoadListener loadListener;
    private AdViewSpreadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;

    private FLSpread(Builder b) {
        activity = b.activity;
        key = b.key;
        loadListener = b.loadListener;
        listener = b.listener;
    }

    public void requestSpread() {
        handler.post(() -> {
            if (TextUtils.isEmpty(key)) {
                if (listener != null) listener.onAdFailed(new FLError(-1, "key is empty"));
                return;
            }
            if (loadListener != null) loadListener.onADLoaded(new Ad());
        });
    }

    private final class Ad implements SpreadLoadListener.SpreadAd {
        private boolean ready = true;

        @Override
        public int getEcpm() {
            return 0;
        }

        @Override
        public boolean isAdReady() {
            return ready;
        }

        @Override
        public void show(ViewGroup container) {
            if (!ready || container == null) return;
            ready = false;
            adView = new View(activity);
            adView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick(key);
            });
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdDisplay();
            handler.post(() -> {
                removeView();
                if (listener != null) listener.onAdClose();
            });
        }
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    public int getECPM() {
        return 0;
    }

    /** The bid outcome would go to the FunLink server; the stand-in has none to tell. */
    public void biddingResultUpload(boolean win, int price, int secondPrice) {
    }

    public void destroy() {
        removeView();
        loadListener = null;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private final Context activity;
        private String key;
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener listener;

        public Builder(Context activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /** The share of the screen the splash may take; the stand-in's plain view fills its container anyway. */
        public Builder setScreenPercentage(float screenPercentage) {
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public FLSpread build() {
            return new FLSpread(this);
        }
    }
}
