package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;

/** The ad's values that the download and install tracking reports. */
public final class AdInfoUtils {
    /** Only an ad with track data is tracked. */
    public static boolean isTrackable(AdInfo info) {
        return info != null && info.trackBackData != null;
    }

    public static HashMap<String, Object> buildParams(AdInfo info) {
        HashMap<String, Object> params = new HashMap<>();
        if (info.appInfo != null && info.appInfo.appName != null) {
            params.put("app_name", info.appInfo.appName);
        }
        return params;
    }

    public static long getAppSize(AdInfo info) {
        return info.appInfo != null ? info.appInfo.fileSize : 0L;
    }

    public static String getPackageName(AdInfo info) {
        return info.appInfo != null && info.appInfo.packageName != null ? info.appInfo.packageName : "";
    }

    /** Tracks a failed action under the event name given, with its code, message and source. */
    public static void reportFailure(AdActionState state, AdType adType, int code, String message, String event, String source) {
        HashMap<String, Object> params = new TrackPropertiesBuilder()
                .trackBackData(state.adInfo.trackBackData != null ? state.adInfo.trackBackData.data : null)
                .trackId(state.adInfo.trackId).adType(adType)
                .put(code, "error_code").put(message, "error_message").put(source, "source").build();
        ObservabilityManager.getInstance().track(event, params);
    }
}
