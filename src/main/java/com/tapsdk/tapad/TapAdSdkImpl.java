/*
 * Initializes the ad SDK on this instance. init validates the config and stores it, then splits
 * the media key into two tracker configs. It registers three ApiClients in AdLoader under
 * "TapAdSDK", "AdMaterial" and "AdRecord" and marks the instance initialized. The slower setup
 * runs on an IO thread in initInBackground: record repository, settings, dynamic params, the ad
 * manager, observability, lifecycle and environment tracking, and the init start and success
 * events. The synchronous steps hold the TapAdSdkImpl class lock, so concurrent init calls run one
 * after another, and the initialized check then rejects the later ones. previousSessionId carries
 * the session id from trackInitStart to the success and failure events.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.text.TextUtils;

import com.tapsdk.tapad.log.TapADLogger;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;

public final class TapAdSdkImpl implements ITapAd {
    /**
     * Written in init before the background task is queued; the IO thread reads it when it builds
     * the success and failure events.
     */
    public volatile TapAdConfig config;
    /**
     * Set only after every client is registered; from then on validateConfig rejects any further
     * init call, even one with a different config.
     */
    public volatile boolean initialized = false;
    /**
     * Wall-clock start of the latest init; the background task measures totalDuration from here,
     * so it includes the synchronous part.
     */
    public long initStartTime = 0;
    // 前次会话ID
    public volatile String previousSessionId = null;

    // 媒体跟踪
    public MediaKeyConfig mediaTracker;
    /**
     * Both tracker configs stay null until configureMediaKeys gets a key of at least 64
     * characters; the API and material clients add an interceptor only for a non-null one.
     */
    public MediaKeyConfig materialTracker;

    @Override
    public final void init(Context context, TapAdConfig config) {
        synchronized (TapAdSdkImpl.class) {

            // A null config, a key that is too short or an earlier successful init returns here;
            // the only effect left behind is the log level.
            if (!validateConfig(config)) {
                return;
            }

            initStartTime = System.currentTimeMillis();

            // config初始化
            this.config = config;

            // context及通用设施初始化
            AppContextHolder.init(context);
            UserAgentProvider userAgentProvider = UserAgentProvider.Holder.INSTANCE;
            // The provider keeps only a weak reference, so it does not keep the caller's context
            // alive.
            userAgentProvider.contextRef = new WeakReference<>(context);
            userAgentProvider.initWhiteListAsync(context);

            // Must run before the client setup below, which reads mediaTracker and
            // materialTracker.
            configureMediaKeys(this.config);

            initApiClient();
            initMaterialClient();
            initRecordClient();

            TapAdManager.get().tapAdConfig = config;

            // 标记初始化完成
            initialized = true;

            // Covers only the synchronous part of init.
            long duration = System.currentTimeMillis() - initStartTime;

            // 重活儿异步执行
            Context appContext = context.getApplicationContext();
            // The application context is captured so the background task does not hold whatever
            // context was passed in. initialized is already true when the task is queued, so
            // callers can see an initialized SDK before the background setup has finished.
            TapAdExecutors.executeIo(
                () -> initInBackground(appContext, config, duration)
            );
        }
    }

    /**
     * Runs the slow setup in a fixed order. Any exception not caught by an inner try skips the
     * remaining steps and sends an init failure event instead of the success event. The dynamic
     * parameter manager and the lifecycle and environment trackers have their own try blocks, so
     * their failures are only logged and setup continues.
     */
    private void initInBackground(Context context, TapAdConfig config, long duration) {
        long startTime = System.currentTimeMillis();
        try {
            // 初始化AdRecordRepository
            AdRecordRepository.init(context);

            // 初始化SettingsStore
            SettingsStore.getInstance().init();

            // 初始化SDK动态参数管理器
            try {
                SdkDynamicParamManager.getInstance().init(context);
            } catch (Exception e) {
                TapADLogger.e("Failed to initialize SdkDynamicParamManager", e);
            }

            TapAdManager.get().init(context, config);

            // 初始化可观测性模块
            initObservability(context, config);

            // 跟踪 sdk_init_start 事件
            trackInitStart(config);

            // 初始化生命周期与环境追踪
            try {
                // Double-checked creation under the LifecycleTracker class lock, so concurrent
                // initializations create only one shared instance.
                if (LifecycleTracker.instance == null) {
                    synchronized (LifecycleTracker.class) {
                        if (LifecycleTracker.instance == null) {
                            LifecycleTracker.instance = new LifecycleTracker();
                        }
                    }
                }
                LifecycleTracker.instance.init(context);
                EnvironmentTracker.getInstance().init(context);
            } catch (Exception e) {
                TapADLogger.e("Failed to initialize lifecycle and environment tracking", e);
            }

            // 计算初始化耗时
            long totalDuration = System.currentTimeMillis() - initStartTime;
            long backgroundInitEndTime = System.currentTimeMillis();
            long backgroundInitDuration = backgroundInitEndTime - startTime;
            // 记录 SDK 初始化成功事件
            trackInitSuccess(totalDuration);
        } catch (Exception e) {
            TapADLogger.e("Error in background initialization", e);
            // 记录 SDK 初始化失败事件
            try {
                // The failure event carries the exception message and, when available, the media
                // id and the previous session id; an error while building or tracking it is only
                // logged.
                EventBuilder builder = new EventBuilder();
                Map<String, Object> params = builder
                    .add(e.getMessage(), "error_message")
                    .toMap();
                // 添加配置信息（如果 config 可用）
                TapAdConfig currentConfig = this.config;
                if (currentConfig != null) {
                    params.put("media_id", currentConfig.mMediaId);
                }
                // 添加前次会话ID（如果可用）
                String prevSessionKey = previousSessionId;
                // previousSessionId is still empty if the failure came before trackInitStart ran,
                // so the store is read directly; a read error leaves the id out of the event.
                if (prevSessionKey == null || prevSessionKey.isEmpty()) {
                    try {
                        prevSessionKey = (String) SettingsStore.getInstance().get("previous_session_id", String.class, 2);
                    } catch (Exception ex) {
                        // 忽略读取失败
                    }
                }
                if (prevSessionKey != null && !prevSessionKey.isEmpty()) {
                    params.put("previous_session_id", prevSessionKey);
                }
                ObservabilityManager.getInstance().track("3205d189", params);
            } catch (Exception ex) {
                TapADLogger.e("Error tracking sdk_init_failed", ex);
            }
        }
    }

    /**
     * Splits mMediaKey into its first 32 characters for the media tracker and the rest for the
     * material tracker. For a 64-character key, indices 0–31 and 32–63 go to the two trackers. A
     * longer key gives the material tracker everything from index 32 on. A null config or a key
     * under 64 characters leaves both trackers untouched.
     */
    public final void configureMediaKeys(TapAdConfig config) {
        if (config != null && config.mMediaKey != null && config.mMediaKey.length() >= 64) {
            String mediaKey64 = config.mMediaKey.substring(0, 32);
            String materialKey64 = config.mMediaKey.substring(32);
            String publicKey = config.mMediaVersion;
            // A null or blank mMediaVersion falls back to "1".
            if (publicKey == null || publicKey.trim().length() == 0) {
                publicKey = "1";
            }

            // A tracker from an earlier call is updated through update(); otherwise a new one is
            // created.
            if (mediaTracker == null) {
                this.mediaTracker = new MediaKeyConfig(config.mMediaId, mediaKey64, publicKey);
            } else {
                this.mediaTracker.update(config.mMediaId, mediaKey64, publicKey);
            }

            if (materialTracker == null) {
                this.materialTracker = new MediaKeyConfig(config.mMediaId, materialKey64, publicKey);
            } else {
                this.materialTracker.update(config.mMediaId, materialKey64, publicKey);
            }
        }
    }

    /**
     * Builds the main API client from the shared OkHttp client with the tracker interceptors and
     * registers it in AdLoader under "TapAdSDK". newBuilder derives a new client, so the shared
     * base client gets none of these interceptors.
     */
    public final void initApiClient() {
        String baseUrl = ApiConfig.baseUrl;
        HttpClientProvider holder = HttpClientProvider.getInstance();
        MediaKeyConfig interceptor1 = this.mediaTracker;
        MediaKeyConfig interceptor2 = this.materialTracker;
        OkHttpClient.Builder builder = holder.client.newBuilder();
        // OkHttp runs application interceptors in the order they are added: media tracker first,
        // then material tracker.
        if (interceptor1 != null) {
            builder.addInterceptor(new MediaTrackerInterceptor(interceptor1));
        }
        if (interceptor2 != null) {
            builder.addInterceptor(new MaterialTrackerInterceptor(interceptor2));
        }
        OkHttpClient apiHttpClient = builder.build();

        ApiClient.Builder clientBuilder = new ApiClient.Builder();
        clientBuilder.baseUrl = baseUrl;
        clientBuilder.httpClient = apiHttpClient;
        // A user agent is sent only for a non-empty base URL that is on the white list; otherwise
        // it is the empty string.
        clientBuilder.userAgent = TextUtils.isEmpty(baseUrl) || !UserAgentProvider.isWhiteListed(baseUrl) ? "" : "TapADNSdk/4.2.4.8";
        // A null ApiConfig.baseUrl throws IllegalStateException out of init, so initialized stays
        // false, although the config has already been stored.
        if (clientBuilder.baseUrl == null) {
            throw new IllegalStateException("baseUrl required");
        }

        ApiClient apiClient = new ApiClient(clientBuilder);
        AdLoader.Holder.INSTANCE.clients.put("TapAdSDK", apiClient);
    }

    /**
     * Uses the same interceptor chain as the API client, but with an empty base URL and a fixed
     * user agent that ignores the white list, and registers the client as "AdMaterial".
     */
    public final void initMaterialClient() {
        HttpClientProvider holder = HttpClientProvider.getInstance();
        MediaKeyConfig interceptor1 = this.mediaTracker;
        MediaKeyConfig interceptor2 = this.materialTracker;
        OkHttpClient.Builder builder = holder.client.newBuilder();
        if (interceptor1 != null) {
            builder.addInterceptor(new MediaTrackerInterceptor(interceptor1));
        }
        if (interceptor2 != null) {
            builder.addInterceptor(new MaterialTrackerInterceptor(interceptor2));
        }
        OkHttpClient materialHttpClient = builder.build();

        ApiClient.Builder clientBuilder = new ApiClient.Builder();
        clientBuilder.httpClient = materialHttpClient;
        clientBuilder.baseUrl = "";
        clientBuilder.userAgent = "TapADNSdk/4.2.4.8";

        ApiClient materialClient = new ApiClient(clientBuilder);
        AdLoader.Holder.INSTANCE.clients.put("AdMaterial", materialClient);
    }

    /**
     * Registers the "AdRecord" client directly on the shared OkHttp client, with no tracker
     * interceptors. The static flag on DeepLinkHandler is guarded by that class's lock, so
     * registration happens once even across several instances.
     */
    public static void initRecordClient() {
        synchronized (DeepLinkHandler.class) {
            if (!DeepLinkHandler.recordClientInitialized) {
                HttpClientProvider holder;
                holder = HttpClientProvider.getInstance();

                OkHttpClient recordRequestHttpClient;
                recordRequestHttpClient = holder.client;

                ApiClient.Builder clientBuilder = new ApiClient.Builder();
                clientBuilder.httpClient = recordRequestHttpClient;
                clientBuilder.baseUrl = "";
                clientBuilder.userAgent = "TapADNSdk/4.2.4.8";

                ApiClient recordClient = new ApiClient(clientBuilder);
                AdLoader.Holder.INSTANCE.clients.put("AdRecord", recordClient);

                DeepLinkHandler.recordClientInitialized = true;
            }
        }
    }

    @Override
    public final void preJump(MediaPreConversionHook hook) {
        // Uses the same DeepLinkHandler lock as initRecordClient; passing null sets the hook back
        // to null.
        synchronized (DeepLinkHandler.class) {
            DeepLinkHandler.preConversionHook = hook;
        }
    }

    public final boolean validateConfig(TapAdConfig config) {
        boolean isDebug = config != null && config.mIsDebug;
        TapADLogger.Level logLevel = isDebug ? TapADLogger.Level.DEBUG : TapADLogger.Level.INFO;
        // The level is applied before any check, so even a rejected or repeated init call changes
        // it according to that config's mIsDebug.
        TapADLogger.setLevel(logLevel);

        if (initialized) {
            return false;
        }

        if (config == null) {
            return false;
        }

        // Only the length is checked; configureMediaKeys relies on it to split the key at index
        // 32.
        if (config.mMediaKey == null || config.mMediaKey.length() < 64) {
            TapADLogger.e("TapAdSdk init failed: Invalid mMediaKey length: " +
                (config.mMediaKey == null ? "null" : config.mMediaKey.length()));
            return false;
        }

        return true;
    }

    /**
     * 初始化可观测性模块（内部）
     *
     * @param config SDK 配置，可能为 null
     */
    public static void initObservability(Context context, TapAdConfig config) {
        // Enables the shared ObservabilityManager. When a context is available, it attaches one
        // reporter whose server URL, event list and queue size come from the CompassClient config,
        // then from the stored config, then from the store's defaults. Registering the first
        // reporter marks the manager ready and flushes events queued before it, each tagged with
        // its cache_time.
        ObservabilityManager manager = ObservabilityManager.getInstance();
        manager.enabled = true;
        manager.debugMode = false;

        // With a null context no offline archive is made and no reporter is added below, so the
        // ready flag is left as it was.
        Context appContext = context != null ? context.getApplicationContext() : null;
        manager.appContext = appContext;
        if (appContext != null) {
            manager.offlineArchive = new OfflineArchive(manager.appContext);
            boolean storeDebugMode = SettingsStore.getInstance().debugMode;
        }

        ObservabilityConfigStore.ObservabilityConfig si = null;
        Context runTimeContext = context != null ? context : manager.appContext;
        if (runTimeContext != null) {
            String serverUrl = ObservabilityEndpoints.defaultUrl;
            ObservabilityConfigStore store = new ObservabilityConfigStore(runTimeContext, serverUrl);
            try {
                Logger logger = CompassClient.Holder.INSTANCE.config;
                if (logger != null) {
                    List<String> serverUrls = logger.serverUrls;
                    if (serverUrls != null && !serverUrls.isEmpty()) {
                        // 取第一个非空的服务地址
                        for (String url : serverUrls) {
                            if (ObservabilityConfigStore.isBlank(url)) {
                                continue;
                            }
                            serverUrl = url.trim();
                            break;
                        }
                        List<String> addParams = ObservabilityConfigStore.sanitize(logger.events);
                        int queueSize = logger.queueSize;
                        // A zero or negative queue size from the remote config is raised to 1.
                        if (queueSize <= 0) {
                            queueSize = 1;
                        }
                        si = new ObservabilityConfigStore.ObservabilityConfig(
                                ObservabilityConfigStore.isBlank(serverUrl) ? store.defaultServerUrl : serverUrl.trim(),
                                ObservabilityConfigStore.sanitize(addParams),
                                queueSize <= 0 ? store.defaultQueueSize : queueSize
                        );
                    }
                }
            } catch (Throwable t) {
                // Throwable is caught, so any failure while reading the remote config only falls
                // back to the stored one.
                TapADLogger.e("ObservabilityManager: Compass init/register error", t);
            }

            // si is still null when there is no Compass config, its URL list is null or empty, or
            // reading it threw; the stored config is tried next, then the defaults with no events.
            if (si == null) {
                si = store.load();
            }
            if (si == null) {
                si = new ObservabilityConfigStore.ObservabilityConfig(
                        store.defaultServerUrl,
                        Collections.emptyList(),
                        store.defaultQueueSize);
            }

            boolean debug = config != null && config.mIsDebug;
            ObservabilityReporter reporter = new ObservabilityReporter(
                    runTimeContext,
                    si.serverUrl,
                    si.events,
                    si.queueSize,
                    debug
            );
            // Checked before adding, so the early-event flush runs only when the first reporter is
            // registered.
            boolean noClient = manager.clients.isEmpty();
            manager.clients.add(reporter);

            if (noClient && !manager.earlyEvents.isEmpty()) {
                manager.ready = true;
                int flushCount = 0;
                try {
                    while (!manager.earlyEvents.isEmpty()) {
                        ObservabilityManager.PendingEvent early = manager.earlyEvents.poll();
                        if (early != null) {
                            // The params are copied, so cache_time is added without changing the
                            // queued event's own map.
                            Map<String, Object> cachedParams = new HashMap<>(early.params);
                            cachedParams.put("cache_time", early.cacheTime);
                            manager.dispatch(early.eventId, cachedParams);
                            flushCount++;
                            if (manager.debugMode) {
                                String timestamp = Objects.toString(early.params.get("timestamp"));
                            }
                        }
                    }
                    if (manager.debugMode && flushCount > 0) {
                        int remaining = manager.clients.size();
                    }
                } catch (Exception e) {
                    // An exception stops the flush; events not yet polled stay queued, and ready
                    // is already true.
                    TapADLogger.e("ObservabilityManager: Error flushing early events", e);
                }
            } else {
                manager.ready = true;
            }
        }

    }

    /**
     * SDK 初始化开始事件（内部）
     *
     * @param config SDK 配置，可能为 null
     */
    public final void trackInitStart(TapAdConfig config) {
        try {
            EventBuilder builder = new EventBuilder();
            Map<String, Object> params = builder
                .add(Boolean.valueOf(config != null), "config_enabled")
                .toMap();

            // 如果有配置信息，添加上报配置参数
            if (config != null) {
                params.put("debug_mode", config.mIsDebug);
                // The interval is the constant 60, not a value read from the config.
                params.put("reporting_interval", 60);
                params.put("media_id", config.mMediaId);
            }

            // 从 SettingsStore 读取前次会话ID并记录
            try {
                String prevSessionKey = (String) SettingsStore.getInstance().get("previous_session_id", String.class, 2);
                // The value read, even null, becomes previousSessionId for the success and failure
                // events; a read failure leaves the field unchanged.
                previousSessionId = prevSessionKey;
                if (prevSessionKey != null && !prevSessionKey.isEmpty()) {
                    params.put("previous_session_id", prevSessionKey);
                }
            } catch (Exception e) {
                // 忽略读取失败
            }

            // 埋点事件（sdk_init_start）
            ObservabilityManager.getInstance().track("ae7ceba7", params);
        } catch (Exception e) {
            TapADLogger.e("Error tracking sdk_init_start", e);
        }
    }

    /**
     * SDK 初始化成功事件（内部）
     *
     * @param duration 初始化耗时（毫秒）
     */
    public final void trackInitSuccess(long duration) {
        try {
            EventBuilder builder = new EventBuilder();
            Map<String, Object> params = builder
                .add(Long.valueOf(duration), "init_duration")
                .toMap();

            // 添加配置信息（如果 config 可用）
            TapAdConfig currentConfig = this.config;
            // init sets the config before queuing the background task, so it is normally present
            // here.
            if (currentConfig != null) {
                params.put("media_id", currentConfig.mMediaId);
            }

            // 添加 previous_session_id（如果存在前次会话ID）
            String prevSessionKey = previousSessionId;
            // Falls back to SettingsStore when trackInitStart found no id or its read failed.
            if (prevSessionKey == null || prevSessionKey.isEmpty()) {
                try {
                    prevSessionKey = (String) SettingsStore.getInstance().get("previous_session_id", String.class, 2);
                } catch (Exception e) {
                    // 忽略读取失败
                }
            }
            if (prevSessionKey != null && !prevSessionKey.isEmpty()) {
                params.put("previous_session_id", prevSessionKey);
            }

            // 埋点事件（sdk_init_success）
            ObservabilityManager.getInstance().track("1ea8f9c4", params);
        } catch (Exception e) {
            TapADLogger.e("Error tracking sdk_init_success", e);
        }
    }

}
