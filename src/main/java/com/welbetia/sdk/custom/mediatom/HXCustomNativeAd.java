/*
 * Wraps one loaded native ad response for self-rendering. createNativeMaterial exposes the ad's
 * texts, images, logo, media view and compliance details to the mediation layer. render binds the
 * response to a fresh container together with the host's click and close views. destroy,
 * biddingResult and getC2SBiddingECPM pass lifecycle and bidding calls on to the response returned
 * by getNativeAd. Show, click and close callbacks, and show errors that are not null, all go
 * through the base class's event listener. render needs a live Activity and reports an error
 * without binding anything when it is missing or finishing.
 */
package com.welbetia.sdk.custom.mediatom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXComplianceInfo;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.welbetia.sdk.api.natives.HXNativeAdResponse;
import com.yd.saas.api.mixNative.NativeAdAppInfo;
import com.yd.saas.api.mixNative.NativeAdView;
import com.yd.saas.api.mixNative.NativeMaterial;
import com.yd.saas.api.mixNative.NativePrepareInfo;
import com.yd.saas.base.custom.mixnative.CustomNativeAd;
import com.yd.saas.common.util.feature.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自渲染原生广告包装类。
 * <p>
 * 负责把 {@link HXNativeAdResponse} 包装为 YD 的
 * {@link NativeMaterial}，并处理竞价胜负回报。
 */
public class HXCustomNativeAd extends CustomNativeAd<HXNativeAdResponse> {

    /**
     * The response is passed to the base class, which also receives it again in init, render and
     * createNativeMaterial.
     */
    public HXCustomNativeAd(Context context, HXNativeAdResponse nativeAd) {
        super(context, nativeAd);
    }

    @Override
    public void init(HXNativeAdResponse nativeAd) {
    }

    /**
     * Returning false marks this wrapper as self-rendered rather than template.
     */
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void render(HXNativeAdResponse nativeAd, NativePrepareInfo nativePrepareInfo) {
        // A null or finishing Activity is reported as error 0, and nothing is bound, so no views
        // or listeners are created for a screen that is going away.
        Activity activity = nativePrepareInfo.getActivity();
        if(activity == null || activity.isFinishing()){
            getEventListener().onNativeAdError(0, "Activity is inactive or null.");
            return;
        }

        // 设置关闭按钮监听
        if(nativePrepareInfo.getCloseView() != null){
            // A click on the host's close view reports a close directly; the same view is also
            // passed to bindUnifiedView below.
            nativePrepareInfo.getCloseView().setOnClickListener(view -> getEventListener().onNativeAdClose());
        }

        // 统一使用 bindUnifiedView 绑定自渲染广告
        if(nativeAd != null){
            // A new container is made on each render call and registered through bindContainer
            // before binding, so the response draws into the view the base class knows about.
            FrameLayout container = new FrameLayout(getContext());
            // 绑定广告容器
            bindContainer(container);

            // Stays null when there is no close view, so bindUnifiedView then gets null rather
            // than an empty list.
            List<View> closeViews = null;
            if(nativePrepareInfo.getCloseView() != null){
                closeViews = new ArrayList<>();
                closeViews.add(nativePrepareInfo.getCloseView());
            }

            // Null when the media view is absent or has no ViewGroup parent; see
            // resolveMediaAnchor.
            View anchor = resolveMediaAnchor(nativeAd);

            // Clickable areas come from the host's click view list. The render parameter is bound
            // here, while the shake step below uses getNativeAd.
            nativeAd.bindUnifiedView(container, anchor, nativePrepareInfo.getClickViewList(), closeViews,
                    new HXNativeAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            getEventListener().onNativeAdShow();
                        }

                        @Override
                        public void onAdClick() {
                            getEventListener().onNativeAdClicked();
                        }

                        @Override
                        public void onAdClose() {
                            getEventListener().onNativeAdClose();
                        }

                        @Override
                        public void onAdShowError(AdError error) {
                            // A null error is dropped rather than reported.
                            if (error != null) {
                                getEventListener().onNativeAdError(error.getCode(), error.getMsg());
                            }
                        }
                    });

