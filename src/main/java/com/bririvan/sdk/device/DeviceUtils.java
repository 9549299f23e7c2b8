package com.bririvan.sdk.device;

import android.content.Context;
import android.provider.Settings;

import com.bririvan.sdk.prefs.SharedPrefs;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceUtils {

    /** 每次初始化新生成的启动Id */
    public static String createBootUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** OaidSdkLoader 取到的 OAID（存于 SharedPrefs 的 RequestId） */
    public static String getOaid(Context context) {
        return SharedPrefs.getRequestId(context);
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            return "";
        }
    }
}
