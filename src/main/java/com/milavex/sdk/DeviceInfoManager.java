/*
 * Gives the SDK one shared place to read device identifiers and location, where each read first
 * asks the custom controller from the current SDK config whether that kind of data may be
 * collected. A read goes to DeviceInfoCollector only when a controller exists and allows it.
 * Otherwise the provider returns an empty string or null, except the device ID, which falls back
 * to DeviceInfoProvider's own method. The OAID is kept in a static cache once a non-empty value is
 * found.
 */
package com.milavex.sdk;

import android.location.Location;
import android.text.TextUtils;

import com.milavex.sdk.api.MilaVexSdkConfig;
import com.milavex.sdk.api.CustomController;

/**
 * 设备信息管理器（单例）
 * 统一提供自定义控制器优先的设备信息获取入口
 */
public class DeviceInfoManager {

    /**
     * Set once by getInstance and then returned to every caller.
     */
    private static DeviceInfoManager instance;
    private DeviceInfoProvider provider;
    /**
     * Empty means nothing is cached, so an empty result is fetched again on the next getOaid call.
     */
    private static String cachedOaid = "";

    private DeviceInfoManager() {}

    /**
     * The outer check skips locking once the instance exists; the inner check under the class lock
     * stops two threads from each constructing one.
     */
    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * The provider is built on the first call and the same object is returned afterwards.
     */
    public DeviceInfoProvider getProvider() {
        if (provider == null) {
            provider = new DeviceInfoProvider() {

                // The controller is looked up again on every query, so a config change takes
                // effect without rebuilding the provider; it is null when the SDK has no config.
                private CustomController getCustomController() {
                    MilaVexSdkConfig config = MilaVexSdk.getInstance().getSdkConfig();
                    return config != null ? config.customController : null;
                }

                @Override
                public String getAndroidId() {
                    CustomController ctrl = getCustomController();
                    // Without a controller, access is denied rather than allowed.
                    if (ctrl != null && ctrl.canUseAndroidId()) {
                        return DeviceInfoCollector.getInstance().getAndroidId();
                    }
                    return "";
                }

                @Override
                public String getDeviceId() {
                    CustomController ctrl = getCustomController();
                    if (ctrl != null && ctrl.canUsePhoneState()) {
                        return DeviceInfoCollector.getInstance().getDeviceId();
                    }
                    // The other phone-state getters return "" when denied, but this one defers to
                    // DeviceInfoProvider's implementation.
                    return super.getDeviceId();
                }

                @Override
                public String getImsi() {
                    CustomController ctrl = getCustomController();
                    if (ctrl != null && ctrl.canUsePhoneState()) {
                        return DeviceInfoCollector.getInstance().getImsi();
                    }
                    return "";
                }

                @Override
                public String getFirstImei() {
                    CustomController ctrl = getCustomController();
                    if (ctrl != null && ctrl.canUsePhoneState()) {
                        return DeviceInfoCollector.getInstance().getImei(0);
                    }
                    return "";
                }

                @Override
                public String getSecondImei() {
                    CustomController ctrl = getCustomController();
                    if (ctrl != null && ctrl.canUsePhoneState()) {
                        return DeviceInfoCollector.getInstance().getImei(1);
                    }
                    return "";
                }

                @Override
                public Location getLocation() {
                    CustomController ctrl = getCustomController();
                    if (ctrl != null && ctrl.canReadLocation()) {
                        return DeviceInfoCollector.getInstance().getLocation();
                    }
                    // Null, not an empty value, means location was not permitted.
                    return null;
                }

                @Override
                public String getOaid() {
                    // A non-empty cached value is returned whether it came from the controller or
                    // the collector.
                    if (!TextUtils.isEmpty(cachedOaid)) {
                        return cachedOaid;
                    }
                    CustomController ctrl = getCustomController();
                    if (ctrl != null) {
                        String oaid = ctrl.getOaid();
                        // The value is cached before the empty check, so an empty controller value
                        // leaves the cache empty and the collector below is asked.
                        cachedOaid = oaid;
                        if (!TextUtils.isEmpty(oaid)) {
                            return ctrl.getOaid();
                        }
                    }
                    // Reached with no controller or an empty controller OAID; the collector's
                    // value replaces the cache even when it is empty.
                    cachedOaid = DeviceInfoCollector.getInstance().getOaid();
                    return cachedOaid;
                }
            };

        }
        return provider;
    }
}
