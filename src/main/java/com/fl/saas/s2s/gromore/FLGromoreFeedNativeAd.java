/*
 * Wraps an FL NativeAd as a GroMore custom native ad and supports both express and self-rendered
 * forms. For self-rendered ads, the constructor copies the material's text, images, size, image
 * mode and app info into the mediation fields. It also registers a listener that forwards
 * impression, click, close, video and failure events. registerView puts the caller's container
 * inside a NativeAdView and binds the click and CTA views. render and getExpressView build that
 * NativeAdView lazily from the material's media view. onDestroy releases the FL ad, and any later
 * render attempt then reports failure.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeAdAppInfo;
import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.api.mixNative.NativeMaterial;
import com.fl.saas.adx.api.mixNative.NativePrepareInfo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.fl.saas.adx.util.ViewHelper;

import java.util.List;

public class FLGromoreFeedNativeAd extends MediationCustomNativeAd {
    private static final String TAG = CommConstant.getClassTag("FLGromoreFeedNativeAd", FLGromoreFeedNativeAd.class);
    /**
     * Holds the material's media view for self-rendered ads and is returned from getVideoView. It
     * stays null when there is no media view.
     */
    private FrameLayout mediaView;//媒体视图
    private NativeAdView expressView;
    private NativeAd mNativeAd;
    private boolean hasBackDisplay = false;
    private Context mContext;

    public FLGromoreFeedNativeAd(NativeAd nativeAd, Context context) {
        super();
        // mNativeAd and mContext are stored only when the context is an Activity. The later cast
        // in render relies on this rule.
        if (nativeAd != null && context instanceof Activity) {
            mNativeAd = nativeAd;
            mContext = context;
            if (nativeAd.isNativeExpress()) {
                setExpressAd(true);
            } else {
                setExpressAd(false);
                NativeMaterial material = mNativeAd.getAdMaterial();
                if (material != null) {
                    View videoView = material.getAdMediaView();
                    if (videoView != null) {
                        // The video view is wrapped in a fresh FrameLayout so that the mediation
                        // layer gets its own container.
                        mediaView = new FrameLayout(context);
                        mediaView.addView(videoView);
                    }
                    setTitle(material.getTitle());
                    setDescription(material.getDescription());
                    setImageUrl(material.getMainImageUrl());
                    // getSize is dereferenced without a check, so the material must supply a size.
                    setImageWidth(material.getSize().getWidth());
                    setImageHeight(material.getSize().getHeight());
                    setActionText(material.getCallToAction());
                    setImageList(material.getImageUrlList());
                    // App-download materials map to interaction type 4 and all others map to 2.
                    if (material.isNativeAppAd()) {
                        setInteractionType(4);
                    } else {
                        setInteractionType(2);
                    }
                    // Material ad types 3, 1 and 2 map to image modes 5, 2 and 4. Any other value
                    // is passed on as -1.
                    int type = -1;
                    int adType = material.getAdType();
                    if (adType == 3) {
                        type = 5;
                    } else if (adType == 1) {
                        type = 2;
                    } else if (adType == 2) {
                        type = 4;
                    }
                    setAdImageMode(type);
                    NativeAdAppInfo appInfo = material.getAdAppInfo();
                    if (appInfo != null) {
                        setNativeAdAppInfo(getMediationNativeAdAppInfo(appInfo));
                    }
                }
            }
            mNativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdImpressed(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdImpressed");
                    // Only the first impression reaches callAdShow. Later impressions are logged
                    // and nothing more.
                    if (!hasBackDisplay) {
                        hasBackDisplay = true;
                        callAdShow();
                    }
                }

                @Override
                public void onAdClicked(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdClicked");
                    callAdClick();
                }

                @Override
                public void onAdClose(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdClose");
                    // A close from the FL ad is reported to the mediation layer as a dislike
                    // selection with code -1.
                    callDislikeSelected(-1, "点击关闭");
                }

                @Override
                public void onAdVideoStart(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdVideoStart");
                    callVideoStart();
                }

                @Override
                public void onAdVideoProgress(NativeAdView nativeAdView, long position) {

                }

                @Override
                public void onAdVideoEnd(NativeAdView nativeAdView) {
                    LogcatUtil.d(TAG, "onAdVideoEnd");
                    callVideoCompleted();
                }

                @Override
                public void onAdFailed(NativeAdView nativeAdView, FLError error) {
                    LogcatUtil.d(TAG, "onAdFailed");
                    // Ad failures after load are reported as render failures with the FL code and
                    // message.
                    callRenderFail(null, error.getCode(), error.getMsg());
                }
            });
        } else {
            callRenderFail(null, -1, "context fail,need activity");
        }
    }

    private static MediationNativeAdAppInfo getMediationNativeAdAppInfo(NativeAdAppInfo appInfo) {
        MediationNativeAdAppInfo mediationNativeAdAppInfo = new MediationNativeAdAppInfo();
        mediationNativeAdAppInfo.setAppName(appInfo.getAppName());
        mediationNativeAdAppInfo.setAuthorName(appInfo.getPublisher());
        mediationNativeAdAppInfo.setFunctionDescUrl(appInfo.getFunctionUrl());
        mediationNativeAdAppInfo.setPermissionsUrl(appInfo.getAppPermissionUrl());
        mediationNativeAdAppInfo.setPrivacyAgreement(appInfo.getAppPrivacyUrl());
        mediationNativeAdAppInfo.setVersionName(appInfo.getAppVersion());
        return mediationNativeAdAppInfo;
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, List<View> mediaViews, MediationViewBinder viewBinder) {
        super.registerView(activity, container, clickViews, creativeViews, mediaViews, viewBinder);
        // A single NativeAdView is reused across registerView calls and is detached from any old
        // parent before it is inserted again.
        if (expressView == null) {
            expressView = new NativeAdView(activity);
        }
        if (mNativeAd != null) {
            ViewHelper.removeParent(expressView);
            // The container is swapped for expressView at the same index in its parent and keeps
            // its layout params. For example, a container at index 2 is replaced by expressView at
            // index 2, and the container then fills expressView. If the container has no ViewGroup
            // parent, no swap happens.
            ViewParent parentView = container.getParent();
            if (parentView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parentView;
                int index = viewGroup.indexOfChild(container);
                ViewGroup.LayoutParams params = container.getLayoutParams();
                viewGroup.removeView(container);
                expressView.addView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (params != null) {
                    viewGroup.addView(expressView, index, params);
                } else {
                    viewGroup.addView(expressView, index);
                }
            }
            mNativeAd.renderAdContainer(expressView, container);
            NativePrepareInfo prepareInfo = new NativePrepareInfo();
            prepareInfo.setActivity(activity);
            // Null view lists are skipped, so prepare receives only the arrays it was given.
            if (clickViews != null) {
                prepareInfo.setClickView(clickViews.toArray(new View[]{}));
            }
            if (creativeViews != null) {
                prepareInfo.setCtaView(creativeViews.toArray(new View[]{}));
            }
            mNativeAd.prepare(prepareInfo);
            callRenderSuccess(-1, -2);
        } else {
            callRenderFail(null, 111, "render fail");
        }
    }

    /**
     * Builds expressView only once, from the material's media view and the stored Activity
     * context. It stays null when the ad or its material is missing.
     */
    private void checkExpressView() {
        if (expressView == null && mNativeAd != null) {
            NativeMaterial material = mNativeAd.getAdMaterial();
            if (material != null) {
                expressView = new NativeAdView(mContext);
                expressView.addView(mNativeAd.getAdMaterial().getAdMediaView());
            }
        }
    }

    @Override
    public void render() {
        // This path renders without a separate container and binds no click views, unlike
        // registerView.
        super.render();
        checkExpressView();
        if (mNativeAd != null && expressView != null) {
            mNativeAd.renderAdContainer(expressView, null);
            NativePrepareInfo prepareInfo = new NativePrepareInfo();
            // The cast holds, because mNativeAd is non-null only when the constructor saw an
            // Activity.
            prepareInfo.setActivity((Activity) mContext);
            mNativeAd.prepare(prepareInfo);
            callRenderSuccess(-1, -2);
        } else {
            callRenderFail(null, 111, "render fail");
        }
    }

    @Override
    public View getExpressView() {
        // Calling getExpressView before render may create the view early. It returns null when no
        // material exists.
        checkExpressView();
        return expressView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the ad is released and cleared, render and registerView take their failure
        // branches.
        if (mNativeAd != null) {
            mNativeAd.release();
            mNativeAd = null;
        }
    }

    @Override
    public View getVideoView() {
        return mediaView;
    }
}
