package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.listener.AdInteractionListener;

/**
 * 开屏广告交互事件监听器（展示、点击、跳过、关闭）。
 */
public interface HXSplashAdInteractionListener extends AdInteractionListener {
    void onAdSkip();
}
