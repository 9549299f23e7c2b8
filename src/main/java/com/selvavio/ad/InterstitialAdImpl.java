package com.selvavio.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.selvavio.core.CoreConstant;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.interstitial.InterstitialAdDialog;
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DelayedTask;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.WidgetHolder;

import org.json.JSONObject;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Interstitial ad for one slot. The constructor starts the bid request, InterstitialLoadHandler fills
 * in adResponse, and showAd shows it in an InterstitialAdDialog. A video ad is downloaded after the
 * load (videoType 1 once cached, 2 if the download failed).
 */
public final class InterstitialAdImpl implements StarsInterstitialAd {
    public String adId, bidToken;
    public long slotId;
    public String requestId;
    public AdSlot adSlot;
    public Activity activity;
    public BidResponse adResponse;
    public InterstitialAdListener adListener;
    public ConfigBean.SlotConfigBean slotConfig;
    public DelayedTask timeoutTimer;
    public InterstitialAdDialog adDialog;
    public AdLifecycleListener lifecycleListener;
    public boolean loaded;
    public int videoType;
    public long loadStartTime, adxLoadTime, showTime;

    /**
     * Loading starts at once and results arrive on listener. If the SDK is not initialized, only
     * error 10000 is reported.
     */
    public InterstitialAdImpl(AdSlot adSlot, Activity activity, StarsAdManage.StarsInterstitialListener listener) {
        if (!SelvaVioSDK.isInit()) {
            listener.onInterstitialLoadFail(new StarsAdError("10000", "sdk no init,check init state"));
            return;
        }
        try {
            slotId = adSlot.getSlotId();
            StarsLog.i(slotId, "interstitial do load");
            adSlot.setMid(CoreConstant.MEDIA_ID);
            long mid = adSlot.getMid();
            requestId = TextUtils.isEmpty(adSlot.getReqId()) ? UUID.randomUUID().toString() : adSlot.getReqId();
            adSlot.setUuid(requestId);
            this.adSlot = adSlot;
            this.activity = activity;
            loadStartTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("sdk_load", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0"));
            IHttpClient httpClient = HttpClientFactory.getAsyncClient();
            httpClient.addBidHeader();
            ArrayList<ConfigBean.SlotConfigBean> slotConfigList = new ArrayList<>();
            JSONObject postData = httpClient.builderBidRequest(adSlot, SdkInitializer.slotConfigs, slotConfigList);
            if (postData == null || slotConfigList.isEmpty()) {
                StarsLog.w(slotId, "interstitial slot id error,check parameters");
                listener.onInterstitialLoadFail(new StarsAdError("21001", "interstitial slot id error,check parameters"));
                return;
            }
            slotConfig = slotConfigList.get(0);
            if (slotConfig.getTimeout() != 0) {
                timeoutTimer = new DelayedTask(slotConfig.getTimeout(), new InterstitialTimeoutTask(this, listener));
            }
            adxLoadTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("adx_load", new BuriedDataBuilder().setAdxLoad(slotId, requestId));
            httpClient.post(new URL("https", "auction.example", "/bid?mid=" + mid).toString(), postData.toString(), true, new InterstitialLoadHandler(this, listener));
        } catch (Throwable e) {
            StarsLog.e(e, "interstitial ad load fail");
            reportLoadFail(listener, new StarsAdError("21007", "unknow ad load error"));
        }
    }

    /**
     * Whichever of this method, reportLoadFail and the timeout cancels the timer first reports to
     * the listener.
     */
    public void handleLoadSuccess(StarsAdManage.StarsInterstitialListener listener) {
        try {
            if (timeoutTimer != null && !timeoutTimer.tryCancel()) {
                StarsLog.i(slotId, "interstitial ad load success but request timeout");
                return;
            }
            StarsLog.i(slotId, "interstitial ad load success");
            adId = adResponse.adList.get(0).adId;
            bidToken = AdHelper2.readDspKey(adResponse);
            loaded = true;
            BiddingReporter.onAdLoaded();
            listener.onInterstitialLoadSuccess(this);
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadSuccess(getECPM(), System.currentTimeMillis() - loadStartTime));
            if (AdChecks.hasVideos(adResponse)) {
                AdLandingItem video = adResponse.adList.get(0).extra.media.videos.get(0);
                File file = new File(CacheHolder.fileCache.videoDir, CacheHolder.fileCache.getHashedName(video.url));
                DownloaderHolder.downloader.downloadResource(video.url, file, new InterstitialCacheCallback(this, listener));
            }
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    public void reportLoadFail(StarsAdManage.StarsInterstitialListener listener, StarsAdError error) {
        try {
            if (timeoutTimer != null && !timeoutTimer.tryCancel()) {
                return;
            }
            listener.onInterstitialLoadFail(error);
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadFail(System.currentTimeMillis() - loadStartTime, error.getCode(), error.getMsg()));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    public void reportShowFail(StarsAdError error) {
        if (adListener != null) {
            adListener.onInterstitialAdShowError(error);
        }
        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0").setSdkShowFail(System.currentTimeMillis() - showTime, error.getCode(), error.getMsg()));
    }

    @Override
    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void showAd() {
        showAd(activity);
    }

    /**
     * Only a loaded ad shows; otherwise the listener gets 21003. The dialog is built once.
     */
    @Override
    public void showAd(Activity activity) {
        try {
            showTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("sdk_show", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0"));
            if (!loaded) {
                StarsLog.w(slotId, "interstitial ad show fail,ad is expired");
                reportShowFail(new StarsAdError("21003", "interstitial ad is expired"));
                return;
            }
            if (activity == null) {
                reportShowFail(new StarsAdError("21004", "activity is null,check activity"));
                return;
            }
            this.activity = activity;
            if (adDialog == null) {
                adDialog = new InterstitialAdDialog(activity, adResponse, slotConfig, adSlot, bidToken, new AdHolder(this));
            }
            adDialog.show();
        } catch (Throwable e) {
            StarsLog.e(e, "interstitial ad show fail");
            DataHelperFactory.getInstance().deleteAdById(adId);
            reportShowFail(new StarsAdError("21004", "unknow ad show error"));
        }
    }

    @Override
    public int getECPM() {
        return AdChecks.hasItems(adResponse) ? adResponse.adList.get(0).ecpm : 0;
    }

    @Override
    public void destroy() {
        StarsLog.d(slotId, "interstitial ad destroy");
        if (!TextUtils.isEmpty(adId)) {
            DataHelperFactory.getInstance().updateAdById(adId);
        }
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (lifecycleListener != null) {
            WidgetHolder.instance.removeListener(lifecycleListener);
            lifecycleListener = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        adListener = null;
        activity = null;
        adResponse = null;
        loaded = false;
        adId = "";
        bidToken = "";
    }

    @Override
    public boolean isValid() {
        return loaded;
    }

    @Override
    public void bidingWin(String price) {
        try {
            if (AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.winUrls)) {
                String reported = slotConfig == null || slotConfig.getChargeType() == 0 ? String.valueOf(getECPM()) : price;
                BiddingReporter.reportWin(bidToken, reported, adResponse.adList.get(0).material.winUrls);
            }
            StatisticsImpl.getInstance().sendBuriedData("bidding_success", new BuriedDataBuilder().setSdkBiddingSuccess(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(price)));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public void bidingLoss(String price, String remark) {
        try {
            if (AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.lossUrls)) {
                BiddingReporter.reportLoss(bidToken, adResponse.adList.get(0).material.lossUrls, remark, price);
            }
            DataHelperFactory.getInstance().updateAdById(adId);
            StatisticsImpl.getInstance().sendBuriedData("bidding_fail", new BuriedDataBuilder().setSdkBiddingFail(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(price), remark));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }
}
