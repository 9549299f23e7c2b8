/*
 * Publisher-facing callbacks for the outcome of one ad request and for the later exposure, click
 * and close events.
 */
package com.selvavio.sa.base;

import com.selvavio.core.bean.StarsAdError;

public interface SABaseADListener {
    /**
     * 拉取广告结果：一次拉取广告结果成功时回调
     */
     void onAdSucceed();
    /**
     * 拉取广告结果：一次拉取广告失败
     */
     void onAdFailed(StarsAdError starsAdError);
    /**
     * 关闭广告
     */
     void onAdClose();

    /**广告曝光成功*/
     void onAdExposure();
    /**
     * 广告被点击
     */
     void onAdClicked();
}
