package com.bririvan.sdk.deeplink;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.device.Logger;

import java.util.List;
import java.util.Random;

/**
 * 广告位的点击交互配置：按广告位 id 与 dsp id 取下发的 DspConfig
 */
public class AdClickHelper {

    /** 该广告位、该 dsp 下发的交互配置，未下发时为 null */
    public static Config.DspConfig findDspConfig(int dspId, String codeId, String tag) {
        try {
            AdConfig2 appConfig = SdkRuntime.getAppConfigStore();
            List<Config.TargetOptionV2> options = appConfig == null ? null : appConfig.getTargetOptions();
            if (options == null) {
                return null;
            }
            for (Config.TargetOptionV2 option : options) {
                if (!option.getAdSlotId().equals(codeId)) {
                    continue;
                }
                for (Config.DspConfig dspConfig : option.getDspConfigList()) {
                    for (int i = 0; i < dspConfig.getDspIdCount(); i++) {
                        if (dspConfig.getDspId(i) == dspId) {
                            return dspConfig;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(tag + "读取交互配置异常: " + e);
        }
        return null;
    }

    public static InteractionConfig getInteractionConfig(int scene, int dspId, String codeId, String tag) {
        return new InteractionConfig(findDspConfig(dspId, codeId, tag));
    }

    /** 带摇一摇的交互样式（1、3、4）显示行动文案 */
    public static void showShakeText(String adWords, int interactionType, TextView textView, String tag) {
        if (textView == null) {
            return;
        }
        if ((interactionType == 1 || interactionType == 3 || interactionType == 4) && !TextUtils.isEmpty(adWords)) {
            textView.setText(adWords);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /** 防误触开启时，首次点关闭按钮按下发的概率算作广告点击 */
    public static boolean isMisclickGuardOn(boolean triggered, InteractionConfig config, int orientation, String tag) {
        return !triggered && config != null && config.getMisTouchRate() > 0
                && RANDOM.nextInt(100) < config.getMisTouchRate();
    }

    public static boolean isShakeJumpEnabled(InteractionConfig config, String tag) {
        return config != null && config.isShakeCallbackEnabled();
    }

    private static final Random RANDOM = new Random();
}
