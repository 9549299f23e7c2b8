package com.bririvan.sdk.callback;

/**
 * 自渲染信息流聚合使用的渠道回调
 */
public interface AdLoadCallback extends SelfRenderCallback {
}
