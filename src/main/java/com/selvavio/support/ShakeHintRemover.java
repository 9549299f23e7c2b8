package com.selvavio.support;

import android.view.ViewGroup;

import com.selvavio.ad.NativeAdImpl;
import com.selvavio.ad.SessionHolder;
import com.selvavio.open.widget.StarsShakeHintView;

/**
 * A shake on the hint: the hint goes away and the native ad is clicked (type 2, zeroed touch points).
 */
public final class ShakeHintRemover implements Runnable {
    public final StarsShakeHintView hintView;
    public final ViewGroup container;
    public final SessionHolder holder;

    public ShakeHintRemover(StarsShakeHintView hintView, ViewGroup container, SessionHolder holder) {
        this.hintView = hintView;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public final void run() {
        hintView.release();
        container.removeView(hintView);
        NativeAdImpl ad = holder.session;
        ad.upY = 0;
        ad.upX = 0;
        ad.downY = 0;
        ad.downX = 0;
        ad.onAdClick(2);
    }
}
