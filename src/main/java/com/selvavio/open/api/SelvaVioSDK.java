/*
 * Static entry point that forwards to one StarsInitializer taken from SharedHolder.instance when
 * the class loads. getAdManager and isInit fall back to null and false if that reference is null,
 * while init calls it with no such check.
 */
package com.selvavio.open.api;

import android.content.Context;

import com.selvavio.ad.SharedHolder;
import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.SelvaVioConfig;

public class SelvaVioSDK {
    private static StarsInitializer starsInitializer;

    static {
        starsInitializer = SharedHolder.instance;
    }

    public static void init(Context context, SelvaVioConfig config, InitCallback initCallback) {
        starsInitializer.init(context, config, initCallback);
    }

    public static StarsAdManage getAdManager() {
        return starsInitializer == null ? null : starsInitializer.getAdManager();
    }

    public static boolean isInit() {
        return starsInitializer == null ? false : starsInitializer.isInitSuccess();
    }

    /**
     * Fixed string literal, not read from any config.
     */
    public static String getSDKVersion() {
        return "1.3.04";
    }
}
