// Plain stand-in for the Dydroid splash: no Dydroid ad service is reachable, so a load is answered on the main looper
// with a plain ad (a position id is needed, else error 40001); shown, it is a plain view for a second, then dismissed.
package com.dydroid.ads.c.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;

public class SplashAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAdLoader(Activity activity, String posId, int timeoutMs, View skipView, Object extra1, Object extra2,
                          SplashADListener listener, boolean fullScreen, boolean preload) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) listener.onADError(new ADError(40001, "no ad for an empty position id"));
                else listener.onADLoaded();
            }
        });
    }

    public void show(final ViewGroup container) {
        final View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADShow();
        listener.onADExposure();
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onADDismissed();
            }
        }, 1000);
    }
}
