package com.jalnotra.ad.view.video.mraid.listener;

import android.webkit.WebResourceResponse;

import com.jalnotra.ad.view.video.mraid.MraidAdContainer;

/** Hears an MraidAdContainer: its page loading, its resize/expand/close requests and the links it opens. */
public interface MraidViewListener {
    void loadDataError(int errorCode);

    boolean mraidViewResize(MraidAdContainer mraidView, int width, int height, int offsetX, int offsetY);

    void mraidViewClose(MraidAdContainer mraidView);

    void mraidViewExpand(MraidAdContainer mraidView);

    void mraidViewLoaded(MraidAdContainer mraidView);

    WebResourceResponse onShouldIntercept(String url);

    /** True when the listener took the link. */
    boolean onShouldOverride(String url);
}
