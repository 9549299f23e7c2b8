package com.bririvan.sdk.adapter;

import android.content.Context;

import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.platform.DMAdSdk;

import java.util.Map;

/**
 * 由其他聚合初始化多盟SDK：隐私配置以 dm_* 键传入
 */
public class DMSdkManager {

    private static final DMSdkManager INSTANCE = new DMSdkManager();

    public static DMSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Map<String, Object> config) {
        PermissionConfig permission = new PermissionConfig() {
            @Override
            public boolean isUsePersonalRecommend() {
                return flag(config, "dm_is_use_personal_recommend", super.isUsePersonalRecommend());
            }

            @Override
            public boolean isCanUseStorage() {
                return flag(config, "dm_is_can_get_storage", super.isCanUseStorage());
            }

            @Override
            public boolean isCanGetLocation() {
                return flag(config, "dm_is_can_get_location", super.isCanGetLocation());
            }

            @Override
            public boolean isCanGetAppList() {
                return flag(config, "dm_is_can_get_app_list", super.isCanGetAppList());
            }

            @Override
            public boolean isCanGetAndroidId() {
                return flag(config, "dm_is_can_get_android_id", super.isCanGetAndroidId());
            }

            @Override
            public String getAndroidId() {
                Object value = config.get("dm_set_android_id");
                return value == null ? super.getAndroidId() : String.valueOf(value);
            }

            @Override
            public boolean isCanGetOAID() {
                return flag(config, "dm_is_can_get_oaid", super.isCanGetOAID());
            }

            @Override
            public String getOAID() {
                Object value = config.get("dm_set_oaid");
                return value == null ? super.getOAID() : String.valueOf(value);
            }
        };
        DMAdSdk.getInstance().init(context, new DMConfig().setPermission(permission));
    }

    private static boolean flag(Map<String, Object> config, String key, boolean fallback) {
        Object value = config.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }
}
