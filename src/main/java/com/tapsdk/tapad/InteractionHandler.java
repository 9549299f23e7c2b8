/*
 * Carries out an ad's click interaction according to its interaction type. The options are
 * deeplinks with a system browser fallback, landing pages in an inner browser activity or web
 * dialog, and mini-program launches with scheme and web fallbacks. Each path reports its outcome
 * through MonitorSender URLs and ObservabilityManager events. handleInteraction is synchronized on
 * the class because it resets the static listenerRef, which openInnerBrowser sets only for ads
 * whose inner web view is marked as self.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.internal.ui.views.web.WebDialogFragment;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;
import com.tapsdk.tapad.model.entities.WxMiniProgramInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InteractionHandler {
    /**
     * Weak, so this reference alone does not keep the presenter alive; it is cleared on every
     * handleInteraction call before any branch runs.
     */
    public static WeakReference<DownloadPresenter> listenerRef = null;

    public static synchronized void handleInteraction(Activity activity, boolean useViewInteraction, AdInfo adInfo, DownloadPresenter downloadPresenter) {
        InteractionInfo interactionInfo;
        listenerRef = null;
        // true selects the view-level interaction and false the button-level one; a missing
        // interaction does nothing.
        if (useViewInteraction) {
            interactionInfo = adInfo.viewInteractionInfo;
        } else {
            interactionInfo = adInfo.btnInteractionInfo;
        }
        if (interactionInfo == null) {
            return;
        }
        switch (interactionInfo.type) {
            case 2: {
                String link = interactionInfo.deeplink;
                // Type 2 first opens the landing page in the inner browser without checking the
                // result, then tries the deeplink when one is set.
                openInnerBrowser(activity, adInfo, interactionInfo, null);
                if (link != null && link.length() > 0) {
                    try {
                        String trackBackData = adInfo != null && adInfo.trackBackData != null ? adInfo.trackBackData.id : null;
                        String trackId = adInfo != null ? adInfo.trackId : null;
                        ObservabilityManager.getInstance().trackDeeplinkStart(trackBackData, trackId, link);
                    } catch (Throwable th) {
                    }
                    // A registered navigation handler gets the first chance, with an
                    // intermediate-page request; if it accepts, only the success monitor URLs fire
                    // and the system browser is not tried.
                    if (DeepLinkHandler.navigationHandler != null) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("intermediate_page_required", 1);
                        hashMap.put("src", "dp");
                        hashMap.put("link", link);
                        if (DeepLinkHandler.navigationHandler.handleNavigationIfEligible(activity, hashMap)) {
                            MonitorSender.send(adInfo.dpSuccessMonitorUrlsList, (HashMap) null, (List) null);
                            return;
                        }
                    }
                    // Otherwise the deeplink goes straight to a view intent; the wrapper's value
                    // selects success or failure monitoring, and a missing error is reported as
                    // "unknown".
                    OaidResultWrapper<Boolean, ? extends Exception> openResult = openSystemBrowser(activity, link);
                    if (openResult.value.booleanValue()) {
                        MonitorSender.send(adInfo.dpSuccessMonitorUrlsList, (HashMap) null, (List) null);
                        try {
                            ObservabilityManager.getInstance().trackDeeplinkSuccess(adInfo.trackBackData != null ? adInfo.trackBackData.id : null, adInfo.trackId, link);
                        } catch (Throwable th2) {
                        }
                    } else {
                        Exception exc = openResult.error;
                        MonitorSender.send(adInfo.dpFailedMonitorUrlsList, null, null);
                        try {
                            ObservabilityManager.getInstance().trackDeeplinkFailure(adInfo.trackBackData != null ? adInfo.trackBackData.id : null, adInfo.trackId, link, exc != null ? exc.getMessage() : "unknown");
                        } catch (Throwable th3) {
                        }
                    }
                }
                return;
            }
            case 3: {
                // Type 3 prefers the new inner browser; when that declines, landing types 1 and 2
                // open a web dialog and any other type goes straight to the system browser.
                if (openInnerBrowser(activity, adInfo, interactionInfo, downloadPresenter)) {
                    return;
                }
                int landingType = interactionInfo.landingType;
                if (landingType == 1 || landingType == 2) {
                    String trackBackData = adInfo != null && adInfo.trackBackData != null ? adInfo.trackBackData.id : null;
                    String trackId = adInfo != null ? adInfo.trackId : null;
                    WxMiniProgramInfo wxMiniProgramInfo = interactionInfo.miniProgramInfo;
                    String appId = wxMiniProgramInfo != null ? wxMiniProgramInfo.appId : null;
                    String userName = wxMiniProgramInfo != null ? wxMiniProgramInfo.userName : null;
                    String path = wxMiniProgramInfo != null ? wxMiniProgramInfo.path : null;
                    String packageName = wxMiniProgramInfo != null ? wxMiniProgramInfo.packageName : null;
                    ObservabilityManager.getInstance().trackMiniProgramLaunch(trackBackData, trackId, appId, userName, path, packageName, "SCHEME_URL");
                    // Landing type 2 turns on the dialog's alternate mode; if the dialog cannot be
                    // shown, the landing URL goes to the system browser.
                    if (!openLandingPage(activity, interactionInfo, interactionInfo.landingType == 2, adInfo)) {
                        ObservabilityManager.getInstance().trackMiniProgramFallback(trackBackData, trackId, "scheme_launch_failed", "open_h5");
                        openSystemBrowser(activity, interactionInfo.landingUrl);
                    }
                } else {
                    openSystemBrowser(activity, interactionInfo.landingUrl);
                }
                return;
            }
            case 4: {
                // Start time for the launch_duration reported after a successful SDK launch, so
                // the duration includes the reflective lookups.
                long currentTimeMillis = System.currentTimeMillis();
                String trackBackData = adInfo != null && adInfo.trackBackData != null ? adInfo.trackBackData.id : null;
                String trackId = adInfo != null ? adInfo.trackId : null;
                WxMiniProgramInfo wxMiniProgramInfo = interactionInfo.miniProgramInfo;
                String appId = wxMiniProgramInfo != null ? wxMiniProgramInfo.appId : null;
                String userName = wxMiniProgramInfo != null ? wxMiniProgramInfo.userName : null;
                String path = wxMiniProgramInfo != null ? wxMiniProgramInfo.path : null;
                String packageName = wxMiniProgramInfo != null ? wxMiniProgramInfo.packageName : null;
                // The SDK route needs both appId and userName, and it runs only when the
                // configured package name equals this app's package.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(userName)) {
                    if (TextUtils.equals(activity.getApplicationContext().getPackageName(), packageName)) {
                        ObservabilityManager.getInstance().trackMiniProgramLaunch(trackBackData, trackId, appId, userName, path, packageName, "OPEN_SDK");
                        boolean launched = false;
                        // Launch through the WeChat OpenSDK by reflection, only when WeChat is installed with a valid signature
                        try {
                            Class<?> apiClass = Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
                            Class<?> baseReqClass = Class.forName("com.tencent.mm.opensdk.modelbase.BaseReq");
                            Class<?> reqClass = Class.forName("com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram$Req");
                            Class<?> factoryClass = Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                            // The SDK is reached by class name, so its absence shows up as an
                            // exception here that leaves launched false and falls through to the
                            // scheme route.
                            Object api = factoryClass.getDeclaredMethod("createWXAPI", Context.class, String.class).invoke(null, activity, appId);
                            boolean installed = false;
                            try {
                                if (api != null) {
                                    // The install check fails if the package lookup throws or the
                                    // signatures do not pass SignatureChecker, and then no request
                                    // is sent.
                                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.tencent.mm", 64);
                                    installed = packageInfo != null && SignatureChecker.isValid(packageInfo.signatures);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            } catch (Throwable th) {
                                TapADLogger.e("WXUtil isWXInstalledThroughOpenSDK error:" + th.getMessage());
                            }
                            if (installed) {
                                apiClass.getDeclaredMethod("sendReq", baseReqClass);
                                Object req = reqClass.newInstance();
                                reqClass.getDeclaredField("userName").set(req, userName);
                                reqClass.getDeclaredField("path").set(req, path);
                                // The request carries the mini program's userName and path and a
                                // miniprogramType of 0.
                                reqClass.getDeclaredField("miniprogramType").setInt(req, 0);
                                apiClass.getDeclaredMethod("sendReq", baseReqClass).invoke(api, req);
                                launched = true;
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(e, new StringBuilder("Launch miniProgram error:"));
                        }
                        if (launched) {
                            // open_mode "1" is added to the open-deeplink monitor request, which
                            // is sent only when that URL list is non-empty.
                            HashMap hashMap = new HashMap();
                            hashMap.put("open_mode", String.valueOf(1));
                            List<String> openDeeplinkMonitorUrls = adInfo.openDeeplinkMonitorUrls;
                            if (openDeeplinkMonitorUrls != null && openDeeplinkMonitorUrls.size() > 0) {
                                MonitorSender.send(adInfo.openDeeplinkMonitorUrls, hashMap, adInfo.getOpenDeepLinkMonitorHeaderListWrapper());
                            }
                            long launchDuration = System.currentTimeMillis() - currentTimeMillis;
                            ObservabilityManager observabilityManager = ObservabilityManager.getInstance();
                            // The launch-success event is only built and sent when observability
                            // is enabled.
                            if (observabilityManager.enabled) {
                                try {
                                    observabilityManager.trackEvent("ab4dbc55", new TrackPropertiesBuilder().trackBackData(trackBackData).trackId(trackId).put(Long.valueOf(launchDuration), "launch_duration").put("OPEN_SDK", "open_mini_program_mode").putAll((Map) null).build());
                                } catch (Exception e) {
                                    TapADLogger.e("ObservabilityManager: Error tracking miniprogram_launch_success", e);
                                }
                            }
                            return;
                        }
                        // Reached when the SDK route was tried but did not launch, before trying
                        // the scheme route below.
                        ObservabilityManager.getInstance().trackMiniProgramFallback(trackBackData, trackId, "opensdk_launch_failed", "try_scheme_url");
                    }
                } else {
                    try {
                        // With appId or userName missing, this probes for the SDK classes only to
                        // record that the SDK is not integrated; the result does not change the
                        // flow below.
                        Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
                        Class.forName("com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram$Req");
                        Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                    } catch (Throwable th4) {
                        ObservabilityManager.getInstance().trackMiniProgramFallback(trackBackData, trackId, "opensdk_not_integrated", "try_scheme_url");
                    }
                }
                // Every mini-program path that has not returned lands here. Landing types 1 and 2
                // try the scheme landing dialog, while other types record an unsupported type.
                // Each failure ends in the system browser with the landing URL.
                int landingType = interactionInfo.landingType;
                if (landingType == 1 || landingType == 2) {
                    ObservabilityManager.getInstance().trackMiniProgramLaunch(trackBackData, trackId, appId, userName, path, packageName, "SCHEME_URL");
                    if (openLandingPage(activity, interactionInfo, interactionInfo.landingType == 2, adInfo)) {
                        return;
                    }
                    ObservabilityManager.getInstance().trackMiniProgramFallback(trackBackData, trackId, "scheme_launch_failed", "open_h5");
                } else {
                    ObservabilityManager.getInstance().trackMiniProgramFallback(trackBackData, trackId, "unsupported_landing_type", "open_h5");
                }
                openSystemBrowser(activity, interactionInfo.landingUrl);
                return;
            }
            default:
                return;
        }
    }

    public static boolean openLandingPage(Activity activity, InteractionInfo interactionInfo, boolean alternateMode, AdInfo adInfo) {
        // Needs a live activity and a non-empty landing URL; any exception while building or
        // showing the dialog makes it return false.
        if (activity != null && !activity.isDestroyed() && !TextUtils.isEmpty(interactionInfo.landingUrl)) {
            try {
                WebDialogFragment dialogFragment = WebDialogFragment.newInstance(interactionInfo.landingUrl, alternateMode, adInfo != null ? adInfo.getLandingHeaderListWrapper() : null, adInfo);
                // The listener is set before show, so it is already in place when the dialog
                // appears.
                dialogFragment.listener = new InnerWebDialogListener(interactionInfo, activity, dialogFragment, adInfo);
                dialogFragment.show(activity.getFragmentManager(), WebDialogFragment.TAG);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean openWebPage(Activity activity, final String url, AdInfo adInfo) {
        // Mode 0, which is also used when adInfo is null, shows a simple web dialog; any other
        // mode hands the URL to the system browser.
        int defaultOpenWebMode = adInfo != null ? adInfo.getDefaultOpenWebMode() : 0;
        if (activity != null && !activity.isDestroyed() && url != null && url.length() != 0) {
            try {
                if (defaultOpenWebMode == 0) {
                    WebDialogFragment dialogFragment = WebDialogFragment.newSimpleInstance(url, adInfo);
                    dialogFragment.listener = new WebDialogListener(activity, url, dialogFragment);
                    dialogFragment.show(activity.getFragmentManager(), WebDialogFragment.TAG);
                    return true;
                }
                openSystemBrowser(activity, url);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean openInnerBrowser(Activity activity, AdInfo adInfo, InteractionInfo interactionInfo, DownloadPresenter downloadPresenter) {
        int landingType = interactionInfo.landingType;
        String landingUrl = interactionInfo.landingUrl;
        Integer defaultFlag = 1;
        ConfigManager configManager = ConfigManager.RemoteConfigHolder.instance;
        // The new inner browser is on when either remote flag equals 1; the first flag defaults to
        // 1, so with no remote value the inner browser is on.
        boolean z = ((Integer) ConfigManager.getValue("event_flag_is_new_inner_browser", Integer.class, defaultFlag)).intValue() == 1
                || ((Integer) ConfigManager.getValue("event_flag_is_new_inner_browser_v2", Integer.class, Integer.valueOf(0))).intValue() == 1;
        // Only landing type 1 with a non-empty URL uses the inner browser; the bundle carries the
        // ad, the URL and the calling process id.
        if (landingType == 1 && !TextUtils.isEmpty(landingUrl) && z) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", adInfo);
            bundle.putString("landing_url", landingUrl);
            bundle.putInt("call_process_id", android.os.Process.myPid());
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtras(bundle);
            // The presenter is kept in listenerRef only when the ad's inner web view value is 1.
            if (adInfo.getInnerWebViewIsSelf() == 1) {
                listenerRef = new WeakReference<>(downloadPresenter);
            }
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    public static OaidResultWrapper<Boolean, ? extends Exception> openSystemBrowser(Activity activity, String link) {
        // Returns a value/error pair instead of throwing. An empty link gives false with an
        // IllegalArgumentException, and any failure to parse the link or start the intent gives
        // false with that exception.
        if (link == null || link.length() == 0) {
            return new OaidResultWrapper<>(false, new IllegalArgumentException("link is empty"));
        }
        try {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The intent is started from the activity's base context with an added launch flag.
            Context baseContext = activity.getBaseContext();
            intent.addFlags(268435456);
            baseContext.startActivity(intent);
            return new OaidResultWrapper<>(true, null);
        } catch (Exception e) {
            return new OaidResultWrapper<>(false, e);
        }
    }
}
