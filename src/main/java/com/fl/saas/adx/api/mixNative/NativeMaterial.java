package com.fl.saas.adx.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/** What a native ad shows: texts, images, logo and, for video (adType 3) or express ads, its media view. */
public class NativeMaterial {
    private final View adMediaView;

    public NativeMaterial(View adMediaView) {
        this.adMediaView = adMediaView;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public int getAdType() {
        return adMediaView != null ? 3 : 0;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getCallToAction() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    /** The main image's size; the stand-in's ad has no image (0 x 0). */
    public android.util.Size getSize() {
        return new android.util.Size(0, 0);
    }

    public boolean isNativeAppAd() {
        return false;
    }

    /** The app of an app-download ad; the stand-in's ad promotes none. */
    public NativeAdAppInfo getAdAppInfo() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getAdLogoUrl() {
        return null;
    }
}
