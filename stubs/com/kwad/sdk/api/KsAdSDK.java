// Plain stand-in for the Kuaishou (KS) ad SDK's entry: hands out its load manager.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
