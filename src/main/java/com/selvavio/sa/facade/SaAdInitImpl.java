/*
 * Runs SDK initialization. init checks its arguments, stores the app id and secret in the shared
 * SdkConfigHolder and starts the core SDK. It then either applies a config cached in the sa_sp
 * preferences and refreshes it in the background through cacheConfig, or fetches a config through
 * requestRemoteConfig. applyConfig parses the config into static CoreConstant fields, thirdConfigs
 * and the logger switches, then sets initialized and reports success. Each failure path in init
 * ends in notifyInitFail.
 */
package com.selvavio.sa.facade;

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
import com.selvavio.core.logging.Timber;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.DeviceInfoImpl;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.sa.api.SAAdInit;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdSourceInfo;
import com.selvavio.sa.util.AesCrypto;
import com.selvavio.sa.util.SdkConfigHolder;
import com.selvavio.sa.util.SharedState;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SaAdInitImpl implements SAAdInit {

    /**
     * Ad source lists keyed by the keys found in third_config, in response order; the map is
     * replaced as a whole on each applyConfig and is shared by all instances.
     */
    public static LinkedHashMap<String, List<AdSourceInfo>> thirdConfigs;
    /**
     * Set only after a config has been fully parsed; nothing here sets it back to false, so a
     * later failed init leaves it true.
     */
    public static boolean initialized;
    /**
     * Start time of the latest init call, used for the elapsed milliseconds in the init_success
     * and init_fail events.
     */
    public long initStartTime;

    public SaAdInitImpl() {
    }

    @Override
    public void init(Context context, SelvaVioConfig config, InitCallback callback) {
        // Recorded before validation so that argument errors also report a duration.
        this.initStartTime = System.currentTimeMillis();
        // The checks run in order and the first failure wins; for example, a null config with a
        // valid callback and context gives 9912, while an app id of 0 gives 10003. With a null
        // callback the failure is only sent as an event.
        if (callback == null) {
            notifyInitFail(new StarsAdError("9912", "callback is null"), null);
        } else if (context == null) {
            notifyInitFail(new StarsAdError("9912", "context is null"), callback);
        } else if (config == null) {
            // From here on, messages are read from string resources by name, which needs the
            // context that the previous check ensured is non-null.
            notifyInitFail(new StarsAdError("9912", context.getString(ResourcesUtils.getStringId(context, "stars_init_config_param_error"))), callback);
        } else if (config.getAppId() == 0) {
            notifyInitFail(new StarsAdError("10003", context.getString(ResourcesUtils.getStringId(context, "stars_init_app_id_param_error"))), callback);
        } else if (TextUtils.isEmpty(config.getAppSecret())) {
            notifyInitFail(new StarsAdError("10003", context.getString(ResourcesUtils.getStringId(context, "stars_init_app_secret_param_error"))), callback);
        } else if (config.getConfig() == null) {
            notifyInitFail(new StarsAdError("10003", context.getString(ResourcesUtils.getStringId(context, "stars_init_privacy_param_error"))), callback);
        } else {
            try {
                SdkConfigHolder sdkConfig = SharedState.state;
                sdkConfig.appId = String.valueOf(config.getAppId());
                sdkConfig.appSecret = config.getAppSecret();
                // getSDKVersion returns the same version string.
                SDKInfo sdkInfo = new SDKInfo("1.3.04", 1304);
                StarsCoreSdk.getInstance().init(context.getApplicationContext(), sdkInfo, config);
                StatisticsImpl.getInstance().sendBuriedData("init", (new BuriedDataBuilder()).setInit("cx"));
                // A missing or empty init_config means there is no cache and triggers a network
                // request; otherwise the cache is applied at once, so init completes without
                // waiting for the network.
                SharedPreferences sp = context.getSharedPreferences("sa_sp", Context.MODE_PRIVATE);
                String cachedConfig = sp.getString("init_config", "");
                if (TextUtils.isEmpty(cachedConfig)) {
                    this.requestRemoteConfig(context, config, callback);
                } else {
                    try {
                        this.applyConfig(new JSONObject(cachedConfig), callback);
                        // The refresh also starts when applyConfig has reported a failure, because
                        // applyConfig catches its own errors; if the cached text is not valid
                        // JSON, the JSONObject constructor throws before either call and init
                        // fails with 9900.
                        cacheConfig(context, config, cachedConfig);
                    } catch (Exception e) {
                        Timber.e(e, "初始化失败");
                        notifyInitFail(new StarsAdError("9900",
                                "\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u8054\u7cfb\u6280\u672f\u5904\u7406"), callback);
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "初始化失败");
                notifyInitFail(new StarsAdError("9900",
                        "\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u8054\u7cfb\u6280\u672f\u5904\u7406"), callback);
            }
        }
    }

    /**
     * Calls onFail when there is a callback, then sends an init_fail event with the elapsed time
     * and the error's code and message; any exception, including one thrown by the callback, is
     * swallowed.
     */
    public void notifyInitFail(StarsAdError error, InitCallback callback) {
        try {
            if (callback != null) {
                callback.onFail(error);
            }

            StatisticsImpl.getInstance().sendBuriedData("init_fail", (new BuriedDataBuilder()).setInitFail("cx", System.currentTimeMillis() - this.initStartTime, error.getCode(), error.getMsg()));
        } catch (Exception e) {
        }
    }

    /**
     * Posts the encrypted body asynchronously and the result arrives in ConfigInitResponseHandler,
     * so init returns before success or failure is known.
     */
    public void requestRemoteConfig(Context context, final SelvaVioConfig config, final InitCallback callback) {
        try {
            IHttpClient client = HttpClientFactory.getAsyncClient();
            client.addConfigHeader();
            client.addHeader("clientId", String.valueOf(config.getAppId()));
            // buildConfigRequest returns an empty string on error, and that empty body is still
            // posted.
            String params = buildConfigRequest(config);
            URL url = new URL("https", "sdk.config.example", "/sdk_config/v3/third_config");
            client.post(url.toString(), params, new ConfigInitResponseHandler(this, context, callback));
        } catch (Exception e) {
            Timber.e(e, "初始化失败");
            this.notifyInitFail(new StarsAdError("9900",
                    "\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u8054\u7cfb\u6280\u672f\u5904\u7406"), callback);
        }

    }

    /**
     * Expects an outer object with a boolean encrypted and a string data, and data is decrypted
     * with CoreConstant.APP_SECRET when encrypted is true. A missing required key makes a get call
     * throw, the catch reports 9900, and static fields already written stay as they are.
     */
    public void applyConfig(JSONObject jsonObject, InitCallback callback) {
        try {
            int code;
            boolean encrypted = jsonObject.getBoolean("encrypted");
            String currentData = jsonObject.getString("data");
            if (encrypted) {
                currentData = AesCrypto.decrypt(currentData, CoreConstant.APP_SECRET);
            }

            Timber.hiddenInPrint().d(currentData);
            JSONObject currentJsonObject = new JSONObject(currentData);
            JSONObject app_config = currentJsonObject.getJSONObject("app_config");
            CoreConstant.MEDIA_ID = app_config.getInt("media_id");
            CoreConstant.APP_ID = String.valueOf(app_config.getInt("id"));
            // Unlike the other reads, optInt gives 0 when bid_timeout is missing instead of
            // failing.
            CoreConstant.TIMEOUT = app_config.optInt("bid_timeout");
            JSONObject logConfig = app_config.getJSONObject("log_config");
            boolean isDebugLOg = logConfig.getBoolean("debug_log");
            boolean isImmediateUpload = logConfig.getBoolean("upload_now");
            code = logConfig.getInt("cache_log_size");
            ConfigBean.LogConfig logConfig1 = new ConfigBean.LogConfig();
            logConfig1.setDebugLog(isDebugLOg);
            logConfig1.setUploadNow(isImmediateUpload);
            logConfig1.setCacheLogSize(code);
            // Each element is an object whose keys map to arrays of source entries; for example,
            // [{"a":[s1,s2]},{"b":[s3]}] gives thirdConfigs {a:[s1,s2], b:[s3]}, and a key
            // repeated in a later element replaces the earlier list.
            JSONArray third_config = currentJsonObject.getJSONArray("third_config");
            thirdConfigs = new LinkedHashMap<>();
            // Maps each third_slot_id to its debug_log flag; a slot id seen twice keeps the last
            // flag.
            LinkedHashMap<String, Boolean> debugSwitchMap = new LinkedHashMap<>();
            for (int i = 0; i < third_config.length(); ++i) {
                JSONObject third_json = third_config.getJSONObject(i);
                Iterator<String> keys = third_json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray jsonArray = third_json.getJSONArray(key);
                    List<AdSourceInfo> adNetworkConfigList = new ArrayList<>();
                    for (int position = 0; position < jsonArray.length(); ++position) {
                        AdSourceInfo adNetworkConfig = new AdSourceInfo();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(position);
                        String key1 = jsonObject2.getString("third_slot_id");
                        boolean isDebugLog = jsonObject2.getBoolean("debug_log");
                        // These reads keep no value but still require each key to exist with the
                        // right type, so an entry missing any of them fails the whole config.
                        jsonObject2.getLong("slot_id");
                        // Only four values are kept: third_slot_id, third_app_id, third_app_key
                        // and platform go into sourceId, sourceUrl, sourceType and sourceRank.
                        adNetworkConfig.sourceId = jsonObject2.getString("third_slot_id");
                        adNetworkConfig.sourceUrl = jsonObject2.getString("third_app_id");
                        adNetworkConfig.sourceType = jsonObject2.getString("third_app_key");
                        jsonObject2.getString("media_slot_key");
                        adNetworkConfig.sourceRank = jsonObject2.getInt("platform");
                        jsonObject2.getInt("slot_type");
                        jsonObject2.getBoolean("head_bidding");
                        jsonObject2.getBoolean("is_bottom");
                        jsonObject2.getInt("sort_price");
                        jsonObject2.getInt("imp_freq_by_day");
                        jsonObject2.getInt("imp_freq_by_hour");
                        jsonObject2.getInt("min_imp_interval");
                        jsonObject2.getString("ext_data");
                        adNetworkConfigList.add(adNetworkConfig);
                        debugSwitchMap.put(key1, isDebugLog);
                    }
                    thirdConfigs.put(key, adNetworkConfigList);
                }
            }

            // The flag and the logger settings are set only after every entry has parsed, and the
            // callback hears of success before the init_success event is sent.
            initialized = true;
            StarsCoreSdk.getInstance().setLogConfig(logConfig1);
            SaLogger.tagSwitches = debugSwitchMap;
            SaLogger.logConfig = logConfig1;
            // If onSuccess throws, the catch below also calls onFail, so one callback can receive
            // both.
            callback.onSuccess();
            StatisticsImpl.getInstance().sendBuriedData("init_success", (new BuriedDataBuilder()).setInitSuccess("cx", System.currentTimeMillis() - this.initStartTime));
        } catch (Exception e) {
            Timber.e(e, "初始化失败");
            this.notifyInitFail(new StarsAdError("9900",
                    "\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u8054\u7cfb\u6280\u672f\u5904\u7406"), callback);
        }

    }

    // Fetches the config again in the background and stores it if it differs from the cached one.
    public static void cacheConfig(Context context, SelvaVioConfig config, String cachedConfig) {
        try {
            IHttpClient client = HttpClientFactory.getAsyncClient();
            client.addConfigHeader();
            client.addHeader("clientId", String.valueOf(config.getAppId()));
            String params = buildConfigRequest(config);
            URL url = new URL("https", "sdk.config.example", "/sdk_config/v3/third_config");
            client.post(url.toString(), params, new CachedConfigUpdateHandler(context, cachedConfig));
        } catch (Exception e) {
        }

    }

    @Override
    public String getSDKVersion() {
        return "1.3.04";
    }

    @Override
    public boolean isInit() {
        // Reads the static flag, so every instance reports true once any instance has applied a
        // config.
        return initialized;
    }

    /**
     * Builds the request body from the app id, the core SDK version with a v prefix, OS, OS
     * version, a device id, package name and app version, as JSON encrypted to hex with
     * CoreConstant.APP_SECRET; returns an empty string if any step throws.
     */
    public static String buildConfigRequest(SelvaVioConfig config) {
        try {
            JSONObject appConfig = new JSONObject();
            appConfig.put("app_id", config.getAppId());
            String version = "v" + StarsCoreSdk.getInstance().getCurrentSDKVersion();
            appConfig.put("sdk_version", version);
            appConfig.put("os", DeviceInfoImpl.getInstance().getOs());
            appConfig.put("os_version", DeviceInfoImpl.getInstance().getOsv());
            String oaId = DeviceInfoImpl.getInstance().getM0r();
            String imei = DeviceInfoImpl.getInstance().getM1r();
            String clientHashedIMEI = DeviceInfoImpl.getInstance().getM2r();
            // Device id choice: getM2r when non-empty with type 4, else getM0r with type 2, else
            // getM1r with type 3 even if it is empty; for example, an empty getM2r and a non-empty
            // getM0r sends type 2.
            if (!TextUtils.isEmpty(clientHashedIMEI)) {
                appConfig.put("device_id", clientHashedIMEI);
                appConfig.put("device_id_type", 4);
            } else if (!TextUtils.isEmpty(oaId)) {
                appConfig.put("device_id", oaId);
                appConfig.put("device_id_type", 2);
            } else {
                appConfig.put("device_id", imei);
                appConfig.put("device_id_type", 3);
            }

            appConfig.put("app_package_name", DeviceInfoImpl.getInstance().getPackageName());
            appConfig.put("app_version", DeviceInfoImpl.getInstance().getAppVersion());
            return AesCrypto.encryptToHex(appConfig.toString(), CoreConstant.APP_SECRET);
        } catch (Exception e) {
            return "";
        }
    }
}
