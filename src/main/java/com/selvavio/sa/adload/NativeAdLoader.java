/*
 * Loads one native ad through the ad SDK, turns its fields into an SARenderAdBean for the app's
 * holder to render, and reports the load, bid and failure results to the base class. loadAd hands
 * initialization and loading to AdLoadHelper along with a NativeLoadCallback built on this loader.
 * The SDK then calls back onNativeLoadSuccess or onNativeLoadFail. Success stores the ad in
 * nativeAd, and showAd, destroyAd and reportBidResult all read that field. The listener passed in
 * is cast to NativeAdHolder wherever its views or ad data are needed.
 */
package com.selvavio.sa.adload;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.bean.SARenderAdBean;
import com.selvavio.sa.nativead.NativeAdHolder;
import com.selvavio.sa.nativead.NativeHolder;
import com.selvavio.sa.baseads.VideoBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sy.api.AdBidLossInfo;
import com.selvavio.sy.api.AdBidWinInfo;
import com.selvavio.sy.api.ad.AdError;
import com.selvavio.sy.api.ad.SYImage;
import com.selvavio.sy.api.ad.SYNativeAd;
import com.selvavio.sy.api.listener.SYNativeAdLoaderListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoader extends VideoBaseAd implements SYNativeAdLoaderListener {

    public final NativeHolder listener;

    /**
     * Null until onNativeLoadSuccess runs. While it is null, showAd, destroyAd and reportBidResult
     * do nothing.
     */
    public SYNativeAd nativeAd;

    public NativeAdLoader(SoftReference<Activity> activityRef, NativeHolder listener) {
        super(activityRef, listener);
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // The loader itself and a callback wrapping it are handed over, so the SDK-side load
        // results come back to this object's listener methods.
        AdLoadHelper.initAndLoad(this, new NativeLoadCallback(this));
    }

    @Override
    public void showAd() {
        // Showing is skipped silently when no ad was loaded or the SDK reports the ad as no longer
        // valid.
        if (nativeAd != null && nativeAd.isValid()) {
            // The cast throws ClassCastException if the holder supplied to the constructor is some
            // other NativeHolder type.
            List<View> clickViews = ((NativeAdHolder) listener).clickViews;
            if (clickViews != null) {
                for (View view : clickViews) {
                    // Each click view gets its own NativeCloseClickListener before the same views
                    // are registered with the SDK below.
                    view.setOnClickListener(new NativeCloseClickListener(this));
                }
            }
            NativeAdHolder holder = (NativeAdHolder) listener;
            nativeAd.registerViewForInteraction(holder.container, holder.clickViews, new NativeInteractionListener(this));
        }
    }

    @Override
    public void onNativeLoadFail(AdError adError) {
        // The SDK's error code is turned into a string by concatenation. For example, code 40001
        // becomes "40001" before parsing.
        reportFailure(StarsAdError.parseErr(adError.getCode() + "", adError.getMessage()));
    }

    @Override
    public void onNativeLoadSuccess(List<SYNativeAd> list) {
        // Only the first ad in the list is used. An empty list throws IndexOutOfBoundsException
        // here, before any listener is attached.
        nativeAd = list.get(0);
        nativeAd.setVideoListener(new NativeVideoListener(this));
        nativeAd.setDownloadListener(new DownloadListenerAdapter());
        if (listener != null) {
            // The position id falls back to the empty string when no adInfo is set.
            String posId = adInfo != null ? adInfo.adId : "";
            SYNativeAd ad = nativeAd;
            SARenderAdBean qmAd = new SARenderAdBean();
            // Each section of the render bean is filled in only when the SDK ad supplies it, so
            // absent fields stay unset on the bean.
            try {
                if (ad.getComplianceInfo() != null) {
                    qmAd.setAdApp(buildAdAppBean(ad));
                }
                if (ad.getImageList() != null) {
                    qmAd.setImgList(buildImgList(ad));
                }
                if (ad.getCustomVideo() != null) {
                    // This list holds exactly one entry: the URL of the ad's custom video.
                    ArrayList<SARenderAdBean.VideoBean> videoList = new ArrayList<>();
                    if (ad.getCustomVideo() != null) {
                        SARenderAdBean.VideoBean vbean = new SARenderAdBean.VideoBean();
                        vbean.setUrl(ad.getCustomVideo().getVideoUrl());
                        videoList.add(vbean);
                    }
                    qmAd.setVideoList(videoList);
                }
                if (!TextUtils.isEmpty(ad.getTitle())) {
                    SARenderAdBean.TitleBean title = new SARenderAdBean.TitleBean();
                    title.setText(ad.getTitle());
                    qmAd.setTitle(title);
                }
                if (!TextUtils.isEmpty(ad.getDescription())) {
                    // The description reuses TitleBean as its container but is stored through
                    // setDesc, not setTitle.
                    SARenderAdBean.TitleBean title = new SARenderAdBean.TitleBean();
                    title.setText(ad.getDescription());
                    qmAd.setDesc(title);
                }
            } catch (Exception e) {
                // Any exception while the bean is being built reports failure code 9906. Execution
                // still continues, so setAdData receives the partly filled bean and
                // reportLoadSuccess still runs.
                reportFailure(StarsAdError.parseErr(String.valueOf(9906), ""));
            }
            ((NativeAdHolder) listener).setAdData(posId, qmAd);
            // A video view is created only when the template type equals 100. It is built from the
            // holder container's Context and tied to the same position id.
            if (nativeAd != null && nativeAd.getTemplateType() == 100) {
                NativeAdHolder holder = (NativeAdHolder) listener;
                holder.setVideoView(posId, nativeAd.getVideoView(holder.container.getContext()));
            }
        }
        // Load success is reported with the ad's eCPM even when no listener was supplied.
        reportLoadSuccess(nativeAd.getEcpm());
    }

    @Override
    public void destroyAd() {
        if (nativeAd != null) nativeAd.destroy();
    }

    @Override
    public void reportBidResult(boolean isWin, AdConfig2 winConfig) {
        if (nativeAd != null) {
            if (isWin) {
                // A win notification carries the highest price from the winning configuration.
                nativeAd.notifyBidWin(new AdBidWinInfo(winConfig.highestPrice));
            } else {
                // The loss reason comes from AdLoadHelper mapping noAdFlag. The highest price is
                // sent as a string, and the winning network is always reported as the SDK's OTHER
                // constant.
                AdBidLossInfo bidLossInfo = new AdBidLossInfo(AdLoadHelper.getLoseType(winConfig.noAdFlag), String.valueOf(winConfig.highestPrice));
                bidLossInfo.setAdnName(AdBidLossInfo.AdLoseAdn.Companion.getOTHER() + "");
                nativeAd.notifyBidLoss(bidLossInfo);
            }
        }
    }

    /**
     * Copies the compliance details (app name, package, version, developer and the description,
     * privacy and permission URLs) plus the ad icon into a new bean. If compliance info is null,
     * an empty bean is returned.
     */
    public static SARenderAdBean.AdAppBean buildAdAppBean(SYNativeAd ad) {
        SARenderAdBean.AdAppBean adAppBean = new SARenderAdBean.AdAppBean();
        if (ad.getComplianceInfo() != null) {
            adAppBean.setAppName(ad.getComplianceInfo().getAppName());
            adAppBean.setIconUrl(ad.getAdIcon());
            adAppBean.setPackageName(ad.getComplianceInfo().getAppPkgName());
            adAppBean.setAppVersion(ad.getComplianceInfo().getAppVersion());
            adAppBean.setDescUrl(ad.getComplianceInfo().getDescUrl());
            adAppBean.setPrivacyUrl(ad.getComplianceInfo().getPrivacyUrl());
            adAppBean.setPermissionUrl(ad.getComplianceInfo().getPermissionUrl());
            adAppBean.setDeveloper(ad.getComplianceInfo().getDeveloper());
        }
        return adAppBean;
    }

    /**
     * Builds one ImgBean per image, in list order, copying the URL, width and height. Each element
     * is cast to SYImage. A null image list gives an empty result.
     */
    public static ArrayList<SARenderAdBean.ImgBean> buildImgList(SYNativeAd ad) {
        ArrayList<SARenderAdBean.ImgBean> images = new ArrayList<>();
        if (ad.getImageList() != null) {
            for (int i = 0; i < ad.getImageList().size(); i++) {
                SARenderAdBean.ImgBean brandImg = new SARenderAdBean.ImgBean();
                brandImg.setUrl(((SYImage) ad.getImageList().get(i)).getUrl());
                brandImg.setWidth(((SYImage) ad.getImageList().get(i)).getWidth());
                brandImg.setHeight(((SYImage) ad.getImageList().get(i)).getHeight());
                images.add(brandImg);
            }
        }
        return images;
    }
}
