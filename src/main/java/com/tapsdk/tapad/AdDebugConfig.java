package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking parameters of a click: the download state and progress of the ad's presenter.
 */
public final class AdDebugConfig {
    public static Map<String, Object> buildDownloadParams(DownloadPresenter presenter) {
        Map<String, Object> params = new HashMap<>();
        params.put("download_state", DownloadStateMapper.toName(presenter.getStatusCode()));
        params.put("download_progress", presenter.getProgress());
        return params;
    }
}
