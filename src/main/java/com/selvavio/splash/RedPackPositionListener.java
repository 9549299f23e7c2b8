package com.selvavio.splash;

import com.selvavio.open.widget.redpack.OnRedPacketClickListener;

/**
 * A tap on a red packet clicks the ad at that point, type 0.
 */
public final class RedPackPositionListener implements OnRedPacketClickListener {
    public final SplashAdView view;

    public RedPackPositionListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onRedPacketClick(float x, float y) {
        view.touchDownX = x;
        view.touchDownY = y;
        view.touchUpX = x;
        view.touchUpY = y;
        view.onAdClick(0);
    }
}
