// Plain stand-in for the Dydroid banner: no Dydroid ad service is reachable, so a load puts a plain view into the
// container on the main looper and reports it shown and exposed, and a click on it (a position id is needed, else
// error 40001).
package com.dydroid.ads.c.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;

public class BannerAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final ViewGroup container;
    private final BannerADListener listener;

    public BannerAdLoader(Activity activity, String posId, ViewGroup container, int refreshSeconds, BannerADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onADError(new ADError(40001, "no ad for an empty position id"));
                    return;
                }
                View view = new View(activity);
                view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked();
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                listener.onAdShow();
                listener.onAdExposure();
            }
        });
    }
}
