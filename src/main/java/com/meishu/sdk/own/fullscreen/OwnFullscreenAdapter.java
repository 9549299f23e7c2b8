/*
 * Adapts the SDK's own full-screen video delegate to the custom full-screen adapter contract. A
 * delegate injected with setOwnAdDelegate is given local params and a listener in loadCustomAd and
 * then asked to load. On load success the ad is stored, and interaction and video listeners are
 * attached that relay exposure, click, close and playback events to the base class. render is
 * forwarded to the delegate, and showAd plays the stored ad unless a manual render is still
 * pending.
 */
package com.meishu.sdk.own.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.BaseAdSlot;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenMediaListener;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import com.meishu.sdk.core.loader.AdDelegate;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.service.logrecord.LogRecorder;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.core.utils.LogUtil;
import com.meishu.sdk.platform.ad_adapter.PlatformFullScreenVideoAd;
import com.meishu.sdk.platform.ad_adapter.fullscreenvideo.MsFullScreenOwnListener;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.fullscreen.MsCustomFullScreenAdapter;

/**
 * 自有全屏广告
 */
public class OwnFullscreenAdapter extends MsCustomFullScreenAdapter {

    private static final String TAG = OwnFullscreenAdapter.class.getSimpleName();

    /**
     * Set only through setOwnAdDelegate; every method that uses it does nothing while it is null.
     */
    private com.meishu.sdk.platform.ad_adapter.fullscreenvideo.FullScreenVideoAdDelegate adDelegate;

    /**
     * Stays null until the first load success, so showAd and getAd have nothing before then.
     */
    private IFullScreenVideoAd ad;

    private final MsFullScreenOwnListener ownListener = new MsFullScreenOwnListener() {


        @Override
        public void onLoadSuccess(PlatformFullScreenVideoAd ad) {
            // The listeners are attached before callLoadedSuccess so that events from an immediate
            // show are not lost.
            OwnFullscreenAdapter.this.ad = ad;
            ad.setInteractionListener(interactionListener);
            ad.fullScreenMediaListener = fullScreenMediaListener;
            callLoadedSuccess();
        }

        @Override
        public void onRenderSuccess(PlatformFullScreenVideoAd ad) {
            callRenderSuccess();
        }

        @Override
        public void onLoadFail(AdError error) {
            callLoadedError(error.getCode(), error.getMessage());
        }

        // A failure reported for a single ad is surfaced as a render error rather than a load
        // error.
        @Override
        public void onAdFail(PlatformFullScreenVideoAd ad, AdError error, int pos){
            callRenderError(error.getCode(), error.getMessage());
        }
    };


    /**
     * One shared instance is attached to every ad that loads, so events from any of them reach the
     * same base callbacks.
     */
    private final InteractionListener interactionListener = new InteractionListener() {
        @Override
        public void onAdExposure() {
            callAdExposure();
        }

        @Override
        public void onAdClicked() {
            callAdClicked();
        }

        @Override
        public void onAdClosed() {
            callAdClosed();
        }
    };


    private final IFullScreenMediaListener fullScreenMediaListener = new IFullScreenMediaListener() {


        @Override
        public void onVideoStart() {
            callVideoStart();
        }

        @Override
        public void onVideoPause() {
            callVideoPause();
        }

        @Override
        public void onVideoResume() {
            callVideoResume();
        }

        @Override
        public void onVideoError() {
            callVideoError();
        }

        @Override
        public void onVideoLoaded() {
            callVideoLoaded();
        }

        @Override
        public void onVideoCompleted() {
            callVideoCompleted();
        }

        @Override
        public void onSkippedVideo() {
            callSkippedVideo();
        }
    };

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void loadCustomAd(Context context, MsAdSlot adSlot, CustomInfo customInfo) {
        // The log call runs even when no delegate is set.
        LogRecorder.record(5, "", this);
        if(adDelegate != null) {
            adDelegate.setLocalParams(localParams);
            adDelegate.ownListener = ownListener;
            adDelegate.loadAd();
        }
    }
    public void setOwnAdDelegate(AdDelegate ownAdDelegate){
        // The cast throws ClassCastException if the delegate is of another type.
        adDelegate = ((com.meishu.sdk.platform.ad_adapter.fullscreenvideo.FullScreenVideoAdDelegate) ownAdDelegate);
    }


    @Override
    public void showAd(Activity activity) {
        // With auto-render off, a delegate renderTime still at zero is taken to mean render has
        // not completed, so showing is refused.
        if(!isAutoRender() && adDelegate != null && adDelegate.renderTime == 0) {
            // 非自动渲染，show方法调用错误了
            LogUtil.w(TAG, "show方法应在收到renderSuccess后调用。(autoRender为false时)请在收到loadSuccess后，调用render接口");
            // Any exception from the listener, including a null adListener, is swallowed so showAd
            // still returns normally.
            try {
                adDelegate.adListener.onAdRenderFail("show方法应在收到renderSuccess后调用。(autoRender为false时)请在收到loadSuccess后，调用render接口", 9000002);
            } catch (Exception e) {

            }
            // Returns without showing, even if an ad has already been stored.
            return;
        }
        if (ad != null) {
            ad.showAd(activity);
        }
    }

    public BaseAdSlot getBaseAdSlot() {
        if (adDelegate != null) {
            // The cast throws ClassCastException if the delegate's slot is not a BaseAdSlot.
            return (BaseAdSlot) adDelegate.adSlot;
        } else {
            return null;
        }
    }

    /**
     * Rendering is left to the delegate; success or failure comes back through the listener's
     * onRenderSuccess or onAdFail.
     */
    @Override
    public void render() {
        if (adDelegate != null) {
            adDelegate.render();
        }
    }

    public IFullScreenVideoAd getAd() {
        return ad;
    }
}
