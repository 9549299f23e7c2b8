/*
 * Connects one ad's download in a DownloadManager to a list of DownloadListener callbacks. The
 * constructor points the manager's callback at this presenter, registers an AdEventSubscriber for
 * AdEvent on the shared EventBus, and binds the ad if one is given. bindAdInfo, startDownload and
 * handleEvent set currentAd and downloadKey. Manager callbacks are then filtered by downloadKey
 * and passed to every listener through notifyListeners. A CancelAction unsubscribes from the bus
 * and clears all state. Once a download starts, adTypeOverride is fixed and used instead of adType
 * for later downloads and install launches.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadPresenter {

    /**
     * Filled by the constructor and cleared by CancelAction; a null listener may be added, so
     * notifyListeners skips nulls and the instanceof loops never match them.
     */
    public final ArrayList<DownloadListener> listeners = new ArrayList<>();
    public final DownloadManager downloadManager;
    /**
     * Held weakly so the presenter does not keep the Context alive; CancelAction sets it to null,
     * which is why bindAdInfo and handleUninstall check for null.
     */
    public WeakReference<Context> contextRef;
    public AdInfo currentAd;
    /**
     * Derived by AdKeys.keyOf from currentAd; manager callbacks and task lookups match against it,
     * and null means no ad is bound.
     */
    public String downloadKey;

    public EventBus.Subscription subscription;
    /**
     * Null until a download starts, then pinned to adType; later starts and installs keep using
     * the pinned value.
     */
    public AdType adTypeOverride;
    public AdType adType = AdType.InterstitialAd;

    public DownloadPresenter(
            final Context context,
            final DownloadListener listener,
            final AdInfo currentAd,
            final AdType adType
    ) {
        this.contextRef = new WeakReference<>(context);
        this.downloadManager = new DownloadManager(context);
        listeners.add(listener);
        this.adType = adType;
        // The manager's callback is wired before the ad is bound, so no status for the bound key
        // can arrive before the presenter forwards callbacks.
        initDownloadListener();
        subscribeEvents();
        if (currentAd != null) {
            bindAdInfo(currentAd);
        }
    }

    public DownloadPresenter(Context context, DownloadCallbackAdapter downloadCallbackAdapter) {
        // Binds no ad, uses NativeFeedAd, and makes the adapter the only initial listener.
        this(context, downloadCallbackAdapter, null, AdType.NativeFeedAd);
    }

    public final void bindAdInfo(AdInfo adInfo) {
        // Leaves everything unchanged when the app info or download URL is missing, when
        // CancelAction has nulled contextRef, or when the Context has been collected.
        if (adInfo.appInfo == null ||
                adInfo.appInfo.downloadUrl == null || contextRef == null) return;

        Context context = contextRef.get();
        if (context == null) return;

        // If AdValidator rejects the ad, the previous currentAd and downloadKey stay in place and
        // no listener is told.
        if (AdValidator.isValidFor(context, adInfo)) {
            this.currentAd = adInfo;
            this.downloadKey = AdKeys.keyOf(adInfo);

            for (DownloadListener listener : listeners) {
                if (listener instanceof StartListener) {
                    ((StartListener) listener).onStartDownload();
                }
            }
        }
    }

    public final void updateContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public final int getStatusCode() {
        // An unbound presenter reports 1, the same code stateToCode gives for states outside
        // ordinals 2 to 5.
        if (downloadKey == null) return 1;

        DownloadTask task = downloadManager.tasks.get(downloadKey);
        // A key with no task in the manager is treated as IDLE before mapping.
        DownloadManager.DownloadState state = task != null ? task.state : DownloadManager.DownloadState.IDLE;
        return stateToCode(state);
    }

    // States with ordinal 2 to 5 report their ordinal as code, every other state reports 1.
    private int stateToCode(DownloadManager.DownloadState state) {
        // For example, ordinal 6, which onStatusChanged reports as onFail, falls to default here
        // and yields 1.
        int code = 1;
        switch (state.ordinal()) {
            case 2:
                code = 2;
                break;
            case 3:
                code = 3;
                break;
            case 4:
                code = 4;
                break;
            case 5:
                code = 5;
                break;
            default:
                break;
        }
        return code;
    }

    public final void initDownloadListener() {
        // Replaces any listener the manager already held; both callbacks go to this presenter's
        // methods, which drop keys other than downloadKey.
        downloadManager.listener = new DownloadManager.DownloadListener() {
            @Override
            public void onProgress(int progress, String key) {
                DownloadPresenter.this.onProgress(progress, key);
            }

            @Override
            public void onStatusChanged(String key, DownloadManager.DownloadState status) {
                DownloadPresenter.this.onStatusChanged(key, status);
            }
        };
    }

    public final void subscribeEvents() {
        // The subscriber holds the presenter weakly, so the bus entry does not keep it alive. The
        // subscription is stored here so CancelAction can unsubscribe, and also in the subscriber
        // so it can unsubscribe itself once the presenter is collected.
        AdEventSubscriber subscriber = new AdEventSubscriber(this);
        EventBus eventBus = EventBus.instance;
        // The bus maps an event class to its subscriber list; the list for AdEvent is created on
        // first use.
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) eventBus.subscribers.get(AdEvent.class);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            eventBus.subscribers.put(AdEvent.class, list);
        }
        EventBus.SubscriberEntry entry = new EventBus.SubscriberEntry<>(subscriber);
        list.add(entry);
        EventBus.Subscription newSubscription = subscription = eventBus.new Subscription(AdEvent.class, entry);
        subscriber.subscriptionRef = new WeakReference<>(newSubscription);
    }

    /**
     * handleEvent runs the same steps as startDownload for this ad, except that it does not cancel
     * the previous ad's download first.
     */
    public final static class DownloadStartEvent extends InteractionAction {

        public final AdInfo adInfo;

        public DownloadStartEvent(AdInfo adInfo) {
            this.adInfo = adInfo;
        }

    }

    /**
     * Carries the ad whose APK handleUninstall locates.
     */
    public final static class UninstallEvent extends InteractionAction {

        public final AdInfo adInfo;

        public UninstallEvent(AdInfo adInfo) {
            this.adInfo = adInfo;
        }

    }

    private void handleUninstall(InteractionAction action) {
        UninstallEvent uninstallEvent = (UninstallEvent) action;
        AdInfo adInfo = uninstallEvent.adInfo;
        // This value is written before the Activity and APK checks, so it is stored even when
        // nothing is launched.
        SettingsStore.getInstance().putInt("uninstalled_ad_info", 2);
        WeakReference<Context> ref = contextRef;
        // If contextRef was cleared or no Activity can be resolved, nothing is launched.
        Activity activity = ref != null ? ActivityUtils.getActivity(ref.get()) : null;

        if (activity != null) {
            File apkFile = ApkFileLocator.locate(activity, adInfo);
            // The install activity starts only when the located APK exists; otherwise nothing
            // happens.
            if (apkFile.exists()) {
                apkFile.getAbsolutePath();
                AdType type = adTypeOverride != null ? adTypeOverride : adType;
                InstallController installController = new InstallController(activity, apkFile, adInfo, type);
                installController.launchInstallActivity();
            }
        }
    }

    public final void handleEvent(InteractionAction action) {
        if (action instanceof DownloadStartEvent) {
            DownloadStartEvent startEvent = (DownloadStartEvent) action;
            AdInfo ad = startEvent.adInfo;
            if (ad != null && ad.appInfo != null) {
                currentAd = ad;
                downloadKey = AdKeys.keyOf(ad);
                // The first download pins the current adType into adTypeOverride, so it stays
                // fixed afterwards.
                AdType type = adTypeOverride != null ? adTypeOverride : adType;
                adTypeOverride = type;

                for (DownloadListener listener : listeners) {
                    if (listener instanceof CompleteListener) {
                        ((CompleteListener) listener).onDownloadComplete();
                    }
                }

                // The start-monitor URLs are reported with the ad's headers before the async
                // download is started.
                MonitorSender.send(
                        ad.downloadStartMonitorUrls,
                        null,
                        ad.getDownloadStartMonitorHeaderListWrapper()
                );

                downloadManager.startDownloadAsync(ad, adTypeOverride);
            } else {
                TapADLogger.e("DownloadPresenter: Invalid AdInfo for download");
            }
        } else if (action instanceof CancelAction) {
            // The guard avoids unsubscribing twice. After this block downloadKey is null, so
            // manager callbacks fail the key check, getStatusCode returns 1, getProgress returns
            // 0, and bindAdInfo returns early because contextRef is null.
            if (subscription != null && !subscription.unsubscribed) {
                subscription.unsubscribe();
            }
            subscription = null;
            listeners.clear();
            currentAd = null;
            downloadKey = null;
            contextRef = null;
            adTypeOverride = null;
        } else if (action instanceof UninstallEvent) {
            // Uninstall handling is posted through TaskRunner rather than run inline.
            TaskRunner.post(() -> handleUninstall(action));
        } else if (action instanceof InstallEvent) {
            InstallEvent install = (InstallEvent) action;
            startDownload(install.adInfo);
        } else if (action instanceof CancelEvent) {
            // These three branches do nothing while no ad is bound.
            if (currentAd != null) downloadManager.cancel(currentAd);
        } else if (action instanceof ResumeEvent) {
            if (currentAd != null) downloadManager.pause(currentAd);
        } else if (action instanceof PauseEvent) {
            if (currentAd != null) downloadManager.resume(currentAd);
        }
    }

    public final void startDownload(AdInfo adInfo) {
        if (currentAd != null) {
            // The current download is cancelled even when the new adInfo is rejected below; in
            // that case currentAd still points at the cancelled ad.
            downloadManager.cancel(currentAd);
        }
        if (adInfo != null && adInfo.appInfo != null) {
            currentAd = adInfo;
            downloadKey = AdKeys.keyOf(adInfo);
            adTypeOverride = adTypeOverride != null ? adTypeOverride : adType;

            for (DownloadListener listener : listeners) {
                if (listener instanceof CompleteListener) {
                    ((CompleteListener) listener).onDownloadComplete();
                }
            }

            MonitorSender.send(
                    adInfo.downloadStartMonitorUrls,
                    null,
                    adInfo.getDownloadStartMonitorHeaderListWrapper()
            );

            downloadManager.startDownloadAsync(adInfo, adTypeOverride);
        } else {
            TapADLogger.e("DownloadPresenter: Invalid AdInfo for download");
        }
    }

    public final int getProgress() {
        // Returns 0 both when no ad is bound and when the manager has no task for the key.
        if (downloadKey == null) return 0;
        DownloadTask task = downloadManager.tasks.get(downloadKey);
        return task != null ? task.progress : 0;
    }

    public final void notifyListeners(PresenterAction action) {
        for (DownloadListener listener : listeners) {
            if (listener != null) {
                try {
                    // Each listener is invoked on its own; an exception is logged and the loop
                    // moves on to the next listener.
                    action.invoke(listener);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("DownloadPresenter: Error notifying view: "));
                }
            }
        }
    }

    public final void onStatusChanged(String key, DownloadManager.DownloadState status) {
        // When downloadKey is null, equals is false, so every callback is ignored.
        if (!key.equals(downloadKey)) return;

        PresenterAction action;
        // Ordinals 2 to 6 each map to one callback; any other ordinal returns without notifying
        // anyone.
        switch (status.ordinal()) {
            case 2:
                action = DownloadListener::onStart;
                break;
            case 3:
                action = DownloadListener::onPause;
                break;
            case 4:
                action = DownloadListener::onComplete;
                break;
            case 5:
                action = DownloadListener::onInstall;
                break;
            case 6:
                action = DownloadListener::onFail;
                break;
            default:
                return;
        }

        notifyListeners(action);
    }

    public final void onProgress(int progress, String key) {
        if (!key.equals(downloadKey)) return;
        notifyListeners(v -> v.onProgressChanged(progress));
    }

    /**
     * onPause, onFail, onStart and onInstall have empty defaults, so implementers may skip them.
     */
    public interface DownloadListener {
        default void onPause() {
        }
        void onProgressChanged(int percent);
        void onComplete();
        default void onFail() {
        }
        default void onStart() {
        }
        default void onInstall() {
        }
    }

    /**
     * onDownloadComplete is called by both start paths once the ad is accepted and before the
     * manager begins downloading.
     */
    public interface CompleteListener extends DownloadListener {
        void onDownloadComplete();
    }

    /**
     * onStartDownload is called when bindAdInfo accepts an ad.
     */
    public interface StartListener extends DownloadListener {
        void onStartDownload();
    }

    @FunctionalInterface
    public interface PresenterAction {
        void invoke(DownloadListener view);
    }

    /**
     * Receives AdEvents on the bus and restarts the download when an event refers to the same ad,
     * as judged by trackId.
     */
    public static final class AdEventSubscriber implements EventBus.EventSubscriber {
        public final WeakReference<DownloadPresenter> presenterRef;
        public WeakReference<EventBus.SubscriptionBase> subscriptionRef;

        public AdEventSubscriber(DownloadPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public final void onEvent(Object event) {
            AdEvent adEvent = (AdEvent) event;
            DownloadPresenter presenter = presenterRef.get();
            if (presenter == null) {
                // subscriptionRef is set right after construction in subscribeEvents, so it is
                // null only in that brief window.
                EventBus.SubscriptionBase subscription = subscriptionRef != null ? subscriptionRef.get() : null;
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                return;
            }

            try {
                // The event must carry "ad_info" with a trackId equal to the current ad's non-null
                // trackId. For example, current "a" and event "a" calls startDownload, which
                // cancels the running download and starts again; event "b" is ignored.
                if (adEvent.data != null && adEvent.data.containsKey("ad_info")) {
                    // Any throwable in this block, including a failed cast, is caught below and
                    // ends handling of this event without being rethrown.
                    AdInfo adInfo = (AdInfo) adEvent.data.get("ad_info");
                    AdInfo currentAd = presenter.currentAd;

                    if (currentAd != null && adInfo != null &&
                            currentAd.trackId != null && currentAd.trackId.equals(adInfo.trackId)) {

                        if (adInfo.appInfo != null) {
                            String packageName = adInfo.appInfo.packageName;
                            if (packageName != null && packageName.length() > 0) {
                                // read but not used further
                                String currentPackageName = adInfo.appInfo.packageName;
                            }
                        }

                        presenter.startDownload(adInfo);
                    }
                }
            } catch (Throwable e) {
                Objects.toString(e.getCause());
                e.getMessage();
            }
        }
    }

    /**
     * This class and the next two carry no data; handleEvent tells them apart only by type and
     * acts only when an ad is bound.
     */
    public final static class ResumeEvent extends InteractionAction {
    }

    public final static class PauseEvent extends InteractionAction {
    }

    public final static class CancelEvent extends InteractionAction {
    }

    public final static class InstallEvent extends InteractionAction {
        /**
         * handleEvent passes this ad to startDownload, which cancels any current download first.
         */
        public final AdInfo adInfo;

        public InstallEvent(AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }
}
