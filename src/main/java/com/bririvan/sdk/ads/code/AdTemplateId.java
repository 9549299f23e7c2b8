package com.bririvan.sdk.ads.code;

/**
 * Template ids for each ad format; landscape and portrait reward videos use different ids.
 */
public interface AdTemplateId {
    // 广告模版： 横板激励视频
    int REWARD_VIDEO_LAND = 70001;
    // 广告模版： 竖板激励视频
    int REWARD_VIDEO_PORT = 10002;
    // 广告模版： 插屏
    int INTERSTITIAL = 50001;
    // 广告模版： Banner
    int BANNER = 40001;
    // 广告模版： 信息流
    int FEED = 20005;
    // 广告模版： 开屏
    int SPLASH = 60002;
}
