/*
 * Static front for SDK setup: every method forwards to a single SAAdInit instance.
 */
package com.selvavio.sa.api;

import android.content.Context;

import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.SelvaVioConfig;
import com.selvavio.sa.facade.SdkFacadeHolder;

public class SAAdSDK {

    /**
     * Taken from SdkFacadeHolder.instance when this class is initialized, so all calls share that
     * one facade.
     */
    private static SAAdInit sdk = SdkFacadeHolder.instance;

    /**
     * 初始化SDK
     */
    public static void init(Context context, SelvaVioConfig data, InitCallback callback) {
        sdk.init(context, data, callback);
    }

    /**
     * 获取是否初始化成功
     */
    public static boolean isInit() {
        return sdk.isInit();
    }

    /**
     * 获取SDK版本号
     */
    public static String getSDKVersion() {
        return sdk.getSDKVersion();
    }

}
