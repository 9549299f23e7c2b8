// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {
    int getECPM();

    int getMaterialType();

    String getTitle();

    String getDesc();

    String getAppName();

    String getAppPackageName();

    String getAppLogoUrl();

    List<String> getImageUrls();

    View getVideoView(Context context);

    void winNotice(int price);

    void lossNotice(int price, String reason, String winner);

    void setADStateListener(ADStateListener listener);

    void setDownloadListener(IAppDownloadListener listener);

    void setOnMediaStateListener(MediaStateListener listener);

    void bindView(ViewGroup container, ADEventListener listener);

    void bindEvent(ViewGroup container, View mediaView, ADEventListener listener);

    void showSplashView(ViewGroup container, SplashEventListener listener);

    void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener);

    void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener listener);

    void destroy();

    interface ADStateListener {
        void onAdEvent(int type, Bundle bundle);
    }

    interface ADEventListener {
        void onADExposed();

        void onAdFailed(String msg);
    }

    interface MediaStateListener {
        void onVideoReady();

        void onVideoStart();

        void onVideoCompleted();

        void onVideoPause();

        void onVideoStop();

        void onVideoResume();
    }

    interface SplashEventListener {
        void onObShow();

        void onObSkip();

        void onObTimeOver();
    }
}
