/*
 * Reads a Bundle through a ContentProvider call and copies its log switch and mode code into the
 * global config when the object is constructed. queryProviderBundle turns any failure into a null
 * return, and a null bundle leaves the global config as it was.
 */
package com.bririvan.sdk.config2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.env.BuildType;

public class ProviderConfig {

    // 内容提供者授权( ContentProvider使用 )
    private static final String CONTENT_AUTHORITY = "com.bririvan.sdk.contextswitch.provider.ContextSwitchProvider";
    private static final String ACTION_QUERY = "DM_SDK_CONTEXT_SWITCH_PROVIDER";  // 协议方法
    private static final String KEY_LOG_ENABLE = "DM_SDK_PROVIDER_LOG_SWITCH";  // 日志开关
    private static final String KEY_MODE_CODE = "DM_SDK_PROVIDER_MODE_SWITCH";  // 环境代码

    /**
     * 获取内容提供者数据
     */
    public static Bundle queryProviderBundle(Context context) {
        try {
            Uri curl = Uri.parse("content://" + CONTENT_AUTHORITY);
            // Calls method ACTION_QUERY with no arg and no extras; a missing provider or any throw
            // ends at the null return below.
            return context.getContentResolver().call(curl, ACTION_QUERY, null, null);

        } catch (Throwable e) {
            // 获取失败时返回null
        }
        return null;
    }


    /**
     * 构造函数( 构造时自检一次 )
     *
     * @param context 应用上下文
     */
    public ProviderConfig(Context context) {
        try {
            Bundle bundle = queryProviderBundle(context);
            if (bundle == null) {
                // With no provider data, logging, debug and mode code keep whatever values they
                // already had.
                return;
            }
            // 获取日志开关状态
            boolean logEnable = bundle.getBoolean(KEY_LOG_ENABLE, false);
            // 获取环境模式代码信息
            int modeCode = bundle.getInt(KEY_MODE_CODE, 0);
            // 日志开关
            SdkRuntime.getGlobalConfig().setLogEnabled(logEnable);
            // 测试开关
            SdkRuntime.getGlobalConfig().setDebug(modeCode != BuildType.RELEASE.getCode());
            // 环境代码
            SdkRuntime.getGlobalConfig().setModeCode(modeCode);

            // Debug was set true for every mode code other than RELEASE's code. A missing key
            // gives mode code 0, which counts as debug unless RELEASE's code is 0.
            Logger.info("内容提供者环境 : " + BuildType.fromCode(modeCode).getLabel() + " ,日志开关 : " + logEnable);
        } catch (Throwable e) {
            Logger.error("ProviderConfig初始化异常: " + e);
        }
    }
}
