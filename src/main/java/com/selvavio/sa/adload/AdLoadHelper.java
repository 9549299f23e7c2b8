/*
 * Checks the SDK credentials on an ad loader and decides whether its load can start at once or
 * must first go through SDK initialisation. Each loader's onLoad passes itself and a
 * format-specific InitCallback2 to initAndLoad. That callback's success issues the actual load
 * request, and its onFail reports the error back on the loader. getLoseType maps the flag that
 * loaders pass when a bid is lost.
 */
package com.selvavio.sa.adload;

import android.text.TextUtils;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.util.SdkConfigHolder;
import com.selvavio.sa.util.SharedState;
import com.selvavio.sa.util.ThreadUtils2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.SYAdInitConfig;

public abstract class AdLoadHelper {

    /**
     * Either calls onFail or success before returning, or hands the work to SdkInitEnsureListener
     * through runOnMainThread. A null adInfo leaves appId empty, so it fails with 9901 "AppID
     * null".
     */
    public static void initAndLoad(BaseSupplierAdapter loader, InitCallback2 initCallback) {
        try {
            SdkConfigHolder initInfo = SharedState.state;
            boolean sdkInited = initInfo.initialized;
            String appId = "";
            String appKey = "";
            String error = "";

            AdInfo2 adInfo = loader.adInfo;
            if (adInfo != null) {
                appId = adInfo.appId;
                appKey = adInfo.appKey;
            }
            String errorCode = "";
            if (TextUtils.isEmpty(appId)) {
                errorCode = "9901";
                error = "initAD failed AppID null";
                initCallback.onFail(errorCode, error);
                SaLogger.warn(error);
                return;
            }
            if (TextUtils.isEmpty(appKey)) {
                errorCode = "9901";
                error = "initAD failed AppKey null";
                initCallback.onFail(errorCode, error);
                SaLogger.warn(error);
                return;
            }
            // Already initialised with the same app id: load directly
            if (sdkInited && TextUtils.equals(initInfo.appId, appId)) {
                initCallback.success();
                return;
            }
            SYAdInitConfig config = new SYAdInitConfig.Builder()
                    .setAppId(appId)
                    .setAppSecret(appKey)
                    .setDebug(false)
                    .setCustomController(new PrivacyController())
                    .build();
            // The loader, config, callback and appId are all handed to this listener, which
            // runOnMainThread receives as its task.
            SdkInitEnsureListener sdkInitEnsureListener = new SdkInitEnsureListener(loader, config, initCallback, appId);
            ThreadUtils2.runOnMainThread(sdkInitEnsureListener);
        } catch (Throwable e) {
            Timber.e(e, "load ad fail");
            initCallback.onFail("9922", "load ad fail" );

        }
    }

    /**
     * Example: winTye 0 gives the low-eCPM loss type, and any other value, such as 1, gives the
     * timeout type. Loaders pass AdConfig2.noAdFlag here.
     */
    public static int getLoseType(int winTye) {
        return winTye == 0 ? AdBidLossInfo.AdLoseType.Companion.getLowEcpm() : AdBidLossInfo.AdLoseType.Companion.getTimeout();
    }
}
