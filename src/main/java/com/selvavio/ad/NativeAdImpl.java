/*
 * Implements one native ad's lifecycle. The constructor posts a bid request, and onLoadResult
 * takes the bid response, starts a video download if needed and tells the load listener. bindView
 * wires the host's views and shows the ad, while click, bidding and destroy calls report to
 * tracking URLs and statistics. The public fields are the state shared between these steps and the
 * helper listener objects built with this instance. A timeout timer created at request time
 * decides whether a late success or a repeated failure is still delivered. bindView is expected to
 * run after a successful load, since it and showAd read adId, bidResponse and slotConfig; destroy
 * clears that state and marks the ad invalid.
 */
package com.selvavio.ad;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavio.core.CoreConstant;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.MaterialBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.AppInfo2;
import com.selvavio.feedback.BidResponse;
import com.selvavio.feedback.StringPair;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.StartsVideoListener;
import com.selvavio.open.api.nativeexpress.StarsNativeAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.ActivityUtils;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.DelayedTask;
import com.selvavio.support.ResourceDownloader;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.FileCache;
import com.selvavio.support.TimerHolder;
import com.selvavio.support.Stopwatch;
import com.selvavio.support.ViewFinderTask;
import com.selvavio.support.WidgetHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 原生广告实现
 */
public final class NativeAdImpl implements StarsNativeAd {
    //显示
    public Activity activity;
    /**
     * Host container given to bindView; it receives the touch listener, anchors shake detection
     * and has all its children removed by destroy.
     */
    public ViewGroup adContainer;
    public View closeView;
    /**
     * Wrapper and player are built lazily by getMediaView and released by destroy; pauseVideo and
     * stratVideo do nothing until getMediaView has run.
     */
    public ConstraintLayout videoContainer;
    public StarsVideoView videoView;

    //状态
    public boolean valid = false;
    /**
     * Set by showAd; onAdClick ignores every click until this is true.
     */
    public boolean exposed;
    /**
     * Set on the first handled click; for slots where isNotDrcrSlot is false it blocks further
     * onNativeAdClick callbacks.
     */
    public boolean clicked;
    public boolean muted;

    //数据
    public BidResponse bidResponse;
    public long slotId;
    public long mediaId;
    public String requestId;
    public String adId;
    public String bidId;
    /**
     * Price given to bidingWin; showAd reports it as the impression price only when the slot
     * charge type is non-zero and this string is non-empty.
     */
    public String winPrice;
    public ConfigBean.SlotConfigBean slotConfig;
    public String videoUrl;
    /**
     * Source kind handed to the player: 1 when the cached file already exists with content, 2 when
     * onLoadResult had to start a download.
     */
    public int videoState;
    /**
     * Zero turns off shake detection in showAd.
     */
    public int shakeSensitivity;
    public MaterialBean materialBean;

    //控制
    public NativeAdListener adListener;
    public DeepLinkStateListener clickHandler;
    public ShowStateListener videoCallback;
    public StartsVideoListener videoListener;
    public List clickViews, closeViews;
    /**
     * Created only for a non-zero slot timeout; onLoadResult and reportLoadFail both drop their
     * result once tryCancel fails on it.
     */
    public DelayedTask timeoutTimer;
    /**
     * Touch coordinates recorded through the container's touch listener and sent along with click
     * reports.
     */
    public float downX = 0, downY = 0, upX = 0, upY = 0;
    public boolean timedOut = false;
    /**
     * Start times of the load, show and bid phases; the load and show times give the durations in
     * the success and failure statistics.
     */
    public long loadStartTime, showTime, bidStartTime;
    /**
     * Countdown started by showAd when the response enables it; it is reset and dropped on the
     * first click and paused by destroy.
     */
    public SplashCountdownTimer feedbackTimer;

