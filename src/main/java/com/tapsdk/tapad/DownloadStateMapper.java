package com.tapsdk.tapad;

/**
 * Names a presenter's download status code (1 idle, 2 downloading, 3 paused, 4 complete, 5 failed) for
 * the click tracking.
 */
public final class DownloadStateMapper {
    public static String toName(int code) {
        switch (code) {
            case 2:
                return "downloading";
            case 3:
                return "paused";
            case 4:
                return "complete";
            case 5:
                return "failed";
            default:
                return "idle";
        }
    }
}
