// Stand-in for the Baidu Mobads express ad response (the stand-in manager answers with a plain one).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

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

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    void render();

    void destroy();

    String getECPMLevel();

    boolean isReady(Context context);

    View getExpressAdView();

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdCloseListener(ExpressCloseListener listener);

    void biddingSuccess(Map<String, Object> info, BiddingListener biddingListener);

    void biddingFail(Map<String, Object> info, BiddingListener biddingListener);
}
