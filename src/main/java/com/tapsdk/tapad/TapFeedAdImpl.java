/*
 * Wraps one loaded feed ad (an AdInfo) and serves it two ways: host-rendered, where
 * registerViewForInteraction wires the host's views for clicks, exposure and an overlay popup, and
 * template-rendered, where render inflates a layout chosen by the ad's style string. Clicks go
 * through the same path each time: report the click to the tracker object or to MonitorSender,
 * track it with ObservabilityManager when trackBackData exists, then either drive the
 * DownloadPresenter or hand off to InteractionHandler. State is shared across methods through
 * adInfo, the weak contextRef, the DownloadPresenter, and interactionContainer, which is the key
 * into the shared container-to-FeedAdVideoView map. The call order matters: getAdView and the
 * video controls only find a video view after registration has set the container. render needs
 * setExpressRenderListener first. dispose tears down the watcher, trackers, overlay, video view
 * and download, then nulls the listeners and the context.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.tapsdk.tapad.feed.FeedOption;
import com.tapsdk.tapad.feed.TapFeedAdView;
import com.tapsdk.tapad.feed.VideoOption;
import com.tapsdk.tapad.internal.feed.views.FeedAdVideoView;
import com.tapsdk.tapad.internal.tracker.ExposureTrackerObject;
import com.tapsdk.tapad.internal.tracker.TapADTrackerObject;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.LogoInfo;
import com.tapsdk.tapad.model.entities.TapAdResp$AdObject;
import com.tapsdk.tapad.model.entities.TapAdResp$InteractionInfo;
import com.tapsdk.tapad.model.entities.TrackBackData;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TapFeedAdImpl implements TapFeedAd {

    /**
     * View-tag key that wrapInOverlayWrapper sets to the string "tapad_overlay_wrapper" on each
     * FrameLayout it creates. When the same child is wrapped again, the tagged parent is
     * recognised and reused instead of a second wrapper being nested around it.
     */
    public static final int overlayWrapperTag = R.id.tapad_overlay_wrapper_tag;

    public interface DialogHolder {
    }

    /**
     * Receives bidding results: sendWinNotification calls it with win true and
     * sendLossNotification with win false, both with AdType.NativeFeedAd and this ad's adInfo.
     * When it is null, both notifications are dropped.
     */
    public interface NotificationSender {
        void send(AdType adType, boolean win, AdInfo adInfo, Map<String, Object> params);
    }

    /**
     * Used only on the preload path of the Activity-taking registerViewForInteraction, at most
     * once per instance, to replace the viewWatcher passed to the constructor.
     */
    public interface PreloadFactory {
        ViewWatcher<TapFeedAd> createViewWatcher(Activity activity);
    }

    /**
     * Every accessor reads this field. equals and hashCode compare only its trackId, so two
     * instances wrapping ads with the same trackId are treated as equal.
     */
    public final AdInfo adInfo;

    /**
     * Can be replaced once by the preload path and is set to null in dispose; registration and
     * dispose skip all watcher work while it is null.
     */
    public ViewWatcher<TapFeedAd> viewWatcher;

    /**
     * Created in the constructor and possibly replaced once by the preload path. Every download
     * decision reads its status code first, and dispose sends it a CancelAction.
     */
    public DownloadPresenter downloadManager;

    /**
     * A new tracker is built on each registration with a non-null container; it calls
     * reportExposureValid, and dispose stops it, releases it and drops it.
     */
    public ExposureTracker exposureTracker = null;

    /**
     * Shared by reportValidView and reportExposureValid so that onAdValidView fires at most once
     * per instance, whichever path comes first; dispose does not reset it.
     */
    public boolean validViewReported = false;

    /**
     * At most one overlay is kept per instance; each path that shows a new one first dismisses
     * this one and clears adInfo's shown flag.
     */
    public OverlayPopup overlayPopup = null;

    /**
     * Key into videoViews for getAdView and every video control; it stays null until registration,
     * and dispose sets it back to null.
     */
    public ViewGroup interactionContainer;

    /**
     * Map passed in by the caller and keyed by host container, so that one container keeps one
     * FeedAdVideoView. dispose removes this ad's entry.
     */
    public final Map<ViewGroup, FeedAdVideoView> videoViews;

    /**
     * Returned by getImageInfoList when the ad has no materialInfo, so callers get an empty list
     * instead of null.
     */
    public final ArrayList emptyImageList = new ArrayList();
    public final VolumeState volumeState;
    public final DialogHolder dialogHolder;

    public final NotificationSender notifier;

    public TapFeedAd.AdInteractionListener interactionListener;

    public TapAppDownloadListener downloadListener;

    public TapFeedAd.ExpressRenderListener expressRenderListener;

    public TapFeedAd.VideoAdListener videoListener = null;

    /**
     * Default option applied to video views created by getAdView until setVideoOption supplies
     * another; videoOptionSet records that an explicit option was given.
     */
    public VideoOption videoOption = new VideoOption.Builder().build();

    public final PreloadFactory preloadFactory;

    public List<View> creativeViews;

    public final boolean preloadEnabled;
    /**
     * compareAndSet on this flag makes the preload swap of downloadManager and viewWatcher happen
     * at most once, even when registerViewForInteraction is called repeatedly.
     */
    public final AtomicBoolean preloadStarted = new AtomicBoolean(false);

    public boolean videoOptionSet;

    /**
     * Replaced on each Activity-taking registration. dispose points it at a reference holding
     * null, so later get() calls return null instead of failing on a null field.
     */
    public WeakReference<Context> contextRef;

    /**
     * Consulted by tryShowOverlay to limit how often overlay clicks are acted on; dispose resets
     * it.
     */
    public final ActionThrottle throttleGuard = new ActionThrottle();

    /**
     * Lets the host report clicks and impressions that it detects itself. Both callbacks are gated
     * by the same remote switch and work only from adInfo, without any registered view.
     */
    public final TapFeedAd.AdClickPassiveListener passiveClickListener = new TapFeedAd.AdClickPassiveListener() {
        @Override
        public void adCreativePassiveClick() {
            // 检查远程配置开关，默认0（关闭）
            if ((Integer) ConfigManager.getInstance().getConfigValue(
                    "tapfeedad_passive_native_support_switch", Integer.class, 0) == 0) {
                return;
            }

            // With no Activity reachable from contextRef, the passive click is dropped entirely,
            // including its tracking.
            Activity activity = ActivityUtils.getActivity(contextRef.get());
            if (activity == null) {
                return;
            }

            AdInfo effectiveAdInfo = adInfo;
            // Ads without button interaction info are ignored here, so a passive click on them
            // reports nothing.
            if (effectiveAdInfo != null && effectiveAdInfo.btnInteractionInfo != null) {
                // 优先使用 TapADTrackerObject
                TapADTrackerObject trackerObject = effectiveAdInfo.tapADTrackerObject;
                if (trackerObject != null) {
                    // 使用 TapADTrackerObject 触发点击上报
                    trackerObject.reportClick(0);
                } else {
                    // 使用 MonitorSender 上报
                    MonitorSender.getInstance().send(
                        MonitorUrlBuilder.build(0, effectiveAdInfo.clickMonitorUrls),
                        (HashMap) null,
                        adInfo.getClickMonitorHeaderListWrapper()
                    );
                }

                // Linear scan for the registry entry whose weak key is this very instance. Both
                // sides are weak references, so a collected key never matches and a collected
                // value leaves registry null.
                AdRegistry registry = null;
                for (Map.Entry entry : AdRegistry.feedAdRefs.entrySet()) {
                    if (((WeakReference) entry.getKey()).get() == TapFeedAdImpl.this) {
                        registry = (AdRegistry) ((WeakReference) entry.getValue()).get();
                        break;
                    }
                }

                AdInfo resolvedAdInfo = adInfo;
                TapAdResp$AdObject adObject = null;
                // Same identity scan for the protobuf object behind adInfo. When none is found,
                // the original adInfo is used unchanged.
                for (Map.Entry entry : AdRegistry.adObjectRefs.entrySet()) {
                    if (((WeakReference) entry.getKey()).get() == resolvedAdInfo) {
                        adObject = (TapAdResp$AdObject) ((WeakReference) entry.getValue()).get();
                        break;
                    }
                }

                // Rebuild the ad with an unknown interaction type for passive clicks
                if (resolvedAdInfo != null && adObject != null && registry != null
                        && resolvedAdInfo.btnInteractionInfo.interactionType != 0) {
                    // The rebuild needs the protobuf object, the registry entry and a non-zero
                    // button interaction type. The registry is only checked for presence; its
                    // content is not used.
                    GeneratedMessageLite.a interactionBuilder = TapAdResp$InteractionInfo.newBuilder();
                    InteractionType unknownType = InteractionType.InteractionType_unknown;
                    interactionBuilder.i();
                    TapAdResp$InteractionInfo.setType((TapAdResp$InteractionInfo) interactionBuilder.b, unknownType);
                    // The copy starts from adObject, its interaction info is replaced with one of
                    // type InteractionType_unknown, and it is wrapped with the original
                    // trackBackData in a new AdInfo. Only this click sees the new AdInfo; the
                    // adInfo field is never changed.
                    GeneratedMessageLite.a adObjectBuilder =
                            (GeneratedMessageLite.a) adObject.a(GeneratedMessageLite.e.NEW_BUILDER);
                    if (!adObjectBuilder.a.equals(adObject)) {
                        adObjectBuilder.i();
                        GeneratedMessageLite instance = adObjectBuilder.b;
                        MessageSchemaRegistry.INSTANCE.schemaFor(instance.getClass()).mergeFrom(instance, adObject);
                    }
                    GeneratedMessageLite.a typedBuilder = (TapAdResp$AdObject.Builder) adObjectBuilder;
                    typedBuilder.i();
                    TapAdResp$AdObject.setInteractionInfo((TapAdResp$AdObject) typedBuilder.b,
                            (TapAdResp$InteractionInfo) interactionBuilder.h());
                    TapAdResp$AdObject rebuiltObject = (TapAdResp$AdObject) typedBuilder.h();
                    TrackBackData trackBackData = resolvedAdInfo.trackBackData;
                    resolvedAdInfo = new AdInfo(rebuiltObject, trackBackData);
                }

                // The branch is read from resolvedAdInfo, so when the rebuild ran, the rebuilt
                // object decides between the download flow and InteractionHandler.
                if (1 == resolvedAdInfo.btnInteractionInfo.interactionType) {
                    // 下载类型
                    int code = downloadManager.getStatusCode();
                    // An installed app is launched instead of downloaded, unless the presenter
                    // reports status code 2, the code that setDownloadListener announces through
                    // onDownloadStart.
                    if (2 != code && null != resolvedAdInfo.materialInfo
                            && AppInstallChecker.isInstalled(activity, resolvedAdInfo.appInfo.packageName)) {
                        AppInstallChecker.launch(activity, resolvedAdInfo.appInfo.packageName);
                        if (null != downloadListener) {
                            downloadListener.onInstalled();
                        }
                        return;
                    }
                    // dialogMode 1 leaves the whole decision to the dialog host. With no host, the
                    // click ends here.
                    if (1 == resolvedAdInfo.btnInteractionInfo.dialogMode) {
                        if (null != dialogHolder) {
                            ((DialogFragmentHost) dialogHolder).showDialog(TapFeedAdImpl.this, false);
                        }
                        return;
                    }
                    // Same decision table as handleCreativeClick: codes 1 and 5 start a download
                    // when materialInfo exists, 2 sends CancelEvent, and any other code checks for
                    // an APK already on disk. Unlike handleCreativeClick, no listener callback or
                    // observability event follows.
                    if (1 != code && 5 != code) {
                        if (2 == code) {
                            downloadManager.handleEvent(new DownloadPresenter.CancelEvent());
                            return;
                        }
                        // When the located APK file exists, onDownloadComplete is sent before
                        // UninstallEvent; otherwise InstallEvent is sent.
                        if (ApkFileLocator.locate(activity, resolvedAdInfo).exists()) {
                            if (null != downloadListener) {
                                downloadListener.onDownloadComplete();
                            }
                            downloadManager.handleEvent(new DownloadPresenter.UninstallEvent(resolvedAdInfo));
                            return;
                        }
                        downloadManager.handleEvent(new DownloadPresenter.InstallEvent(resolvedAdInfo));
                        return;
                    }
                    if (null != resolvedAdInfo.materialInfo) {
                        downloadManager.handleEvent(new DownloadPresenter.DownloadStartEvent(resolvedAdInfo));
                    }
                    return;
                }
                // 跳转或者详情页
                InteractionHandler.handleInteraction(activity, false, resolvedAdInfo, downloadManager);
            }
        }

        // The exposure tracker is used only when it exists and is active. Otherwise the view
        // monitor URLs are sent directly, so each call can produce one report.
        @Override
        public void adPassiveShow() {
            if ((Integer) ConfigManager.getInstance().getConfigValue(
                    "tapfeedad_passive_native_support_switch", Integer.class, 0) == 0) {
                return;
            }
            
            // 优先使用 TapADTrackerObject + ExposureTracker
            TapADTrackerObject trackerObject = adInfo.tapADTrackerObject;
            if (trackerObject != null && trackerObject.exposureTracker != null && trackerObject.exposureTracker.active) {
                trackerObject.exposureTracker.onExpose();
            } else {
                // 使用 MonitorSender 上报
                MonitorSender.getInstance().send(adInfo.viewMonitorUrls, (HashMap) null, adInfo.getViewMonitorHeaderListWrapper());
            }
        }
    };

    /**
     * The preload switch is read once here, so later config changes do not affect this instance.
     * adInfo and the weakContext reference must be non-null, because both are dereferenced
     * immediately.
     */
    public TapFeedAdImpl(AdInfo adInfo, WeakReference<Context> weakContext, ViewWatcher<TapFeedAd> watcher,
            WeakHashMap<ViewGroup, FeedAdVideoView> videoViews,
            VolumeState globalVolumeState, DialogFragmentHost dialogHolder,
                  NotificationSender notifier, PreloadFactory preloadFactory) {
        ConfigManager cfg = ConfigManager.getInstance();
        this.preloadEnabled = 1 == (Integer) cfg.getConfigValue(
                "tapfeedad_preload_support_switch", Integer.class, 0);

        this.adInfo = adInfo;
        this.contextRef = weakContext;
        this.volumeState = globalVolumeState;
        this.viewWatcher = watcher;
        this.videoViews = videoViews;
        this.dialogHolder = dialogHolder;
        this.notifier = notifier;
        this.preloadFactory = preloadFactory;
        // The adapter holds this instance, so presenter events can reach this ad's listeners.
        this.downloadManager = new DownloadPresenter(weakContext.get(), new DownloadCallbackAdapter(this));

        adInfo.getDefaultOpenWebMode();
    }

    /**
     * Returns a ViewGroup that an overlay can anchor to. A ViewGroup target is returned as is, and
     * a view without a ViewGroup parent gives null. Otherwise the view is wrapped in a tagged
     * FrameLayout, or its parent is reused when that parent is already such a wrapper. Example: a
     * button at index 2 of a LinearLayout ends up inside a FrameLayout at index 2 that carries the
     * button's old layout params, while the button fills the wrapper. View changes like these
     * belong on the UI thread.
     */
    public static ViewGroup wrapInOverlayWrapper(Activity activity, View targetView) {
        if (targetView instanceof ViewGroup) {
            return (ViewGroup) targetView;
        }

        if (!(targetView.getParent() instanceof ViewGroup)) {
            return null;
        }

        ViewGroup parent = (ViewGroup) targetView.getParent();
        // Wrapping a second time would nest another FrameLayout around the same button, so an
        // already tagged parent is returned directly.
        if ("tapad_overlay_wrapper".equals(parent.getTag(overlayWrapperTag))) {
            return parent;
        }

        // The index and layout params are read before removeView, so the wrapper takes the exact
        // slot and sizing the button had. Adding at that index puts the later siblings back in
        // their old order.
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams lp = targetView.getLayoutParams();

        FrameLayout wrapper = new FrameLayout(activity);
        wrapper.setTag(overlayWrapperTag, "tapad_overlay_wrapper");
        wrapper.setLayoutParams(lp);

        // The child must leave its parent before addView, because Android rejects adding a view
        // that still has a parent.
        parent.removeView(targetView);
        wrapper.addView(targetView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(wrapper, index);
        return wrapper;
    }

    /**
     * Opens the app's function description URL. The Activity comes from the clicked view, with
     * contextRef as fallback, and a missing Activity, adInfo or appInfo ends the call silently.
     * The privacy, permission and permission-dialog handlers below follow the same steps and
     * differ only in the URL.
     */
    private void openFunctionDescPage(View v) {
        Activity activity = ActivityUtils.getActivity(v.getContext());
        if (activity == null) {
            activity = ActivityUtils.getActivity(contextRef.get());
        }
        if (activity == null) {
            return;
        }
        AdInfo info = this.adInfo;
        if (info == null) {
            return;
        }
        AppInfo appInfo = info.appInfo;
        if (appInfo == null) {
            return;
        }
        InteractionHandler.openWebPage(activity, appInfo.functionDescUrl, info);
    }

    private void openPrivacyPage(View v) {
        Activity activity = ActivityUtils.getActivity(v.getContext());
        if (activity == null) {
            activity = ActivityUtils.getActivity(contextRef.get());
        }
        if (activity == null) {
            return;
        }
        AdInfo info = this.adInfo;
        if (info == null) {
            return;
        }
        AppInfo appInfo = info.appInfo;
        if (appInfo == null) {
            return;
        }
        InteractionHandler.openWebPage(activity, appInfo.privacyUrl, info);
    }

    private void openPermissionPage(View v) {
        Activity activity = ActivityUtils.getActivity(v.getContext());
        if (activity == null) {
            activity = ActivityUtils.getActivity(contextRef.get());
        }
        if (activity == null) {
            return;
        }
        AdInfo info = this.adInfo;
        if (info == null) {
            return;
        }
        AppInfo appInfo = info.appInfo;
        if (appInfo == null) {
            return;
        }
        InteractionHandler.openWebPage(activity, appInfo.permissionUrl, info);
    }

    /**
     * Opens the same permissionUrl page as openPermissionPage, through the same
     * InteractionHandler.openWebPage call.
     */
    private void openPermissionDialog(View v) {
        Activity activity = ActivityUtils.getActivity(v.getContext());
        if (activity == null) {
            activity = ActivityUtils.getActivity(contextRef.get());
        }
        if (activity == null) {
            return;
        }
        AdInfo info = this.adInfo;
        if (info == null) {
            return;
        }
        AppInfo appInfo = info.appInfo;
        if (appInfo == null) {
            return;
        }

        InteractionHandler.openWebPage(activity, appInfo.permissionUrl, info);
    }

    /**
     * Refreshes the context before delegating: the Activity is preferred, then the container's
     * context. When both are null, the previous contextRef is kept. The download presenter is then
     * pointed at the new context, and on the first call with preload enabled, the presenter and
     * the watcher are swapped.
     */
    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup viewGroup, final List<View> downloadBtnViews,
                                           final List<View> otherClickViews, final List<View> functionDescViews,
                                           final List<View> privacyViews, final List<View> permissionViews,
                                           final AdInteractionListener listener) {
        if (null != activity) {
            contextRef = new WeakReference<Context>(activity);
        } else if (null != viewGroup) {
            contextRef = new WeakReference<Context>(viewGroup.getContext());
        }

        // Keeps the existing presenter working against the newest context; without this, it would
        // keep the context captured at construction.
        if(null != downloadManager && contextRef.get() != null) {
            downloadManager.updateContext(contextRef.get());
        }

        if (preloadEnabled && preloadStarted.compareAndSet(false, true)) {
            // The replacement presenter forwards its events to whatever downloadListener is set
            // when each event arrives, not the one set at this moment.
            this.downloadManager = new DownloadPresenter(contextRef.get(), new DownloadPresenter.DownloadListener() {
                @Override
                public void onProgressChanged(int progressPercent) {
                    if (null != downloadListener) {
                        downloadListener.onUpdateDownloadProgress(progressPercent);
                    }
                }

                @Override
                public void onPause() {
                    if (null != downloadListener) {
                        downloadListener.onDownloadPause();
                    }
                }

                @Override
                public void onFail() {
                    if (null != downloadListener) {
                        downloadListener.onDownloadStart();

                        // The install check runs on the I/O executor. onInstalled follows only
                        // when materialInfo exists and the package is found, and errors from the
                        // check are ignored.
                        new TapAdExecutors.CancellableTask<>(() ->
                                null != adInfo.materialInfo && AppInstallChecker.isInstalled(contextRef.get(),
                                        adInfo.appInfo.packageName)).submit(TapAdExecutors.ioExecutor,
                                new TapAdExecutors.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean ready) {
                                        if (ready) {
                                            if (null != downloadListener) {
                                                downloadListener.onInstalled();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                    }
                                });
                    }
                }

                @Override
                public void onComplete() {
                    if (null != downloadListener) {
                        downloadListener.onDownloadError();
                    }
                }
            }, null, AdType.NativeFeedAd);

            // The factory receives the Activity as given, which may be null on this path.
            this.viewWatcher = preloadFactory.createViewWatcher(activity);
        }
        // Delegating after the swap means the views are registered with the replaced viewWatcher
        // and downloadManager.
        registerViewForInteraction(viewGroup, downloadBtnViews, otherClickViews, functionDescViews, privacyViews,
                permissionViews, listener);
    }

    /**
     * Click handler for download-button views. It is driven by viewInteractionInfo, not by the
     * button interaction info used for creative clicks, and returns early when that info or an
     * Activity is missing.
     */
    private void handleViewClick(AdInteractionListener listener, View customView, View downloadBtnView) {
        AdInfo info = adInfo;
        if (info == null || info.viewInteractionInfo == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivity(downloadBtnView.getContext());
        if (activity == null) {
            activity = ActivityUtils.getActivity(contextRef.get());
        }
        if (activity == null) {
            return;
        }

        // 优先使用 TapADTrackerObject
        TapADTrackerObject trackerObject = info.tapADTrackerObject;
        // This path reports click type 3, where creative clicks report 0. The MonitorSender
        // fallback sends the view interaction info as its second argument.
        if (trackerObject != null) {
            trackerObject.reportClick(3);
        } else {
            // 使用 MonitorSender 上报
            MonitorSender.getInstance().send(info.clickMonitorUrls, info.viewInteractionInfo,
                    info.getClickMonitorHeaderListWrapper());
        }
        
        // Standard Click Tracking
        // Feed - User Click (Custom View)
        if (adInfo.trackBackData != null) {
            // A tracking failure is only logged, so it never stops the interaction that follows.
            try {
                HashMap<String, Object> clickParams = new HashMap<>();
                clickParams.put("click_area", "custom_view");
                clickParams.put("click_type", "interaction");
                clickParams.put("feed_type", "native");
                clickParams.putAll(AdInfoUtils.buildParams(adInfo));
                ObservabilityManager.getInstance().track(adInfo.trackBackData.payload, adInfo.trackId, AdType.NativeFeedAd, clickParams);
            } catch (Exception e) {
                TapADLogger.e("TapFeedAdImpl: Error tracking standard user_click", e);
            }
        }

        InteractionInfo info2 = info.viewInteractionInfo;
        // Interaction type 1 with dialogMode 1 shows the dialog in view mode (true) and skips
        // onAdClicked. Every other case runs InteractionHandler with the view flag set and then
        // notifies the listener.
        if (1 == info2.interactionType && 1 == info2.dialogMode) {
            ((DialogFragmentHost) dialogHolder).showDialog(this, true);
        } else {
            InteractionHandler.handleInteraction(activity, true, info, downloadManager);
            if (null != listener) {
                listener.onAdClicked(customView, this);
            }
        }
    }

    /**
     * Shared by creative views and overlay clicks. It reports and tracks the click, then chooses
     * between the download flow and InteractionHandler. onAdCreativeClick fires only when both
     * listener and view are non-null, so overlay clicks, which pass a null view, never trigger it.
     */
    public void handleCreativeClick(Activity activity, String clickArea, AdInteractionListener listener, View view) {
        if (activity == null) {
            return;
        }
        AdInfo info = adInfo;
        if (info == null || info.btnInteractionInfo == null) {
            return;
        }

        // 优先使用 TapADTrackerObject
        TapADTrackerObject trackerObject = info.tapADTrackerObject;
        if (trackerObject != null) {
            trackerObject.reportClick(0);
        } else {
            // 使用 MonitorSender 上报
            MonitorSender.getInstance().send(MonitorUrlBuilder.build(0, info.clickMonitorUrls),
                    (HashMap) null, adInfo.getClickMonitorHeaderListWrapper());
        }

        // Standard Click Tracking
        // Feed - User Click (Creative)
        if (adInfo.trackBackData != null) {
            try {
                HashMap<String, Object> clickParams = new HashMap<>();
                // clickArea is passed through unchanged: "creative_view" from registered creative
                // views and "overlay" from tryShowOverlay.
                clickParams.put("click_area", clickArea);
                clickParams.put("click_type", "interaction");
                clickParams.put("feed_type", "native");
                clickParams.putAll(AdInfoUtils.buildParams(adInfo));
                // The download state is added only when a presenter exists, mapped from the same
                // status code that drives the branch below.
                if (null != downloadManager) {
                    clickParams.put("download_state", DownloadStateMapper.toName(downloadManager.getStatusCode()));
                }

                String adTrackId = adInfo.trackId;
                ObservabilityManager.getInstance().track(adInfo.trackBackData.payload, adTrackId, AdType.NativeFeedAd, clickParams);
            } catch (Exception e) {
                TapADLogger.e("TapFeedAdImpl: Error tracking standard user_click", e);
            }
        }

        // Example: with status code 1, an app not installed and dialogMode 0, DownloadStartEvent
        // is sent if materialInfo exists. With any code other than 1, 2 or 5, for instance 3, and
        // an APK already on disk, onDownloadComplete fires and UninstallEvent is sent.
        if (1 == info.btnInteractionInfo.interactionType) {
            // 下载类型
            int code = downloadManager.getStatusCode();
            if (2 != code && null != info.materialInfo
                    && AppInstallChecker.isInstalled(activity, info.appInfo.packageName)) {
                AppInstallChecker.launch(activity, info.appInfo.packageName);
                if (null != downloadListener) {
                    downloadListener.onInstalled();
                }
            } else {
                if (1 == info.btnInteractionInfo.dialogMode) {
                    if (null != dialogHolder) {
                        ((DialogFragmentHost) dialogHolder).showDialog(this, false);
                    }
                } else {
                    if (1 == code || 5 == code) {
                        if (null != info.materialInfo) {
                            downloadManager.handleEvent(new DownloadPresenter.DownloadStartEvent(info));
                        }
                    } else if (2 == code) {
                        downloadManager.handleEvent(new DownloadPresenter.CancelEvent());
                    } else {
                        File file = ApkFileLocator.locate(activity, info);
                        if (file.exists()) {
                            if (null != downloadListener) {
                                downloadListener.onDownloadComplete();
                            }
                            downloadManager.handleEvent(new DownloadPresenter.UninstallEvent(info));
                        } else {
                            downloadManager
                                    .handleEvent(new DownloadPresenter.InstallEvent(info));
                        }
                    }
                }
            }
        } else {
            // 跳转或者详情页
            InteractionHandler.handleInteraction(activity, false, info, downloadManager);
        }
        if (null != listener && null != view) {
            listener.onAdCreativeClick(view, this);
        }
    }

    /**
     * Stores the listener only when it is non-null, so a later call with null keeps the earlier
     * one in interactionListener. The click lambdas, though, capture the parameter itself, so
     * views registered with null report no callbacks.
     */
    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, final List<View> downloadBtnViews, 
                                            final List<View> otherClickViews, final List<View> functionDescViews,
                                            final List<View> privacyViews, final List<View> permissionViews, 
                                            final AdInteractionListener listener) {

        if (null != listener) {
            this.interactionListener = listener;
        }

        // The list is stored as given, not copied.
        this.creativeViews = otherClickViews;

        if (null != downloadBtnViews) {
            for (final View downloadBtnView : downloadBtnViews) {
                // Each button passes itself twice, as the view reported to onAdClicked and as the
                // source of the Activity.
                downloadBtnView.setOnClickListener(view -> handleViewClick(listener, downloadBtnView, view));
            }
        }

        if (null != otherClickViews) {
            for (final View adView : otherClickViews) {
                adView.setOnClickListener(view -> {

                    Activity act = ActivityUtils.getActivity(view.getContext());
                    // The clicked view's Activity is preferred, with contextRef as fallback;
                    // handleCreativeClick drops the click when both are null.
                    handleCreativeClick(act != null ? act : ActivityUtils.getActivity(contextRef.get()), "creative_view", listener,
                            adView);
                });
            }

            if (null != functionDescViews) {
                for (final View functionDescView : functionDescViews) {
                    functionDescView.setOnClickListener(this::openFunctionDescPage);
                }
            }

            if (null != permissionViews) {
                for (final View permissionView : permissionViews) {
                    permissionView.setOnClickListener(this::openPermissionPage);
                }
            }

            if (null != privacyViews) {
                for (final View privacyView : privacyViews) {
                    privacyView.setOnClickListener(this::openPrivacyPage);
                }
            }

            if (null != permissionViews) {
                for (final View permissionView : permissionViews) {
                    permissionView.setOnClickListener(this::openPermissionDialog);
                }
            }

            if (null != viewWatcher) {
                // Uses the exposure tracker's threshold only when the tracker exists and is
                // enabled; in every other case the value is 30.
                final int threshold = this.adInfo == null
                        || this.adInfo.tapADTrackerObject == null
                        || this.adInfo.tapADTrackerObject.exposureTracker == null
                        || !this.adInfo.tapADTrackerObject.exposureTracker.enabled
                        ? 30 : this.adInfo.tapADTrackerObject.exposureTracker.threshold;

                // Any earlier watch on this container is cleared before the new entry is set and
                // the watcher is started.
                viewWatcher.unwatch(viewGroup);

                final ViewWatcher.ViewWatcherEntry<TapFeedAd> watcherEntry = new ViewWatcher.ViewWatcherEntry<>(this);
                viewWatcher.setEntry(viewGroup, watcherEntry, threshold);
                viewWatcher.start();
            }

            this.interactionContainer = viewGroup;

            if (null != this.interactionContainer) {
                // The tracker calls reportExposureValid with the listener captured here, so one
                // registration's listener receives that registration's valid-view event.
                exposureTracker = new ExposureTracker(this.interactionContainer, () -> reportExposureValid(listener));

                final ExposureTrackerObject tracker =
                        (this.adInfo != null
                                && this.adInfo.tapADTrackerObject != null
                                && this.adInfo.tapADTrackerObject.exposureTracker != null)
                                ? this.adInfo.tapADTrackerObject.exposureTracker
                                : null;

                if (tracker != null) {
                    exposureTracker.bind(tracker);

                    // A close callback from the tracker object also counts as a valid view.
                    // validViewReported keeps the two paths from notifying twice.
                    this.adInfo.tapADTrackerObject.onCloseCallback = () -> reportValidView(listener);

                    TapADLogger.e("🎯🎯🎯 自渲染Feed广告注册交互，触发origin曝光 - trackId: " + this.adInfo.trackId);

                    // The origin exposure is bound to the host container here; the template path
                    // binds it to the inflated view instead.
                    this.adInfo.tapADTrackerObject.exposureTracker.bindView(viewGroup);

                    if (this.adInfo.trackBackData != null) {
                        // Two events are sent: a standard shown event built from adInfo, and an
                        // exposure-origin event built from trackBackData's payload and trackId. A
                        // failure is logged and does not undo the binding above.
                        try {
                            HashMap<String, Object> exposureParams = new HashMap<>();
                            exposureParams.put("render_type", "feed");

                            // Standard
                            ObservabilityManager.getInstance().track(AdType.NativeFeedAd, this.adInfo, exposureParams);

                            // Feed - Exposure Origin (Render View)
                            HashMap<String, Object> originParams = new HashMap<>();
                            originParams.put("render_type", "feed");
                            originParams.put("material_type", "feed_ad");
                            ObservabilityManager.getInstance().track(this.adInfo.trackBackData.payload, this.adInfo.trackId, originParams);
                        } catch (Exception e) {
                            TapADLogger.e("TapFeedAdImpl: Error tracking standard ad_shown/exposure_origin", e);
                        }
                    }

                } else {
                    TapADLogger.e("❌ 自渲染Feed广告无法触发origin曝光 - 缺少必要对象");
                }

                // The overlay anchor is chosen here: the first download button, wrapped if needed,
                // when buttons were given. Without buttons, it is the container's video view, but
                // only in image mode 2.
                if (null != downloadBtnViews && !downloadBtnViews.isEmpty()) {
                    final Activity activity = ActivityUtils.getActivity(contextRef.get());
                    if (!downloadBtnViews.isEmpty()
                            && null != adInfo && null != activity && !activity.isFinishing()) {
                        // Dismissing the old popup and clearing the shown flag comes first;
                        // otherwise showOverlay would see the flag still set and return without
                        // building a new overlay.
                        if (null != overlayPopup) {
                            overlayPopup.dismiss();
                            overlayPopup = null;
                            adInfo.setOverlayShown(false);
                        }
                        try {
                            View triggerView = downloadBtnViews.get(0);
                            // Can reparent the button inside a new FrameLayout. A null result, for
                            // a button without a ViewGroup parent, means no overlay is shown.
                            ViewGroup popupAnchorView = wrapInOverlayWrapper(activity, triggerView);
                            if (null != popupAnchorView) {
                                showOverlay(activity, popupAnchorView);
                            }
                        } catch (Exception e) {
                            // Overlay failures are logged so that registration itself still
                            // completes.
                            ErrorLogger.logError(e, new StringBuilder("TapFeedAdImpl: Failed to setup overlay: "));
                        }
                    }
                } else {
                     if (2 == this.getImageMode()) {
                          // A video view exists here only if getAdView already created one for
                          // this container; otherwise getAdView attaches the overlay when it
                          // creates the view.
                          final FeedAdVideoView videoView = videoViews.get(interactionContainer);
                          if (null != videoView) {
                              final Activity activity = ActivityUtils.getActivity(contextRef.get());
                              attachOverlayWhenReady(activity, videoView);
                          }
                     }
                }
            }
        }
    }
    
    /**
     * Called through the tracker object's close callback. It marks the flag before notifying, so a
     * second trigger returns at once.
     */
    private void reportValidView(AdInteractionListener listener) {
        if (listener != null && !validViewReported) {
            validViewReported = true;
            listener.onAdValidView(this);
        }
    }
    
    /**
     * Sends the exposure-valid event with the values 100 and 1000L and visibility_pixels 0
     * whenever trackBackData exists. onAdValidView is then called only if it has not been reported
     * before.
     */
    private void reportExposureValid(AdInteractionListener listener) {
        // Feed SDK - Exposure Valid
        if (adInfo.trackBackData != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("visibility_pixels", 0);
                ObservabilityManager.getInstance().track(adInfo.trackBackData.payload, adInfo.trackId, 
                        100, 1000L, params); // 1000ms duration
            } catch (Exception e) {
                TapADLogger.e("TapFeedAdImpl: Error tracking standard exposure_valid", e);
            }
        }

        if (listener != null && !validViewReported) {
            validViewReported = true;
            listener.onAdValidView(this);
        }
    }

    /**
     * Template rendering: needs the listener from setExpressRenderListener, and returns with only
     * a log line when it is missing. A null Activity gives onRenderFail with code 101004. The
     * style string picks the layout; download styles make the button and progress bar clickable,
     * the others use the image and video views.
     */
    @Override
    public void render(Activity activity, FeedOption option) {
        TapADLogger.e("=== TapFeedAdImpl.render 被调用 ===");
        TapADLogger.e("renderListener是否为null: " + (expressRenderListener == null));

        if (expressRenderListener == null) {
            TapADLogger.e("❌❌❌ renderListener为null，请先调用setExpressRenderListener");
            return;
        }

        if (activity == null) {
            TapADLogger.e("❌ activity为null");
            expressRenderListener.onRenderFail(
                    null, this,
                    101004,
                    "Context 为空");
            return;
        }

        List<View> customViews = new ArrayList<>();
        TapFeedAdView tapFeedAdView;

        TapADLogger.e("Feed广告开始switch - Style: " + adInfo.getExpressFeedAdStyle());

        // Any unrecognised style, an empty string included, falls to the default text-image
        // layout.
        switch (adInfo.getExpressFeedAdStyle()) {
            case "feed_text_image_download_1": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_image_download_first, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getBtnInteraction());
                customViews.add(tapFeedAdView.getProgressBar());
            }
            break;
            case "feed_text_image_download_2": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_image_download_two, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getBtnInteraction());
                customViews.add(tapFeedAdView.getProgressBar());
            }
            break;
            case "feed_text_image_score": {
                TapADLogger.e("创建feed_text_image_score类型View");
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_image_score, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
            }
            break;
            case "feed_text_float_default": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_float_default, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                // The float and mini styles hide the volume image after bind; the other styles
                // keep it.
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            case "feed_text_float_only": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_float_only, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            case "feed_text_float_score": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_float_score, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            case "feed_image_text_default": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_image_text_default, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
            }
            break;
            case "feed_image_text_download": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_image_text_download, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getBtnInteraction());
                customViews.add(tapFeedAdView.getProgressBar());
            }
            break;
            case "feed_image_text_score": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_image_text_score, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
            }
            break;
            case "feed_mini_image_text_default": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_mini_image_text_default, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            case "feed_mini_image_text_score": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_mini_image_text_score, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            case "feed_mini_text_image_default": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_mini_text_image_default, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            case "feed_mini_text_image_score": {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_mini_text_image_score, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
                tapFeedAdView.setVolumeImageVisible(View.GONE);
            }
            break;
            default: {
                tapFeedAdView = (TapFeedAdView) LayoutInflater.from(activity).inflate(
                        R.layout.tapad_feed_ad_view_text_image_default, null);
                tapFeedAdView.bind(this, option, expressRenderListener, videoListener);
                customViews.add(tapFeedAdView.getAdImageView());
                customViews.add(tapFeedAdView.getAdVideoView());
            }
            break;
        }

        // Click views are set after bind, so the list holds the views that this bind call
        // produced.
        tapFeedAdView.setClickViews(customViews);

        // 优先使用 TapADTrackerObject
        if (adInfo != null && adInfo.tapADTrackerObject != null
                && adInfo.tapADTrackerObject.exposureTracker != null) {
            TapADLogger.e("🎯🎯🎯 Feed广告渲染成功，触发origin曝光 - trackId: " + adInfo.trackId + 
                ", 样式: " + adInfo.getExpressFeedAdStyle());
            // Only the tracker binding happens on this path; unlike registration, no
            // ObservabilityManager exposure events are sent here.
            adInfo.tapADTrackerObject.exposureTracker.bindView(tapFeedAdView);
        } else {
            TapADLogger.e("❌ Feed广告无法触发origin曝光 - 缺少必要对象");
        }

        // Success is reported synchronously, on the thread that called render.
        expressRenderListener.onRenderSuccess(tapFeedAdView);
        TapADLogger.e("=== TapFeedAdImpl.render 执行完成 ===");
    }

    /**
     * Uses the Activity behind contextRef, so before any registration or after dispose, this ends
     * in onRenderFail with a null Activity.
     */
    @Override
    public void render(FeedOption option) {
        render(ActivityUtils.getActivity(contextRef.get()), option);
    }

    /**
     * Returns null when the context is gone and a blank View before any registration. Otherwise it
     * returns the container's FeedAdVideoView, creating and configuring it on first use.
     * bindFeedAd runs on every call, so a reused view is rebound to this ad.
     */
    @Override
    public View getAdView() {
        if (contextRef.get() == null) {
            return null;
        }

        if (null == interactionContainer) {
            return new View(contextRef.get());
        } else {
            FeedAdVideoView videoView = videoViews.get(interactionContainer);
            if (null == videoView) {
                final Activity context = ActivityUtils.getActivity(contextRef.get());
                // A new view takes the current video listener, volume state, video option and
                // exposure tracker. It is stored under the container, so later calls and the video
                // controls find it.
                videoView = new FeedAdVideoView(context, null);
                videoView.setVideoAdListener(this.videoListener);
                videoView.setVolumeState(this.volumeState);
                videoView.setVideoOption(videoOption);
                videoViews.put(interactionContainer, videoView);
                videoView.setExposureHandler(exposureTracker);

                // On creation, image mode 2 also schedules the overlay on the video view.
                if (2 == this.getImageMode()) {
                    attachOverlayWhenReady(context, videoView);
                }
            }

            videoView.bindFeedAd(this);

            return videoView;
        }
    }

    /**
     * Acts only after the host has taken control through setVideoPlaySelfController(true). The
     * forbidden-play flag is cleared before play so that playback is allowed.
     */
    @Override
    public void startVideoPlay() {
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView && videoView.getInUserController()) {
            videoView.setFobiddenPlay(false);
            videoView.play();
        }
    }

    @Override
    public void stopVideoPlay() {
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView && videoView.getInUserController()) {
            // The flag is set before stopping, and any Throwable from stopPlay is swallowed, so
            // stopVideoPlay never throws.
            videoView.setFobiddenPlay(true);
            try {
                videoView.stopPlay();
            } catch (Throwable t) {
                // no op
            }
        }
    }

    /**
     * A null listener is ignored, so this cannot clear an existing one. A new listener at once
     * receives the presenter's current state: code 1 gives onIdle, 5 onDownloadError, 4
     * onDownloadComplete, and 2 onDownloadStart followed by the current progress, for example 40.
     * Any other code sends nothing.
     */
    @Override
    public void setDownloadListener(final TapAppDownloadListener listener) {
        if (null == listener) {
            return;
        }

        this.downloadListener = listener;

        final int code = downloadManager.getStatusCode();
        if (StatusMatcher.matches(code, 1)) {
            downloadListener.onIdle();
        } else if (StatusMatcher.matches(code, 5)) {
            downloadListener.onDownloadError();
        } else if (StatusMatcher.matches(code, 2)) {
            downloadListener.onDownloadStart();
            final int progress = downloadManager.getProgress();
            downloadListener.onUpdateDownloadProgress(progress);
        } else if (StatusMatcher.matches(code, 4)) {
            downloadListener.onDownloadComplete();
        }
    }

    @Override
    public boolean isValid() {
        // expireTime is in seconds and is scaled to milliseconds before the comparison:
        // 1,700,000,000 becomes 1,700,000,000,000. The ad stays valid while that is later than
        // ScreenUtils.getBeijingTimeMillis().
        long expireTime = adInfo.expireTime * 1000L;
        return expireTime > ScreenUtils.getBeijingTimeMillis();
    }

    @Override
    public String getTitle() {
        // An ad without materialInfo gives an empty title, and likewise an empty description and
        // the shared empty image list below.
        if (null != adInfo.materialInfo) {
            return adInfo.materialInfo.title;
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (null != adInfo.materialInfo) {
            return adInfo.materialInfo.description;
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        // Only the icon is null-checked; appInfo itself must be present.
        if (null != adInfo.appInfo.appIcon) {
            return adInfo.appInfo.appIcon.imageUrl;
        }
        return "";
    }

    @Override
    public List<ImageInfo> getImageInfoList() {
        if (null != adInfo.materialInfo) {
            return adInfo.materialInfo.imageInfoList;
        }
        return emptyImageList;
    }

    @Override
    public int getImageMode() {
        // No null check: the overlay decisions in registration and getAdView rely on materialInfo
        // being present, and mode 2 selects the video-overlay path.
        return adInfo.materialInfo.imageMode;
    }

    @Override
    public String getApkSize() {
        // The size string is returned only when appInfo exists and ValueChecker reports the value
        // present; otherwise the result is an empty string.
        if (null != adInfo.appInfo && ValueChecker.isPresent(adInfo.appInfo.apkSize)) {
            return adInfo.appInfo.apkSize;
        }
        return "";
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return adInfo.mediaExtraInfoMap;
    }

    @Override
    public long getPrice() {
        return adInfo.bidPrice;
    }

    @Override
    public TapFeedAd.AdClickPassiveListener getAdClickPassiveListener() {
        return passiveClickListener;
    }

    /**
     * Stored for video views that getAdView creates later, and pushed at once to the container's
     * current view, if any.
     */
    @Override
    public void setVideoAdListener(TapFeedAd.VideoAdListener listener) {
        this.videoListener = listener;
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView) {
            videoView.setVideoAdListener(listener);
        }
    }

    @Override
    public void setVideoOption(VideoOption option) {
        // A null option keeps the current one, but the current option is still applied again to
        // the existing video view below.
        if (null != option) {
            videoOption = option;
            videoOptionSet = true;
        }

        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView) {
            videoView.setVideoOption(videoOption);
        }
    }

    @Override
    public void setExpressRenderListener(TapFeedAd.ExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    /**
     * Like the other volume and playback controls, this does nothing unless the host has taken
     * control of the video view.
     */
    @Override
    public void setVolumeVisible(boolean visible) {
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView && videoView.getInUserController()) {
            videoView.setVolumeVisible(visible);
        }
    }

    /**
     * The switch that the start, stop and volume controls check. It applies only when the
     * container already has a video view.
     */
    @Override
    public void setVideoPlaySelfController(boolean selfController) {
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView) {
            videoView.setInUserController(selfController);
        }
    }

    @Override
    public void openVideoVolume() {
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView && videoView.getInUserController()) {
            videoView.openVolume();
        }
    }

    @Override
    public void closeVideoVolume() {
        FeedAdVideoView videoView = videoViews.get(interactionContainer);
        if (null != videoView && videoView.getInUserController()) {
            videoView.closeVolume();
        }
    }

    /**
     * Teardown order: release the video view, remove the container from the watcher and stop it,
     * stop and release the exposure tracker, and dismiss the overlay and clear its flag. Then
     * reset the throttle, remove and detach the video view, cancel the download and null the
     * fields. interactionContainer is nulled last because the earlier steps look up the video view
     * by it.
     */
    @Override
    public void dispose() {
        if (null != this.viewWatcher) {
            try {
                final FeedAdVideoView videoView = videoViews.get(interactionContainer);
                if (null != videoView) {
                    videoView.release();
                }
            } catch (Throwable t) {
                // no op
            }

            // The container is unwatched, check runs once more, and only then is the watcher
            // stopped.
            viewWatcher.unwatch(this.interactionContainer);
            viewWatcher.check();

            viewWatcher.stop();
        }

        if (null != exposureTracker) {
            exposureTracker.stop();
            exposureTracker.release();
        }

        if (null != this.overlayPopup) {
            this.overlayPopup.dismiss();
            this.overlayPopup = null;
        }

        if (adInfo != null) {
            // Cleared even when no popup was held, so a later registration of the same adInfo can
            // show its overlay again.
            adInfo.setOverlayShown(false);
        }

        throttleGuard.resetState();

        try {
            // Removing the view from the shared map keeps another ad registered on the same
            // container from reusing this ad's video view.
            FeedAdVideoView removedVideoView = videoViews.remove(interactionContainer);
            if (null != removedVideoView) {
                try {
                    removedVideoView.stopPlay();
                } catch (Throwable t) {
                    // no op
                }

                // The player is released and both of the view's player fields are cleared, so the
                // removed view keeps no player.
                VideoPlayer player = removedVideoView.videoPlayer;
                if (null != player) {
                    player.release();
                    removedVideoView.videoPlayer = null;
                    removedVideoView.playerRef = null;
                }

                // Detaching from the parent takes the released view out of the host's layout.
                ViewParent parent = removedVideoView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(removedVideoView);
                }
            }
        } catch (Throwable t) {
            // do no op
        }

        try {
            if (null != downloadManager) {
                // Failures while cancelling are swallowed, so dispose always reaches the field
                // resets below.
                downloadManager.handleEvent(new CancelAction());
            }
        } catch (Throwable t) {
            // do no op
        }

        this.interactionListener = null;
        this.downloadListener = null;
        this.videoListener = null;
        this.exposureTracker = null;
        this.viewWatcher = null;
        this.interactionContainer = null;
        this.contextRef = new WeakReference<Context>(null);
    }

    @Override
    public int getInteractionType() {
        // Returns 0 when the button interaction info is missing, so callers need no null check.
        if (null != adInfo && null != adInfo.btnInteractionInfo) {
            return adInfo.btnInteractionInfo.interactionType;
        }
        return 0;
    }

    /**
     * Reads appInfo without a check, so it needs an ad that carries appInfo.
     */
    @Override
    public float getScore() {
        return adInfo.appInfo.tapScore;
    }

    @Override
    public void sendWinNotification(Map<String, Object> params) {
        if (null != notifier) {
            notifier.send(AdType.NativeFeedAd, true, adInfo, params);
        }
    }

    @Override
    public void sendLossNotification(Map<String, Object> params) {
        if (null != notifier) {
            notifier.send(AdType.NativeFeedAd, false, adInfo, params);
        }
    }

    /**
     * Casts the dialog holder to DialogFragmentHost, so the holder passed in must be that type, as
     * the constructor's parameter already requires.
     */
    @Override
    public void closeDownloadFloatingDialog() {
        ((DialogFragmentHost) dialogHolder).closeDialog();
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        // The anonymous object reads adInfo on each call instead of copying values now. getAppName
        // gives an empty string without materialInfo, and getAdLogIconUrl gives one when the logo
        // or its image is missing.
        return new ComplianceInfo() {
            @Override
            public String getAppVersion() {
                return adInfo.appInfo.appVersion;
            }

            @Override
            public String getDeveloperName() {
                return adInfo.appInfo.developerName;
            }

            @Override
            public String getAppName() {
                return null != adInfo.materialInfo ? adInfo.materialInfo.title : "";
            }

            @Override
            public String getPermissionUrl() {
                return adInfo.appInfo.permissionUrl;
            }

            @Override
            public String getPrivacyUrl() {
                return adInfo.appInfo.privacyUrl;
            }

            @Override
            public String getFunctionDescUrl() {
                return adInfo.appInfo.functionDescUrl;
            }

            @Override
            public String getAdLogIconUrl() {
                final LogoInfo logoInfo = adInfo.logoInfo;
                if (null == logoInfo) {
                    return "";
                }
                final ImageInfo imageInfo = logoInfo.logoImage;
                if (null == imageInfo) {
                    return "";
                }
                return imageInfo.imageUrl;
            }
        };
    }

    /**
     * Returns 0 when adInfo or appInfo is missing, instead of throwing.
     */
    @Override
    public long getApkSizeBytes() {
        return adInfo != null && adInfo.appInfo != null ? adInfo.appInfo.fileSize : 0L;
    }

    /**
     * Shows the overlay on a video view once the view is on screen: at once if it is already
     * attached, otherwise on attach. Both paths post to the view's queue, skip when an overlay
     * already exists, and use the Activity behind contextRef at run time, not the argument.
     */
    public void attachOverlayWhenReady(final Activity activity, final FeedAdVideoView videoView) {
        final AdInfo info = this.adInfo;
        if (info == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Clearing the old popup and its flag first lets the posted task build a fresh overlay.
        if (null != overlayPopup) {
            overlayPopup.dismiss();
            overlayPopup = null;
            info.setOverlayShown(false);
        }

        if (videoView.isAttachedToWindow()) {
            // Posting defers the work to the UI thread's queue. By the time the task runs, another
            // path may have shown an overlay, which is why it checks overlayPopup again.
            videoView.post(() -> {
                if (overlayPopup != null) return;
                final Activity act = ActivityUtils.getActivity(contextRef.get());
                if (act != null && !act.isFinishing()) {
                    showOverlay(act, videoView);
                }
            });
        } else {
            videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener removes itself on the first attach, so a view that is detached
                    // and attached again does not schedule more overlays.
                    v.removeOnAttachStateChangeListener(this);
                    videoView.post(() -> {
                        if (overlayPopup != null) {
                            return;
                        }
                        final Activity act = ActivityUtils.getActivity(contextRef.get());
                        if (act != null && !act.isFinishing()) {
                            showOverlay(act, videoView);
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Click callback of the overlay popup. A throttled click returns false. Otherwise the click
     * runs as a creative click with area "overlay", the stored interactionListener and no view.
     * The result comes from AdClickUtils.isInteractionBlocked for the current context, presenter
     * and ad.
     */
    public boolean tryShowOverlay() {
        if (!throttleGuard.tryAcquire()) {
            return false;
        }

        Context ctx = null;
        Activity act = null;
        if (contextRef != null && contextRef.get() != null) {
            ctx = contextRef.get();
            act = ActivityUtils.getActivity(ctx);
        }

        handleCreativeClick(act, "overlay", interactionListener, null);
        final AdInfo info = adInfo;
        return AdClickUtils.isInteractionBlocked(ctx, downloadManager, info);
    }

    /**
     * Shows at most one overlay per AdInfo. The shown flag is set before the popup is built and is
     * cleared when the popup is dismissed, in dispose or before it is shown again.
     */
    public void showOverlay(Activity activity, ViewGroup targetView) {
        final AdInfo info = adInfo;
        if (info != null && info.isOverlayShown()) {
            String trackId = info.trackId;
            return;
        }

        String trackId = info.trackId;
        info.setOverlayShown(true);

        // Lets the anchor's children draw outside its bounds and padding.
        targetView.setClipChildren(false);
        targetView.setClipToPadding(false);

        // The built popup is kept in overlayPopup so that dispose and the re-show paths can
        // dismiss it. Its clicks are routed to tryShowOverlay.
        this.overlayPopup = new OverlayPopup.OverlayPopupBuilder(activity)
                .setTag("feed")
                .bind(info)
                .setAnchor(targetView)
                .setListener(new FeedVideoOverlayListener(this))
                .setOnClick(this::tryShowOverlay)
                .build()
                .show();
    }

    /**
     * Equality is based only on adInfo's trackId, so both instances need an adInfo with a non-null
     * trackId. hashCode hashes the same field, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TapFeedAdImpl)) {
            return false;
        }
        return ((TapFeedAdImpl) obj).adInfo.trackId.equals(adInfo.trackId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adInfo.trackId);
    }
}
