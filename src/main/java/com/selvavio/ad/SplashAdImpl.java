/*
 * Requests one splash ad by bid, keeps the first result until the host shows it, and reports load,
 * show and bidding events to statistics. The constructor builds and posts the bid request with a
 * SplashLoadHandler. When the slot has a timeout, it also arms a SplashTimeoutTask on a
 * DelayedTask. onLoadSuccess and onLoadFail first try to cancel that timer and stop if they
 * cannot, so they call the load listener only while the timer is still pending or absent. A
 * successful load sets loaded, adId and bidToken, which showAd, getECPM and the bidding methods
 * read, and destroy clears that state again.
 */
package com.selvavio.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.selvavio.core.CoreConstant;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.splash.StarsSplashAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.splash.SplashAdView;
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

public final class SplashAdImpl implements StarsSplashAd {

    /**
     * Both are filled from the first bid item in onLoadSuccess: adId directly and bidToken through
     * AdHelper2.readDspKey. destroy resets both to empty strings.
     */
    public String adId, bidToken;
    /**
     * Copied from the AdSlot in the constructor and attached to every log line and statistics
     * event.
     */
    public long slotId;
    /**
     * Taken from the slot's reqId when set, otherwise a new random UUID. It is also stored as the
     * slot's uuid and sent with every statistics event, so the events of one request can be
     * matched.
     */
    public String requestId;
    public AdSlot adSlot;
    public Activity activity;
    public ViewGroup container;
    /**
     * Only adList.get(0) is read here, for the ad id, ecpm and the win and loss URLs.
     */
    public BidResponse bidResult;

    public SplashAdView splashView;
    public SplashAdListener splashListener;
    public ConfigBean.SlotConfigBean slotConfig;
    /**
     * Null when the slot timeout is 0. Otherwise its tryCancel result decides whether a load
     * result may still reach the listener.
     */
    public DelayedTask timeoutTimer;
    /**
     * Set only after onLoadSuccess gets past the timer check; isValid returns it, and showAd
     * renders only while it is true.
     */
    public boolean loaded;
    /**
     * loadStartTime is the base for load durations in the success and fail events, and
     * showStartTime is the base for the show-fail duration.
     */
    public long loadStartTime, loadEndTime, showStartTime;

    /**
     * Removed from WidgetHolder's listeners in destroy before the reference is dropped.
     */
    public ActivityStateHandler stateHandler;

    @Override
    public boolean isValid() {
        return loaded;
    }

    @Override
    public void destroy() {
        StarsLog.d(slotId, "splash ad destroy");
        // Runs first, while adId still holds the loaded id, because the end of destroy resets
        // adId.
        if (!TextUtils.isEmpty(adId))
            DataHelperFactory.getInstance().updateAdById(adId);
        if (container != null) container = null;
        if (splashView != null) {
            splashView.destroy();
            splashView = null;
        }
        if (stateHandler != null) {
            WidgetHolder.instance.removeListener(stateHandler);
            stateHandler = null;
        }
        if (splashListener != null) splashListener = null;
        if (activity != null) activity = null;
        if (bidResult != null) bidResult = null;
        if (slotConfig != null) slotConfig = null;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // After this, isValid returns false and showAd reports the ad as expired with code 20003.
        loaded = false;
        adId = "";
        bidToken = "";
    }

    @Override
    public void setSplashAdListener(SplashAdListener splashAdListener) {
        this.splashListener = splashAdListener;
    }

