package com.meishu.sdk.platform.custom.fullscreen;

import com.meishu.sdk.platform.custom.MsCustomShowAd;

/**
 * A full-screen video from a custom source, as the platform hands it on (MsCustomShowAd).
 */
public abstract class MsCustomFullScreenAd extends MsCustomShowAd<MsCustomFullScreenAdapter> {
    public MsCustomFullScreenAd(MsCustomFullScreenAdapter adapter, String source) {
        super(adapter, source);
    }
}
