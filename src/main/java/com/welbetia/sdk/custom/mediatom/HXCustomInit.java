package com.welbetia.sdk.custom.mediatom;

import android.content.Context;

import com.welbetia.sdk.api.HXConfig;
import com.welbetia.sdk.api.HXSdk;

/**
 * Starts HXSdk for the Mediatom adapters with the app id the mediation's server gives them; HXSdk
 * itself keeps a later call from starting it again.
 */
final class HXCustomInit {
    private static final HXCustomInit INSTANCE = new HXCustomInit();

    private HXCustomInit() {
    }

    static HXCustomInit getInstance() {
        return INSTANCE;
    }

    void init(Context context, String appId) {
        HXConfig config = new HXConfig();
        config.appId = appId;
        HXSdk.getInstance().init(context, config);
    }
}