    @Override
    public void showAd(Activity activity, ViewGroup container) {
        try {
            if (loaded) {
                showStartTime = System.currentTimeMillis();
                // Counted as a show before the argument checks, so a failed attempt still produces
                // an sdk_show event followed by sdk_show_fail.
                StatisticsImpl.getInstance().sendBuriedData("sdk_show", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0"));
                // A null activity is reported ahead of a null container. Either one stops the show
                // with code 20004, and nothing is rendered.
                if (activity == null || container == null) {
                    if (activity == null) {
                        StarsLog.w(slotId, "ad show fail activity is null");
                        onShowError(new StarsAdError("20004", "activity is null,check activity"));
                    } else {
                        StarsLog.w(slotId, "ad show fail viewGroup is null");
                        onShowError(new StarsAdError("20004", "showAd ViewGroup is null,check ViewGroup"));
                    }
                    return;
                }
                // Replaces the activity given at load time with the one used for showing.
                this.activity = activity;
                // The view is built on the first call that gets this far and is reused on later
                // calls, with SplashContainer wrapping the host container.
                if (splashView == null)
                    splashView = new SplashAdView(this.activity, adSlot, bidToken, bidResult, slotConfig, new SplashContainer(this, container));
                // If the view failed to initialise, the stored ad record is deleted by adId and a
                // render error is reported instead of calling onShow.
                if (!splashView.initialized) {
                    StarsLog.w(slotId, "splash ad show fail,render error");
                    DataHelperFactory.getInstance().deleteAdById(adId);
                    if (splashListener != null)
                        onShowError(new StarsAdError("20004", "splash ad render error,please retry"));
                    return;
                }
                splashView.onShow();
            } else {
                // Reached before any successful load and after destroy, since both leave loaded
                // false.
                StarsLog.w(slotId, "splash ad show fail,ad is expired");
                if (splashListener != null) {
                    onShowError(new StarsAdError("20003", "splash ad is expired"));
                }
            }
        } catch (Throwable e) {
            // Any throwable while showing also deletes the stored ad record and is reported as
            // code 20004 instead of being thrown to the host.
            StarsLog.e(e, "splash ad show fail");
            DataHelperFactory.getInstance().deleteAdById(adId);
            if (splashListener != null) onShowError(new StarsAdError("20004", "unknow ad show error"));
        }
    }

    @Override
    public int getECPM() {
        // Returns the first item's ecpm, or 0 when AdChecks.hasItems reports no items.
        return AdChecks.hasItems(bidResult) ? bidResult.adList.get(0).ecpm : 0;
    }

    @Override
    public void bidingWin(String winPrice) {
        try {
            // Win URLs are reported only when the first item has material with a non-empty winUrls
            // list; the statistics event below is sent either way.
            if (AdChecks.hasMaterial(bidResult) && AdChecks.isNonEmpty(bidResult.adList.get(0).material.winUrls)) {
                // With no slot config or charge type 0, the ad's own ecpm is reported as the
                // price, for example ecpm 150 becomes "150". Any other charge type passes the
                // caller's winPrice through.
                if (slotConfig == null || slotConfig.getChargeType() == 0)
                    BiddingReporter.reportWin(bidToken, String.valueOf(bidResult.adList.get(0).ecpm), bidResult.adList.get(0).material.winUrls);
                else
                    BiddingReporter.reportWin(bidToken, winPrice, bidResult.adList.get(0).material.winUrls);
            }
            StatisticsImpl.getInstance().sendBuriedData("bidding_success", new BuriedDataBuilder().setSdkBiddingSuccess(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(winPrice)));
        } catch (Throwable e) {
            // Failures are logged and never reach the caller.
            StarsLog.e(e);
        }
    }

    @Override
    public void bidingLoss(String lossReason, String winPrice) {
        try {
            // Loss URLs are sent with the caller's reason and winning price. The ad record update
            // and the statistics event follow whether or not URLs exist.
            if (AdChecks.hasMaterial(bidResult) && AdChecks.isNonEmpty(bidResult.adList.get(0).material.lossUrls))
                BiddingReporter.reportLoss(bidToken, bidResult.adList.get(0).material.lossUrls, lossReason, winPrice);
            DataHelperFactory.getInstance().updateAdById(adId);
            StatisticsImpl.getInstance().sendBuriedData("bidding_fail", new BuriedDataBuilder().setSdkBiddingFail(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(winPrice), lossReason));

        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    public void onLoadSuccess(StarsAdManage.StarsSplashListener listener) {
        try {
            // the timeout task has already reported the failure
            if (timeoutTimer != null) {
                // A failed tryCancel drops this result, so loaded stays false and the listener is
                // not called.
                if (!timeoutTimer.tryCancel()) {
                    StarsLog.i(slotId, "splash ad load success but request timeout");
                    return;
                }
            }
            StarsLog.i(slotId, "splash ad load success");
            this.adId = bidResult.adList.get(0).adId;
            this.bidToken = AdHelper2.readDspKey(bidResult);
            AdHelper2.fillDefaultCover(bidResult);
            // Set before the listener call, so a showAd made from inside onSplashLoadSuccess
            // passes the loaded check.
            loaded = true;
            BiddingReporter.onAdLoaded();
            listener.onSplashLoadSuccess(this);
            int ecpm = getECPM();
            // Load time is measured from loadStartTime; for example, a start at 1000 ms and
            // success at 1350 ms gives 350.
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadSuccess(ecpm, System.currentTimeMillis() - loadStartTime));
        } catch (Throwable e) {
            StarsLog.e(e);
        }

    }

    public void onLoadFail(StarsAdManage.StarsSplashListener listener, StarsAdError error) {
        try {
            if (timeoutTimer != null) {
                // Same timer guard as onLoadSuccess: once the timer has fired, a later failure is
                // neither passed to the listener nor counted.
                if (!timeoutTimer.tryCancel()) {
                    return;
                }
            }
            listener.onSplashLoadFail(error);
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadFail(System.currentTimeMillis() - loadStartTime, error.getCode(), error.getMsg()));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    public void onShowError(StarsAdError error) {
        if (splashListener != null) {
            splashListener.onSplashAdShowError(error);
        }
        // The duration is measured from showStartTime, which showAd sets only when the ad is
        // loaded.
        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0").setSdkShowFail(System.currentTimeMillis() - showStartTime, error.getCode(), error.getMsg()));
    }

    public SplashAdImpl(AdSlot adSlot, Activity activity, StarsAdManage.StarsSplashListener starsSplashListener) {
        // Without SDK initialisation nothing is requested, and the listener gets code 10000 at
        // once.
        if (SelvaVioSDK.isInit()) {
            try {
                slotId = adSlot.getSlotId();
                StarsLog.i(slotId, "splash do load");
                // The media id always comes from CoreConstant.MEDIA_ID, replacing any value the
                // caller put in the slot.
                adSlot.setMid(CoreConstant.MEDIA_ID);
                long mid = adSlot.getMid();
                String reqId = adSlot.getReqId();
                if (TextUtils.isEmpty(reqId)) {
                    requestId = UUID.randomUUID().toString();
                    adSlot.setUuid(requestId);
                } else {
                    adSlot.setUuid(reqId);
                    requestId = reqId;
                }

                this.adSlot = adSlot;
                this.activity = activity;
                loadStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("sdk_load", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0"));
                // reset the shared request timing
                Stopwatch stopwatch = TimerHolder.stopwatch;
                // Zeroes the stopwatch shared through TimerHolder before each new request.
                stopwatch.startTime = 0L;
                stopwatch.elapsedMillis = 0L;
                StarsLog.i(slotId, String.format(Locale.CHINA, "start splash ad request mid:%d,slotId:%d", mid, slotId));
                IHttpClient httpClient = HttpClientFactory.getAsyncClient();
                httpClient.addBidHeader();
                ArrayList<ConfigBean.SlotConfigBean> slotConfigList = new ArrayList<>();
                // builderBidRequest also appends the matching slot configs to slotConfigList. A
                // null body is treated as a bad slot id and reported with code 20001.
                JSONObject postData = httpClient.builderBidRequest(adSlot, SdkInitializer.slotConfigs, slotConfigList);
                if (postData == null) {
                    StarsLog.w(slotId, "splash slot id error,check parameters");
                    starsSplashListener.onSplashLoadFail(new StarsAdError("20001", "splash slot id error,check parameters"));
                    return;
                }
                // Only the first matched config is kept. Its timeout decides whether a timeout
                // task is armed; 0 means none, so load results then always reach the listener.
                slotConfig = slotConfigList.get(0);
                int timeout = slotConfig.getTimeout();
                if (timeout != 0) {
                    SplashTimeoutTask timeoutTask = new SplashTimeoutTask(this, starsSplashListener);
                    timeoutTimer = new DelayedTask(timeout, timeoutTask);
                }
                loadEndTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("adx_load", new BuriedDataBuilder().setAdxLoad(slotId, requestId));
                // SplashLoadHandler is given this instance and the load listener for handling the
                // response.
                httpClient.post(new URL("https", "auction.example", "/bid?mid=" + mid).toString(), postData.toString(), true, new SplashLoadHandler(this, starsSplashListener));
            } catch (Throwable e) {
                // Any failure while building or sending the request goes through onLoadFail with
                // code 20008, so the timer guard applies there too.
                StarsLog.e(e, "splash ad load fail");
                onLoadFail(starsSplashListener, new StarsAdError("20008", "unknow ad load error"));
                return;
            }
        } else starsSplashListener.onSplashLoadFail(new StarsAdError("10000", "sdk no init,check init state"));
    }
}
