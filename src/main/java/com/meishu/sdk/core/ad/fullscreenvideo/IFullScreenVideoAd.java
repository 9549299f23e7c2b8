package com.meishu.sdk.core.ad.fullscreenvideo;

import android.app.Activity;

import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public interface IFullScreenVideoAd {
    ResultBean getData();

    boolean isAdValid();

    void showAd(Activity activity);

    void sendWinNotification(Map extraInfo);

    void sendLossNotification(Map extraInfo);
}
