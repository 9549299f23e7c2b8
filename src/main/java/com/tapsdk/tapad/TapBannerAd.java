package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded banner: its view, its price and its interaction events.
 */
public interface TapBannerAd {

    interface BannerInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();

        void onAdValidShow();
    }

    View getBannerView();

    void setBannerInteractionListener(BannerInteractionListener listener);

    long getPrice();

    boolean isValid();

    void dispose();

    /** Plain stand-in for the network's banner: a solid view that reports show when attached to a window and click when clicked. */
    final class StandIn implements TapBannerAd {
        final long expireTime;
        View bannerView;
        BannerInteractionListener listener;
        boolean disposed;

        StandIn(Context context, long expireTime) {
            this.expireTime = expireTime;
            bannerView = new View(context);
            bannerView.setBackgroundColor(Color.rgb(0x3c, 0x8d, 0xbc));
            bannerView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                        listener.onAdValidShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public View getBannerView() {
            return disposed ? null : bannerView;
        }

        @Override
        public void setBannerInteractionListener(BannerInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public long getPrice() {
            return 0L;
        }

        @Override
        public boolean isValid() {
            return !disposed && expireTime > ScreenUtils.getBeijingTimeMillis();
        }

        @Override
        public void dispose() {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            disposed = true;
            listener = null;
        }
    }
}
