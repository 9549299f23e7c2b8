/*
 * Static entry point for creating ads: each method builds a new facade wrapper from the caller's
 * Activity and an ad position id. It returns the wrapper typed as the matching public interface,
 * so callers work only with the api contracts. No state is kept between calls.
 */
package com.selvavio.sa.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.sa.facade.BannerAdWrapper;
import com.selvavio.sa.facade.InterstitialAdWrapper;
import com.selvavio.sa.facade.NativeExpressAdWrapper;
import com.selvavio.sa.facade.RenderAdWrapper;
import com.selvavio.sa.facade.RewardVideoAdWrapper;
import com.selvavio.sa.facade.SplashAdWrapper;

public class SAAdManager {

    /**
     * 创建Banner广告API
     */
    public static SAAdBanner createBannerAd(Activity context, ViewGroup container, String adPosId) {
        // Banner and splash also take the ViewGroup they are shown in at creation; the other
        // formats receive their container or Activity through later calls.
        return new BannerAdWrapper(context, container, adPosId);
    }

    /**
     * 插屏广告
     */
    public static SAAdInterstitial createInterstitialAd(Activity context, String adPosId) {
        return new InterstitialAdWrapper(context, adPosId);
    }

    /**
     * 模版插屏广告
     */
    public static SAAdNativeExpress createNativeExpressAd(Activity context, String adPosId) {
        return new NativeExpressAdWrapper(context, adPosId);
    }

    /**
     * 原生自渲染广告
     */
    public static SAAdRender createRenderAd(Activity context, String adPosId) {
        return new RenderAdWrapper(context, adPosId);
    }

    /**
     * 激励视频广告
     */
    public static SAAdRewardVideo createRewardVideoAd(Activity context, String adPosId) {
        return new RewardVideoAdWrapper(context, adPosId);
    }

    /**
     * 开屏广告
     */
    public static SAAdSplash createSplashAd(Activity context, ViewGroup container, String adPosId) {
        return new SplashAdWrapper(context, container, adPosId);
    }
}
