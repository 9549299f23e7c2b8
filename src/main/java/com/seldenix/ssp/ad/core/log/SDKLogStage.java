package com.seldenix.ssp.ad.core.log;

/** The stage of the SDK a log entry comes from. */
public enum SDKLogStage {
    YTAdSDKAPMStage,
    YTAdSDKErrorStage
}
