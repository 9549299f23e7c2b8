package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.listener.AdInteractionListener;

/**
 * 插屏广告交互事件监听器（展示、点击、关闭）。
 */
public interface HXInterstitialAdInteractionListener extends AdInteractionListener {
}
