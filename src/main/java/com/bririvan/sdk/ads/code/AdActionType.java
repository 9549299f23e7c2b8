/*
 * Integer codes for ad action kinds: landing page, app download, deeplink and WeChat mini program.
 */
package com.bririvan.sdk.ads.code;

public interface AdActionType {
    // 应用落地页
    int ACTION_LANDING_PAGE = 1;
    // app下载
    int ACTION_DOWNLOAD_APP = 2;
    // deeplink
    int ACTION_DEEP_LINK = 3;
    // 微信小程序
    int ACTION_WECHAT_MINI_PROGRAM = 4;
}