            if (getNativeAd() != null) {
                // Runs after bindUnifiedView so the shake view goes into the container and anchor
                // just bound; it is skipped when getNativeAd returns null.
                getNativeAd().addShakeViewToAnchor(container, anchor, 100, 8f);
            }
        }
    }

    @Override
    public void renderAdContainer(NativeAdView nativeAdView, View realAdView) {
        super.renderAdContainer(nativeAdView, realAdView);
    }

    @Override
    public NativeMaterial createNativeMaterial(HXNativeAdResponse nativeAd) {
        // Every getter checks the response for null first and falls back to an empty string, null,
        // or the non-video type, so the material can be read even without a response.
        return new NativeMaterial() {

            public boolean isNativeAppAd() {
                return false;
            }

            public String getTitle() {
                return nativeAd != null ? nativeAd.getTitle() : "";
            }

            public String getDescription() {
                return nativeAd != null ? nativeAd.getDescription() : "";
            }

            public String getIconUrl() {
                return nativeAd != null ? nativeAd.getIconUrl() : "";
            }

            // Always empty; only the single main image URL is exposed.
            public List<String> getImageUrlList() {
                return Collections.emptyList();
            }

            public String getMainImageUrl() {
                return nativeAd != null ? nativeAd.getMainImageUrl() : "";
            }

            // Reported as 0 by 0 whatever the response holds.
            public Size getSize() {
                return new Size(0, 0);
            }

            public String getCallToAction() {
                return nativeAd != null ? nativeAd.getButtonText() : "";
            }

            public int getAdType() {
                // Video responses give 3 and all others give 1; a null response also gives 1.
                return (nativeAd != null && nativeAd.isVideo()) ? 3 : 1;
            }

            // Neither the video URL nor its duration comes from the response; they are always null
            // and 0.
            public String getVideoUrl() {
                return null;
            }

            public double getVideoDuration() {
                return 0;
            }

            // getAdLogo and getAdLogoBitmap both return the response's text logo, and getAdLogoUrl
            // returns no URL.
            public Bitmap getAdLogo() {
                return nativeAd != null ? nativeAd.getTextLogo() : null;
            }

            public String getAdLogoUrl() {
                return null;
            }

            public Bitmap getAdLogoBitmap() {
                return nativeAd != null ? nativeAd.getTextLogo() : null;
            }

            public View getAdMediaView() {
                return nativeAd != null ? nativeAd.getUnifiedAdView() : null;
            }

            // Null when there is no response or it has no compliance info. Otherwise the returned
            // object reads the captured compliance info each time one of its getters is called.
            public NativeAdAppInfo getAdAppInfo() {
                if (nativeAd == null) {
                    return null;
                }
                HXComplianceInfo compliance = nativeAd.getComplianceInfo();
                if (compliance == null) {
                    return null;
                }
                return new NativeAdAppInfo() {
                    public String getAppVersion() {
                        return compliance.getVersionName();
                    }

                    public String getPublisher() {
                        return compliance.getDeveloper();
                    }

                    public String getAppName() {
                        return compliance.getAppName();
                    }

                    public String getAppPrivacyUrl() {
                        return compliance.getPrivacyUrl();
                    }

                    public String getAppPermissionUrl() {
                        return compliance.getPermissionUrl();
                    }

                    public String getFunctionUrl() {
                        return compliance.getDescriptionUrl();
                    }

                    // All three click hooks return null, so no custom handling is offered for the
                    // permission, privacy or function links.
                    public NativeAdAppInfo.ClickEvent getPermissonClick() {
                        return null;
                    }

                    public NativeAdAppInfo.ClickEvent getPrivacyClick() {
                        return null;
                    }

                    public NativeAdAppInfo.ClickEvent getFunctionClick() {
                        return null;
                    }
                };
            }
        };
    }

    @Override
    public void destroy() {
        // The base class is torn down first. Any Throwable from the response's own destroy is then
        // swallowed, so that step never makes destroy throw.
        super.destroy();
        try {
            if (getNativeAd() != null) {
                getNativeAd().destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A win passes only winBidPrice. A loss passes both prices with the fixed reason "1006".
     * Nothing happens when getNativeAd returns null.
     */
    public void biddingResult(boolean success, int winBidPrice, int lossWinBidPrice, int lossCode) {
        if (success) {
            if (getNativeAd() != null) {
                getNativeAd().win(winBidPrice);
            }
        } else {
            if (getNativeAd() != null) {
                getNativeAd().loss(winBidPrice, lossWinBidPrice, "1006");
            }
        }
    }

    public int getC2SBiddingECPM() {
        if (getNativeAd() != null) {
            // The cast narrows to int, so a fractional eCPM such as 12.9 becomes 12; with no
            // response the result is 0.
            return (int) getNativeAd().getECPM();
        }
        return 0;
    }

    /**
     * Finds where the media view currently sits. It returns the view's parent when that parent is
     * a ViewGroup, and null when the response has no media view or the view is not attached under
     * a ViewGroup.
     */
    private View resolveMediaAnchor(HXNativeAdResponse nativeAd) {
        View unifiedAdView = nativeAd.getUnifiedAdView();
        if (unifiedAdView == null) {
            return null;
        }
        ViewParent p = unifiedAdView.getParent();
        if (p instanceof ViewGroup) {
            return (View) p;
        }
        return null;
    }
}
