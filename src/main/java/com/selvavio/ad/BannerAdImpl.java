/*
 * Loads, shows, refreshes and reports on a single banner ad slot. loadAd builds a bid request,
 * optionally arms a timeout task, and posts the request with a BannerResponseHandler; finishLoad
 * and reportLoadFail complete the load. Whether a banner view is already attached to a parent
 * decides the path. With no attached view, the load is a first load and ends in a listener
 * callback. With an attached view, the load is a refresh and updates that view in place or
 * schedules the next refresh. getBannerAdView builds the view lazily once loaded is true,
 * bidingWin and bidingLoss report the auction outcome, and destroy releases every held reference
 * and timer.
 */
package com.selvavio.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.selvavio.core.CoreConstant;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.banner.BannerAdView;
import com.selvavio.feedback.BidResponse;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.DelayedTask;
import com.selvavio.support.Stopwatch;
import com.selvavio.support.TimerHolder;
import com.selvavio.support.WidgetHolder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public final class BannerAdImpl implements StarsBannerAd {
    public UuidRefreshTask refreshTimer;
    public DelayedTask timeoutTimer;
    /**
     * Registered with WidgetHolder elsewhere; destroy must remove it from WidgetHolder before
     * dropping the reference.
     */
    public AppStateListener pendingTask;
    public DetachListener layoutListener;
    public StarsAdManage.StarsBannerListener loadListener;
    public BannerAdListener adListener;
    public BannerAdView adView;
    public Activity activity;
    public AdSlot adSlot;
    public BidResponse adResponse;
    public String adId, requestId, bidKey;
    public long slotId, mediaId, requestStartTime, loadEndTime, showStartTime;
    public ConfigBean.SlotConfigBean slotConfig;
    /**
     * Set to true by onAdLoaded and cleared by destroy; isValid returns it and getBannerAdView
     * refuses to show while it is false.
     */
    public boolean loaded = false;
    /**
     * Refresh period in seconds, where 0 disables refreshing; setRefresh keeps any nonzero value
     * within 30 to 120.
     */
    public int refreshInterval = 0;

    /**
     * Starts loading immediately when the SDK is initialized; otherwise it only reports error
     * 10000 to the listener and stores nothing, so the object stays in its unloaded state.
     */
    public BannerAdImpl(final AdSlot bean, final Activity activity, final StarsAdManage.StarsBannerListener listener) {
        if (SelvaVioSDK.isInit()) {
            loadAd(bean, activity, listener);
        } else {
            listener.onBannerLoadFail(new StarsAdError("10000", "sdk no init,check init state"));
        }
    }

    public final void loadAd(final AdSlot bean, final Activity activity, final StarsAdManage.StarsBannerListener listener) {
        try {
            slotId = bean.getSlotId();
            StarsLog.i(slotId, "banner do load");
            bean.setMid(CoreConstant.MEDIA_ID);
            mediaId = bean.getMid();
            // Reuses the caller's request id when one is given and generates a UUID otherwise;
            // either way the same id goes into requestId and the slot's uuid, so statistics and
            // the request can be matched.
            String temp = bean.getReqId();
            if (TextUtils.isEmpty(temp)) {
                temp = UUID.randomUUID().toString();
                requestId = temp;
                bean.setUuid(temp);
            } else {
                requestId = temp;
                bean.setUuid(temp);
            }
            adSlot = bean;
            this.activity = activity;
            loadListener = listener;
            requestStartTime = System.currentTimeMillis();
            BuriedDataBuilder builder1 = new BuriedDataBuilder();
            StatisticsImpl.getInstance().sendBuriedData("sdk_load", builder1.setSdkLoad(slotId, temp, "a0"));
            // Clears the shared stopwatch so timing for this request starts from zero.
            Stopwatch stopwatch = TimerHolder.stopwatch;
            stopwatch.startTime = 0;
            stopwatch.elapsedMillis = 0;
            StarsLog.i(slotId, String.format(Locale.CHINA, "start ad request mid:%d,slotId:%d", mediaId, slotId));
            IHttpClient client = HttpClientFactory.getAsyncClient();
            client.addBidHeader();
            String url = new URL("https", "auction.example", "/bid?mid=" + mediaId).toString();
            ArrayList<ConfigBean.SlotConfigBean> configs = new ArrayList<>();
            // The builder appends the matching slot config to configs; a null body means the slot
            // could not be resolved, so the load fails with 23001 before any timer is armed.
            JSONObject requestBody = client.builderBidRequest(bean, SdkInitializer.slotConfigs, configs);
            if (null == requestBody) {
                StarsLog.w(slotId, "banner slot id error,check parameters");
                listener.onBannerLoadFail(new StarsAdError("23001", "banner slot id error,check parameters"));
                return;
            }
            // The first config chosen here supplies the timeout and, later, the charge type used
            // by bidingWin.
            slotConfig = configs.get(0);
            // Arms the timeout only when no banner view is attached, so an in-place refresh of a
            // showing banner runs without one; any earlier timer is cancelled first, and a
            // configured timeout of 0 arms nothing.
            if (adView == null || adView.getParent() == null) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
                int timeoutMillis = slotConfig.getTimeout();
                if (0 != timeoutMillis) {
                    timeoutTimer = new DelayedTask(timeoutMillis, new BannerTimeoutTask(BannerAdImpl.this));
                }
            }
            loadEndTime = System.currentTimeMillis();
            BuriedDataBuilder builder2 = new BuriedDataBuilder();
            StatisticsImpl.getInstance().sendBuriedData("adx_load", builder2.setAdxLoad(slotId, requestId));
            client.post(url, requestBody.toString(), true, new BannerResponseHandler(this, listener));
        } catch (Throwable e) {
            StarsLog.e(e, "banner ad render fail");
            reportLoadFail("23009", "unknow ad load error");
        }
    }

    @Override
    public final void bidingWin(final String price) {
        try {
            if (AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.winUrls)) {
                if (null != slotConfig && 0 != slotConfig.getChargeType()) {
                    BiddingReporter.reportWin(bidKey, price, adResponse.adList.get(0).material.winUrls);
                } else {
                    BiddingReporter.reportWin(bidKey, String.valueOf(adResponse.adList.get(0).ecpm), adResponse.adList.get(0).material.winUrls);
                }
            }
            BuriedDataBuilder builder = new BuriedDataBuilder();
            StatisticsImpl.getInstance().sendBuriedData("bidding_success", builder.setSdkBiddingSuccess(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(price)));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public final void bidingLoss(final String reason, final String price) {
        try {
            if (AdChecks.hasMaterial(adResponse) && AdChecks.isNonEmpty(adResponse.adList.get(0).material.lossUrls)) {
                BiddingReporter.reportLoss(bidKey, adResponse.adList.get(0).material.lossUrls, reason, price);
            }
            DataHelperFactory.getInstance().updateAdById(adId);
            BuriedDataBuilder builder = new BuriedDataBuilder();
            StatisticsImpl.getInstance().sendBuriedData("bidding_fail", builder.setSdkBiddingFail(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(price), reason));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public final void destroy() {
        StarsLog.d(slotId, "banner ad destroy");
        if (!TextUtils.isEmpty(adId)) {
            DataHelperFactory.getInstance().updateAdById(adId);
        }
        if (adView != null && layoutListener != null) {
            ViewTreeObserver vto = adView.getViewTreeObserver();
            if (vto != null && vto.isAlive()) {
                vto.removeOnGlobalLayoutListener(layoutListener);
            }
            layoutListener = null;
        }
        if (adListener != null) {
            adListener = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (adResponse != null) {
            adResponse = null;
        }
        if (slotConfig != null) {
            slotConfig = null;
        }
        if (null != timeoutTimer) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.reset();
            refreshTimer = null;
        }
        if (adSlot != null) {
            adSlot = null;
        }
        if (pendingTask != null) {
            WidgetHolder.instance.removeListener(pendingTask);
            pendingTask = null;
        }
        if (loadListener != null) {
            loadListener = null;
        }
        if (activity != null) {
            activity = null;
        }
        loaded = false;
        refreshInterval = 0;
        adId = "";
        bidKey = "";
        requestId = "";
    }

    @Override
    public final int getECPM() {
        if (AdChecks.hasItems(adResponse)) {
            return adResponse.adList.get(0).ecpm;
        }
        return 0;
    }

    @Override
    public final View getBannerAdView() {
        try {
            if (loaded) {
                showStartTime = System.currentTimeMillis();
                if (adView == null) {
                    adView = new BannerAdView(adResponse, adSlot, slotConfig, bidKey, new TaskHolder(BannerAdImpl.this));
                    // Both -1 values are MATCH_PARENT, so the banner fills its container.
                    adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                }
                if (adView.rendered) {
                    return adView;
                } else {
                    StarsLog.w(slotId, "banner ad show fail,render error");
                    DataHelperFactory.getInstance().deleteAdById(adId);
                    if (adListener != null) {
                        reportShowFail("banner ad render error,please retry");
                    }
                }
            } else {
                StarsLog.w(slotId, "banner ad show fail,ad is expired");
                if (adListener != null) {
                    reportShowFail("banner ad is expired");
                }
            }
        } catch (Throwable e) {
            StarsLog.e(e, "banner ad render fail");
            DataHelperFactory.getInstance().deleteAdById(adId);
            if (adListener != null) {
                reportShowFail("unknow ad show error");
            }
        }
        return null;
    }

    /**
     * Does nothing when refreshing is disabled. A running timer is reset and replaced rather than
     * stacked, and seconds are converted to milliseconds: an interval of 30 gives 30000.
     */
    public final void startRefreshTimer() {
        if (refreshInterval > 0) {
            if (refreshTimer != null) {
                refreshTimer.reset();
                refreshTimer = null;
            }
            refreshTimer = new UuidRefreshTask(BannerAdImpl.this, refreshInterval * 1000L);
            StarsLog.i(slotId, "start refresh timer");
            refreshTimer.start();
        }
    }

    @Override
    public final boolean isValid() {
        return loaded;
    }

    /**
     * First load: if a timeout timer exists and tryCancel fails, the timeout has already fired, so
     * the late success is dropped without a callback. Refresh of an attached view: the timer is
     * cancelled, and the view is given the new uuid and response without notifying the load
     * listener.
     */
    public final void finishLoad(StarsAdManage.StarsBannerListener listener) {
        if (null == adView || adView.getParent() == null) {
            if (null != timeoutTimer && !timeoutTimer.tryCancel()) {
                StarsLog.i(slotId, "load success but request timeout");
                return;
            }
            onAdLoaded();
            listener.onBannerLoadSuccess(this);
            return;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        onAdLoaded();
        showStartTime = System.currentTimeMillis();
        adView.setUUId(adSlot.getUuid());
        adView.reset(adResponse);
    }

    /**
     * Reads the bid key and ad id from the first ad, then marks the ad loaded; load latency is the
     * current time minus requestStartTime from loadAd.
     */
    public final void onAdLoaded() {
        try {
            StarsLog.i(slotId, "banner ad load success");
            bidKey = AdHelper2.readDspKey(adResponse);
            adId = adResponse.adList.get(0).adId;
            loaded = true;
            BiddingReporter.onAdLoaded();
            int ecpm = adResponse.adList.get(0).ecpm;
            BuriedDataBuilder builder = new BuriedDataBuilder();
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success", builder.setSdkLoad(slotId, requestId, "a0").setSdkLoadSuccess(ecpm, System.currentTimeMillis() - requestStartTime));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    /**
     * First load: the listener hears the failure unless the timeout already fired, in which case
     * the method returns before sending statistics. Attached view: the failure instead schedules
     * the next refresh attempt, so the visible banner stays as it is.
     */
    public final void reportLoadFail(String type, String message) {
        try {
            if (null == adView || adView.getParent() == null) {
                if (null != timeoutTimer) {
                    if (!timeoutTimer.tryCancel()) {
                        return;
                    }
                }
                loadListener.onBannerLoadFail(new StarsAdError(type, message));
            } else {
                if (null != timeoutTimer) {
                    timeoutTimer.tryCancel();
                    timeoutTimer = null;
                }
                startRefreshTimer();
            }
            BuriedDataBuilder builder = new BuriedDataBuilder();
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail", builder.setSdkLoad(slotId, requestId, "a0").setSdkLoadFail(System.currentTimeMillis() - requestStartTime, type, message));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    /**
     * Callers check that adListener is non-null before calling. An attached view restarts the
     * refresh timer instead of raising an error, and show latency is measured from showStartTime.
     */
    public final void reportShowFail(String message) {
        if (null == adView || adView.getParent() == null) {
            adListener.onBannerAdShowError(new StarsAdError("23004", message));
        } else {
            startRefreshTimer();
        }
        BuriedDataBuilder builder = new BuriedDataBuilder();
        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail", builder.setSdkShow(slotId, requestId, "a0").setSdkShowFail(System.currentTimeMillis() - showStartTime, "23004", message));
    }

    @Override
    public final void setRefresh(final int interval) {
        this.refreshInterval = interval;
        if (0 != refreshInterval) {
            if (refreshInterval < 30) refreshInterval = 30;
            if (refreshInterval > 120) refreshInterval = 120;
        }
    }

    @Override
    public final void setBannerAdListener(final BannerAdListener listener) {
        adListener = listener;
    }
}
