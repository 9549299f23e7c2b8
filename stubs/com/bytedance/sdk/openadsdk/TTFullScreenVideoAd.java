// Plain stand-in for one CSJ full-screen video: it draws nothing; shown, it plays through (show, complete, close).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Collections;
import java.util.List;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }

    /** The one plain ad is the best and only bid: this network, price 0. */
    public MediationFullScreenManager getMediationManager() {
        final MediationAdEcpmInfo info = new MediationAdEcpmInfo("csj", "0");
        return new MediationFullScreenManager() {
            @Override
            public void destroy() {
            }

            @Override
            public MediationAdEcpmInfo getBestEcpm() {
                return info;
            }

            @Override
            public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
                return Collections.singletonList(info);
            }
        };
    }

    /** A plain video (type 0). */
    public int getFullVideoAdType() {
        return 0;
    }

    /** The plain video downloads no app, so the listener hears nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
