package com.bririvan.sdk.deeplink;

import com.bririvan.sdk.common.proto.Config;

import java.util.List;

/**
 * 广告位交互配置：下发的 DspConfig 按广告视图读取的名字；未下发时各项为 0 / false
 */
public class InteractionConfig {
    public final Config.DspConfig dspConfig;

    public InteractionConfig(Config.DspConfig dspConfig) {
        this.dspConfig = dspConfig != null ? dspConfig : Config.DspConfig.getDefaultInstance();
    }

    /** 交互样式：1、3、4 带摇一摇 */
    public int getInteractionType() {
        return dspConfig.getInteractionStyle();
    }

    /** 1：按下发的灵敏度计算摇动加速度；2：用默认摇动参数 */
    public int getShakeMode() {
        return dspConfig.getGyroscopeSensitivity() > 0 ? 1 : 2;
    }

    public int getShakeSensitivity() {
        return dspConfig.getGyroscopeSensitivity();
    }

    /** 每次展示最多触发的交互次数，0 为不限 */
    public int getMaxShakeCount() {
        return dspConfig.getInteractionStyleCount();
    }

    /** 是否隐藏摇一摇图标 */
    public boolean isCloseShakeIcon() {
        return dspConfig.getShakeHideIcon();
    }

    public boolean isRedPacketRainEnabled() {
        return dspConfig.getRedEnvelopeRain();
    }

    /** 是否开启调起优化 */
    public boolean getJumpType() {
        return dspConfig.getOpen() && dspConfig.getAppEvokeOptimization() == 1;
    }

    /** 防误触：关闭按钮被当作点击的概率（百分比） */
    public int getMisTouchRate() {
        return dspConfig.getMisTouchRate();
    }

    /** 摇一摇触发的点击是否回调给媒体 */
    public boolean isShakeCallbackEnabled() {
        return dspConfig.getShakeCallback() == 1;
    }

    /** 开屏结束后是否接着展示推送样式广告 */
    public boolean isPushAdEnabled() {
        return dspConfig.getPushAdStyleEnabled();
    }

    public List<Config.PushAdConfig> getPushAdConfigs() {
        return dspConfig.getPushAdConfigsList();
    }

    /** 激励视频的奖励方式 */
    public int getRewardType() {
        return dspConfig.getRewardType();
    }

    /** 激励视频需要浏览的秒数，0 为不需浏览 */
    public int getBrowseSeconds() {
        return dspConfig.getBrowseSeconds();
    }

    /** 推送样式广告的延迟展示时长（毫秒） */
    public long getPushAdDelay() {
        return dspConfig.getPushAdDelayMs();
    }
}
