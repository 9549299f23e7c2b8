// Stand-in for the JuT ad service: one express ad, drawn as a plain view; no server is called.
package com.valnolix.ads.core.nativeex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public class NativeExpressAd implements IValnoLixBiddingAdData {
    private final Context context;
    private final String slotId;
    private View adView;

    NativeExpressAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    /** Builds the ad's view and reports it; the ad counts as shown once the view is on screen. */
    public void render(ValnoLixNativeExpressADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            adView = new View(context);
            adView.setOnClickListener(v -> listener.onAdClicked());
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdPresent();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onRenderSuccess(adView);
        });
    }

    public void destroy() {
        adView = null;
    }

    @Override
    public long getEcpm() {
        return 0;
    }

    @Override
    public void notifyWin(int price) {
        Log.i("ValnoLix", "express " + slotId + " won at " + price);
    }

    @Override
    public void notifyLoss(int price, LOSS_REASON reason, String extra) {
        Log.i("ValnoLix", "express " + slotId + " lost at " + price + ": " + reason);
    }
}