    /**
     * Starts the load: without SDK init it fails at once with code 10000. Otherwise it stamps the
     * media and request ids, resets the stopwatch, builds the bid body and posts it
     * asynchronously, with NativeLoadHandler receiving the reply.
     */
    public NativeAdImpl(final AdSlot param, final Activity activity, final StarsAdManage.StarsNativeListener listener) {
        if (SelvaVioSDK.isInit()) {
            try {
                this.slotId = param.getSlotId();
                StarsLog.i(slotId, "native do load");
                // The media id is overwritten from the SDK constant before being read back, so any
                // value the caller set on the slot is replaced.
                param.setMid(CoreConstant.MEDIA_ID);
                this.mediaId = param.getMid();
                this.requestId = param.getReqId();
                // A missing request id gets a random UUID; either way the id is copied into the
                // slot's uuid, so the request and every statistic share it.
                if (TextUtils.isEmpty(requestId)) {
                    requestId = UUID.randomUUID().toString();
                    param.setUuid(requestId);
                } else {
                    param.setUuid(requestId);
                }
                this.activity = activity;
                loadStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("sdk_load", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0"));
                // The stopwatch is a static field, so zeroing its start and elapsed values here
                // affects any code reading TimerHolder.stopwatch.
                final Stopwatch sw = TimerHolder.stopwatch;
                sw.startTime = 0L;
                sw.elapsedMillis = 0L;
                StarsLog.i(slotId, String.format(Locale.CHINA, "start ad request mid:%d,slotId:%d", mediaId, slotId));
                final IHttpClient httpClient = HttpClientFactory.getAsyncClient();
                httpClient.addBidHeader();
                final ArrayList<ConfigBean.SlotConfigBean> configBeans = new ArrayList<>();
                // builderBidRequest also fills configBeans; a null body is treated as a bad slot
                // id.
                final JSONObject body = httpClient.builderBidRequest(param, SdkInitializer.slotConfigs, configBeans);
                if (body == null) {
                    StarsLog.w(slotId, "广告位ID错误,请检查参数后重试");
                    final StarsAdError loadError = new StarsAdError("25001", activity.getString(ResourcesUtils.getStringId(activity, "stars_slot_id_error")));
                    // This early failure goes straight to the listener, bypassing reportLoadFail,
                    // so no load-fail statistic is sent.
                    listener.onNativeLoadFail(loadError);
                    return;
                }
                //缓存配置
                slotConfig = configBeans.get(0);
                //超时控制
                final int timeout = slotConfig.getTimeout();
                // A timeout of 0 creates no timer, so neither the late-success check nor the
                // duplicate-failure check applies to this load.
                if (timeout != 0) {
                    timeoutTimer = new DelayedTask(timeout, new RequestTimeoutTask(this, listener));
                }
                //广告请求
                bidStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance().sendBuriedData("adx_load", new BuriedDataBuilder().setAdxLoad(slotId, requestId));
                final String requestUrl = new URL("https", "api.example", "/bid?mid=" + mediaId).toString();
                httpClient.post(requestUrl, body.toString(), true, new NativeLoadHandler(this, listener, activity));
            } catch (Throwable e) {
                StarsLog.e(e, "native ad render fail");
                reportLoadFail(listener, new StarsAdError("25009", "unknow ad load error"));
            }
        } else {
            final StarsAdError error = new StarsAdError("10000", activity.getString(ResourcesUtils.getStringId(activity, "stars_no_init_error")));
            listener.onNativeLoadFail(error);
        }
    }

    /**
     * Finishes a successful load from the stored bidResponse, using only its first ad. An empty ad
     * list or a missing field throws, which is only logged, so the listener then hears nothing.
     */
    public void onLoadResult(StarsAdManage.StarsNativeListener listener) {
        try {
            // A timer that can no longer be cancelled means the response came after the timeout,
            // so it is dropped without any callback.
            if (timeoutTimer != null && !timeoutTimer.tryCancel()) {
                StarsLog.i(slotId, "load success but request timeout");
                return;
            }

            //初始化必要字段
            this.bidId = AdHelper2.readDspKey(bidResponse);
            this.adId = bidResponse.adList.get(0).adId;
            // When the response carries settings, its shake and sound settings override the
            // slot config. Otherwise a slot videoSound of 0 means muted.
            if (AdChecks.hasSettings(bidResponse)) {
                this.shakeSensitivity = bidResponse.adList.get(0).settings.shakeSensitivity;
                this.muted = !bidResponse.adList.get(0).settings.soundOn;
            } else {
                this.muted = slotConfig.getVideoSound() == 0;
                this.shakeSensitivity = slotConfig.getShakeSensitivity();
            }
            // The url is reset to an empty string first. Any ad without videos then counts as
            // a non-video ad in isVideo and getMediaView.
            this.videoUrl = "";
            // Only the first video of the first ad is played; the other videos appear only in
            // getAdData.
            if (AdChecks.hasVideos(bidResponse)) {
                videoUrl = bidResponse.adList.get(0).extra.media.videos.get(0).url;
            }
            //准备视频资源
            if (!TextUtils.isEmpty(videoUrl)) {
                // The cache file name is derived from the url, so getMediaView later rebuilds the
                // same path to find this file.
                final FileCache cache = CacheHolder.fileCache;
                final File localVideo = new File(cache.videoDir, cache.getHashedName(videoUrl));
                // A zero-length file counts as missing and triggers a fresh download.
                if (localVideo.exists() && localVideo.length() > 0) {
                    videoState = 1;
                } else {
                    videoState = 2;
                    // ShowStateListener receives the download outcome; keeping it in videoCallback
                    // lets destroy drop the reference.
                    videoCallback = new ShowStateListener(this);
                    final ConcurrentHashMap tasks = ResourceDownloader.pendingCallbacks;
                    DownloaderHolder.downloader.downloadResource(videoUrl, localVideo, videoCallback);
                }
            }

            //结果上报
            StarsLog.i(slotId, "native ad load success");
            // valid is set before the success callback, so isValid already returns true inside
            // onNativeLoadSuccess.
            valid = true;
            BiddingReporter.onAdLoaded();
            listener.onNativeLoadSuccess(this);
            final int ecpm = getECPM();
            // Load duration counts from the constructor's loadStartTime, e.g. a start at 1000 ms
            // and a finish at 1450 ms records 450.
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadSuccess(ecpm, System.currentTimeMillis() - loadStartTime));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public void bidingLoss(String winUrl, String winPrice) {
        try {
            if (AdChecks.hasMaterial(bidResponse) && AdChecks.isNonEmpty(bidResponse.adList.get(0).material.lossUrls)) {
                BiddingReporter.reportLoss(bidId, bidResponse.adList.get(0).material.lossUrls, winUrl, winPrice);
            }
            // The adId update runs whether or not loss URLs exist.
            DataHelperFactory.getInstance().updateAdById(adId);
            StatisticsImpl.getInstance().sendBuriedData("bidding_fail", new BuriedDataBuilder().setSdkBiddingFail(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(winPrice), winUrl));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public void bidingWin(String price) {
        try {
            this.winPrice = price;
            if (AdChecks.hasMaterial(bidResponse) && AdChecks.isNonEmpty(bidResponse.adList.get(0).material.winUrls)) {
                // With a non-zero charge type the price passed in is reported; otherwise it is the
                // ad's own bid price, e.g. price 300 reports "300" even when "350" was passed.
                if (slotConfig != null && slotConfig.getChargeType() != 0) {
                    BiddingReporter.reportWin(bidId, price, bidResponse.adList.get(0).material.winUrls);
                } else {
                    BiddingReporter.reportWin(bidId, String.valueOf(bidResponse.adList.get(0).price), bidResponse.adList.get(0).material.winUrls);
                }
            }
            // The statistic always records the passed price, whatever the charge type.
            StatisticsImpl.getInstance().sendBuriedData("bidding_success", new BuriedDataBuilder().setSdkBiddingSuccess(slotId, requestId, "a0", AdHelper2.parseFloatOrZero(price)));
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }

    @Override
    public void bindView(ViewGroup viewGroup, List clickViews, View closeView, List closeViews) {
        try {
            // showTime is set before any check, so every show-fail duration counts from this call.
            this.showTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("sdk_show", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0"));
            if (viewGroup != null) {
                // The activity found from the container replaces the one from the constructor and
                // is the one later handed to the click action.
                final Activity ctx = ActivityUtils.findActivity(viewGroup);
                if (ctx != null) {
                    activity = ctx;
                    DataHelperFactory.getInstance().deleteAdById(adId);
                    adContainer = viewGroup;
                    this.clickViews = clickViews;
                    this.closeView = closeView;
                    this.closeViews = closeViews;
                    viewGroup.setOnTouchListener(new TouchPositionListener(this));
                    if (clickViews != null && !clickViews.isEmpty()) {
                        for (Object item : clickViews) {
                            ((View) item).setOnClickListener(new NativeAdClickListener(this));
                        }
                    }
                    // The single closeView opens feedback, while each item of closeViews gets the
                    // close handler.
                    if (closeView != null) {
                        closeView.setOnClickListener(new FeedbackClickListener(this, ctx));
                    }
                    if (closeViews != null && !closeViews.isEmpty()) {
                        for (Object item : closeViews) {
                            ((View) item).setOnClickListener(new NativeAdCloseListener(this));
                        }
                    }
                    this.clickHandler = new DeepLinkStateListener(this);
                    // The holder keeps only a weak reference; the strong one is clickHandler,
                    // which destroy removes from the holder and clears.
                    WidgetHolder.instance.listeners.add(new WeakReference(clickHandler));
                    showAd();
                } else {
                    // Show errors here are reported only when a listener is set, so without one
                    // neither a callback nor a show-fail statistic happens.
                    if (adListener != null) {
                        reportShowError(new StarsAdError("25008", "activity is null,check activity"));
                    }
                }
            } else {
                StarsLog.w(slotId, "ad show fail viewGroup is null");
                if (adListener != null) {
                    reportShowError(new StarsAdError("25008", "ad show fail viewGroup is null"));
                }
            }
        } catch (Throwable e) {
            StarsLog.e(e, "native ad render fail");
            // On any bind failure the ad is deleted by id before the error is reported.
            DataHelperFactory.getInstance().delete(adId);
            if (adListener != null) {
                reportShowError(new StarsAdError("25008", activity.getString(ResourcesUtils.getStringId(activity, "stars_native_bind_view_error"))));
            }
        }
    }

    @Override
    public void destroy() {
        StarsLog.d(slotId, "native ad destroy");
        if (!TextUtils.isEmpty(adId)){
            DataHelperFactory.getInstance().updateAdById(adId);
        }
        if (adListener != null) {
            adListener = null;
        }
        if (videoListener != null) {
            videoListener = null;
        }
        if (videoCallback != null) {
            videoCallback = null;
        }
        if (videoView != null) {
            // The player is released before its container is emptied.
            videoView.releasePlayer();
            videoView = null;
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
            videoContainer = null;
        }
        if (adContainer != null) {
            // Removing all children also removes the host's own views from the container.
            adContainer.setOnTouchListener(null);
            adContainer.removeAllViews();
            adContainer = null;
        }
        if (clickViews != null && !clickViews.isEmpty()) {
            for (Object item : clickViews) {
                ((View) item).setOnClickListener(null);
            }
            clickViews = null;
        }
        if (closeView != null) {
            closeView.setOnClickListener(null);
            closeView = null;
        }
        if (closeViews != null && !closeViews.isEmpty()) {
            for (Object item : closeViews) {
                ((View) item).setOnClickListener(null);
            }
            closeViews = null;
        }
        if (bidResponse != null) {
            bidResponse = null;
        }
        if (slotConfig != null) {
            slotConfig = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (clickHandler != null) {
            WidgetHolder.instance.removeListener(clickHandler);
            clickHandler = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (feedbackTimer != null) {
            // The countdown is paused, not reset, before it is dropped.
            feedbackTimer.pause();
            feedbackTimer = null;
        }
        this.valid = false;
        this.exposed = false;
        this.clicked = false;
        this.adId = "";
        this.bidId = "";
        this.requestId = "";
        this.winPrice = "";
    }

    @Override
    public int getECPM() {
        return AdChecks.hasItems(this.bidResponse) ? this.bidResponse.adList.get(0).price : 0;
    }

    @Override
    public View getMediaView() {
        try {
            if (activity != null && !TextUtils.isEmpty(videoUrl)) {
                // The build runs only while both are null; a container left from an earlier failed
                // build is returned as it stands.
                if (videoContainer == null && videoView == null) {
                    videoContainer = new ConstraintLayout(activity);
                    // The container spans the parent's width and wraps its height, while the
                    // player is pinned to all four of the container's edges.
                    videoContainer.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                    videoView = new StarsVideoView(activity);
                    final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    videoView.setLayoutParams(layoutParams);
                    final FileCache cache = CacheHolder.fileCache;
                    // Same hashed path as in onLoadResult, so the player can use the file cached
                    // or downloaded there.
                    final File localVideo = new File(cache.videoDir, cache.getHashedName(videoUrl));
                    videoView.sourceType = videoState;
                    videoView.file = localVideo;
                    videoView.url = videoUrl;
                    videoView.setMuted(muted);
                    videoView.setMode(4);
                    // Autoplay is off; playback starts only through stratVideo.
                    videoView.setAutoPlay(false);
                    videoView.setPlayerCallBack(new VideoEventForwarder(this));
                    videoContainer.setBackgroundColor(Color.BLACK);
                    videoContainer.addView(videoView);
                }
                return videoContainer;
            }
        } catch (Throwable e) {
            StarsLog.e(e);
        }
        return null;
    }

    @Override
    public boolean isVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    @Override
    public MaterialBean getAdData() {
        try {
            // The bean is cached before it is filled, so if a field access throws midway this call
            // returns null but later calls return the partly filled bean.
            if (materialBean == null) {
                materialBean = new MaterialBean();
                if (AdChecks.hasItems(bidResponse)) {
                    //image list
                    if (bidResponse.adList.get(0).extra.media.images != null && !bidResponse.adList.get(0).extra.media.images.isEmpty()) {
                        final List<AdImageItem> remoteImgList = bidResponse.adList.get(0).extra.media.images;
                        final List<MaterialBean.ImgBean> imgBeans = new ArrayList<>();
                        for (AdImageItem imgItem : remoteImgList) {
                            final MaterialBean.ImgBean imgBean = new MaterialBean.ImgBean();
                            imgBean.setUrl(imgItem.url);
                            imgBean.setWidth(imgItem.width);
                            imgBean.setHeight(imgItem.height);
                            imgBeans.add(imgBean);
                        }
                        materialBean.setImgList(imgBeans);
                    }
                    // video list
                    if (bidResponse.adList.get(0).extra.media.videos != null && !bidResponse.adList.get(0).extra.media.videos.isEmpty()) {
                        final List<AdLandingItem> remoteVideoList = bidResponse.adList.get(0).extra.media.videos;
                        final List<MaterialBean.VideoBean> videoBeans = new ArrayList<>();
                        for (AdLandingItem videoItem : remoteVideoList) {
                            final MaterialBean.VideoBean videoBean = new MaterialBean.VideoBean();
                            videoBean.setUrl(videoItem.url);
                            videoBean.setWidth(videoItem.width);
                            videoBean.setHeight(videoItem.height);
                            videoBeans.add(videoBean);
                        }

                        materialBean.setVideoList(videoBeans);
                    }
                    // text
                    if (bidResponse.adList.get(0).extra.media.title != null) {
                        materialBean.setTitle(bidResponse.adList.get(0).extra.media.title.text);
                    }
                    if (bidResponse.adList.get(0).extra.media.desc != null) {
                        materialBean.setDesc(bidResponse.adList.get(0).extra.media.desc.text);
                    }
                    // app
                    if (bidResponse.adList.get(0).tracking != null) {
                        // App details come from the tracking object and are copied field by field.
                        final AppInfo2 remoteApp = bidResponse.adList.get(0).tracking;
                        final MaterialBean.AdAppBean remoteAdAppBean = new MaterialBean.AdAppBean();
                        remoteAdAppBean.setAppAge(remoteApp.appAge);
                        remoteAdAppBean.setAppBeiAn(remoteApp.appBeiAn);
                        remoteAdAppBean.setAppName(remoteApp.appName);
                        remoteAdAppBean.setAppVersion(remoteApp.appVersion);
                        remoteAdAppBean.setCommentCount(remoteApp.commentCount);
                        remoteAdAppBean.setDescUrl(remoteApp.descUrl);
                        remoteAdAppBean.setDeveloper(remoteApp.developer);
                        remoteAdAppBean.setDownloadUrl(remoteApp.downloadUrl);
                        remoteAdAppBean.setIconUrl(remoteApp.iconUrl);
                        remoteAdAppBean.setPackageMd5(remoteApp.packageMd5);
                        remoteAdAppBean.setPackageName(remoteApp.packageName);
                        remoteAdAppBean.setPackageSize(remoteApp.packageSize);
                        remoteAdAppBean.setPermissionUrl(remoteApp.permissionUrl);
                        remoteAdAppBean.setPrivacyUrl(remoteApp.privacyUrl);
                        remoteAdAppBean.setScore(remoteApp.score);
                        materialBean.setAdApp(remoteAdAppBean);
                    }
                    // wx
                    if (bidResponse.adList.get(0).wxInfo != null) {
                        // The pair's first value becomes the program id and its second the program
                        // path.
                        final StringPair remoteWxInfo = bidResponse.adList.get(0).wxInfo;
                        final MaterialBean.WxInfoBean wxInfoBean = new MaterialBean.WxInfoBean();
                        wxInfoBean.setProgramId(remoteWxInfo.first);
                        wxInfoBean.setProgramPath(remoteWxInfo.second);
                        materialBean.setWxInfo(wxInfoBean);
                    }
                }
            }

            return materialBean;
        } catch (Throwable e) {
            StarsLog.e(e);
        }
        return null;
    }

    @Override
    public void pauseVideo() {
        // Does nothing until getMediaView has created the player.
        if (videoView != null) {
            videoView.pausePlayback(true);
        }
    }

    @Override
    public void stratVideo() {
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    /**
     * 上报加载失败
     */
    public void reportLoadFail(StarsAdManage.StarsNativeListener listener, StarsAdError error) {
        // When the timer exists and can no longer be cancelled the failure is dropped, so only one
        // outcome reaches the listener; with no timer every call is delivered.
        if (this.timeoutTimer != null && !this.timeoutTimer.tryCancel()) {
            return;
        }
        listener.onNativeLoadFail(error);
        // Duration counts from loadStartTime; the code and message are copied from the error.
        StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail", new BuriedDataBuilder().setSdkLoad(slotId, requestId, "a0").setSdkLoadFail(System.currentTimeMillis() - loadStartTime, error.getCode(), error.getMsg()));
    }


    //------------------------ 渲染工具 ----------------------

    /**
     * 展示报错
     */
    public void reportShowError(StarsAdError error) {
        if (adListener != null) {
            adListener.onNativeAdShowError(error);
        }
        // The show-fail statistic is sent even without a listener; if bindView never ran, showTime
        // is 0 and the duration equals the current epoch time.
        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0").setSdkShowFail(System.currentTimeMillis() - showTime, error.getCode(), error.getMsg()));
    }

    /**
     * 展示广告
     */
    public void showAd() {
        // Marks the ad exposed, fires the show callback and impression URLs, starts the feedback
        // countdown and schedules shake detection.
        try {
            StarsLog.i(slotId, "native ad show");
            // The show callback and success statistic need a listener, but exposure and impression
            // reporting happen without one.
            if (adListener != null) {
                adListener.onNativeAdShow();
                final int ecpm = getECPM();
                StatisticsImpl.getInstance().sendBuriedData("sdk_show_success", new BuriedDataBuilder().setSdkShow(slotId, requestId, "a0").setSdkShowSuccess(ecpm, System.currentTimeMillis() - showTime));
            }
            exposed = true;
            if (AdChecks.hasMaterial(bidResponse) && AdChecks.isNonEmpty(bidResponse.adList.get(0).material.impressionUrls)) {
                // The stored win price is used only when the slot charges by it and bidingWin
                // supplied one, else the ad's price; e.g. win "350" and price 300 report "350"
                // only with a non-zero charge type.
                if (slotConfig != null && slotConfig.getChargeType() != 0 && !TextUtils.isEmpty(winPrice)) {
                    BiddingReporter.reportImpression(this.bidId, this.bidResponse.adList.get(0).material.impressionUrls, this.winPrice, slotId, requestId);
                } else {
                    BiddingReporter.reportImpression(this.bidId, this.bidResponse.adList.get(0).material.impressionUrls, String.valueOf(this.bidResponse.adList.get(0).price), slotId, requestId);
                }
            }
            if (AdHelper2.isTimerEnabled(bidResponse)) {
                // A repeated show reuses the countdown after a reset instead of creating a second
                // one.
                if (feedbackTimer == null) {
                    feedbackTimer = new SplashCountdownTimer(this);
                } else {
                    feedbackTimer.reset();
                }
                feedbackTimer.start();
            }
            if (shakeSensitivity != 0) {
                final ViewGroup objViews = adContainer;
                final String objUUID = requestId;
                final SessionHolder objSession = new SessionHolder(this);
                if (objViews != null) {
                    // Posting queues the finder on the container's UI thread after work already
                    // pending, passing the request id, the sensitivity and a SessionHolder
                    // wrapping this ad.
                    objViews.post(new ViewFinderTask(objViews, objUUID, shakeSensitivity, objSession));
                }
            }
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }


    //-------------------------- 广告交互 --------------------------


    /**
     * 广告点击事件
     */
    public void onAdClick(int clickType) {
        // Handles a click of the given type; nothing happens until showAd has marked the ad
        // exposed.
        StarsLog.i(slotId, "native ad click");
        if (exposed) {
            // The condition reduces to callbacks enabled and either isNotDrcrSlot true or no
            // earlier click, so for other slots only the first click notifies the listener while
            // later clicks still report and open the action.
            if (AdHelper2.isClickCallbackEnabled(bidResponse) && (AdHelper2.isNotDrcrSlot(slotConfig) || (!AdHelper2.isNotDrcrSlot(slotConfig) && !clicked))) {
                if (adListener != null) {
                    adListener.onNativeAdClick();
                }
            }
            clicked = true;
            // The feedback countdown stops for good on the first click.
            if (feedbackTimer != null) {
                feedbackTimer.reset();
                feedbackTimer = null;
            }
            StatisticsImpl.getInstance().sendBuriedData("sdk_click", new BuriedDataBuilder().setSdkClick(slotId, requestId, "a0", clickType));
            if (AdChecks.hasMaterial(bidResponse) && AdChecks.isNonEmpty(bidResponse.adList.get(0).material.clickUrls)) {
                // Click URLs receive the recorded down and up coordinates, which stay at 0 if no
                // touch was seen.
                BiddingReporter.reportClick(bidId, bidResponse.adList.get(0).material.clickUrls, downX, downY, upX, upY, clickType, slotId, requestId);
            }
            // The click action uses the activity saved by bindView, with a FlagListenerAdapter
            // wrapping this ad.
            ActionHolder.handler.handleClick(activity, bidResponse, mediaId, slotId, requestId, new FlagListenerAdapter(this));
        }
    }

    //-- getters
    @Override
    public boolean isValid() {
        return this.valid;
    }

    //-- setters
    @Override
    public void setNativeAdListener(NativeAdListener listener) {
        // Must be set before bindView, or the show callback and the success and bind-failure
        // statistics are skipped.
        this.adListener = listener;
    }

    @Override
    public void setVideoListener(StartsVideoListener listener) {
        this.videoListener = listener;
    }
}
