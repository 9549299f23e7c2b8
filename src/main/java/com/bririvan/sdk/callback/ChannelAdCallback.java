package com.bririvan.sdk.callback;

/**
 * 激励视频聚合使用的渠道回调
 */
public interface ChannelAdCallback extends RenderCallback {
}
