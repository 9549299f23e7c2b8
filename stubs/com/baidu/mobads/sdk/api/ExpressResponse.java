// Stand-in for the Baidu Mobads express ad response (the stand-in manager never produces one).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public interface ExpressResponse {

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    void render();

    void destroy();

    String getECPMLevel();

    boolean isReady(Context context);

    View getExpressAdView();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);
}
