/*
 * Runnable that, when run, hands a request-timeout error for its native express ad to the owner's
 * reportLoadFail together with the stored listener, so the owner decides whether the failure
 * reaches that listener.
 */
package com.selvavio.ad;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;

public final class LoadTimeoutTask implements Runnable {
    public final NativeExpressAdImpl owner;
    public final StarsAdManage.StarsNativeExpressListener listener;

    public LoadTimeoutTask(NativeExpressAdImpl owner, StarsAdManage.StarsNativeExpressListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.reportLoadFail(listener, new StarsAdError("24010", "ad reqest timeout"));
    }
}
