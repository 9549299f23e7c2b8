package com.welbetia.sdk.bootstrap;

import android.content.Context;

import com.welbetia.sdk.api.HXSdk;
import com.welbetia.sdk.api.listener.HXOnInitListener;
import com.welbetia.sdk.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The last step of HXSdk.init: it marks the SDK started and tells the init listeners so on the main
 * thread, unless a later step of init failed. It runs once until HXSdk.destroy clears initFlag.
 */
public final class SdkBootstrap {
    public static volatile SdkBootstrap instance;
    public static final AtomicBoolean initFlag = new AtomicBoolean(false);

    public void init(Context context) {
        if (!initFlag.compareAndSet(false, true)) {
            return;
        }
        HXSdk sdk = HXSdk.getInstance();
        sdk.getHandler().post(() -> {
            // An init that failed after this step has cleared the flag and told its listeners.
            if (!sdk.isInitializing()) {
                initFlag.set(false);
                return;
            }
            sdk.setInit(true);
            sdk.setInitializing(false);
            Logger.info("HXSdk", "init success appId:" + sdk.getAppId());
            for (HXOnInitListener listener : sdk.getOnInitListeners()) {
                try {
                    listener.onSuccess();
                } catch (Exception e) {
                    Logger.debug("HXSdk", "onSuccess callback error: " + e.getMessage());
                }
            }
        });
    }
}
