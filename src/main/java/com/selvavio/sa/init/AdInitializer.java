/*
 * Makes sure the ad SDK is set up for an adapter's app id, using the process-wide SharedState
 * holder to remember which app id was last initialized. Init runs only when the flag is unset or
 * the recorded id differs, and only in the main process. Every path that ends without result true
 * reports error 9917, and an empty app id reports 9901 before that.
 */
package com.selvavio.sa.init;

import android.app.Activity;
import android.text.TextUtils;

import com.selvavio.advlib.api.AiClkAdManager;
import com.selvavio.advlib.core.QMConfig;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.util.SdkConfigHolder;
import com.selvavio.sa.util.SharedState;
import com.selvavio.sa.util.ThreadUtils2;

public abstract class AdInitializer {
    public static boolean initAd(BaseSupplierAdapter adapter) {
        boolean result = false;
        try {
            // A missing adInfo is handled the same way as an empty app id.
            AdInfo2 adInfo = adapter.adInfo;
            String appId = adInfo != null ? adInfo.appId : "";
            if (TextUtils.isEmpty(appId)) {
                String msg = "initAD failed AppID null";
                adapter.reportFailure(StarsAdError.parseErr("9901", msg));
                SaLogger.warn("initAD failed AppID null", new Object[0]);
            } else {
                SdkConfigHolder s = SharedState.state;
                boolean sInit = s.initialized;
                boolean isAppId = TextUtils.equals(s.appId, appId);
                // For example, if the state holds app id "x" and the adapter brings "y", init runs
                // again. With the same id and the flag set, the else branch succeeds without
                // touching the SDK.
                if (!sInit || !isAppId) {
                    Activity activity = adapter.getActivity();
                    String processName = ThreadUtils2.getCurrentProcessName(activity);
                    String packageName = activity.getPackageName();
                    // only initialize the SDK in the main process
                    if (TextUtils.equals(processName, packageName)) {
                        // State is updated only after init returns. If init throws, the old id and
                        // flag stay in place and control falls through to the 9917 report.
                        AiClkAdManager.getInstance().init(new QMConfig.Builder().customControl(new PrivacyControl()).build(activity));
                        s.appId = appId;
                        s.initialized = true;
                        result = true;
                    }
                } else {
                    result = true;
                }
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
        if (!result) {
            try {
                StarsAdError err = StarsAdError.parseErr("9917");
                adapter.reportFailure(err);
            } catch (Throwable e) {
                Timber.e(e);
            }
        }
        return result;
    }
}
