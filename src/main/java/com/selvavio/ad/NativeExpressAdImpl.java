/*
 * Loads, tracks and shows one native express ad. The constructor builds a bid request from the
 * slot and the static SdkInitializer.slotConfigs, may arm a DelayedTask timeout, and posts the
 * request with a NativeExpressResponseHandler. onLoadSuccess and reportLoadFail both call
 * tryCancel on that timer first and stop when it returns false, so a result that arrives after the
 * timeout is not reported. After a successful load, bindView builds a NativeExpressView once and
 * attaches it to the caller's container, and bidingWin and bidingLoss report auction results.
 * destroy unregisters listeners, detaches and releases the view and clears every reference, and
 * each stage sends a statistics event tagged with slotId and reqId.
 */
package com.selvavio.ad;

import android.app.Activity;
import android.text.TextUtils;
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
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.BidItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.nativeexpress.NativeExpressView;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.nativeexpress.StarsNativeExpressAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ActivityUtils;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DelayedTask;
import com.selvavio.support.ResourceDownloader;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.FileCache;
import com.selvavio.support.ResourceDownloader;
import com.selvavio.support.Stopwatch;
import com.selvavio.support.TimerHolder;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class NativeExpressAdImpl implements StarsNativeExpressAd {

    public AdSlot adSlot;

    /**
     * Listener passed to the video download that onLoadSuccess starts; it stays null when the
     * video was already cached, and destroy clears it.
     */
    public AdVisibilityCallback resourceDownloader;

    /**
     * Created by the first bindView that gets past its checks and reused on later calls; destroy
     * releases it and sets it to null.
     */
    public NativeExpressView nativeView;

    /**
     * Bid response; onLoadSuccess, getECPM and the bidding reports only read the first entry of
     * adList.
     */
    public BidResponse adData;

    /**
     * First config that builderBidRequest added in the constructor; it supplies the load timeout,
     * the charge type used by bidingWin and the settings for the view.
     */
    public ConfigBean.SlotConfigBean slotConfig;

    /**
     * Set true only in onLoadSuccess and reset to false by destroy; bindView refuses to show while
     * it is false.
     */
    public boolean valid = false;

    public long slotId;

    public long mediaId;

    public NativeAdLayoutListener globalLayoutListener;

    /**
     * Registered by registerScrollListeners and removed from the view's ViewTreeObserver by
     * destroy.
     */
    public ScrollChangeListener scrollListener;

    public EraseVisibilityChecker layoutListener;

    public ViewGroup container;

    public Activity activity;

    /**
     * Show-phase listener set through setNativeExpressAdListener. It is separate from the load
     * listener passed to the constructor, which is never stored in a field.
     */
    public StarsNativeExpressAd.NativeExpressAdListener adListener;

    public int adWidth;

    /**
     * Start of loading; the sdk_load_success and sdk_load_fail events report their elapsed time
     * from it.
     */
    public long loadStartTime;

    /**
     * Set at each bindView; onShowFail reports the elapsed time since it.
     */
    public long showStartTime;

    public long requestStartTime;

    public String bidToken;

    public String adId;

    public String reqId;

    /**
     * Passed to NativeExpressView: 0 when the ad has no video URL, 1 when the video file is
     * already cached with a non-zero length, 2 when a download was started.
     */
    public int renderState;

    /**
     * Stays null when the slot timeout is 0; otherwise it is armed with that timeout and a
     * LoadTimeoutTask.
     */
    public DelayedTask timeoutTimer;

    /**
     * Starts loading immediately. Results go to the load listener, which is passed on to the
     * handlers rather than kept.
     */
    public NativeExpressAdImpl(AdSlot adSlot, Activity activity, int adWidth, StarsAdManage.StarsNativeExpressListener adListener) {
        // If the SDK is not initialised, the failure goes straight to the listener and no load
        // statistics are sent.
        if (SelvaVioSDK.isInit()) {
            try {
                slotId = adSlot.getSlotId();
                StarsLog.i(slotId, "native express do load");
                adSlot.setMid(CoreConstant.MEDIA_ID);
                mediaId = adSlot.getMid();
                this.activity = activity;
                // A reqId supplied by the caller is reused; otherwise a random UUID is generated.
                // Either way it is written back as the slot's uuid, so the request and every
                // statistics event share it.
                this.reqId = adSlot.getReqId();
                if (TextUtils.isEmpty(reqId)) {
                    reqId = UUID.randomUUID().toString();
                    adSlot.setUuid(reqId);
                } else {
                    adSlot.setUuid(reqId);
                }
                this.adSlot = adSlot;
                this.adWidth = adWidth;
                loadStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("sdk_load", new BuriedDataBuilder().setSdkLoad(slotId, reqId, "a0"));
                // Zeroes the shared stopwatch in TimerHolder for this load.
                Stopwatch stopwatch = TimerHolder.stopwatch;
                stopwatch.startTime = 0L;
                stopwatch.elapsedMillis = 0L;
                StarsLog.i(slotId, String.format(Locale.CHINA, "start ad request mid:%d,slotId:%d", mediaId, slotId));
                IHttpClient client = HttpClientFactory.getAsyncClient();
                client.addBidHeader();
                ArrayList<ConfigBean.SlotConfigBean> configBeanList = new ArrayList<>();
                // builderBidRequest fills configBeanList from SdkInitializer.slotConfigs; a null
                // result is reported as a slot id error.
                JSONObject jsonObject = client.builderBidRequest(adSlot, SdkInitializer.slotConfigs, configBeanList);
                // This check runs before the null-request check, so a zero width is reported as
                // 24009 even when the slot id is also unknown.
                if (adWidth == 0) {
                    StarsLog.w(slotId, "广告位width为0");
                    adListener.onNativeExpressLoadFail(new StarsAdError("24009", activity.getString(ResourcesUtils.getStringId(activity, "stars_slot_width_error"))));
                    return;
                }
                if (jsonObject == null) {
                    StarsLog.w(slotId, "广告位ID错误,请检查参数后重试");
                    adListener.onNativeExpressLoadFail(new StarsAdError("24001", activity.getString(ResourcesUtils.getStringId(activity, "stars_slot_id_error"))));
                    return;

                }
                slotConfig = configBeanList.get(0);
                int timeout = slotConfig.getTimeout();
                // A timeout of 0 means no timer, so the cancel checks in onLoadSuccess and
                // reportLoadFail are skipped.
                if (timeout != 0) {
                    LoadTimeoutTask timeoutTask = new LoadTimeoutTask(this, adListener);
                    timeoutTimer = new DelayedTask(timeout, timeoutTask);
                }
                // The media id goes into the query string of the bid endpoint.
                URL url = new URL("https", "bid.sample-host.example", "/bid?mid=" + mediaId);
                requestStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("adx_load", new BuriedDataBuilder().setAdxLoad(slotId, reqId));
                client.post(url.toString(), jsonObject.toString(), true, new NativeExpressResponseHandler(this, adListener, activity));
            } catch (Throwable e) {
                StarsLog.e(e, "native express ad load fail");
                reportLoadFail(adListener, new StarsAdError("24010", "unknow ad load error"));
            }
        } else {
            adListener.onNativeExpressLoadFail(new StarsAdError("10000", activity.getString(ResourcesUtils.getStringId(activity, "stars_no_init_error"))));
        }
    }

    /**
     * Marks the ad loaded and notifies the load listener, then makes sure the first video is
     * cached.
     */
    public void onLoadSuccess(StarsAdManage.StarsNativeExpressListener adListener) {
        try {
            if (timeoutTimer != null) {
                // If tryCancel returns false, the timeout is taken to have fired already, so this
                // success is dropped without notifying anyone.
                boolean isTimeout = !timeoutTimer.tryCancel();
                if (isTimeout) {
                    StarsLog.i(slotId, "load success but request timeout");
                    return;
                }
            }
            StarsLog.i(slotId, "native express ad load success");
            // An empty adList throws here and the catch only logs it, so neither valid nor the
            // listener is updated.
            BidItem firstItem = adData.adList.get(0);
            adId = firstItem.adId;
            bidToken = AdHelper2.readDspKey(adData);
            AdHelper2.fillDefaultCover(adData);
            // valid is set before the listener call, so a listener that calls bindView straight
            // away passes its valid check.
            valid = true;
            BiddingReporter.onAdLoaded();
            adListener.onNativeExpressLoadSuccess(this);
            int ecpm = getECPM();
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success",
                    new BuriedDataBuilder().setSdkLoad(slotId, reqId, "a0")
                            .setSdkLoadSuccess(ecpm, System.currentTimeMillis() - loadStartTime));
            String videoUrl = "";
            // Only the first video of the first item is checked. With no video URL the method
            // returns here and renderState is left unchanged.
            if (AdChecks.hasVideos(adData)) {
                final AdLandingItem adLandingItem = adData.adList.get(0).extra.media.videos.get(0);
                videoUrl = adLandingItem.url;
            }
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            FileCache fileCache = CacheHolder.fileCache;
            // The cache file is FileCache's hashed name of the URL inside its video directory; an
            // existing non-empty file skips the download.
            String fileName = fileCache.getHashedName(videoUrl);
            File file = new File(fileCache.videoDir, fileName);
            if (file.exists() && file.length() > 0) {
                this.renderState = 1;
            } else {
                this.renderState = 2;
                AdVisibilityCallback downloadListener = new AdVisibilityCallback(this);
                resourceDownloader = downloadListener;
                ConcurrentHashMap downloadTasks = ResourceDownloader.pendingCallbacks;
                ResourceDownloader downloader = DownloaderHolder.downloader;
                downloader.downloadResource(videoUrl, file, downloadListener);
            }
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    /**
     * Sends a load failure to the listener and an sdk_load_fail event with the elapsed load time,
     * unless the timer has already fired. Exceptions, including those thrown by the listener, are
     * only logged.
     */
    public void reportLoadFail(StarsAdManage.StarsNativeExpressListener adListener, StarsAdError starsAdError) {
        try {
            if (timeoutTimer != null) {
                boolean isTimeout = !timeoutTimer.tryCancel();
                if (isTimeout) {
                    return;
                }
            }
            adListener.onNativeExpressLoadFail(starsAdError);
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail",
                    new BuriedDataBuilder().setSdkLoad(slotId, reqId, "a0")
                            .setSdkLoadFail(System.currentTimeMillis() - loadStartTime, starsAdError.getCode(),
                                    starsAdError.getMsg()));
        } catch (Throwable e) {
            StarsLog.e(e);
        }

    }

    @Override
    public void bidingLoss(String lossReason, String adWinningPrice) {
        try {
            if (AdChecks.hasMaterial(adData)) {
                BidItem firstItem = adData.adList.get(0);
                ArrayList loseUrlList = firstItem.material.lossUrls;
                if (AdChecks.isNonEmpty(loseUrlList))
                    BiddingReporter.reportLoss(this.bidToken, loseUrlList, lossReason, adWinningPrice);
            }
            DataHelperFactory.getInstance().updateAdById(adId);
            StatisticsImpl.getInstance().sendBuriedData("bidding_fail",
                    new BuriedDataBuilder().setSdkBiddingFail(
                            slotId,
                            reqId,
                            "a0",
                            AdHelper2.parseFloatOrZero(adWinningPrice),
                            lossReason
                    ));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public void bidingWin(String adWinningPrice) {
        try {
            if (AdChecks.hasMaterial(adData)) {
                BidItem firstItem = adData.adList.get(0);
                ArrayList winUrlList = firstItem.material.winUrls;
                if (AdChecks.isNonEmpty(winUrlList)) {
                    // With a non-zero charge type the caller's winning price is reported,
                    // otherwise this bid's own ecpm. For example, with ecpm 150 and winning price
                    // "200" it reports "200" or "150" respectively.
                    if (slotConfig != null && slotConfig.getChargeType() != 0) {
                        BiddingReporter.reportWin(this.bidToken, adWinningPrice, winUrlList);
                    } else {
                        BiddingReporter.reportWin(this.bidToken,
                                String.valueOf(firstItem.ecpm),
                                winUrlList);
                    }
                }
            }
            // bidingWin sends this event even when there were no material or win URLs to report.
            StatisticsImpl.getInstance().sendBuriedData("bidding_success",
                    new BuriedDataBuilder().setSdkBiddingSuccess(
                            slotId,
                            reqId,
                            "a0",
                            AdHelper2.parseFloatOrZero(adWinningPrice)
                    ));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public void setNativeExpressAdListener(StarsNativeExpressAd.NativeExpressAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    /**
     * The order matters: listeners come off the view tree while nativeView is still set, then the
     * view is removed from the container and released, then references are cleared and the timer
     * is cancelled. A repeat call finds everything null and adId empty, so it only logs and resets
     * the fields again.
     */
    @Override
    public void destroy() {
        StarsLog.d(slotId, "native express ad destroy");
        // The stored ad record is updated only while adId is non-empty; destroy itself resets adId
        // to empty.
        if (!TextUtils.isEmpty(adId))
            DataHelperFactory.getInstance().updateAdById(adId);
        if (nativeView != null && scrollListener != null) {
            ViewTreeObserver observer = nativeView
                    .getViewTreeObserver();
            // A ViewTreeObserver that is no longer alive throws on listener removal, hence the
            // isAlive check.
            if (observer != null && observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollListener);
            }
            scrollListener = null;
        }
        ViewTreeObserver observer;
        if (nativeView != null && globalLayoutListener != null) {
            observer = nativeView.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        }
        // Removal needs both the view and the container, and it must come before the view is
        // released and nulled.
        if (nativeView != null && container != null) {
            container.removeView(nativeView);
        }
        if (nativeView != null) {
            nativeView.release();
            nativeView = null;
        }
        if (container != null) {
            container = null;
        }
        if (adListener != null) {
            adListener = null;
        }
        if (resourceDownloader != null) {
            resourceDownloader = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (adData != null) {
            adData = null;
        }
        if (slotConfig != null) {
            slotConfig = null;
        }
        // Cancelling here keeps a pending timeout from firing after the ad is gone.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // From here on isValid returns false and bindView reports 24003.
        valid = false;
        adId = "";
        bidToken = "";
        reqId = "";
    }

    @Override
    public void bindView(ViewGroup container) {
        try {
            if (valid) {
                // sdk_show is sent before any of the checks below; showStartTime feeds the elapsed
                // time in sdk_show_fail.
                showStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("sdk_show", new BuriedDataBuilder().setSdkShow(slotId, reqId, "a0"));
                if (container != null) {
                    Activity mActivity = ActivityUtils.findActivity(container);
                    // If the activity or any part of the load state is missing, bindView reports
                    // 24004 without touching the view.
                    if (mActivity == null || adData == null || slotConfig == null || adSlot == null) {
                        // onShowFail, and with it the sdk_show_fail event, is only reached when a
                        // show listener is set.
                        if (adListener != null) {
                            onShowFail(new StarsAdError("24004", "data exception, please try again"));
                        }
                        return;
                    }
                    activity = mActivity;
                    this.container = container;
                    // Built once; later calls reuse the same view and its render result.
                    if (nativeView == null) {
                        NativeExpressCloseHandler closeCallback = new NativeExpressCloseHandler(this);
                        nativeView = new NativeExpressView(activity, adData, slotConfig, adSlot, adWidth, renderState, bidToken, closeCallback);
                        nativeView.bindFragment();
                    }
                    boolean renderSuccess = nativeView.renderSuccess;
                    if (!renderSuccess) {
                        StarsAdError starsAdError = new StarsAdError("24004", activity.getString(ResourcesUtils.getStringId(activity, "stars_render_error")));
                        StarsLog.w(starsAdError, "native express ad show fail");
                        // A failed render deletes the stored ad by adId before reporting 24004.
                        DataHelperFactory.getInstance().delete(adId);
                        if (adListener != null) {
                            onShowFail(starsAdError);
                        }
                        return;
                    }
                    // A view still attached to another ViewGroup is detached first, because
                    // addView throws for a child that already has a parent.
                    if (nativeView.getParent() instanceof ViewGroup && nativeView.getParent() != container) {
                        ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                    }
                    // A repeat call with the same container leaves the view where it is.
                    if (nativeView.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        container.addView(nativeView, layoutParams);
                    }
                } else {
                    StarsLog.w(slotId, "ad show fail viewGroup is null");
                    if (adListener != null) {
                        onShowFail(new StarsAdError("24008", "ad show fail viewGroup is null"));
                    }
                }
            } else {
                StarsLog.w(slotId, "native express ad show fail");
                if (adListener != null) {
                    onShowFail(new StarsAdError("24003", "native express ad is expired"));
                }
            }
        } catch (Throwable e) {
            StarsLog.e(e, "native express ad render fail");
            DataHelperFactory.getInstance().deleteAdById(adId);
            if (adListener != null) {
                onShowFail(new StarsAdError("24004", "unknow ad show error"));
            }
        }
    }

    /**
     * Notifies the show listener if one is set; every call sends sdk_show_fail with the time since
     * showStartTime.
     */
    public void onShowFail(StarsAdError error) {
        if (adListener != null) {
            adListener.onNativeExpressAdShowError(error);
        }
        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail",
                new BuriedDataBuilder().setSdkShow(slotId, reqId, "a0")
                        .setSdkShowFail(System.currentTimeMillis() - showStartTime,
                                error.getCode(), error.getMsg()));
    }

    @Override
    public int getECPM() {
        if (AdChecks.hasItems(adData)) {
            BidItem firstItem = adData.adList.get(0);
            return firstItem.ecpm;
        }
        return 0;
    }

    /**
     * Does nothing until nativeView exists; the scroll listener registered here is the one destroy
     * removes.
     */
    public void registerScrollListeners() {
        if (nativeView != null) {
            layoutListener = new EraseVisibilityChecker(this);
            scrollListener = new ScrollChangeListener(this);
            nativeView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }
}
