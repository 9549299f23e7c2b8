// Plain stand-in for one UBiX express feed ad: rendered, a plain coloured view that reports exposed once on screen and
// clicked when clicked.
package com.ubix.ssp.open.nativee.express;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ubix.ssp.open.UBiXAdLossInfo;

public class NativeExpressAd {
    private final Context context;
    private View view;

    NativeExpressAd(Context context) {
        this.context = context;
    }

    public void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener) {
        view = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdExposed();
            }
        };
        view.setBackgroundColor(Color.rgb(240, 140, 30));
        view.setOnClickListener(listener::onAdClicked);
        listener.onAdRenderSucceed(view);
    }

    public View getNativeExpressView() {
        return view;
    }

    public long getPrice() {
        return 0;
    }

    public void winNotice(long price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        view = null;
    }
}
