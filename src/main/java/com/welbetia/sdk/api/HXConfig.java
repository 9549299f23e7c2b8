package com.welbetia.sdk.api;

/**
 * The settings HXSdk.init takes: the app id, the host's privacy controller and the SDK's modes.
 */
public class HXConfig {
    public String appId;
    public HXCustomController customController;
    /** -1 restores the host's crash handler, 0 passes crashes on after logging, 1 (default) keeps the SDK's own background crashes from ending the app. */
    public int exceptionMode = 1;
    /** true: the SDK's pages run as support (v4) fragments. */
    public boolean compatMode;
    public boolean limitPersonalAds;
}
