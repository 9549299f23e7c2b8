package com.jalnotra.open;

import android.content.Context;

import com.jalnotra.open.interfaces.AdViewVideoListener;

/**
 * Bidding methods match the other managers. The color is passed as a string, and
 * setVideoBackgroungColor keeps that spelling.
 */
public interface VideoManager {

    void loadVideoAd(Context context, String appKey, String pid);
    void setVideoOrientation(int Orientation);
    void setVideoBackgroungColor(String color);
    void setVideoListener(AdViewVideoListener listener);
    void playVideo(Context context);
    void autoCloseEnable(boolean autoClose);
    boolean isReady();
    void notifyWinPrice(long winPrice);
    void notifyLossReason(AdLossInfo adLossInfo);
    long getPrice();

}
