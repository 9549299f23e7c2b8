package com.bririvan.sdk.ads.code;

/**
 * 广告关闭操作类型
 */
public interface DMAdCloseType {
    /**
     * 点击跳过
     */
    int CLICK_SKIP = 1;
    /**
     * 倒计时结束
     */
    int COUNT_DOWN_OVER = 2;

}
