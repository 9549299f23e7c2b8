/*
 * Loads self-rendered feed ads and lets the host bind its own layout to them. handleAd builds a
 * muted, autoplaying VideoConfig and starts a FeedListNativeAdLoader with this object as the
 * listener. onAdLoaded turns each NativeADData into a map of text, image URLs and the raw ad for
 * notifyAdLoaded. Once the host has built its views, renderNativeAd wraps the parent's children in
 * an SdkView so the SDK can bind them. renderVideoAd attaches a fresh MediaADView for video items.
 * videoResume and videoStop forward to the same NativeADData object.
 */
package com.jalnotra.ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.NativeADData;
import com.dydroid.ads.c.NativeADListener;
import com.dydroid.ads.c.SdkView;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.feedlist.FeedListNativeADListener;
import com.dydroid.ads.c.feedlist.FeedListNativeAdLoader;
import com.dydroid.ads.c.media.MediaADView;
import com.dydroid.ads.c.media.NativeADMediaListener;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for self-rendered native feed ads. The SDK returns ad data, the host lays out its own
 * views, and this class binds them and reports impressions and clicks through adBean.
 */
public class NativeFeedAdapter extends AdBaseAdapter implements FeedListNativeADListener {
    private RelativeLayout adContainer;
    /**
     * Every ad returned by a load is appended here, and nothing in this class removes entries.
     */
    private ArrayList<NativeADData> nativeAds = new ArrayList<>();
    private AdInterfaceData adConfig;


    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDNativeAdapter");
        ADLoader.init(context, new AdClientConfig.Builder().build());
        adContainer = new RelativeLayout(context);
    }

    @Override
    public void handleAd(Context context, Bundle data) {
        try {
            // A missing class is reported without returning, so the load is still attempted.
            if (!AdUtils.checkClass("com.dydroid.ads.c.feedlist.FeedListNativeADListener")) {
                super.reportError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
            }


            String mAppId = data.getString("appId");
            String mPosId = data.getString("posId");
            adConfig = (AdInterfaceData) data.getSerializable("interface");
            // Videos autoplay muted, with no progress bar, no user controls and no detail page.
            // The policy value 1 is passed to the SDK as it is.
            VideoConfig videoConfig = new VideoConfig.Builder()
                    .setAutoPlayMuted(true).setNeedProgressBar(false)
                    .setEnableUserControl(false)
                    .setEnableDetailPage(false)
                    .setAutoPlayPolicy(1)
                    .build();
            // The context must be an Activity, or the cast throws and the catch reports the
            // missing-class message.
            FeedListNativeAdLoader mAdLoader = new FeedListNativeAdLoader((Activity) context, mPosId, 1, videoConfig, this, true);
            mAdLoader.load();
        } catch (Throwable e) {
            e.printStackTrace();
            super.reportError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
        }
    }

    @Override
    public void onAdLoaded(List<NativeADData> list) {
        try {
            AdUtils.logInfo("onAdLoaded");
            // A null list makes buildAdMaps throw internally and return null, which is then passed
            // to notifyAdLoaded.
            notifyAdLoaded(buildAdMaps(list));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onADError(ADError error) {
        try {
            AdUtils.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s",
                    error.getErrorCode(), error.getErrorMessage()));
            // Reports the load failure with the SDK's code and message. This callback is separate
            // from the per-ad bind errors inside renderNativeAd.
            super.reportError(String.format("kd onNoAD, eCode=%d, errorMsg=%s",
                    error.getErrorCode(), error.getErrorMessage()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Moves the children of parent into a NativeAdContainer placed inside a new SdkView.
    private ArrayList<View> wrapChildren(ViewGroup parent) {
        // Collects the original children in order, together with their layout params, so they can
        // be re-added in the same order and with the same sizing.
        ArrayList<View> children = new ArrayList<>();
        try {
            ArrayList<ViewGroup.LayoutParams> params = new ArrayList<>();
            SdkView sdkView = new SdkView(parent.getContext());
            NativeAdContainer nativeAdContainer = new NativeAdContainer(parent.getContext());

            for (int i = 0; i < parent.getChildCount(); ++i) {
                children.add(parent.getChildAt(i));
                params.add(parent.getChildAt(i).getLayoutParams());
            }

            // The children are detached first because Android refuses to add a view that still has
            // a parent.
            parent.removeAllViews();
            parent.addView(sdkView);

            // The result is nested as parent > SdkView > NativeAdContainer > original children.
            // renderNativeAd relies on this shape when it reads getChildAt(0).
            sdkView.addView(nativeAdContainer);

            for (int j = 0; j < children.size(); ++j) {
                // The index j matches both lists, because both were filled in the same loop.
                nativeAdContainer.addView(children.get(j), params.get(j));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception stops the move partway, the children collected so far are still
        // returned. renderNativeAd ignores this value.
        return children;
    }

    @Override
    public void renderNativeAd(final Object ad, ViewGroup parent, List<View> views, final AdNativeInteractionListener interactionListener) {
        ViewGroup newViewGroup;
        // On the first render the parent does not yet start with an SdkView, so it is wrapped. A
        // later render of the same parent reuses the existing SdkView instead of wrapping it
        // again.
        if (!(parent.getChildAt(0) instanceof SdkView)) {
            wrapChildren(parent);
            // After wrapping, child 0 is the new SdkView, which becomes the bind target.
            newViewGroup = (ViewGroup) parent.getChildAt(0);
        } else {
            newViewGroup = (ViewGroup) parent.getChildAt(0);
            // On reuse, children of the SdkView other than the NativeAdContainer are removed
            // before binding again.
            for (int n = 0; n < newViewGroup.getChildCount(); n++) {
                AdUtils.logInfo("(parentChild=" + newViewGroup.getChildAt(n));
                if (!(newViewGroup.getChildAt(n) instanceof NativeAdContainer)) {
                    newViewGroup.removeView(newViewGroup.getChildAt(n));
                }

            }
            AdUtils.logInfo("(parent=" + newViewGroup);
        }
        ((NativeADData) ad).bindView(newViewGroup, null, new FrameLayout.LayoutParams(0, 0), views, new NativeADListener() {
            @Override
            public void onADExposed() {
                AdUtils.logInfo("kd onADExposed");
                try {
                    // id 0 sends the impression URLs as they are, and any other id appends it, for
                    // example "&sufid=2". The host listener receives null, not a view.
                    int id = getSufId(ad);
                    if (interactionListener != null)
                        interactionListener.onNativeViewDisplayed(null);
                    if (adBean != null)
                        TrackingReporter.reportOtherUrls(adBean.getImpUrls() + (id == 0 ? "" : "&sufid=" + id));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADClicked() {
                try {
                    // Clicks follow the same suffix rule but fire getCliUrls(). Here too the
                    // listener receives null.
                    int id = getSufId(ad);
                    if (interactionListener != null)
                        interactionListener.onNativeViewClicked(null);
                    if (adBean != null)
                        TrackingReporter.reportOtherUrls(adBean.getCliUrls() + (id == 0 ? "" : "&sufid=" + id));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADError(ADError error) {
                // Bind errors are only logged; unlike load errors they are not sent to
                // reportError.
                try {
                    AdUtils.logInfo(String.format("kd eCode=%d, errorMsg=%s",
                            error.getErrorCode(), error.getErrorMessage()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void renderVideoAd(Object adObj, ViewGroup nativeVideo) {
        // Takes MediaADView children out of the container so repeated calls do not stack players.
        for (int i = 0; i < nativeVideo.getChildCount(); i++) {
            if (nativeVideo.getChildAt(i) instanceof MediaADView) {
                nativeVideo.removeView(nativeVideo.getChildAt(i));
            }
        }
        MediaADView mediaADView = new MediaADView(nativeVideo.getContext());
        // The new player fills the container, with MATCH_PARENT in both dimensions.
        nativeVideo.addView(mediaADView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((NativeADData) adObj).bindMediaView(mediaADView, new NativeADMediaListener() {
            // Each media callback only logs; none of them reaches the host listener or the
            // tracking URLs.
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
            public void onVideoError(ADError adError) {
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

    private List<HashMap<String, Object>> buildAdMaps(List<NativeADData> list) {
        List<HashMap<String, Object>> adItems = new ArrayList<>();
        HashMap<String, Object> adItem;
        try {
            // A null list throws here and the method returns null; an empty list returns an empty
            // list.
            for (int i = 0; i < list.size(); ++i) {
                NativeADData mAdItem = list.get(i);
                adItem = new HashMap<>();
                // Each map carries the base adapter's adBean as well as the ad's own fields.
                adItem.put("agDataBean", adBean);
                adItem.put("title", mAdItem.getTitle());
                adItem.put("iconUrl", mAdItem.getIconUrl());
                adItem.put("description", mAdItem.getDesc());
                adItem.put("imageUrl", mAdItem.getImageUrl());
                // Video ads are tagged 3 and all other ads 1; the NativeADData under "adItem" is
                // what the render and video methods later cast.
                adItem.put("adType", mAdItem.isVideoAd() ? 3 : 1);
                // "imageList" is present only when the SDK supplies a list, so readers must allow
                // for the key being absent.
                if (mAdItem.getImageList() != null)
                    adItem.put("imageList", mAdItem.getImageList());
                adItem.put("adItem", mAdItem);
                adItems.add(adItem);
                nativeAds.add(mAdItem);
            }
            return adItems;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void videoResume(Object adObj) {
        // adObj must be the NativeADData taken from a loaded map; any other type throws, and the
        // throwable is caught and printed.
        try {
            ((NativeADData) adObj).resume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoStop(Object adObj) {
        try {
            ((NativeADData) adObj).stopVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        // Only the base cleanup runs; the entries in nativeAds are not released here.
        super.destroyAd();
    }

    @Override
    public View getAdView() {
        // Returns the container created in initAdapter; no code in this class adds views to it.
        return adContainer;
    }


}
