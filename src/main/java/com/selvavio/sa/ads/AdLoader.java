package com.selvavio.sa.ads;

import android.text.TextUtils;

import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.log.SaLogger;

/**
 * The Ptg channel ("a7") step before each request: a source without an app id fails with 9901,
 * any other goes on to its request.
 */
public abstract class AdLoader {

    public static void load(BaseSupplierAdapter presenter, LoadCallback callback) {
        if (presenter.adInfo == null || TextUtils.isEmpty(presenter.adInfo.appId)) {
            SaLogger.warn("initAD failed AppID null");
            callback.onFailure("9901", "initAD failed AppID null");
            return;
        }
        callback.success();
    }
}
