package com.meishu.sdk.core.ad.recycler;

public interface FeedExpressAdInteractionListener {
    void onRenderSuccess();

    void onRenderError(int errorCode, String errMsg);

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
