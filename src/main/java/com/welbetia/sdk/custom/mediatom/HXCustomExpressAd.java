package com.welbetia.sdk.custom.mediatom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welbetia.sdk.api.natives.HXNativeAdResponse;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;

/**
 * 模板原生广告包装类：HX 已渲染好的广告视图交给 YD 展示；事件由 HXCustomMixNative 转发。
 */
public class HXCustomExpressAd extends CustomNativeAd<HXNativeAdResponse> {

    public HXCustomExpressAd(Context context, HXNativeAdResponse nativeAd) {
        super(context, nativeAd);
    }

    @Override
    public void init(HXNativeAdResponse nativeAd) {
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public void render(HXNativeAdResponse nativeAd, NativePrepareInfo nativePrepareInfo) {
        View expressView = nativeAd != null ? nativeAd.getExpressAdView() : null;
        if (expressView == null) {
            getEventListener().onNativeAdError(0, "express view is null");
            return;
        }
        if (expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        FrameLayout container = new FrameLayout(getContext());
        container.addView(expressView);
        bindContainer(container);
    }
}
