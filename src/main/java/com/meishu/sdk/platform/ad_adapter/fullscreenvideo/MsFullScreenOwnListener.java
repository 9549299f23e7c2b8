package com.meishu.sdk.platform.ad_adapter.fullscreenvideo;

import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.platform.ad_adapter.PlatformFullScreenVideoAd;

public interface MsFullScreenOwnListener {
    void onLoadSuccess(PlatformFullScreenVideoAd ad);

    void onRenderSuccess(PlatformFullScreenVideoAd ad);

    void onLoadFail(AdError error);

    void onAdFail(PlatformFullScreenVideoAd ad, AdError error, int position);
}
