// Plain stand-in for one CSJ splash: a solid view that reports its show once on screen, and after a second leaves
// its container and reports close.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(200, 60, 40));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSplashAdClick(CSJSplashAd.this);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                        if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, 1);
                    }
                }, 1000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public MediationSplashManager getMediationManager() {
        return new MediationSplashManager() {
            @Override
            public void destroy() {
            }
        };
    }

    /** The plain splash opens nothing on click: no interaction type. */
    public int getInteractionType() {
        return 0;
    }
}
