/*
 * Initialises the SDK and loads the app and slot configuration that ad loading depends on. init
 * validates its arguments, starts the core SDK and a cache-cleaning job, then either applies a
 * config cached in shared preferences and refreshes it over the network, or fetches it over the
 * network when nothing is cached. applyConfig decrypts and parses the config into static state
 * that later ad loads read, such as CoreConstant.MEDIA_ID and slotConfigs, and sets initSuccess
 * before calling back. Failures go through reportInitFailure, which notifies the callback when
 * there is one and sends an init_fail event.
 */
package com.selvavio.ad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvavio.core.CoreConstant;
import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.SDKInfo;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.bean.SelvaVioConfig;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.DeviceInfoImpl;
import com.selvavio.core.util.NetworkUtils;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.core.util.SAExecutorUtils;
import com.selvavio.feedback.ConfigParser;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.StarsInitializer;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.sa.util.AesCrypto;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.ActivityLifecycleDispatcher;
import com.selvavio.support.WidgetHolder;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class SdkInitializer implements StarsInitializer {

    /**
     * Set at the start of init; applyConfig and reportInitFailure measure the elapsed init time
     * from it.
     */
    public long startTime;

    /**
     * Slot configs from the last applied config. It is static, shared by all instances, and passed
     * by NativeExpressAdImpl to builderBidRequest.
     */
    public static List slotConfigs;

    /**
     * Static, so a successful applyConfig on any instance sets it; nothing here resets it to
     * false.
     */
    public static boolean initSuccess = false;

    @Override
    public void init(Context context, SelvaVioConfig config, InitCallback callback) {
        startTime = System.currentTimeMillis();
        // Checks run in order and stop at the first failure; with no callback, the failure is only
        // recorded as statistics.
        if (callback == null) {
            reportInitFailure(new StarsAdError("9912", "callback is null"), null);
            return;
        }
        if (context == null) {
            reportInitFailure(new StarsAdError("9912", "context is null"), callback);
            return;
        }
        if (config == null) {
            reportInitFailure(new StarsAdError("9912", context.getString(ResourcesUtils.getStringId(context, "stars_init_config_param_error"))), callback);
            return;
        }
        if (config.getAppId() == 0) {
            reportInitFailure(new StarsAdError("10003", context.getString(ResourcesUtils.getStringId(context, "stars_init_app_id_param_error"))), callback);
            return;
        }
        if (TextUtils.isEmpty(config.getAppSecret())) {
            reportInitFailure(new StarsAdError("10003", context.getString(ResourcesUtils.getStringId(context, "stars_init_app_secret_param_error"))), callback);
            return;
        }
        if (config.getConfig() == null) {
            reportInitFailure(new StarsAdError("10003", context.getString(ResourcesUtils.getStringId(context, "stars_init_privacy_param_error"))), callback);
            return;
        }
        try {
            SDKInfo sdkInfo = new SDKInfo("1.3.04", 1304);
            StarsCoreSdk.getInstance().init(context.getApplicationContext(), sdkInfo, config);
            StatisticsImpl.getInstance().sendBuriedData("init", new BuriedDataBuilder().setInit("a0"));
            // BiddingReporter.onAdLoaded runs only when a network is available.
            if (NetworkUtils.isNetworkAvailable()) {
                BiddingReporter.onAdLoaded();
            }
            // Cache cleaning runs on the shared single-thread pool rather than the calling thread.
            SAExecutorUtils.getInstance().getSingleThreadPool().execute(new CacheCleaner(context));
            SharedPreferences sp = context.getSharedPreferences("stars_shared_prefs", Context.MODE_PRIVATE);
            String initConfig = sp.getString("init_config", "");
            // With no cached config, the callback goes with the network request to
            // InitResponseHandler instead of being called here.
            if (TextUtils.isEmpty(initConfig)) {
                requestConfig(context, config, callback);
            } else {
                try {
                    // A cached config lets init call back at once; the refresh request that
                    // follows gets the cached text but not the callback.
                    applyConfig(context, new JSONObject(initConfig), callback);
                    requestConfigWithCache(context, config, initConfig);
                } catch (Exception e) {
                    StarsLog.e(e, "初始化失败");
                    reportInitFailure(new StarsAdError("10001", context.getString(ResourcesUtils.getStringId(context, "stars_init_exception"))), callback);
                }
            }
        } catch (Exception e) {
            reportInitFailure(new StarsAdError("10001", e.toString()), callback);
        }
    }

    /**
     * Posts the encrypted config body with the app id as the clientId header and hands the
     * callback to InitResponseHandler; setup errors fail init with 10001.
     */
    public void requestConfig(Context context, SelvaVioConfig sdkConfig, InitCallback callback) {
        try {
            IHttpClient httpClient = HttpClientFactory.getAsyncClient();
            httpClient.addConfigHeader();
            httpClient.addHeader("clientId", String.valueOf(sdkConfig.getAppId()));
            String body = buildConfigBody(sdkConfig);
            URL url = new URL("https", "sdk.sample-host.example", "/sdk_config/v3/config");
            httpClient.post(url.toString(), body, new InitResponseHandler(this, context, callback));
        } catch (Exception e) {
            StarsLog.e(e, "初始化失败");
            reportInitFailure(new StarsAdError("10001", context.getString(ResourcesUtils.getStringId(context, "stars_init_exception"))), callback);
        }
    }

    /**
     * Same request as requestConfig, but with ConfigResponseHandler and the cached text; errors
     * are swallowed, so the cached config already applied stays in effect.
     */
    public static void requestConfigWithCache(Context context, SelvaVioConfig sdkConfig, String cachedConfig) {
        try {
            IHttpClient httpClient = HttpClientFactory.getAsyncClient();
            httpClient.addConfigHeader();
            httpClient.addHeader("clientId", String.valueOf(sdkConfig.getAppId()));
            String body = buildConfigBody(sdkConfig);
            URL url = new URL("https", "sdk.sample-host.example", "/sdk_config/v3/config");
            httpClient.post(url.toString(), body, new ConfigResponseHandler(context, cachedConfig));
        } catch (Exception ignored) {
        }
    }

    /**
     * Expects a JSON object with a boolean encrypted and a string data; when encrypted is true,
     * data is decrypted with AES using CoreConstant.APP_SECRET before parsing.
     */
    public void applyConfig(Context context, JSONObject response, InitCallback callback) {
        try {
            boolean encrypted = response.getBoolean("encrypted");
            String rawData = response.getString("data");
            String decryptedData = encrypted ? AesCrypto.decrypt(rawData, CoreConstant.APP_SECRET) : rawData;
            ConfigBean configBean = ConfigParser.parse(decryptedData);
            // These static values are what later ad loads read.
            CoreConstant.MEDIA_ID = configBean.getAppConfig().getMediaId();
            slotConfigs = configBean.getSlotConfig();
            List<String> appList = configBean.getAppConfig().getAppList();
            // An empty app list leaves the device info's existing list as it is.
            if (!appList.isEmpty()) {
                String[] apps = appList.toArray(new String[0]);
                DeviceInfoImpl.getInstance().setImportantAppList(apps);
            }
            ConfigBean.LogConfig logConfig = configBean.getAppConfig().getLogConfig();
            // Maps each slot id to its debug flag in slot order; a repeated slot id keeps the
            // later flag.
            LinkedHashMap<Long, Boolean> debugLogMap = new LinkedHashMap<>();
            for (ConfigBean.SlotConfigBean slot : (List<ConfigBean.SlotConfigBean>) slotConfigs) {
                debugLogMap.put(slot.getSlotId(), slot.isDebugLog());
            }
            StarsCoreSdk.getInstance().setLogConfig(logConfig);
            StarsLog.init(debugLogMap, logConfig);
            ActivityLifecycleDispatcher helper = WidgetHolder.instance;
            // The cast requires the application context to be an Application; otherwise it throws
            // and init fails with 10001.
            Application app = (Application) context.getApplicationContext();
            helper.register(app);
            // initSuccess is set before onSuccess, so the callback already sees isInitSuccess as
            // true; init_success is sent only after the callback returns.
            initSuccess = true;
            StarsLog.d("sdk init success");
            callback.onSuccess();
            StatisticsImpl.getInstance().sendBuriedData("init_success",
                    new BuriedDataBuilder().setInitSuccess("a0", System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            StarsLog.e(e, "初始化失败");
            reportInitFailure(new StarsAdError("10001", context.getString(ResourcesUtils.getStringId(context, "stars_init_exception"))), callback);
        }
    }

    /**
     * Builds the config request JSON and returns it encrypted with AES under
     * CoreConstant.APP_SECRET as hex. Any exception yields an empty string, and both callers still
     * post it.
     */
    public static String buildConfigBody(SelvaVioConfig sdkConfig) {
        try {
            JSONObject body = new JSONObject();
            body.put("app_id", sdkConfig.getAppId());
            body.put("sdk_version", "v1.3.04");
            body.put("os", DeviceInfoImpl.getInstance().getOs());
            body.put("os_version", DeviceInfoImpl.getInstance().getOsv());
            body.put("device_type", DeviceInfoImpl.getInstance().getDevice_type());
            body.put("device_brand", DeviceInfoImpl.getInstance().getBrand());
            String m0r = DeviceInfoImpl.getInstance().getM0r();
            String m1r = DeviceInfoImpl.getInstance().getM1r();
            String m2r = DeviceInfoImpl.getInstance().getM2r();
            // Device id source priority is m2r, then m0r, then m1r, each with its own
            // device_id_type; m1r is used even when it is empty.
            if (!TextUtils.isEmpty(m2r)) {
                body.put("device_id", m2r);
                body.put("device_id_type", 4);
            } else if (!TextUtils.isEmpty(m0r)) {
                body.put("device_id", m0r);
                body.put("device_id_type", 2);
            } else {
                body.put("device_id", m1r);
                body.put("device_id_type", 3);
            }
            body.put("app_package_name", DeviceInfoImpl.getInstance().getPackageName());
            body.put("app_version", DeviceInfoImpl.getInstance().getAppVersion());
            return AesCrypto.encryptToHex(body.toString(), CoreConstant.APP_SECRET);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public boolean isInitSuccess() {
        return initSuccess;
    }

    @Override
    public StarsAdManage getAdManager() {
        // Returns the shared manager from AdManagerHolder whether or not init succeeded.
        return AdManagerHolder.manager;
    }

    /**
     * Exceptions from the callback or the statistics call are swallowed, so reporting a failure
     * never throws.
     */
    public void reportInitFailure(StarsAdError error, InitCallback callback) {
        try {
            if (callback != null) {
                callback.onFail(error);
            }
            StatisticsImpl.getInstance().sendBuriedData("init_fail", new BuriedDataBuilder().setInitFail(
                    "a0", System.currentTimeMillis() - startTime, error.getCode(), error.getMsg()));
        } catch (Exception ignored) {
        }
    }
}
