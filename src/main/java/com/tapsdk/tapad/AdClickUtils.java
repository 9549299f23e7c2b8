/*
 * Routes an ad click. It first reports the click, if asked to, through the ad's tracker or its
 * monitor URLs. When an ad type and track-back data exist, it also reports a standard user_click
 * event. It then decides what the click does: non-download ads go to InteractionHandler, an
 * installed app is launched, and download ads become a DownloadPresenter event chosen from the
 * presenter's status code. The other helpers answer whether a click is a download interaction,
 * whether it is blocked, and which call-to-action text to show.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;

public final class AdClickUtils {

    /**
     * trackEvent gates all reporting, while forceInteraction lets an ad whose interactionType is
     * not 1 still take the download path.
     */
    public static void handleClick(Activity activity, AdInfo adInfo, DownloadPresenter helper, int triggerType, boolean trackEvent, boolean forceInteraction, AdType adType) {
        // 1. 通用埋点 (Track Click)
        if (trackEvent) {
            trackClick(adInfo, triggerType);

            // 2. 上报标准 "user_click" 事件
            if (adType != null && adInfo.trackBackData != null) {
                // Reporting failures are caught and logged, so the click still reaches the
                // interaction logic below.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    String clickArea;
                    // Trigger type maps to a click area: 0 is button, 1 hot_zone, 2 shake_trigger,
                    // and anything else content_area; e.g. 2 gives shake_trigger.
                    if (triggerType == 0) {
                        clickArea = "button";
                    } else if (triggerType == 1) {
                        clickArea = "hot_zone";
                    } else if (triggerType == 2) {
                        clickArea = "shake_trigger";
                    } else {
                        clickArea = "content_area";
                    }
                    params.put("click_area", clickArea);
                    params.put("click_type", "interaction");
                    params.put("source_type", triggerType);

                    // Ad and download params are merged after the fixed keys, so they can
                    // overwrite click_area, click_type or source_type.
                    params.putAll(AdInfoUtils.buildParams(adInfo));
                    if (helper != null) {
                        params.putAll(AdDebugConfig.buildDownloadParams(helper));
                    }
                    // Only filled in when the merged params lack it: true for every trigger type
                    // except 0, the button.
                    if (!params.containsKey("is_click_supplement")) {
                        params.put("is_click_supplement", triggerType != 0);
                    }
                    ObservabilityManager.getInstance().trackUserClick(adInfo.trackBackData.data, adInfo.trackId, adType, params);
                } catch (Exception e) {
                    TapADLogger.e("AdInteractionUtils: Error tracking standard user_click", e);
                }
            }
        }

        // 3. 交互逻辑
        if (adInfo.btnInteractionInfo == null) {
            InteractionHandler.handleInteraction(activity, false, adInfo, helper);
            return;
        }

        // Ads without a download interaction open through InteractionHandler unless
        // forceInteraction is set.
        if (!forceInteraction && !isDownloadInteraction(adInfo)) {
            InteractionHandler.handleInteraction(activity, false, adInfo, helper);
            return;
        }

        // With no presenter this value is never used, because of the early return below. The
        // install check runs first, so an installed package is launched whatever the download
        // state.
        int statusCode = (helper != null) ? helper.getStatusCode() : 1;

        // Check if installed
        if (adInfo.appInfo != null && AppInstallChecker.isInstalled(activity, adInfo.appInfo.packageName)) {
            AppInstallChecker.launchApp(activity, adInfo.appInfo.packageName);
            return;
        }

        if (helper == null) {
            InteractionHandler.handleInteraction(activity, false, adInfo, null);
            return;
        }

        InteractionAction event;
        // Status 1 or 5 starts a download, 2 ignores the click and 3 pauses. Any other code sends
        // an uninstall event when AdHelper2 reports the APK as downloaded, and an install event
        // otherwise.
        switch (statusCode) {
            case 1:
            case 5:
                event = new DownloadPresenter.DownloadStartEvent(adInfo);
                break;
            case 2:
                return; // 该状态下不处理点击
            case 3:
                event = new DownloadPresenter.PauseEvent();
                break;
            default:
                if (AdHelper2.isApkDownloaded(activity, adInfo)) {
                    event = new DownloadPresenter.UninstallEvent(adInfo);
                } else {
                    event = new DownloadPresenter.InstallEvent(adInfo);
                }
                break;
        }
        helper.handleEvent(event);
    }

    /**
     * Prefers the ad's own tracker object; otherwise it builds monitor URLs from the trigger type
     * and sends them with the ad's click headers. A null ad is ignored.
     */
    public static void trackClick(AdInfo adInfo, int triggerType) {
        if (adInfo == null) {
            return;
        }
        if (adInfo.tapADTrackerObject != null) {
            adInfo.tapADTrackerObject.reportClick(triggerType);
        } else {
            MonitorSender.send(MonitorUrlBuilder.build(triggerType, adInfo.clickMonitorUrls), null, adInfo.getClickMonitorHeaderListWrapper());
        }
    }

    /**
     * Returns false only when the ad is a download interaction, its app is not found installed, a
     * presenter exists and its status is not 4; every other case returns true.
     */
    public static boolean isInteractionBlocked(Context context, DownloadPresenter helper, AdInfo adInfo) {
        if (adInfo == null || adInfo.btnInteractionInfo == null) {
            return true;
        }
        if (adInfo.btnInteractionInfo.interactionType != 1) {
            return true;
        }
        if (adInfo.appInfo != null && adInfo.appInfo.packageName != null && AppInstallChecker.isInstalled(context, adInfo.appInfo.packageName)) {
            return true;
        }
        if (helper != null) {
            return helper.getStatusCode() == 4;
        }
        return true;
    }

    public static boolean isDownloadInteraction(AdInfo adInfo) {
        return adInfo != null && adInfo.btnInteractionInfo != null && adInfo.btnInteractionInfo.interactionType == 1;
    }

    /**
     * Picks a shake or tap prefix and appends a download or view-details action, depending on
     * whether the ad's interactionType is 1.
     */
    public static String getActionText(AdInfo adInfo, boolean isShake) {
        return ((isShake ? "摇一摇" : "点击") + (isDownloadInteraction(adInfo) ? "立即下载" : "查看详情"));
    }
}
