/*
 * Initializes the DM SDK when the UbiX mediation layer asks this network to start, and reports the
 * outcome back through callInitSuccess or callInitFail. initAdn builds a key/value map of privacy
 * switches and device identifiers from the mediation init config and passes it to
 * DMSdkManager.initSdk. The SDK's own OAID and Android ID reading is switched off and values are
 * handed in instead. These come first from getUMTOaid and getUMTAndroidId, and are replaced by the
 * developer's own values when the privacy config forbids using them. Any Throwable reports failure
 * with code -6001.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;

import com.bririvan.sdk.adapter.DMSdkManager;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.platform.DMAdSdk;
import com.ubimax.api.UMTCustomInitManager;
import com.ubimax.api.custom.UMTCustomInitConfig;
import com.ubimax.api.init.UMTPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Ubix 初始化
 */
public class UbiXInitManager extends UMTCustomInitManager {
    @Override
    public String getAdnSDKVersion() {
        // The version reported to mediation is the one held by the DM SDK's configuration, not a
        // constant in this class.
        return DMAdSdk.config().getSdkVersion();
    }

    @Override
    public void initAdn(Context context, UMTCustomInitConfig customInitConfig) {
        try {
            // If customInitConfig is null the map stays empty, yet initSdk still runs and success
            // is still reported.
            Map<String, Object> config = new HashMap<>();
            if (customInitConfig != null) {
                config.put("dm_is_can_get_oaid", false);
                config.put("dm_set_oaid", getUMTOaid());
                config.put("dm_is_can_get_android_id", false);
                config.put("dm_set_android_id", getUMTAndroidId());
                // getUmtInitConfig() is used without a null check; if it throws, the catch below
                // reports an init failure instead of continuing.
                UMTPrivacyConfig privacyConfig = customInitConfig.getUmtInitConfig().privacyConfig;
                if (privacyConfig != null) {
                    config.put("dm_is_use_personal_recommend", privacyConfig.canPersonalRecommend());
                    config.put("dm_is_can_get_storage", privacyConfig.isCanUseWriteExternal());
                    config.put("dm_is_can_get_location", privacyConfig.isCanUseLocation());
                    config.put("dm_is_can_get_app_list", privacyConfig.canReadInstalledPackages());
                    // These puts must follow the defaults above: writing the same key again
                    // replaces the value from getUMTOaid with the developer's OAID, and likewise
                    // for the Android ID below.
                    if (!privacyConfig.isCanUseOaid()) {
                        config.put("dm_set_oaid", privacyConfig.getDevOaid());
                    }
                    if (!privacyConfig.isCanUseAndroidId()) {
                        config.put("dm_set_android_id", privacyConfig.getAndroidId());
                    }
                } else {
                    Logger.warn("UbiX->初始化返回privacy为空");
                }
            } else {
                Logger.warn("UbiX->初始化返回config为空");
            }
            Logger.info("UbiX->Vextra广告初始化" + ",map = " + config);
            DMSdkManager.getInstance().initSdk(context, config);
            // Success is reported only after initSdk returns without throwing.
            callInitSuccess();
        } catch (Throwable e) {
            Logger.warn("UbiX->Vextra初始化异常: " + e);
            ErrorCodes.getErrorCode();
            callInitFail("-6001", e.getMessage());
        }
    }
}
