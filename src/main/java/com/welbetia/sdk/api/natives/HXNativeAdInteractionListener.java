package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.listener.AdInteractionListener;

/**
 * 原生广告交互事件监听器（展示、点击、关闭）。
 */
public interface HXNativeAdInteractionListener extends AdInteractionListener {
}
