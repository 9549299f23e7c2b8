// Stand-in for the UBiX mediation's init config handed to a custom ad source.
package com.ubimax.api.custom;

import com.ubimax.api.init.UMTPrivacyConfig;

public class UMTCustomInitConfig {

    /** The app's init config as the mediation got it. */
    public static class UmtInitConfig {
        public UMTPrivacyConfig privacyConfig;
    }

    private final UmtInitConfig umtInitConfig = new UmtInitConfig();

    public UmtInitConfig getUmtInitConfig() {
        return umtInitConfig;
    }
}
