// Plain stand-in for the TopOn (AnyThink) banner view: no TopOn service is reachable, so a load is answered on the
// main looper with a plain banner (price 0; an empty placement id answers error 3001), a solid view inside this one
// that reports show when it reaches a window and a click when clicked.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdInfoFactory;

public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (TextUtils.isEmpty(placementId)) {
                    listener.onBannerFailed(new AdError("3001", "placement id is empty"));
                    return;
                }
                adInfo = AdInfoFactory.plain();
                View ad = new View(getContext());
                ad.setBackgroundColor(Color.rgb(90, 140, 200));
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onBannerClicked(adInfo);
                    }
                });
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onBannerLoaded();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null && listener != null) listener.onBannerShow(adInfo);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo != null, adInfo);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        adInfo = null;
        removeAllViews();
    }
}
