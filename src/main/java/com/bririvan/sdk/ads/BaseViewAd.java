/*
 * Base for view-based ads: it sets the scene to 20005 and copies it into the tracker built by the
 * parent, and it holds a window focus listener, a cache file and a video helper.
 */
package com.bririvan.sdk.ads;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.deeplink.VideoPlayer;

import java.io.File;

public abstract class BaseViewAd extends BaseAd {
    public ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;
    public File cacheFile;
    public VideoPlayer viewHelper;

    public BaseViewAd(Context context, DMAdConfig config) {
        super(context, config);
        this.scene = 20005;
        this.adTracker.setScene(this.scene);
    }
}
