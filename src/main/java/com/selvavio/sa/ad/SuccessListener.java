/*
 * Forwards a load success to the adapter's listener: ensure() reads the adapter's eventListener at
 * call time and passes adInfo to aDidSucceed, or logs a warning and returns when no listener is
 * set.
 */
package com.selvavio.sa.ad;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.log.SaLogger;

public final class SuccessListener implements BaseEnsureListener {

    public final BaseSupplierAdapter adapter;

    public SuccessListener(
            BaseSupplierAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void ensure() {
        BaseEvent listener = adapter.eventListener;
        if (listener == null) {
            Timber.isWriteFile(SaLogger.isTagEnabled(adapter.adInfo.tag))
                    .w( adapter.logTag + "baseListener is null");
            return;
        }
        listener.aDidSucceed(adapter.adInfo);
    }

}
