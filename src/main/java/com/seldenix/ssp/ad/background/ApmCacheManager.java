/*
 * Keeps APM maps in a private SharedPreferences file until they are reported. cacheApm serializes
 * a map to JSON on the SDK pool and stores it under apm_raw_ plus the map's uuid, so a later map
 * with the same uuid replaces the earlier one. uploadCachedApm, also on that pool, reads every
 * entry, wraps each apm_raw_ entry in a LogEntry for ErrorReporter, then clears the whole file.
 * Both methods return at once; failures inside the tasks are logged and reported as LogEntry code
 * 004.
 */
package com.seldenix.ssp.ad.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenix.ssp.ad.core.internal.SDKThreadDispatcher;
import com.seldenix.ssp.ad.core.log.ErrorReporter;
import com.seldenix.ssp.ad.core.log.LogEntry;
import com.seldenix.ssp.ad.core.log.SDKLogStage;
import com.seldenix.ssp.ad.utils.AdLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * APM 缓存管理器
 * 处理 APM 数据的本地存储以及上传逻辑
 */
public final class ApmCacheManager {

    /**
     * uploadCachedApm clears every key in this file, not only those that start with
     * KEY_APM_PREFIX.
     */
    private static final String PREF_NAME = "yt_ad_sdk_apm_cache";
    private static final String KEY_APM_PREFIX = "apm_raw_";

    private static final Gson gson = new Gson();
    private static final ApmCacheManager instance = new ApmCacheManager();

    private ApmCacheManager() {
    }

    public static ApmCacheManager getInstance() {
        return instance;
    }

    /**
     * 保存 APM 数据到本地缓存
     */
    public static void cacheApm(Context context, Map<String, Object> apmMap) {
        // A map without a uuid is dropped, since the uuid forms its storage key.
        if (context == null || apmMap == null) return;
        if (apmMap.get("uuid") == null) return;

        // The application Context is kept so the pooled task does not hold on to an Activity.
        Context appContext = context.getApplicationContext();

        // 使用 SDK 内部统一的线程池
        SDKThreadDispatcher.getInstance().getPool().execute(() -> {
            try {
                SharedPreferences prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                // The map is serialized as it stands when the task runs, not when cacheApm was
                // called.
                String json = gson.toJson(apmMap);
                String key = KEY_APM_PREFIX + apmMap.get("uuid");

                // apply writes to disk asynchronously, so a failed disk write does not reach this
                // catch.
                prefs.edit().putString(key, json).apply();
                AdLog.debug("SDKApmManager" , "成功将 APM 存入本地离线缓存  " + json );
            } catch ( Exception e) {
                LogEntry esceptionLog = LogEntry.fromException(e,"004","apm save:");
                ErrorReporter.getInstance().report(esceptionLog);
                AdLog.errorWithCause("SDKApmManager", "保存 APM 失败", e);
            }
        });
    }

    /**
     * 扫描并上传所有缓存的 APM 数据
     */
    public static void uploadCachedApm(Context context) {
        if (context == null) return;

        Context appContext = context.getApplicationContext();

        SDKThreadDispatcher.getInstance().getPool().execute(() -> {
            try {
                SharedPreferences prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                Map<String, ?> allEntries = prefs.getAll();

                if (allEntries.isEmpty()) {
                    AdLog.debug("SDKApmManager","本地无 APM 数据");
                    return;
                }

                AdLog.debug("SDKApmManager","准备上报 APM 数据");
                int count = 0;

                // 遍历所有的缓存数据并上报
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    String key = entry.getKey();
                    // Only prefixed keys are reported; the clear below removes the others without
                    // reporting them.
                    if (key.startsWith(KEY_APM_PREFIX)) {
                        String json = (String) entry.getValue();

                        // Gson reads the JSON back as a raw Map, so numbers come back as Double.
                        Map logData =  gson.fromJson(json,Map.class);
                        // 构建日志数据
                        Map<String, Object> jsonData = new HashMap<>();
                        // Each report carries the fixed code 1003 and the decoded map under
                        // apmData.
                        jsonData.put("sdkecode","1003");
                        jsonData.put("apmData",logData);
                        LogEntry eventLog = new LogEntry( SDKLogStage.YTAdSDKAPMStage, null, null, jsonData, null );

                        // 上报日志
                        ErrorReporter.getInstance().report(eventLog);

                        // count includes only entries with a non-null stored string, although a
                        // report was already sent for each prefixed entry.
                        if (json != null) {
                            AdLog.info("SDKApmManager","上报 APM 数据: " + json );
                            count++;
                        }
                    }
                }

                // 清空 yt_ad_sdk_apm_cache 中的全部数据
                prefs.edit().clear().apply();
                AdLog.info("SDKApmManager", " APM 数据上报完成，共处理 " + count + " 条，已清空缓存。");
            } catch (Exception e) {
                LogEntry esceptionLog = LogEntry.fromException(e,"004","apm upload fail:");
                ErrorReporter.getInstance().report(esceptionLog);
                AdLog.errorWithCause("SDKApmManager", "上传 APM 失败", e);
            }
        });
    }

}
