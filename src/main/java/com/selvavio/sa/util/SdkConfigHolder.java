package com.selvavio.sa.util;

/**
 * The process-wide SDK state (SharedState.state): the app credentials, whether the channel SDK is
 * initialised, and the fallback source of every slot.
 */
public class SdkConfigHolder {
    public String appId;
    public String appSecret;
    public boolean initialized;
    public String fallbackPlacementId;
    public String fallbackSourceName;
}
