package com.fl.saas.adx.api;

// Stand-in for the FunLink ad service: no FunLink server is reachable, so a request is answered on the main looper with a plain banner (price 0), an empty view.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;

/**
 * A banner for one key. Its view reports exposure when attached to a window and a click when
 * clicked.
 */
public class FLBanner {
    private final Context activity;
    private final String key;
    private AdViewBannerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FLBanner(Builder b) {
        activity = b.activity;
        key = b.key;
        listener = b.listener;
    }

    public void requestBanner() {
        handler.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(key)) {
                listener.onAdFailed(new FLError(-1, "key is empty"));
                return;
            }
            View view = new View(activity);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick(key);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onReceived(view);
        });
    }

    public int getECPM() {
        return 0;
    }

    /** The bid outcome would go to the FunLink server; the stand-in has none to tell. */
    public void biddingResultUpload(boolean win, int price, int secondPrice) {
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private final Context activity;
        private String key;
        private AdViewBannerListener listener;

        public Builder(Context activity) {
            this.activity = activity;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /** The banner's size; the stand-in's plain view takes its container's size anyway. */
        public Builder setExpressWidth(int width) {
            return this;
        }

        public Builder setExpressHeight(int height) {
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public FLBanner build() {
            return new FLBanner(this);
        }
    }
}
