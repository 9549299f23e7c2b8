// Plain stand-in for the Baidu Mobads native ad loader: no Baidu ad service is reachable, so an express load is
// answered on the main looper with one plain ad (price level "0"; an empty ad place id answers "no ad"): rendered,
// a solid view that reports its exposure once on screen and a click when clicked.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onNoAd(-1, "no ad for an empty ad place id", null);
                    return;
                }
                listener.onNativeLoad(Collections.<ExpressResponse>singletonList(new PlainExpressResponse(context)));
            }
        });
    }

    /** The stand-in's one plain express ad. */
    private static class PlainExpressResponse implements ExpressResponse {
        private final View view;
        private ExpressInteractionListener listener;

        PlainExpressResponse(Context context) {
            view = new View(context);
            view.setBackgroundColor(Color.rgb(70, 70, 200));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAdClick();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdExposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public void render() {
            if (listener != null) listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
        }

        @Override
        public void destroy() {
        }

        @Override
        public String getECPMLevel() {
            return "0";
        }

        @Override
        public boolean isReady(Context context) {
            return true;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setInteractionListener(ExpressInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setAdDislikeListener(ExpressDislikeListener listener) {
        }

        @Override
        public void setAdCloseListener(ExpressCloseListener listener) {
        }

        @Override
        public void biddingSuccess(Map<String, Object> info, BiddingListener biddingListener) {
        }

        @Override
        public void biddingFail(Map<String, Object> info, BiddingListener biddingListener) {
        }
    }
}
