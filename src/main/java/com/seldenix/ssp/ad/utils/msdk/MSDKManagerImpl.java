/*
 * Supplies an ad network configuration string and sends log maps to a stats endpoint. getConfig
 * first runs setup, the legacy storage cleanup and initOAID, then starts device-info collection on
 * the SDK pool under SDKConcurrentExecutor with a 1.5-second limit before the config task runs.
 * That task answers from the per-appid copy in the multi_config preferences when one exists,
 * always requests a fresh config, and saves whatever the server returns. reportLog merges basic
 * device info, a fixed sysid and the caller's map and posts them through NetCipher.toRequestBody
 * to the stats URL.
 */
package com.seldenix.ssp.ad.utils.msdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seldenix.ssp.ad.api.IMSDKManager;
import com.seldenix.ssp.ad.callback.RequestCallback;
import com.seldenix.ssp.ad.core.internal.SDKConcurrentExecutor;
import com.seldenix.ssp.ad.core.internal.SDKDeviceInfoManager;
import com.seldenix.ssp.ad.core.internal.SDKSensitiveInfoManager;
import com.seldenix.ssp.ad.core.internal.SDKThreadDispatcher;
import com.seldenix.ssp.ad.legacy.LegacyPrefsCleaner;
import com.seldenix.ssp.ad.network.AdnConfigClient;
import com.seldenix.ssp.ad.network.ConfigResponseCallback;
import com.seldenix.ssp.ad.network.LogReportCallback;
import com.seldenix.ssp.ad.network.NetCipher;
import com.seldenix.ssp.ad.utils.AdLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class MSDKManagerImpl implements IMSDKManager {
    /**
     * The prefix is joined directly to the appid, so appid 123 gives the key APP_CONFIG123 in
     * multi_config.
     */
    private String KEY_PREFIX = "APP_CONFIG";
    @Override
    public void getConfig(Context context, Map<String,String>params, ConfigCallBack configCallBack) {
        // With no Context the caller gets an empty string at once and nothing is requested.
        if (context == null) {
            configCallBack.configStr("");
            return;
        }
        // A missing appid gives the key APP_CONFIGnull, since string concatenation prints null.
        String appid = params.get("appid");
        // 1. 初始化 SDK 基础组件
        LegacyPrefsCleaner.getInstance().clearLegacyStorage(context);
        SDKSensitiveInfoManager.getInstance().initOAID();
        
        // 2. 并发组装异步任务：异步初始化设备信息
        SDKConcurrentExecutor.Job deviceInfoJob = (callback) -> SDKThreadDispatcher.getInstance().getPool().execute(() -> {
            // The job's completion callback is handed into initM, which decides when to signal
            // that the job is done.
            SDKDeviceInfoManager.getInstance().initM(context, callback::run);
        });
        List<SDKConcurrentExecutor.Job> jobs = new ArrayList<>();
        jobs.add(deviceInfoJob);

        Runnable fetchConfigTask = () -> {
            // 4. 执行核心的配置获取逻辑
            AtomicBoolean callbackDelivered = new AtomicBoolean(false);
            String configJson = "";
            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences("multi_config", Context.MODE_PRIVATE);
                configJson = prefs.getString(KEY_PREFIX + appid, "");
            }

            // With a cached config the caller is answered at once, and a later server reply only
            // refreshes the stored copy.
            if (!TextUtils.isEmpty(configJson) && callbackDelivered.compareAndSet(false, true)) {
                AdLog.debug("ADallianceLog", "获取本地配置");
                configCallBack.configStr(configJson);
            }
            // 拉取服务端最新配置
            AdnConfigClient configClient = AdnConfigClient.getInstance();
            RequestCallback<String> requestCallback = new RequestCallback<String>() {

                @Override
                public void onSuccess(String serviceConfig) {
                    if (callbackDelivered.compareAndSet(false, true)) {
                        AdLog.debug("ADallianceLog", "获取服务端最新配置");
                        configCallBack.configStr(serviceConfig);
                    }
                    AdLog.debug("ADallianceLog", "保存服务端最新配置");
                    if (context != null) {
                        // A null server body is stored as an empty string, which the next run
                        // treats as having no cached config.
                        String saveStr = serviceConfig == null ? "" : serviceConfig;
                        SharedPreferences.Editor edit = context.getSharedPreferences("multi_config", Context.MODE_PRIVATE).edit();
                        edit.putString(KEY_PREFIX + appid, saveStr);
                        edit.apply();
                    }
                }
                @Override
                public void onFailure(int code, String msg) {
                    // Without a cached config a failure yields null, unlike the empty string of
                    // the missing-Context case.
                    if (callbackDelivered.compareAndSet(false, true)) {
                        AdLog.debug("ADallianceLog", "获取服务端配置失败");
                        configCallBack.configStr(null);
                    }
                }
            };
            // The body is the caller's params as JSON passed through NetCipher.encrypt; a null
            // body or client skips the network and fails at once.
            RequestBody body = NetCipher.toRequestBody(NetCipher.encrypt(new Gson().toJson(params)));
            if (body != null && configClient.httpClient != null) {
                configClient.httpClient.newCall(new Request.Builder().url("https://de.adserver.example/delivery/request/getad/pconfig")
                        .post(body).build()).enqueue(new ConfigResponseCallback(configClient, requestCallback));
                return;
            }
            // Reached only when no request was sent, so the caller still gets an answer, null when
            // nothing was cached.
            requestCallback.onFailure(0, "request multi adn config failed: jsonData is null");
        };

        // 3. 将任务添加到并发执行器中，超时时间 1.5s；正常完成或超时都会执行配置获取
        SDKConcurrentExecutor executor = new SDKConcurrentExecutor(jobs, fetchConfigTask, 1500L, fetchConfigTask);

        executor.execute();
    }


    @Override
    public void reportLog(Map<String, Object> logMap) {
        // Device info goes in first, then sysid, then the caller's entries, so a caller key with
        // the same name overrides both.
        HashMap<String, Object> params = new HashMap<>(SDKDeviceInfoManager.getInstance().getBasicInfo());
        params.put("sysid", "5");
        params.putAll(logMap);
        AdnConfigClient configClient = AdnConfigClient.getInstance();
        // Both callbacks are empty, so the outcome of the report is not seen here.
        RequestCallback reportCallback = new RequestCallback() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Object result) {

            }
        };
        // A mutable counter starting at zero, shared with LogReportCallback.
        int[] attemptCount = {0};
        configClient.httpClient.newCall(new Request.Builder().url("https://jp.adserver.example/stat/ikanstat/adnlog")
                .post(NetCipher.toRequestBody(params)).build())
                .enqueue(new LogReportCallback(configClient, attemptCount, reportCallback, params));

    }


}
