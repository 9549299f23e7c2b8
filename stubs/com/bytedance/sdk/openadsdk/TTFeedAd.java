// Plain stand-in for one CSJ (GroMore) feed ad: an express ad whose render is a solid view; it reports its show once
// on screen and a click when clicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {
    private final View view;
    private MediationExpressRenderListener listener;

    TTFeedAd(Context context, int color) {
        view = new View(context);
        view.setBackgroundColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    TTFeedAd(Context context) {
        this(context, Color.rgb(60, 90, 200));
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
    }

    public View getAdView() {
        return view;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
    }

    /** Every ad of the stand-in is an express (template) ad. */
    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager() {
            @Override
            public boolean isExpress() {
                return true;
            }
        };
    }
}
