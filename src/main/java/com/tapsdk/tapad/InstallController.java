/*
 * Starts the translucent install activity for a downloaded APK from the application context,
 * reporting a failure against the originating ad when one is known. A static timestamp shared by
 * all instances debounces launches, and a navigation handler, when present, is notified before the
 * activity starts.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity;

import java.io.File;
import java.util.HashMap;

public final class InstallController {
    public final File apkFile;
    public final Context context;

    public final AdActionState adRecord;
    public final AdType adType;

    /**
     * Static, so the 500 ms window applies across every controller, not per instance.
     */
    public static long lastLaunchTime = 0L;

    /**
     * start InstallActivity
     */
    public final void launchInstallActivity() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic; calls at 1000 ms and 1400 ms give a gap of 400, so the
        // second returns without launching.
        if (now - lastLaunchTime <= 500L) return;
        lastLaunchTime = now;

        Context app = null;
        // The globally held context wins over the constructor's; either way its application
        // context is used.
        if (AppContextHolder.appContext != null) {
            app = AppContextHolder.appContext.getApplicationContext();
        } else if (context != null) {
            app = context.getApplicationContext();
        }

        if (app == null) {
            return;
        }

        try {
            if (DeepLinkHandler.navigationHandler != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("intermediate_page_required", 1);
                params.put("src", "install");
                DeepLinkHandler.navigationHandler.handleNavigationIfEligible(app, params);
            }

            Intent intent =
                    Stub_Install_or_OpenApp_Translucent_Activity.createIntent(
                            app,
                            apkFile,
                            adRecord,
                            adType

                    );

            // Required because the activity is started from an application context rather than an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } catch (Throwable e) {
            TapADLogger.e("InstallController: Failed to start install activity: " + e.getMessage());
            // Only the four-argument constructor with a non-null AdInfo produces a record;
            // otherwise a failure is only logged.
            if (adRecord != null) {
                AdInfoUtils.reportFailure(
                        adRecord,
                        adType,
                        0,
                        e.getMessage() != null ? e.getMessage() : "unknown",
                        "open_container_fail",
                        "install_controller"
                );
            }
        }
    }

    public InstallController(Activity activity, File apkFile) {
        this.context = activity;
        this.apkFile = apkFile;
        this.adRecord = null;
        this.adType = AdType.InterstitialAd;
    }

    public InstallController(Context context, File apkFile, AdInfo adInfo, AdType adType) {
        this.context = context;
        this.apkFile = apkFile;
        this.adRecord = adInfo != null ? AdActionState.create(adInfo, adType) : null;
        // A null ad type falls back to InterstitialAd, matching the Activity constructor.
        this.adType = adType != null ? adType : AdType.InterstitialAd;
    }
}
