package com.tapsdk.tapad;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 开屏广告图片加载监听器
 * <p>
 * 监听图片加载成功和失败事件，并触发相应回调。
 */
public final class GlideRequestListener implements RequestListener {
    public final VideoMaterialController owner;

    /**
     * 图片加载失败回调方法
     *
     * @param e      加载失败时的异常信息
     * @param obj    请求模型对象，例如 URL 或字节数组等
     * @param target 请求目标对象，通常是 ImageView 或 CustomTarget
     * @param bool   是否为第一个资源
     * @return       返回 false，表示不拦截此事件，由 Glide 继续处理
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean bool) {
        // Both outcomes record exposure, so a failed image still tracks the ad. Only a successful
        // load marks the load state first.
        VideoMaterialController.MediaViewHelper adMediaController = owner.mediaViewHelper;
        if (adMediaController != null) {
            // Assumes the helper is a SplashMediaListener; any other implementation throws
            // ClassCastException here.
            SplashMediaListener adMediaControllerListener = (SplashMediaListener) adMediaController ;
            if (adMediaControllerListener.splashView.exposureTracker != null) {
                adMediaControllerListener.splashView.exposureTracker.track(adMediaControllerListener.splashView.adInfo, adMediaControllerListener.splashView.getSplashType());
            }
        }
        return false;
    }

    /**
     * 图片加载成功回调方法
     *
     * @param resource      加载成功的资源（例如 Bitmap、Drawable 等）
     * @param obj           请求模型对象，例如 URL 或字节数组等
     * @param target        请求目标对象，通常是 ImageView 或 CustomTarget
     * @param dataSource    数据来源，例如 DATA_DISK_CACHE、DATA_NETWORK 等
     * @param isResource    是否为第一个资源
     * @return              返回 false，表示 Glide 不拦截此事件，仍会继续设置资源到 target 上
     */
    @Override
    public final boolean onResourceReady(Object resource, Object obj, Target target, DataSource dataSource, boolean isResource) {
        VideoMaterialController.MediaViewHelper adMediaController = owner.mediaViewHelper;
        if (adMediaController != null) {
            SplashMediaListener adMediaControllerListener = (SplashMediaListener) adMediaController;
            if (adMediaControllerListener.splashView.exposureTracker != null) {
                // Marked before track() is called, so track() runs with the load already recorded.
                adMediaControllerListener.splashView.exposureTracker.loadState.markLoaded();
                adMediaControllerListener.splashView.exposureTracker.track(adMediaControllerListener.splashView.adInfo, adMediaControllerListener.splashView.getSplashType());
            }
        }
        return false;
    }
    public GlideRequestListener(VideoMaterialController controller) {
        owner = controller;
    }
}
