/*
 * A Runnable that, when run, fails a NativeAdImpl load through reportLoadFail with error 25009 and
 * a fixed timeout message, sent to the listener given at construction.
 */
package com.selvavio.ad;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

public final class RequestTimeoutTask implements Runnable {
    public final NativeAdImpl request;
    public final StarsAdManage.StarsNativeListener listener;

    public RequestTimeoutTask(NativeAdImpl request, StarsAdManage.StarsNativeListener listener) {
        super();
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.request.reportLoadFail(this.listener, new StarsAdError("25009", "ad reqest timeout"));
    }
}
