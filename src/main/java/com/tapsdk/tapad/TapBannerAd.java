package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/**
 * A loaded banner: its view, its price and its interaction events.
 */
public interface TapBannerAd {

    interface BannerInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();

        void onAdValidShow();
    }

    View getBannerView();

    void setBannerInteractionListener(BannerInteractionListener listener);

    void show(Activity activity, int position, int offset);

    long getPrice();

    void sendWinNotification(Map<String, Object> extInfo);

    void sendLossNotification(Map<String, Object> extInfo);

    Map<String, Object> getMediaExtraInfo();

    boolean isValid();

    void dispose();
}
