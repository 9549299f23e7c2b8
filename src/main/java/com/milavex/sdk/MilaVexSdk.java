package com.milavex.sdk;

import com.milavex.sdk.api.MilaVexSdkConfig;

/**
 * The SDK's single instance and the config it was set up with (null until then).
 */
public final class MilaVexSdk {
    private static final MilaVexSdk INSTANCE = new MilaVexSdk();
    private MilaVexSdkConfig sdkConfig;

    private MilaVexSdk() {
    }

    public static MilaVexSdk getInstance() {
        return INSTANCE;
    }

    public MilaVexSdkConfig getSdkConfig() {
        return sdkConfig;
    }
}
