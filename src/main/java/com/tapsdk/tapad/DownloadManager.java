/*
 * Keeps one DownloadTask per ad key in the tasks map and moves it through DownloadState as APK
 * downloads start, progress, pause, resume, fail, complete or are cancelled. Public calls post to
 * TapAdExecutors.mainHandler and run there in posting order. startIfIdle and resumeInternal hand
 * off to startDownload, which builds an ApkFileLocator, subscribes onDownloadEvent to
 * DownloadRegistry under the ad key and launches the download. onDownloadEvent turns registry
 * events into state changes, timing and observability events. State changes go through setState,
 * which forwards real transitions to the single listener on the main thread; progress reaches the
 * listener the same way.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class DownloadManager {

    // ── DownloadState ───────────────────────────────────────────────────
    public enum DownloadState {
        IDLE,
        /**
         * Set as soon as a task is created in startDownload, before the locator exists.
         * startIfIdle treats it like DOWNLOADING and refuses a second start.
         */
        STARTING,
        DOWNLOADING,
        PAUSED,
        /**
         * Reached from a completion event, or directly in startIfIdle when the APK is already
         * downloaded. startIfIdle never starts a COMPLETED task again.
         */
        COMPLETED,
        /**
         * Only FAILED and PAUSED tasks are accepted by resumeInternal.
         */
        FAILED,
        CANCELED
    }

    // ── DownloadListener ────────────────────────────────────────────────
    public interface DownloadListener {
        /**
         * Receives only the percent and key; the byte counts passed to dispatchProgress are not
         * forwarded.
         */
        void onProgress(int progress, String key);

        /**
         * Receives only the new state; the old state stays inside the manager.
         */
        void onStatusChanged(String key, DownloadState status);
    }

    // ── State ───────────────────────────────────────────────────────────
    public final WeakReference<Context> contextRef;
    /**
     * Its data source reads the tasks map, so ad and type lookups succeed only while a task for
     * the key is stored. After cancelInternal removes the task, lookups yield null and
     * InterstitialAd.
     */
    public final DownloadTracker taskInfoProvider;

    /**
     * Keyed by AdKeys.keyOf(adInfo). Starting a download puts a new task under the key and
     * replaces any older entry.
     */
    public final HashMap<String, DownloadTask> tasks = new HashMap<>();

    /**
     * Each dispatch method reads this once into a local. A listener swapped or cleared on another
     * thread therefore does not change a dispatch already scheduled.
     */
    public volatile DownloadListener listener;

    // ── Constructor ─────────────────────────────────────────────────────
    public DownloadManager(Context context) {
        // Holds the application context weakly, so it can be gone later; startDownload then logs
        // and returns without creating a task.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        // AdInfoSource backed by the tasks map
        this.taskInfoProvider = new DownloadTracker(new AdInfoProvider() {
            @Override
            public final AdInfo getAdInfo(String adKey) {
                DownloadTask task = tasks.get(adKey);
                return task != null ? task.adInfo : null;
            }

            @Override
            public final AdType getAdType(String adKey) {
                DownloadTask task = tasks.get(adKey);
                // Unknown keys report InterstitialAd rather than null.
                return task != null ? task.adType : AdType.InterstitialAd;
            }
        });
    }

    // ── Public API ──────────────────────────────────────────────────────

    public final void startDownloadAsync(AdInfo adInfo, AdType adType) {
        // Returns at once; the state checks and task creation happen later on the handler's
        // thread. A pause posted right after this call therefore runs after the start.
        TapAdExecutors.mainHandler.post(
            () -> startIfIdle(adInfo, adType));
    }

    public final void pause(AdInfo adInfo) {
        TapAdExecutors.mainHandler.post(
            () -> pauseInternal(adInfo));
    }

    public final void resume(AdInfo adInfo) {
        TapAdExecutors.mainHandler.post(
            () -> resumeInternal(adInfo));
    }

    public final void cancel(AdInfo adInfo) {
        TapAdExecutors.mainHandler.post(
            () -> cancelInternal(adInfo));
    }

    // ── Internal: start download if not already active ──────────────────
    private void startIfIdle(
        AdInfo adInfo,
        AdType adType) {

        AppInfo appInfo = adInfo.appInfo;
        // An ad without app info or a package name is logged and ignored, with no task or state
        // change.
        if (appInfo == null || appInfo.packageName == null) {
            TapADLogger.e("SimpleDownloadManager: Invalid AdInfo for download");
            return;
        }

        String adKey = AdKeys.keyOf(adInfo);
        DownloadTask existing = tasks.get(adKey);
        // A missing task counts as IDLE. PAUSED, FAILED and CANCELED tasks fall through and get a
        // brand-new task and download, not a resume of the old locator.
        DownloadState state = existing != null ? existing.state : DownloadState.IDLE;

        // Already downloading or completed — don't start again
        if (state == DownloadState.COMPLETED
            || state == DownloadState.DOWNLOADING
            || state == DownloadState.STARTING) {
            return;
        }

        Context ctx = contextRef.get();

        // APK already available — mark the task as completed
        if (ctx != null && AdHelper2.isApkDownloaded(ctx, adInfo)) {
            // The task created here gets no locator and no registry subscription, since no
            // download runs for it.
            DownloadTask task = new DownloadTask(adType, adInfo, adKey);
            tasks.put(adKey, task);
            setState(task, DownloadState.COMPLETED);
            return;
        }

        // Start new download
        startDownload(adType, adInfo, adKey);
    }

    // ── Internal: actually create locator and start downloading ─────────
    public final void startDownload(AdType adType, AdInfo adInfo, String adKey) {
        // This method is public and not posted, so it runs on the caller's thread; the internal
        // callers reach it from the handler thread.
        Context ctx = contextRef.get();
        if (ctx == null) {
            TapADLogger.e("SimpleDownloadManager: Context is null, cannot start download");
            return;
        }

        // Create task
        DownloadTask task = new DownloadTask(adType, adInfo, adKey);
        // The task is stored and moved to STARTING before anything that can throw. A failure below
        // therefore still leaves a task that is marked FAILED and can be retried through
        // resumeInternal.
        tasks.put(adKey, task);
        setState(task, DownloadState.STARTING);

        try {
            ApkFileLocator locator = new ApkFileLocator(ctx, adInfo);
            // Once the locator is stored, the subscription is registered before
            // locator.startDownload. Events raised by the download from its first step are
            // therefore routed to onDownloadEvent under this key.
            task.locator = locator;

            // Subscribe to download events for this key
            DownloadRegistry.getInstance().subscribe(adKey, event -> onDownloadEvent(adKey, event));

            // Track download initiation via DownloadTracker
            taskInfoProvider.trackDownloadInitiated(adKey);

            // Fire off the download
            locator.startDownload();

            // If we got here, the download was started
            setState(task, DownloadState.DOWNLOADING);
        } catch (Exception e) {
            // Any exception from building the locator, subscribing, tracking or launching lands
            // here. The task keeps whatever locator was already assigned.
            ErrorLogger.logError(e, new StringBuilder("SimpleDownloadManager: Failed to start download for ").append(adKey).append(": "));

            setState(task, DownloadState.FAILED);
        }
    }

    // ── Event → State mapping ───────────────────────────────────────────
    private void onDownloadEvent(
        String adKey,
        DownloadEvent event) {

        // Events for a key with no stored task, such as after cancelInternal, are ignored.
        DownloadTask task = tasks.get(adKey);
        if (task == null) return;

        // Cases are chosen by the index ConnectionTypeMapper gives for the event status. Index 6
        // and any other unlisted index fall to default and change nothing.
        switch (ConnectionTypeMapper.toIndex(event.status)) {
            case 0: {
                // A negative startTime means no timing interval is open. It is set only when none
                // is open, so repeated events keep the first start time.
                if (task.startTime < 0L) {
                    task.startTime = SystemClock.elapsedRealtime();
                }
                // Track download started
                AdInfo info = ((AdInfoProvider) taskInfoProvider.dataSource).getAdInfo(adKey);
                if (info == null) {
                    break;
                }
                AdType adType = ((AdInfoProvider) taskInfoProvider.dataSource).getAdType(adKey);
                if (!AdInfoUtils.isTrackable(info)) {
                    break;
                }
                HashMap<String, Object> properties = AdInfoUtils.buildParams(info);
                // The started event adds app_size to the common ad parameters.
                properties.put("app_size", AdInfoUtils.getAppSize(info));
                ObservabilityManager observability = ObservabilityManager.getInstance();
                String trackBackData = info.trackBackData.data;
                String trackId = info.trackId;
                String packageName = AdInfoUtils.getPackageName(info);
                // Parameters are built before the enabled check, but nothing is sent when
                // observability is off.
                if (!observability.enabled) {
                    break;
                }
                try {
                    // TrackPropertiesBuilder.put takes the value first and the property name
                    // second. A tracking failure is only logged, so event handling is not
                    // interrupted.
                    observability.trackEvent("4e8f1de8", new TrackPropertiesBuilder().trackBackData(trackBackData)
                            .trackId(trackId).adType(adType).put(packageName, "package_name").putAll(properties).build());
                } catch (Exception e) {
                    TapADLogger.e("ObservabilityManager: Error tracking download_started", e);
                }
                break;
            }

            case 1: {
                if (task.startTime < 0L) {
                    task.startTime = SystemClock.elapsedRealtime();
                }
                int pct = event.progress;
                // The last percent is kept on the task so that pauseInternal can report it as
                // progress_when_paused.
                task.progress = pct;
                // The listener gets every progress event, including ones that are not tracked
                // below.
                dispatchProgress(adKey, pct, event.downloadedBytes, event.totalBytes);
                // Track download progress every 10 percent
                long downloaded = event.downloadedBytes;
                long total = event.totalBytes;
                double speed = event.speed;
                AdInfo info = ((AdInfoProvider) taskInfoProvider.dataSource).getAdInfo(adKey);
                if (info == null) {
                    break;
                }
                AdType adType = ((AdInfoProvider) taskInfoProvider.dataSource).getAdType(adKey);
                // Only whole tens are tracked: 0, 10 and so on up to 100 pass, while 37 does not.
                // A repeated percent, such as two events at 50, is tracked twice.
                if (!AdInfoUtils.isTrackable(info) || pct % 10 != 0) {
                    break;
                }
                HashMap<String, Object> properties = AdInfoUtils.buildParams(info);
                ObservabilityManager observability = ObservabilityManager.getInstance();
                String trackBackData = info.trackBackData.data;
                String trackId = info.trackId;
                String packageName = AdInfoUtils.getPackageName(info);
                if (!observability.enabled) {
                    break;
                }
                try {
                    observability.trackEvent("20057761",
                            new TrackPropertiesBuilder().trackBackData(trackBackData).trackId(trackId).adType(adType)
                            .put(packageName, "package_name")
                            .put(Integer.valueOf(pct), "progress_percent").put(Long.valueOf(downloaded), "downloaded_bytes")
                            .put(Long.valueOf(total), "total_bytes").put(Double.valueOf(speed), "download_speed")
                            .putAll(properties).build());
                } catch (Exception e) {
                    TapADLogger.e("ObservabilityManager: Error tracking download_progress", e);
                }
                break;
            }

            case 2:
            case 4:
                // These indexes only close the open timing interval and leave the state unchanged.
                task.stopTimer();
                break;

            case 3:
                // Like cases 0 and 1, this opens a timing interval only if none is open.
                if (task.startTime < 0L) {
                    task.startTime = SystemClock.elapsedRealtime();
                }
                break;

            case 5: {
                // The state and listener update come first, so they happen even when the ad is not
                // trackable or observability is off.
                setState(task, DownloadState.COMPLETED);
                AppInfo appInfo = task.adInfo.appInfo;
                // A missing appInfo reports a file size of 0.
                long fileSizeBytes = appInfo != null ? appInfo.fileSize : 0L;
                task.stopTimer();
                // The duration is read after stopTimer closes the open interval and is then reset
                // to 0. A later completion for the same task therefore counts from zero again.
                long duration = task.duration;
                task.duration = 0L;
                // Track download completed
                AdInfo info = ((AdInfoProvider) taskInfoProvider.dataSource).getAdInfo(adKey);
                if (info == null) {
                    break;
                }
                AdType adType = ((AdInfoProvider) taskInfoProvider.dataSource).getAdType(adKey);
                if (!AdInfoUtils.isTrackable(info)) {
                    break;
                }
                HashMap<String, Object> properties = AdInfoUtils.buildParams(info);
                ObservabilityManager observability = ObservabilityManager.getInstance();
                String trackBackData = info.trackBackData.data;
                String trackId = info.trackId;
                String packageName = AdInfoUtils.getPackageName(info);
                if (!observability.enabled) {
                    break;
                }
                try {
                    observability.trackEvent("57c0fe07",
                            new TrackPropertiesBuilder().trackBackData(trackBackData).trackId(trackId).adType(adType)
                            .put(packageName, "package_name")
                            .put(Long.valueOf(duration), "download_duration").put(Long.valueOf(fileSizeBytes), "file_size")
                            .putAll(properties).build());
                } catch (Exception e) {
                    TapADLogger.e("ObservabilityManager: Error tracking download_completed", e);
                }
                break;
            }

            case 7: {
                TapADLogger.e("SimpleDownloadManager: Download failed for " + adKey + ": " + event.errorMessage);

                // The timer stops and FAILED is set before tracking. The task stays in the map, so
                // resumeInternal can retry it.
                task.stopTimer();
                setState(task, DownloadState.FAILED);
                // Track download failed
                int errorCode = event.errorCode;
                String errorMessage = event.errorMessage;
                AdInfo info = ((AdInfoProvider) taskInfoProvider.dataSource).getAdInfo(adKey);
                if (info == null) {
                    break;
                }
                AdType adType = ((AdInfoProvider) taskInfoProvider.dataSource).getAdType(adKey);
                if (errorMessage == null) {
                    // A null message is tracked as Unknown error, while the log line above still
                    // shows null.
                    errorMessage = "Unknown error";
                }
                if (!AdInfoUtils.isTrackable(info)) {
                    break;
                }
                HashMap<String, Object> properties = AdInfoUtils.buildParams(info);
                ObservabilityManager observability = ObservabilityManager.getInstance();
                String trackBackData = info.trackBackData.data;
                String trackId = info.trackId;
                String packageName = AdInfoUtils.getPackageName(info);
                if (!observability.enabled) {
                    break;
                }
                try {
                    observability.trackEvent("ebb3b947",
                            new TrackPropertiesBuilder().trackBackData(trackBackData).trackId(trackId).adType(adType)
                            .put(packageName, "package_name")
                            .put(Integer.valueOf(errorCode), "error_code").put(errorMessage, "error_message")
                            .putAll(properties).build());
                } catch (Exception e) {
                    TapADLogger.e("ObservabilityManager: Error tracking download_failed", e);
                }
                break;
            }

            case 8:
                task.stopTimer();
                // Unlike cancelInternal, this keeps the task, subscription and caches in place.
                setState(task, DownloadState.CANCELED);
                break;

            default:
                break;
        }
    }

    // ── State machine mutations ─────────────────────────────────────────
    private void resumeInternal(AdInfo adInfo) {
        String adKey = AdKeys.keyOf(adInfo);
        DownloadTask task = tasks.get(adKey);
        // Only a PAUSED or FAILED task can resume. A missing task or one in any other state
        // returns without tracking.
        if (task == null
            || (task.state != DownloadState.PAUSED && task.state != DownloadState.FAILED)) {
            Objects.toString(task != null ? task.state : "null");
            return;
        }

        // Track download resumed
        String resumeReason = task.state == DownloadState.FAILED ? "retry_after_error" : "user_resume";
        // The resumed event is tracked before the restart is tried, so it is recorded even if the
        // restart below ends in FAILED.
        AdInfo info = ((AdInfoProvider) taskInfoProvider.dataSource).getAdInfo(adKey);
        if (info != null) {
            AdType adType = ((AdInfoProvider) taskInfoProvider.dataSource).getAdType(adKey);
            if (AdInfoUtils.isTrackable(info)) {
                HashMap<String, Object> properties = AdInfoUtils.buildParams(info);
                properties.put("resume_reason", resumeReason);
                ObservabilityManager observability = ObservabilityManager.getInstance();
                String trackBackData = info.trackBackData.data;
                String trackId = info.trackId;
                String packageName = AdInfoUtils.getPackageName(info);
                if (observability.enabled) {
                    try {
                        observability.trackEvent("e9250d84", new TrackPropertiesBuilder().trackBackData(trackBackData)
                                .trackId(trackId).adType(adType).put(packageName, "package_name").putAll(properties).build());
                    } catch (Exception e) {
                        TapADLogger.e("ObservabilityManager: Error tracking download_resumed", e);
                    }
                }
            }
        }

        ApkFileLocator locator = task.locator;
        // No locator yet — start a fresh download
        if (locator == null) {
            // With no locator, as when building it threw in startDownload, the resume becomes a
            // full new download with a new task.
            startDownload(task.adType, adInfo, adKey);
            return;
        }

        String downloadId = locator.downloadId;
        // With no download id there is nothing to restart, so a fresh download is started.
        if (downloadId == null) {
            startDownload(task.adType, adInfo, adKey);
            return;
        }
        if (downloadId != null) {
            // The paused flag is cleared and an event is posted for this id before the request is
            // rebuilt.
            locator.paused = false;
            DownloadRegistry.getInstance().post(new DownloadEvent(new DownloadEvent.Builder(4, downloadId)));
            ApkUrlInfo urlInfo = locator.getApkUrlInfo();
            // The request is rebuilt from the locator's current URL, with the same file-name key
            // and directory and with resume support on, so the service can continue the partial
            // file.
            if (urlInfo != null && !TextUtils.isEmpty(urlInfo.url)) {
                String fileKey = AdKeys.keyOf(locator.adInfo);
                DownloadRequest.Builder builder = new DownloadRequest.Builder().addUrl(urlInfo.url);
                builder.fileName = fileKey;
                builder.directory = ApkFileLocator.downloadDir;
                builder.supportResume = true;
                builder.allowRetry = true;
                String userAgent = UserAgentProvider.Holder.INSTANCE.getUserAgent(urlInfo.url);
                if (builder.headers == null) {
                    builder.headers = new HashMap<>();
                }
                // Header values are lists, so the User-Agent is appended to any existing list
                // instead of replacing it.
                List<String> values = (List<String>) builder.headers.get("User-Agent");
                if (values == null) {
                    values = new ArrayList<>();
                    builder.headers.put("User-Agent", values);
                }
                values.add(userAgent);
                if (builder.urls.isEmpty()) {
                    throw new IllegalArgumentException("At least one URL is required");
                }
                DownloadRequest request = new DownloadRequest(builder);
                File dir = new File(ApkFileLocator.downloadDir);
                if (!dir.exists()) {
                    // The directory is created if missing; the result of mkdirs is not checked.
                    dir.mkdirs();
                }
                DownloadService service = DownloadService.getInstance(locator.context);
                String id = locator.downloadId;
                // Any worker still held under this id in either map is dropped before start runs
                // with the new request.
                service.chunkedTasks.remove(id);
                service.singleTasks.remove(id);
                service.start(id, request, dir);
            } else {
                // With no usable URL, this log is written and the task is marked FAILED.
                TapADLogger.e("APKDownload resume no validUrl");
                setState(task, DownloadState.FAILED);
                return;
            }
        }
        // DOWNLOADING is set right after start is called, without waiting for an event from the
        // download.
        setState(task, DownloadState.DOWNLOADING);
    }

    private void pauseInternal(AdInfo adInfo) {
        String adKey = AdKeys.keyOf(adInfo);
        DownloadTask task = tasks.get(adKey);
        // Only a DOWNLOADING task pauses; a STARTING task ignores the request.
        if (task == null || task.state != DownloadState.DOWNLOADING) {
            Objects.toString(task != null ? task.state : "null");
            return;
        }

        ApkFileLocator locator = task.locator;
        // Without a locator, the call returns before PAUSED is set or anything is tracked.
        if (locator == null) {
            return;
        }
        // With no download id there is no worker to stop, but the task is still marked PAUSED and
        // tracked below.
        if (locator.downloadId != null) {
            locator.paused = true;
            DownloadService service = DownloadService.getInstance(locator.context);
            String downloadId = locator.downloadId;
            // Only a worker in state 2 is switched to state 3
            MultiPartDownloadWorker multiPartWorker = service.chunkedTasks.get(downloadId);
            if (multiPartWorker != null) {
                if (multiPartWorker.state == 2) {
                    // pauseRequested is set before the state change. A multi-part worker also
                    // stops its part workers; a single worker has no such step.
                    multiPartWorker.pauseRequested.set(true);
                    multiPartWorker.state = 3;
                    multiPartWorker.stopWorkers();
                    DownloadWorker.Listener workerListener = multiPartWorker.listener;
                    if (workerListener != null) {
                        workerListener.onPause();
                    }
                }
            } else {
                DownloadWorker worker = service.singleTasks.get(downloadId);
                if (worker != null && worker.state == 2) {
                    worker.pauseRequested.set(true);
                    worker.state = 3;
                    DownloadWorker.Listener workerListener = worker.listener;
                    if (workerListener != null) {
                        workerListener.onPause();
                    }
                }
            }
            // The locator is told about the pause even when no worker was in state 2.
            locator.onPaused();
        }
        setState(task, DownloadState.PAUSED);
        task.stopTimer();

        // Track download paused
        int progress = task.progress;
        AdInfo info = ((AdInfoProvider) taskInfoProvider.dataSource).getAdInfo(adKey);
        if (info != null) {
            AdType adType = ((AdInfoProvider) taskInfoProvider.dataSource).getAdType(adKey);
            if (AdInfoUtils.isTrackable(info)) {
                HashMap<String, Object> properties = AdInfoUtils.buildParams(info);
                properties.put("pause_reason", "user_pause");
                properties.put("progress_when_paused", progress);
                ObservabilityManager observability = ObservabilityManager.getInstance();
                String trackBackData = info.trackBackData.data;
                String trackId = info.trackId;
                String packageName = AdInfoUtils.getPackageName(info);
                if (observability.enabled) {
                    try {
                        observability.trackEvent("ee00dc91", new TrackPropertiesBuilder().trackBackData(trackBackData)
                                .trackId(trackId).adType(adType).put(packageName, "package_name").putAll(properties).build());
                    } catch (Exception e) {
                        TapADLogger.e("ObservabilityManager: Error tracking download_paused", e);
                    }
                }
            }
        }
    }

    private void cancelInternal(AdInfo adInfo) {
        String adKey = AdKeys.keyOf(adInfo);
        DownloadTask task = tasks.get(adKey);
        // An unknown key does nothing.
        if (task != null) {
            ApkFileLocator locator = task.locator;
            // The running download is cancelled through the service only when the locator has an
            // id.
            if (locator != null && locator.downloadId != null) {
                // Cancel the running download
                DownloadService.getInstance(locator.context).cancel(locator.downloadId);
            }
            task.stopTimer();
            // CANCELED is set and sent to the listener before the task is removed below.
            setState(task, DownloadState.CANCELED);

            // Cleanup event subscription
            DownloadRegistry registry = DownloadRegistry.getInstance();
            // The subscription and caches for the key are removed, then the task. Later events for
            // the key are ignored, and tracker lookups return null.
            registry.subscribers.remove(adKey);
            registry.eventCache.remove(adKey);
            registry.progressCache.remove(adKey);
            tasks.remove(adKey);
        }
    }

    public final void setState(DownloadTask task, DownloadState newState) {
        DownloadState old = task.state;
        task.state = newState;
        // Listeners hear only real transitions. Setting the same state again writes it but
        // dispatches nothing.
        if (old != newState) {
            Objects.toString(old);
            Objects.toString(newState);
            dispatchState(task.key, old, newState);
        }
    }

    // ── Listener dispatch ───────────────────────────────────────────────
    public final void dispatchProgress(
        String adKey, int percent, long downloaded, long total) {
        // The lambda uses the listener present when dispatch was called, even if that listener is
        // cleared before the main thread runs it.
        DownloadListener l = listener;
        if (l != null) {
            TapAdExecutors.runOnMainThread(
                () -> notifyProgress(l, adKey, percent, downloaded, total));
        }
    }

    public final void dispatchState(String adKey, DownloadState oldState, DownloadState newState) {
        DownloadListener l = listener;
        if (l != null) {
            // The listener is never called directly from this method; the call is handed to
            // runOnMainThread.
            TapAdExecutors.runOnMainThread(
                () -> notifyStateChanged(l, adKey, oldState, newState));
        }
    }

    // ── Static notify methods (wrapped in try-catch) ────────────────────
    public static void notifyProgress(
            DownloadListener l, String adKey, int percent,
            long downloaded, long total) {
        // Any exception is logged instead of escaping on the main thread.
        try {
            l.onProgress(percent, adKey);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("SimpleDownloadManager: Error in progress listener: "));
        }
    }

    public static void notifyStateChanged(
            DownloadListener l, String adKey, DownloadState oldState,
            DownloadState newState) {
        try {
            // The old state is dropped here; only the key and the new state reach the listener.
            l.onStatusChanged(adKey, newState);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("SimpleDownloadManager: Error in state change listener: "));
        }
    }
}
