package com.jalnotra.interfaces;

import android.view.View;

/** The events of the network's own native ad view (NativeAdView2). */
public interface NativeAdListener2 {
    void onNativeViewRendered(String adId, View view);

    void onNativeViewRenderFailed(String adId, String error);

    void onNativeViewDisplayed(String adId, View view);

    void onNativeViewClicked(String adId, View view);

    void onNativeViewClosed(View view);

    /** point: 1 start, 2 first quartile, 3 midpoint of the video. */
    void onNativeVideoReportPoint(View view, int point);
}
