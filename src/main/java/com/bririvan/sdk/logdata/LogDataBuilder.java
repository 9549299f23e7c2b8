package com.bririvan.sdk.logdata;

import android.content.Context;

import com.bririvan.sdk.cache.SdkRuntime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志打点的公共字段
 */
public class LogDataBuilder {

    public static JSONObject build(Context context, JSONObject logObject) throws JSONException {
        logObject.put("sdkVersion", SdkRuntime.getGlobalConfig().getSdkVersion());
        logObject.put("packageName", context.getPackageName());
        logObject.put("bootUid", SdkRuntime.getBootUid(context));
        logObject.put("ts", System.currentTimeMillis());
        return logObject;
    }
}
