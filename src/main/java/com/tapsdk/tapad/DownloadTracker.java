/*
 * Reports a download-initiated event for the ad behind a given URL. It looks up the AdInfo and ad
 * type through its provider and skips ads that are not trackable. For the others it sends the
 * package name, first APK URL, app size and the ad's standard params through ObservabilityManager,
 * but only while that manager is enabled.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;

import java.util.HashMap;

public final class DownloadTracker {

    public interface AdInfoSource {
    }

    /**
     * Typed as the empty AdInfoSource interface but cast to AdInfoProvider on every use; the
     * constructor only accepts an AdInfoProvider, so the casts hold.
     */
    public final AdInfoSource dataSource;

    public DownloadTracker(AdInfoProvider dataSource) {
        this.dataSource = dataSource;
    }

    public final void trackDownloadInitiated(String url) {
        AdInfo info = ((AdInfoProvider) dataSource).getAdInfo(url);
        if (info == null) return;
        AdType adType = ((AdInfoProvider) dataSource).getAdType(url);
        if (AdInfoUtils.isTrackable(info)) {
            HashMap<String, Object> params = AdInfoUtils.buildParams(info);
            params.put("app_size", AdInfoUtils.getAppSize(info));
            ObservabilityManager manager = ObservabilityManager.getInstance();
            final String trackBackData = info.trackBackData.data;
            final String trackId = info.trackId;
            final String appPackage = AdInfoUtils.getPackageName(info);

            // Only the first APK URL is reported; missing app info or an empty list gives
            // "unknown".
            final String downloadUrl = (info.appInfo != null && info.appInfo.apkUrls != null && !info.appInfo.apkUrls.isEmpty())
                    ? ((ApkUrlInfo) info.appInfo.apkUrls.get(0)).url : "unknown";

            if (manager.enabled) {
                // Reporting errors are logged and swallowed, so the caller is not interrupted.
                try {
                    manager.report("95cbc47a",
                            new TrackPropertiesBuilder()
                                    .trackBackData(trackBackData)
                                    .trackId(trackId)
                                    .adType(adType)
                                    .put(appPackage, "package_name")
                                    .put(downloadUrl, "download_url")
                                    .putAll(params)
                                    .build());
                } catch (Exception e) {
                    TapADLogger.e("ObservabilityManager: Error tracking download_initiated", e);
                }
            }
        }
    }
}
