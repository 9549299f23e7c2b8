/*
 * Wraps one loaded FL NativeAd and its material as a mediation native ad, exposing the material
 * through getters and forwarding FL events to the listeners the host registers. Express ads go
 * through render(), which puts the media view into an internal NativeAdView, prepares the ad with
 * an Activity and reports render success. Self-rendered ads go through connectAdToView, which
 * places the host's layout inside that same NativeAdView in the host container, and then through
 * bindViewForInteraction, which registers click and close views and prepares the ad. Listener
 * fields are read only when events fire, so they work even if set after rendering.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.api.mixNative.NativeMaterial;
import com.fl.saas.adx.api.mixNative.NativePrepareInfo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.ViewHelper;
import com.fl.saas.base.helper.FLImageLoader;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FLToBidNativeAd extends WMNativeAdData {
    /**
     * Taken from the ad once, in the constructor. Each content getter reads from it and returns
     * null or a default when it is absent.
     */
    private NativeMaterial material;
    private NativeAd nativeAd;
    private Context context;
    private NativeAdView nativeAdView;
    /**
     * Set by connectAdToView and read by bindViewForInteraction, so connectAdToView must run
     * first. The WeakReference keeps this object from holding the Activity alive.
     */
    private WeakReference<Activity> activityWeakReference;
    private NativeAdInteractionListener nativeAdListener;
    private DislikeInteractionCallback dislikeInteractionCallback;
    private WMCustomNativeAdapter nativeAdapter;
    private NativeADMediaListener nativeADMediaListener;
    /**
     * Alias for this object, used inside the anonymous listeners, where this would refer to the
     * listener itself.
     */
    private WMNativeAdData nativeAdData = this;

    /**
     * ad must be non-null, since its material is read here. The container view is created up front
     * so that getExpressAdView has something to return before render runs.
     */
    public FLToBidNativeAd(NativeAd ad, WMCustomNativeAdapter adapter, Context context) {
        this.nativeAd = ad;
        this.nativeAdapter = adapter;
        this.context = context;
        this.material = ad.getAdMaterial();
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(context);
        }
    }

    @Override
    public int getInteractionType() {
        // 1 for app (download) ads, 2 otherwise
        if (material != null) {
            if (material.isNativeAppAd()) {
                return 1;
            }
        }
        return 2;
    }

    @Override
    public int getAdPatternType() {
        // maps the material's ad type to the WindMill pattern type
        if (material != null) {
            int type = material.getAdType();
            // Material type 1 gives 1, 2 gives 3 and 3 gives 4. Any other type, or no material at
            // all, gives 0.
            if (type == 1) {
                return 1;
            } else if (type == 2) {
                return 3;
            } else if (type == 3) {
                return 4;
            }
        }
        return 0;
    }

    @Override
    public View getExpressAdView() {
        // Express ads return the container that render fills. Other ads return the raw media view,
        // which may be null.
        if (isExpressAd()) {
            return nativeAdView;
        }
        return material != null ? material.getAdMediaView() : null;
    }

    @Override
    public void render() {
        // A context that is not an Activity is replaced by the top Activity from DeviceUtil. If
        // that is still not an Activity, null included, the else branch reports a load failure
        // with code -1 instead of rendering.
        if (!(context instanceof Activity)) {
            context = DeviceUtil.getTopActivity();
        }
        if (nativeAd != null && context instanceof Activity) {
            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdImpressed(NativeAdView view) {
                    // Impressions and clicks go both to the host's interaction listener and to the
                    // adapter, and the adapter is told even when no interaction listener is set.
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdClicked(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    if (dislikeInteractionCallback != null && nativeAdapter != null) {
                        // A close from the FL view reaches only the dislike callback, as a
                        // selection with fixed arguments; the adapter gets nothing.
                        dislikeInteractionCallback.onSelected(0, "", true);
                    }
                }

                @Override
                public void onAdVideoStart(NativeAdView nativeAdView) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {

                }

                @Override
                public void onAdVideoEnd(NativeAdView nativeAdView) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onAdFailed(NativeAdView view, FLError ydError) {
                    // The interaction listener gets a no-fill error, while the adapter gets the FL
                    // code and message through callLoadFail.
                    if (nativeAdListener != null && nativeAdapter != null)
                        nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                    if (nativeAdapter != null) {
                        nativeAdapter.callLoadFail(new WMAdapterError(ydError.getCode(), ydError.getMsg()));
                    }
                }
            });
            if (nativeAdView == null) {
                nativeAdView = new NativeAdView(context);
            }
            if (nativeAdView != null) {
                // The media view replaces any earlier content, so a repeated render does not stack
                // views.
                if (material != null && material.getAdMediaView() != null) {
                    nativeAdView.removeAllViews();
                    nativeAdView.addView(material.getAdMediaView(), ViewHelper.getWrapParent());
                }
            }
            nativeAd.renderAdContainer(nativeAdView, null);
            NativePrepareInfo info = new NativePrepareInfo();
            info.setActivity((Activity) context);
            // Only the Activity is passed here; this path registers no click or close views.
            nativeAd.prepare(info);
            // The reported size is whatever the container has measured at this moment, and a view
            // not yet laid out reports 0 by 0.
            if (nativeAdListener != null && nativeAdapter != null)
                nativeAdListener.onADRenderSuccess(nativeAdapter.getAdInFo(), nativeAdView, nativeAdView.getWidth(), nativeAdView.getHeight());
        } else {
            if (nativeAdapter != null) {
                nativeAdapter.callLoadFail(new WMAdapterError(-1, "context not activity"));
            }
        }
    }


    @Override
    public boolean isExpressAd() {
        if (nativeAd != null) {
            return nativeAd.isNativeExpress();
        }
        return false;
    }

    @Override
    public String getCTAText() {
        return material != null ? material.getCallToAction() : null;
    }

    @Override
    public String getTitle() {
        return material != null ? material.getTitle() : null;
    }

    @Override
    public String getDesc() {
        return material != null ? material.getDescription() : null;
    }


    @Override
    public Bitmap getAdLogo() {
        return material != null ? material.getAdLogo() : null;
    }

    @Override
    public String getIconUrl() {
        return material != null ? material.getIconUrl() : null;
    }


    @Override
    public int getNetworkId() {
        return nativeAdapter != null ? nativeAdapter.getChannelId() : 0;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer nativeAdContainer, final WMNativeAdRender render) {
        // The Activity is stored even when the other arguments are null, so bindViewForInteraction
        // can still read it.
        activityWeakReference = new WeakReference<>(activity);
        if (nativeAd != null && nativeAdContainer != null && render != null) {
            // Both views are detached from any old parent first, because Android refuses to add a
            // view that already has one. This is what lets the ad be reconnected to a new
            // container.
            ViewHelper.removeParent(nativeAdView);
            final View view = render.createView(activity, getAdPatternType());
            ViewHelper.removeParent(view);
            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
                nativeAdView.addView(view, ViewHelper.getWrapParent());
            }
            // The nesting is container, then NativeAdView, then the host's view. The FL ad
            // receives the last two together as its render target, and the host fills its views
            // after that.
            nativeAdContainer.addView(nativeAdView, ViewHelper.getWrapParent());
            nativeAd.renderAdContainer(nativeAdView, view);
            render.renderAdView(view, this);
        }
    }


    @Override
    public void bindViewForInteraction(Context context, View nativeView, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        // This listener mirrors the one in render, so events are forwarded the same way on both
        // paths.
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(new NativeEventListener() {
                @Override
                public void onAdImpressed(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADExposed(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdClicked(NativeAdView view) {
                    if (nativeAdListener != null && nativeAdapter != null) {
                        nativeAdListener.onADClicked(nativeAdapter.getAdInFo());
                    }
                    if (nativeAdapter != null) {
                        nativeAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdClose(NativeAdView view) {
                    if (dislikeInteractionCallback != null && nativeAdapter != null) {
                        dislikeInteractionCallback.onSelected(0, "", true);
                    }
                }

                @Override
                public void onAdVideoStart(NativeAdView nativeAdView) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onAdVideoProgress(NativeAdView nativeAdView, long progress) {

                }

                @Override
                public void onAdVideoEnd(NativeAdView nativeAdView) {
                    if (nativeADMediaListener != null) {
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onAdFailed(NativeAdView view, FLError ydError) {
                    if (nativeAdListener != null && nativeAdapter != null)
                        nativeAdListener.onADError(nativeAdapter.getAdInFo(), WindMillError.ERROR_AD_NO_FILL);
                    if (nativeAdapter != null) {
                        nativeAdapter.callLoadFail(new WMAdapterError(ydError.getCode(), ydError.getMsg()));
                    }
                }
            });
            NativePrepareInfo info = new NativePrepareInfo();
            // Reads the Activity stored by connectAdToView, which therefore has to be called
            // before this method.
            info.setActivity(activityWeakReference.get());
            info.setCloseView(dislikeView);
            // Click views and creative views merge into one click array, click views first, with
            // null lists skipped and duplicates kept. For example, 2 click views and 1 creative
            // view give an array of 3.
            List<View> listTmp = new ArrayList<>();
            if (clickViews != null) listTmp.addAll(clickViews);
            if (creativeViews != null) listTmp.addAll(creativeViews);
            View[] array = new View[listTmp.size()];
            listTmp.toArray(array);
            info.setClickView(array);
            nativeAd.prepare(info);
        }
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageList, int logoLayoutSize) {
        if (material != null) {
            if (imageList != null && !imageList.isEmpty()) {
                if (material.getImageUrlList() != null) {
                    // Images are paired by index up to the shorter list, so 3 image views and 1
                    // URL load only the first view, and the other two keep their content.
                    int imageLen = Math.min(imageList.size(), material.getImageUrlList().size());
                    for (int i = 0; i < imageLen; i++) {
                        FLImageLoader.getInstance(context).loadImage(imageList.get(i), material.getImageUrlList().get(i));
                    }
                }
            }
        }
    }

    @Override
    public List<String> getImageUrlList() {
        return material != null ? material.getImageUrlList() : null;
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        if (viewGroup != null && material != null) {
            View view = material.getAdMediaView();
            // A media view that already has a parent, such as one placed into nativeAdView by
            // render, stays where it is and viewGroup is left untouched. Otherwise viewGroup is
            // cleared and the media view fills it.
            if (view != null && view.getParent() == null) {
                viewGroup.removeAllViews();
                viewGroup.addView(view, ViewHelper.getMatchParent());
            }
        }
    }

    @Override
    public List<WMImage> getImageList() {
        return null;
    }

    @Override
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void destroy() {
        // Only the FL ad is released; the material and views stay, so the content getters keep
        // answering. After this, connectAdToView and bindViewForInteraction do nothing, and render
        // reports a load failure.
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
        }
    }


    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        // A null callback is ignored, so a callback once set cannot be cleared this way. The two
        // listener setters below follow the same rule.
        if (callback != null) {
            this.dislikeInteractionCallback = callback;
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener downloadListener) {

    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener nativeAdInteractionListener) {
        if (nativeAdInteractionListener != null) {
            this.nativeAdListener = nativeAdInteractionListener;
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener mediaListener) {
        if (mediaListener != null) {
            this.nativeADMediaListener = mediaListener;
        }
    }

}
