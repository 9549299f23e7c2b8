/*
 * Forwards an adapter's exposure with its adInfo to the adapter's event listener, or logs a
 * warning when no listener is set.
 */
package com.selvavio.sa.ad;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.log.SaLogger;

public final class ExposureReportTask implements BaseEnsureListener {

    public final BaseSupplierAdapter loader;

    public ExposureReportTask(BaseSupplierAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void ensure() {
        BaseSupplierAdapter loader = this.loader;
        BaseEvent eventListener = loader.eventListener;
        // Whether the warning is also written to file depends on the adapter's appId.
        if (eventListener == null) {
            String appId = loader.adInfo.appId;
            String message = this.loader.logTag + "baseListener is null";
            Object[] args = new Object[0];
            Timber.isWriteFile(SaLogger.isTagEnabled(appId)).w(message, args);
            return;
        }
        eventListener.aDidExposure(loader.adInfo);
    }

}
