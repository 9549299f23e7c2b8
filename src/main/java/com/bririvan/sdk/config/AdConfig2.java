package com.bririvan.sdk.config;

import com.bririvan.sdk.common.proto.Config;

import java.util.List;
import java.util.Map;

/**
 * 云帆SDK下发的应用配置
 */
public class AdConfig2 {

    private volatile List<Config.MediaOption> mediaOptions;
    private volatile List<String> installApps;
    private volatile Map<Integer, String> closeButtons;
    private volatile List<Config.TargetOptionV2> targetOptions;
    private volatile List<String> markets;

    public void setMediaOptions(List<Config.MediaOption> mediaOptions) {
        this.mediaOptions = mediaOptions;
    }

    public void setInstallApps(List<String> installApps) {
        this.installApps = installApps;
    }

    /** 需要检测是否安装的应用包名 */
    public List<String> getPackageNames() {
        return installApps;
    }

    public void setCloseButtons(Map<Integer, String> closeButtons) {
        this.closeButtons = closeButtons;
    }

    /** 不喜欢原因（下发的关闭按钮文案） */
    public Map<Integer, String> getDislikeReasons() {
        return closeButtons;
    }

    public void setTargetOptions(List<Config.TargetOptionV2> targetOptions) {
        this.targetOptions = targetOptions;
    }

    public void setMarkets(List<String> markets) {
        this.markets = markets;
    }

    /** 命中这些前缀的 deeplink 直接调起 */
    public List<String> getDeeplinkPrefixes() {
        return markets;
    }

    public List<Config.TargetOptionV2> getTargetOptions() {
        return targetOptions;
    }
}
