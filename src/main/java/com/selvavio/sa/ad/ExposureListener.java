/*
 * Carries an exposure to the adapter's listener: it keeps the adapter, ad position id and exposure
 * time given at construction, and ensure() passes them with the adapter's adInfo to aDidExposure.
 */
package com.selvavio.sa.ad;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.log.SaLogger;

public final class ExposureListener implements BaseEnsureListener {

    public final BaseSupplierAdapter adapter;
    public final String adPosId;
    public final long exposureTime;

    public ExposureListener(
            BaseSupplierAdapter adapter, String adPosId, long exposureTime) {
        this.adapter = adapter;
        this.adPosId = adPosId;
        this.exposureTime = exposureTime;
    }

    /**
     * With no listener on the adapter, it only logs a warning under adInfo's tag and returns.
     */
    @Override
    public final void ensure() {
        BaseEvent listener = adapter.eventListener;
        if (listener == null) {
            Timber.isWriteFile(SaLogger.isTagEnabled(adapter.adInfo.tag))
                    .w( adapter.logTag + "baseListener is null");
            return;
        }
        listener.aDidExposure(adapter.adInfo, adPosId, exposureTime);
    }

}
