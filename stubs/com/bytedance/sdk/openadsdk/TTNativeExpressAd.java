// Plain stand-in for one CSJ express ad (feed, draw or banner): its render is a solid view that reports show (and,
// as a draw video, play start) once on screen and a click when clicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.Map;

public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private ExpressVideoAdListener videoListener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    TTNativeExpressAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(220, 150, 30));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(v, 1);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 1);
                if (videoListener != null) videoListener.onVideoAdStartPlay();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
    }

    public View getExpressAdView() {
        return view;
    }

    /** The ad's extra data: its price, 0 for the stand-in's plain ad. */
    public Map<String, Object> getMediaExtraInfo() {
        return Collections.<String, Object>singletonMap("price", 0);
    }

    public void destroy() {
    }
}
