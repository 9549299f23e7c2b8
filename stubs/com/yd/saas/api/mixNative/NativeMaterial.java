// Stand-in for the Mediatom (YD SaaS) host's view of a self-rendered ad's material.
package com.yd.saas.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import com.yd.saas.common.util.feature.Size;

import java.util.List;

public interface NativeMaterial {
    boolean isNativeAppAd();

    String getTitle();

    String getDescription();

    String getIconUrl();

    List<String> getImageUrlList();

    String getMainImageUrl();

    Size getSize();

    String getCallToAction();

    int getAdType();

    String getVideoUrl();

    double getVideoDuration();

    Bitmap getAdLogo();

    String getAdLogoUrl();

    Bitmap getAdLogoBitmap();

    View getAdMediaView();

    NativeAdAppInfo getAdAppInfo();
}
