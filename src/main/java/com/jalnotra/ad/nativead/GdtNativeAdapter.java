/*
 * Loads unified native ads from the GDT SDK and adapts them to the base adapter's map-based
 * delivery and rendering calls. handleAd starts the SDK, sets a privacy map and requests the
 * configured number of ads with this adapter as the listener, so results arrive later through
 * onADLoaded or onNoAD. onADLoaded turns each NativeUnifiedADData into a map that holds the raw ad
 * under "adItem". Callers pass that object back to renderNativeAd, renderVideoAd, videoResume and
 * videoStop, which cast it back. renderNativeAd needs the parent's content inside a
 * NativeAdContainer, so it wraps the existing children first when needed, then binds click views
 * and reports impression and click tracking URLs.
 */
package com.jalnotra.ad.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广点通 非模板信息流广告
 **/
public class GdtNativeAdapter extends AdBaseAdapter implements NativeADUnifiedListener {

    /**
     * Created in initAdapter and returned by getAdView; the containers that renderNativeAd binds
     * ads to are separate ones made by wrapChildViews.
     */
    private NativeAdContainer adContainer;
    /**
     * Request settings from the bundle's "interface" entry; its ad count sets how many ads
     * loadData asks for.
     */
    private AdInterfaceData adConfig;
    /**
     * Every ad passed through buildAdMaps is appended here, so ads from successive loads
     * accumulate.
     */
    private ArrayList<NativeUnifiedADData> dataList = new ArrayList<>();

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTNativeAdapter2");
        adContainer = new NativeAdContainer(context);
    }

    /**
     * The outcome of this call arrives later on onADLoaded or onNoAD, not from this method. Any
     * throwable along the way is printed and reported through onAdFailed with the class-not-found
     * message.
     */
    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.qq.e.ads.nativ.NativeUnifiedADData")) {
                onAdFailed("com.qq.e.ads.nativ.NativeUnifiedADData not found");
            }
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            adConfig = (AdInterfaceData) bundle.getSerializable("interface");
            // The SDK is initialised with the app id and started before the privacy map is set and
            // before NativeUnifiedAD is built for the position id.
            GDTAdSdk.initWithoutStart(context, appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailed(Exception e) {

                }
            });
            // Passes a privacy map with device_id set to false to GlobalSetting before the ad
            // loader is created.
            Map<String,Boolean> privacyInfo = new HashMap<>();
            privacyInfo.put("device_id",false);
            GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
            NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, posId, this);
            nativeUnifiedAD.loadData(adConfig.getAdCount());
        } catch (Throwable e) {
            e.printStackTrace();
            onAdFailed("com.qq.e.ads.nativ.NativeUnifiedADData not found");
        }

    }

    /**
     * A throwable here is only printed, so the base adapter then gets neither a load nor a failure
     * notice.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        try {
            super.notifyAdLoaded(buildAdMaps(list));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            // The same text, with the SDK error code and message filled in, is both logged and
            // passed to onAdFailed.
            AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
            super.onAdFailed(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves every child of viewGroup, with its own layout params, into a new NativeAdContainer
     * that becomes the group's only child, and returns the moved children in their original order.
     * Children and params are gathered before removeAllViews because removal detaches the children
     * and shifts their indices. An exception is printed and leaves whatever was already moved.
     */
    private ArrayList<View> wrapChildViews(ViewGroup viewGroup) {
        ArrayList<View> views = new ArrayList<>();
        try {
            ArrayList<ViewGroup.LayoutParams> layoutParams = new ArrayList<>();
            NativeAdContainer nativeAdContainer = new NativeAdContainer(viewGroup.getContext());

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                views.add(viewGroup.getChildAt(i));
                layoutParams.add(viewGroup.getChildAt(i).getLayoutParams());
            }
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdContainer);
            for (int i = 0; i < views.size(); i++) {
                nativeAdContainer.addView(views.get(i), layoutParams.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return views;
    }

    /**
     * The ad must be an "adItem" value from buildAdMaps; anything else fails the cast, which is
     * caught and printed.
     */
    @Override
    public void videoResume(Object ad) {
        try {
            ((NativeUnifiedADData) ad).resume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback, with the same cast and catch as videoResume.
     */
    @Override
    public void videoStop(Object ad) {
        try {
            ((NativeUnifiedADData) ad).stopVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * If the parent's first child is already a NativeAdContainer, an earlier call has wrapped it,
     * so the wrap is skipped and repeated renders do not nest containers. The ad is then bound to
     * that first child with the given click views.
     */
    @Override
    public void renderNativeAd(final Object ad, ViewGroup parentView, List<View> clickViews, final AdNativeInteractionListener interactionListener) {
        if (!(parentView.getChildAt(0) instanceof NativeAdContainer)) {
            wrapChildViews(parentView);
        }


        ((NativeUnifiedADData) ad).bindAdToView(parentView.getContext(),
                (NativeAdContainer) parentView.getChildAt(0),
                null,
                clickViews);

        ((NativeUnifiedADData) ad).setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {


                AdUtils.logInfo("gdt onADExposed");
                try {
                    int sufiD = getAdIndex(ad);

                    //非首条广告时附加其序号sufid
                    if (adBean != null) {
                        // When getAdIndex returns 2, the reported string ends in "&sufid=2"; a
                        // return of 0 sends the impression URLs unchanged.
                        TrackingReporter.reportOtherUrls(adBean.getImpUrls() + (sufiD == 0 ? "" : ("&sufid=" + sufiD)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onADClicked() {

                AdUtils.logInfo("gdt onADClicked");
                try {
                    int sufiD = getAdIndex(ad);
                    // The listener is told of the click with a null view; the click URLs then get
                    // the same sufid suffix as impressions.
                    if (interactionListener != null) {
                        interactionListener.onNativeViewClicked(null);
                    }
                    if (adBean != null) {
                        TrackingReporter.reportOtherUrls(adBean.getCliUrls() + (sufiD == 0 ? "" : ("&sufid=" + sufiD)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Errors after binding are only logged and reach neither the base adapter nor the
            // interaction listener.
            @Override
            public void onADError(AdError adError) {
                try {
                    AdUtils.logInfo(String.format("gdt eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onADStatusChanged() {


            }
        });
    }

    /**
     * Adds a MediaView that fills the parent and binds the ad's video to it with muted autoplay
     * and autoplay policy 0; the media listener only logs each playback event.
     */
    @Override
    public void renderVideoAd(Object ad, ViewGroup parentView) {

        MediaView mediaView = new MediaView(parentView.getContext());
        parentView.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ((NativeUnifiedADData) ad).bindMediaView(mediaView, new VideoOption.Builder()
                        .setAutoPlayMuted(true)
                        .setAutoPlayPolicy(0)
                        .build(),
                new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AdUtils.logInfo("onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        AdUtils.logInfo("onVideoLoading");
                    }

                    @Override
                    public void onVideoReady() {
                        AdUtils.logInfo("onVideoReady");
                    }

                    @Override
                    public void onVideoLoaded(int i) {
                        AdUtils.logInfo("onVideoLoaded");
                    }

                    @Override
                    public void onVideoStart() {
                        AdUtils.logInfo("onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        AdUtils.logInfo("onVideoPause");
                    }

                    @Override
                    public void onVideoResume() {
                        AdUtils.logInfo("onVideoResume");
                    }

                    @Override
                    public void onVideoCompleted() {
                        AdUtils.logInfo("onVideoCompleted");
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        AdUtils.logInfo("onVideoError");
                    }

                    @Override
                    public void onVideoStop() {
                        AdUtils.logInfo("onVideoStop");
                    }

                    @Override
                    public void onVideoClicked() {
                        AdUtils.logInfo("onVideoClicked");
                    }
                });
    }


    /**
     * Builds one map per ad with the shared adBean, the text and image fields, the mapped adType,
     * the image list only when the SDK returns one, and the ad itself under "adItem". A throwable
     * returns null rather than a partial list, but the ads already handled stay in dataList.
     */
    private List<HashMap<String, Object>> buildAdMaps(List<NativeUnifiedADData> netBean) {
        List<HashMap<String, Object>> adsList = new ArrayList<>();

        try {
            for (int i = 0; i < netBean.size(); i++) {
                NativeUnifiedADData adbean = netBean.get(i);
                HashMap<String, Object> singleItem = new HashMap<>();
                singleItem.put("agDataBean", this.adBean);
                singleItem.put("title", adbean.getTitle());
                singleItem.put("iconUrl", adbean.getIconUrl());
                singleItem.put("description", adbean.getDesc());
                singleItem.put("imageUrl", adbean.getImgUrl());

                singleItem.put("adType", toAdType(adbean.getAdPatternType()));

                if (adbean.getImgList() != null) singleItem.put("imageList", adbean.getImgList());

                singleItem.put("adItem", adbean);

                adsList.add(singleItem);
                dataList.add(adbean);
            }
            return adsList;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pattern types 1 and 4 give 1, 2 gives 3, 3 gives 2, and any other value gives 0; the
     * incoming value is logged first.
     */
    private int toAdType(int originAdType) {
        AdUtils.logInfo("gdt adtype =" + originAdType);
        switch (originAdType) {
            case 1:
            case 4:
                return 1;
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                return 0;
        }
    }


    /**
     * Returns the container created in initAdapter; nothing in this class adds views to it.
     */
    @Override
    public View getAdView() {
        return adContainer;
    }
}
