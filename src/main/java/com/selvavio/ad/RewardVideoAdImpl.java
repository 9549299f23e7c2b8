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
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.reward.StarsRewardVideoAd;
import com.selvavio.open.widget.ad.reward.RewardActivity;
import com.selvavio.core.util.LocalBroadcastManager;
import android.content.Intent;
import android.content.IntentFilter;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DelayedTask;
import com.selvavio.support.DownloaderHolder;

import org.json.JSONObject;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Rewarded video ad for one slot. The constructor starts the bid request, RewardVideoLoadHandler
 * fills in adResponse, and showAd opens RewardActivity, whose events come back as broadcasts to
 * RewardVideoEventReceiver. The video is downloaded after the load (videoType 1 once cached, 2 if
 * the download failed).
 */
public final class RewardVideoAdImpl implements StarsRewardVideoAd {
    public String adId, bidToken;
    public long slotId;
    public String requestId;
    public AdSlot adSlot;
    public Activity activity;
    public BidResponse adResponse;
    public RewardAdListener rewardListener;
    public RewardVideoEventReceiver eventReceiver;
    public ConfigBean.SlotConfigBean slotConfig;
    public DelayedTask timeoutTimer;
    public boolean loaded;
    public int videoType;
    public long loadStartTime, adxLoadTime, showTime;

    /**
     * Loading starts at once and results arrive on listener. If the SDK is not initialized, only
     * error 10000 is reported.
     */
    public RewardVideoAdImpl(AdSlot adSlot, Activity activity, StarsAdManage.StarsRewardVideoListener listener) {
        if (!SelvaVioSDK.isInit()) {
            listener.onRewardVideoLoadFail(new StarsAdError("10000", "sdk no init,check init state"));
            return;
        }
        try {
            slotId = adSlot.getSlotId();
            StarsLog.i(slotId, "reward video do load");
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
                StarsLog.w(slotId, "reward video slot id error,check parameters");
                listener.onRewardVideoLoadFail(new StarsAdError("22001", "reward video slot id error,check parameters"));
                return;
            }
            slotConfig = slotConfigList.get(0);
            if (slotConfig.getTimeout() != 0) {
                timeoutTimer = new DelayedTask(slotConfig.getTimeout(), new RewardVideoTimeoutTask(this, listener));
            }
            adxLoadTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("adx_load", new BuriedDataBuilder().setAdxLoad(slotId, requestId));
            httpClient.post(new URL("https", "auction.example", "/bid?mid=" + mid).toString(), postData.toString(), true, new RewardVideoLoadHandler(this, listener, activity));
        } catch (Throwable e) {
            StarsLog.e(e, "reward video ad load fail");
            reportLoadFail(listener, new StarsAdError("22007", "unknow ad load error"));
        }
    }

    /**
     * Whichever of this method, reportLoadFail and the timeout cancels the timer first reports to
     * the listener.
     */
    public void handleLoadSuccess(StarsAdManage.StarsRewardVideoListener listener) {
        try {
            if (timeoutTimer != null && !timeoutTimer.tryCancel()) {
                StarsLog.i(slotId, "reward video ad load success but request timeout");
                return;
            }
            StarsLog.i(slotId, "reward video ad load success");
            adId = adResponse.adList.get(0).adId;
            bidToken = AdHelper2.readDspKey(adResponse);
            loaded = true;
            BiddingReporter.onAdLoaded();
            listener.onRewardVideoLoadSuccess(this);
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadSuccess(getECPM(), System.currentTimeMillis() - loadStartTime));
            if (AdChecks.hasVideos(adResponse)) {
                AdLandingItem video = adResponse.adList.get(0).extra.media.videos.get(0);
                File file = new File(CacheHolder.fileCache.videoDir, CacheHolder.fileCache.getHashedName(video.url));
                DownloaderHolder.downloader.downloadResource(video.url, file, new RewardVideoCacheCallback(this, listener));
            }
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    public void reportLoadFail(StarsAdManage.StarsRewardVideoListener listener, StarsAdError error) {
        try {
            if (timeoutTimer != null && !timeoutTimer.tryCancel()) {
                return;
            }
            listener.onRewardVideoLoadFail(error);
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadFail(System.currentTimeMillis() - loadStartTime, error.getCode(), error.getMsg()));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    public void reportShowFail(StarsAdError error) {
        if (rewardListener != null) {
            rewardListener.onVideoError(error);
        }
        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0").setSdkShowFail(System.currentTimeMillis() - showTime, error.getCode(), error.getMsg()));
    }

    @Override
    public void setRewardAdListener(RewardAdListener listener) {
        this.rewardListener = listener;
    }

    /**
     * Only a loaded ad shows; otherwise the listener gets 22003. The activity's events reach
     * eventReceiver, registered once.
     */
    @Override
    public void showAd(Activity activity) {
        try {
            showTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("sdk_show", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0"));
            if (!loaded) {
                StarsLog.w(slotId, "reward video ad show fail,ad is expired");
                reportShowFail(new StarsAdError("22003", "reward video ad is expired"));
                return;
            }
            if (activity == null) {
                reportShowFail(new StarsAdError("22004", "activity is null,check activity"));
                return;
            }
            this.activity = activity;
            if (eventReceiver == null) {
                eventReceiver = new RewardVideoEventReceiver(this);
                LocalBroadcastManager.getInstance(activity).registerReceiver(eventReceiver, new IntentFilter(RewardActivity.ACTION));
            }
            Intent intent = new Intent(activity, RewardActivity.class);
            intent.putExtra("adBean", adResponse);
            intent.putExtra("dspType", bidToken);
            intent.putExtra("slotId", slotId);
            intent.putExtra("uuid", requestId);
            activity.startActivity(intent);
        } catch (Throwable e) {
            StarsLog.e(e, "reward video ad show fail");
            DataHelperFactory.getInstance().deleteAdById(adId);
            reportShowFail(new StarsAdError("22004", "unknow ad show error"));
        }
    }

    @Override
    public int getECPM() {
        return AdChecks.hasItems(adResponse) ? adResponse.adList.get(0).ecpm : 0;
    }

    @Override
    public void destroy() {
        StarsLog.d(slotId, "reward video ad destroy");
        if (!TextUtils.isEmpty(adId)) {
            DataHelperFactory.getInstance().updateAdById(adId);
        }
        if (eventReceiver != null && activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(eventReceiver);
        }
        eventReceiver = null;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        rewardListener = null;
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
