package com.jalnotra.open;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.List;

/**
 * One loaded native ad. Getter names such as getIconHieght and getEngHtmlUrl are part of the
 * interface as spelled, so every implementation must match them exactly. Rendering goes through
 * renderNativeAd, renderExpressNativeAd or renderVideoAd.
 */
public interface NativeAd {

    int getAdType();
    String getEndHtml();
    String getEngHtmlUrl();
    List<String> getImageList();
    int getImageWidth();
    int getImageHeight();
    int getDuration();
    String getTitle();
    String getAdImage();
    String getIconUrl();
    int getIconWidth();
    int getIconHieght();
    String getPreImgUrl();
    String getVideoUrl();
    String getdAppName();
    String getSec_description();
    String getAdIcon();
    String getAdFlagLogo();
    String getAdFlagIcon();
    void reportImpression(View view);
    View getNativeView();
    void renderNativeAd(ViewGroup adContainer, List<View> clickableViews, AdNativeInteractionListener listener);
    void renderExpressNativeAd(AdNativeInteractionListener listener);
    void renderVideoAd(ViewGroup mediaView);
    void videoStop();
    void videoResume();
    void reportVideoStatus(Context context, int MediaStatus);
    void notifyWinPrice(long winPrice);
    void notifyLossReason(AdLossInfo adLossInfo);
    long getPrice();

}
