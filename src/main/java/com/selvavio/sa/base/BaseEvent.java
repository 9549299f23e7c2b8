/*
 * Callbacks through which supplier adapters report success, failure, exposure and clicks, each
 * carrying the reporting supplier's AdInfo2, plus a getter for that info.
 */
package com.selvavio.sa.base;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.model.AdInfo2;

public interface BaseEvent {
    void aDidSucceed(AdInfo2 supplierInf);
    void aDidFailed(StarsAdError starsAdError, AdInfo2 adInfo);
    void aDidExposure(AdInfo2 supplierInf);
    /**
     * BannerAd2's single-argument exposure calls this with its own session id and show start time.
     */
    void aDidExposure(AdInfo2 supplierInf, String sessionId, long showStartTime);
    void aDidClicked(AdInfo2 supplierInf);
    AdInfo2 getSupplierInf();
}
