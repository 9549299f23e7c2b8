package com.seldenix.ssp.ad.core.base.type;

/** State of an app download started from an ad. */
public enum DownloadStatus {
    IDLE,
    DOWNLOADING,
    FINISHED,
    FAILED
}
