/*
 * Shared base for one ad slot: it builds and posts an RTB request, decodes the protobuf reply,
 * keeps the first returned ad and its material in public fields, and tells the Callback2 listener
 * about success or failure. requestAd hands the HTTP result to handleResponse or reportFailure.
 * handleResponse fills currentAd, dspId, bidPrice, title, media URLs and the tracker prices, and
 * later event reports read these fields back. Every tracking call funnels into trackEventInternal,
 * which builds a ReportEvent on the LogReporter executor. logReporter is never assigned here, and
 * while it is null all status and event reports are skipped.
 */
package com.bririvan.sdk.ads;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.Callback2;
import com.bririvan.sdk.callback.ErrorCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsRequest.Impression;
import com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponse;
import com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo;
import com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo.Seat;
import com.bririvan.sdk.common.proto.UnionConfig.UnionDspId;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.deeplink.InteractionConfig;
import com.bririvan.sdk.deeplink.ShakeSensor;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ThreadUtils2;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.incentive.AdRequestFactory;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.model.AdStatus2;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.report.ReportEvent;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public abstract class BaseAd {
    /**
     * Source id stamped on the tracker and on every status report and event.
     */
    public static final int UNION_DOMOB_ID = UnionDspId.UNION_DOMOB.getNumber();
    public boolean isTest = false;
    public int scene = 0;
    public AdReporter logReporter;
    public ChannelAdTracker adTracker;
    public Context context;
    public String title;
    public String description;
    public Callback2 adListener;
    public ShakeSensor shakeSensor;
    public AdStatus2 adStatus;
    public boolean launchOptimization = false;
    public long startTime = 0;
    public String sessionId = "";
    public int requestType = 0;
    public boolean loaded = false;
    /**
     * Read once when the object is built; it is not updated if the screen rotates later.
     */
    public int screenOrientation = ViewUtils.getScreenOrientation();
    public AdClick adClick;
    public InteractionConfig interactionConfig;
    public String codeId = "";
    public DMAdConfig config;
    public int shakeCount = 0;
    public int maxShakeCount = 0;
    public RTBAdsResponseInfo.Seat.Ad currentAd;
    public int dspId = 0;
    public long bidPrice = 0;
    public RTBAdsResponseInfo.Seat.Ad.Material material;
    public RTBAdsResponseInfo.Seat.Ad.CreativeType creativeType;
    public boolean isVideo = false;
    public String imageUrl;
    public String videoUrl;
    public String videoCover;

    /**
     * Turns download and install steps into "download" events, each with its own status code;
     * progress updates are ignored.
     */
    public DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onProgress(final int progress) {

        }

        @Override
        public void onDownloadStart() {
            trackEventSimple("download", 6001, getLogPrefix() + "开始下载->");
        }

        @Override
        public void onDownloadComplete() {
            trackEventSimple("download", 6004, getLogPrefix() + "下载完成->");
        }

        @Override
        public void onDownloadFailed() {
            trackEventSimple("download", 6003, getLogPrefix() + "下载失败->");
        }

        @Override
        public void onInstallStart() {
            trackEventSimple("download", 6005, getLogPrefix() + "开始安装->");
        }

        @Override
        public void onInstallComplete() {
            trackEventSimple("download", 6007, getLogPrefix() + "安装完成->");
        }
    };

    // 0 表示 Deeplink 唤起成功，其余为失败
    public ErrorCallback deeplinkListener = errorCode -> {
        if (errorCode == 0) {
            trackEventSimple("download", 6008, getLogPrefix() + "Deeplink 唤起成功");
        } else {
            trackEventSimple("download", 6009, getLogPrefix() + "Deeplink 唤起失败");
        }
    };

    /**
     * Repairs the SDK-wide context if none is set, using the application context so the global
     * config and HTTP client do not hold the caller's context, then binds a fresh tracker to this
     * slot's code id. config must be non-null because its code id is read unconditionally.
     */
    public BaseAd(Context context, DMAdConfig config) {
        if (null == SdkRuntime.getGlobalConfig().getContext()) {
            // 全局上下文为空，重新设定上下文
            Logger.error("=========全局上下文为空,重新设定上下文========");
            SdkRuntime.getGlobalConfig().setContext(context.getApplicationContext());
            SdkRuntime.getHttpClient().setContext(context.getApplicationContext());
        }
        this.context = context;
        this.config = config;
        this.codeId = config.getCodeId();
        adTracker = new ChannelAdTracker();
        adTracker.setSourceId(UNION_DOMOB_ID);
        adTracker.setChannelAdPositionId(codeId);
    }

    /**
     * The listener is stored first so that any failure below reaches it through reportFailure,
     * including an exception thrown while building the request. The request is built from
     * context2, not from the stored context.
     */
    public void requestAd(Context context2, Impression imp, String userId, Callback2 adListener) {
        this.adListener = adListener;
        try {
            if (null != logReporter) {
                logReporter.reportStatus(2005, codeId, isTest, scene, UNION_DOMOB_ID, getLogPrefix() + "渠道发起广告请求->");
            }
            // 开始请求广告
            GeneratedMessageLite builder = AdRequestFactory.buildRtbRequest(context2, imp, userId);
            // The whole request message is logged only in pre-release mode; other modes log a
            // single line.
            if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                Logger.debug(getLogPrefix() + "请求数据 : " + builder);
            } else {
                Logger.info(getLogPrefix() + "发起广告请求");
            }
            // The raw reply bytes go straight to handleResponse, and a transport error string goes
            // to reportFailure.
            SdkRuntime.getHttpClient().post(
                    "https://ads.example/tplconvert",
                    builder.toByteArray(),
                    new HttpCallback() {
                        @Override
                        public void onSuccess(byte[] responseData) {
                            handleResponse(responseData);
                        }

                        @Override
                        public void onFailure(String err) {
                            reportFailure(err);
                        }
                    }
            );
        } catch (Throwable e) {
            reportFailure("广告请求异常 : " + e);
        }
    }

    public abstract String getLogPrefix();

    /**
     * Walks the reply in a fixed order: null bytes, non-zero status, empty info list, empty seat
     * list, empty ad list; each miss ends in one reportFailure call. Only the first info, its
     * first seat and that seat's first ad are used. Fields are overwritten, not cleared, so values
     * such as isVideo or imageUrl from an earlier reply on the same object remain if the new one
     * lacks them. Parse errors and any other throwable become a failure report.
     */
    public final void handleResponse(byte[] response) {
        try {
            if (null == response) {
                String errMsg = "请求失败，未请求到广告";
                reportFailure(errMsg);
                return;
            }
            RTBAdsResponse rsp = RTBAdsResponse.parseFrom(response);
            if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                Logger.verbose(getLogPrefix() + "请求完成：" + rsp);
            } else {
                Logger.info(getLogPrefix() + "请求完成");
            }
            // Any status other than 0 is treated as no bid.
            if (rsp.getStatus() != 0) {
                String errMsg = "请求失败，广告未出价";
                reportFailure(errMsg);
                return;
            }
            List<RTBAdsResponseInfo> adsResInfo = rsp.getInfoList();
            if (adsResInfo.isEmpty()) {
                String errMsg = "未请求到有效的广告，请稍后再试";
                reportFailure(errMsg);
                return;
            }
            RTBAdsResponseInfo info = adsResInfo.get(0);
            if (null == info) {
                String errMsg = "请求到的广告列表为空";
                reportFailure(errMsg);
                return;
            }
            List<Seat> seats = info.getSeatList();
            if (seats.isEmpty()) {
                String errMsg = "未请求到有效的广告资源，请稍后再试";
                reportFailure(errMsg);
                return;
            }
            List<RTBAdsResponseInfo.Seat.Ad> ads = seats.get(0).getAdList();
            if (ads.isEmpty()) {
                String errMsg = "广告集合列表为空";
                reportFailure(errMsg);
                return;
            }
            currentAd = ads.get(0);
            if (null == currentAd) {
                String errMsg = "未请求到有效的广告信息，请稍后再试";
                reportFailure(errMsg);
                return;
            }
            // These assignments happen before the success callback is posted, so the listener,
            // trackEventInternal and toAdInfo can read them.
            dspId = info.getDspId();
            bidPrice = currentAd.getBidPrice();
            material = currentAd.getMaterial();
            title = material.getTitle();
            description = material.getDescription();
            creativeType = currentAd.getCreativeType();
            // An image creative keeps only its first image URL, and a video creative sets isVideo
            // and both video fields; other creative types set neither.
            if (creativeType == RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                List<String> images = material.getImgUrlsList();
                if (!images.isEmpty()) {
                    imageUrl = images.get(0);
                }
            } else if (creativeType == RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                isVideo = true;
                videoCover = material.getVideoCover();
                videoUrl = material.getVideoUrl();
            }
            if (null != adTracker) {
                // 这里是渠道真实出价，聚合ecpm直接是这个出价
                adTracker.setOriginalPrice(bidPrice);
                adTracker.setNetPrice(bidPrice);
            } else {
                Logger.error(getLogPrefix() + "adTracker为空,无法给聚合回调广告物料");
            }
            // Success is delivered on the main thread, while failures found above are reported on
            // whatever thread called handleResponse. If no listener is set by then, a failure is
            // reported instead, which reaches only the log and logReporter.
            getMainHandler().post(() -> {
                if (null != adListener) {
                    adListener.onSuccess();
                    if (null != logReporter) {
                        logReporter.reportStatus(2006, codeId, isTest, scene, bidPrice, UNION_DOMOB_ID, getLogPrefix() + "渠道广告请求成功->");
                    }
                } else {
                    String errMsg = "广告请求回调Callback为null,无法回调请求结果";
                    reportFailure(errMsg);
                }
            });
        } catch (Throwable e) {
            reportFailure("数据解析异常：" + e);
        }
    }

    /**
     * Logs the message, passes it to the listener with the fixed code -6001 whatever the cause,
     * and reports status 2007 when logReporter is set. It runs on the caller's thread and does not
     * switch to the main thread.
     */
    public final void reportFailure(String msg) {
        Logger.warn(getLogPrefix() + msg);
        if (null != adListener) {
            ErrorCodes.getErrorCode();
            adListener.onFailed(-6001, msg);
        }
        if (null != logReporter) {
            logReporter.reportStatus(2007, codeId, isTest, scene, UNION_DOMOB_ID, getLogPrefix() + "渠道广告请求失败->");
        }
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Builds shake parameters from two random values, so each call gives new ones.
     */
    public ShakeInfo getShakeInfo() {
        return new ShakeInfo(getShakeSpeed(), getShakeDistance());
    }

    /**
     * A random integer from ViewUtils.randomInt between 16 and 25, widened to float.
     */
    public final float getShakeSpeed() {
        return ViewUtils.randomInt(16, 25);
    }

    public int getShakeDistance() {
        return ViewUtils.randomInt(35, 50);
    }

    /*
     * 计算最终摇一摇触发速度
     *
     * 范围：1~100（@see ShakeSensor.minSensitivity,ShakeSensor.maxSensitivity）
     *
     * @return <i>speed</i> 加速度
     */
    public float calcShakeSpeed(int sensitivity) {

        try {
            // Out-of-range sensitivities are clamped to ShakeSensor's bounds instead of being
            // rejected.
            if (sensitivity < ShakeSensor.minSensitivity) {
                sensitivity = ShakeSensor.minSensitivity;
            }
            if (sensitivity > ShakeSensor.maxSensitivity) {
                sensitivity = ShakeSensor.maxSensitivity;
            }

            // 灵敏度越高，触发所需加速度越小
            float speed = (ShakeSensor.maxSensitivity - sensitivity) * 3.95f / (ShakeSensor.maxSensitivity - ShakeSensor.minSensitivity) +
                    1.05f;
            // Converts the multiple of g into m/s² and rounds to two decimals. At maximum
            // sensitivity the factor is 1.05, giving 1.05 × 9.80665 = 10.297, which becomes 10.30.
            // At minimum sensitivity it is 3.95 + 1.05 = 5.0, giving 49.03325, which becomes
            // 49.03.
            speed = (float) (Math.round(speed * SensorManager.GRAVITY_EARTH * 100f)) / 100f;
            return speed;
        } catch (Throwable ex) {
            // 捕获异常
            Logger.error("计算摇一摇触发加速度异常: " + ex);
            // Any error yields 0 instead of a speed.
            return 0;
        }
    }

    /**
     * Copies id, title, description, icon and image list from the kept ad. Before a successful
     * response currentAd is null, so the first getter throws, the exception is logged and an empty
     * DMAdInfo is returned.
     */
    public DMAdInfo toAdInfo() {
        DMAdInfo adInfo = new DMAdInfo();
        try {
            adInfo.setId(currentAd.getMaterialId());
            adInfo.setAdTitle(material.getTitle());
            adInfo.setAdDesc(material.getDescription());
            adInfo.setAdLogo(material.getIconUrl());
            adInfo.setImgList(material.getImgUrlsList());
        } catch (Throwable e) {
            Logger.error(getLogPrefix() + "获取AdInfo异常: " + e);
        }
        return adInfo;
    }

    /**
     * 展示上报
     */
    public void reportImpression(String message) {
        // Impressions pass isBidding as true, so the kept ad also goes to BiddingReporter; the c2S
        // status is false here.
        trackEventInternal("impression", 3014, 0, false, true, message);
    }

    /**
     * 展示上报
     */
    public void reportImpressionForced(boolean isForceCall, String message) {
        // isForceCall is forwarded as the c2S status given to both the event and BiddingReporter.
        trackEventInternal("impression", 3014, 0, isForceCall, true, message);
    }

    public void reportImpressionWithType(int clickPosition, String message) {
        trackEventInternal("impression", 3014, clickPosition, false, true, message);
    }

    /**
     * Plain event with no click position and no bidding report; c2sStatus goes only into the
     * event.
     */
    public void trackEvent(String action, int statusCode, boolean c2sStatus, String message) {
        trackEventInternal(action, statusCode, 0, c2sStatus, false, message);
    }

    // 监控上报
    public void trackEventAt(String action, int statusCode, int clickPosition, String message) {
        trackEventInternal(action, statusCode, clickPosition, false, false, message);
    }

    public void trackEventSimple(String action, int statusCode, String message) {
        trackEventInternal(action, statusCode, 0, false, false, message);
    }

    /**
     * All reporting converges here, and nothing is queued when logReporter is null. The event is
     * built later on the LogReporter executor. The lambda reads fields such as bidPrice, currentAd
     * and imageUrl through this when it runs, so it sees their values at that moment, not at the
     * call.
     */
    public void trackEventInternal(
            final String trackAction,
            final int trackCode,
            final int clickPosition,
            final boolean c2SStatus,
            final boolean isBidding,
            final String message
    ) {
        if (null == logReporter) {
            DebugLog2.error(message + "日志打点对象为空,事件取消上报");
            return;
        }
        LogReporter.getExecutor().execute(() -> {
            try {
                ReportEvent event = new ReportEvent();
                event.action = trackAction;
                event.code = trackCode;
                event.codeId = codeId;
                event.unionId = UNION_DOMOB_ID;
                event.dspId = dspId;
                event.isTest = isTest;
                event.scene = scene;
                event.clickPosition = clickPosition;
                event.requestType = requestType;
                event.isVideo = isVideo;
                event.c2sStatus = c2SStatus;
                event.imageUrl = imageUrl;
                event.videoUrl = videoUrl;
                event.title = title;
                event.description = description;
                if (null != currentAd) {
                    String downloadUrl = currentAd.getDownloadUrl();
                    String deeplinkUrl = currentAd.getDeeplinkUrl();
                    String deeplinkbutton = currentAd.getDeeplinkButton();
                    event.landingUrl = currentAd.getLandingUrl();
                    event.deeplinkUrl = deeplinkUrl;
                    event.downloadUrl = downloadUrl;
                    // Counts as a download only when there is a download URL and neither a
                    // deeplink URL nor a deeplink button. For example, empty deeplink fields with
                    // a non-empty download URL give true, and any deeplink value gives false.
                    boolean isDownload = TextUtils.isEmpty(deeplinkUrl) && TextUtils.isEmpty(deeplinkbutton) && !TextUtils.isEmpty(downloadUrl);
                    event.isDownload = isDownload;
                } else {
                    DebugLog2.error(message + "ad对象为空,打点日志上传ad部分无法获取");
                }
                // 下面两个都是渠道真实出价
                event.bidPrice = bidPrice;
                event.ecpm = bidPrice;
                logReporter.reportEvent(event.build(), message);
                // Only the impression methods set isBidding, so only they reach BiddingReporter,
                // which receives currentAd even when it is null.
                if (isBidding) {
                    BiddingReporter.report(currentAd, c2SStatus, message);
                }
            } catch (Throwable e) {
                // Failures while building or sending the event are only logged on the executor
                // thread and never reach the caller.
                DebugLog2.error(message + "事件内容创建异常: " + e);
            }
        });
    }

    /**
     * Main-thread handler used to deliver the success callback.
     */
    public Handler getMainHandler() {
        return ThreadUtils2.getMainHandler();
    }
}
