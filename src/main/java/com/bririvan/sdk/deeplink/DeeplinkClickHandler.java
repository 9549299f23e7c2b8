/*
 * Handles the ad interactions the ad screens share: it writes touch coordinates and rendered size
 * into an AdClick and reports clicks, routes a click to a deeplink, an APK download, a mini
 * program or a WebView page, and shows the dislike dialog. dispatchAdClick is the main entry. On
 * API 31 and later with the lifecycle tracker registered, it starts the deeplink and polls a
 * shared static HandlerThread until the host app goes to background, falling back to
 * startDownloadFlow after about two seconds. Otherwise openDeeplinkApp returns 0 or 1 at once and
 * the caller picks download or WebView. The static state is the polling thread/handler pair and
 * the single current dislike dialog.
 */
package com.bririvan.sdk.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bririvan.sdk.ads.ui.DownloadActivity;
import com.bririvan.sdk.ads.ui.WebViewActivity;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.ErrorCallback;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.core.AppLifecycleTracker;
import com.bririvan.sdk.device.ConfigCache;
import com.bririvan.sdk.device.FileProviderHelper;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.dialog.DislikeDialog;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.download.DownloadManager;
import com.bririvan.sdk.http.VideoDownloader;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.prefs.SharedPrefs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * 各个广告Activity中有重复使用的方法,统一放到一个地方管理
 * 包括点击坐标记录及上报、调起Deeplink、下载、H5跳转、Dislike弹框
 */
public class DeeplinkClickHandler {


    /**
     * 主动释放掉Handler
     */
    public static void releaseHandler() {
        // Quits the shared polling thread. The next getHandler call builds a fresh one, and the
        // polling runnable calls this itself once it has a result.
        quitHandlerThread();
    }

    //region ****************** 公共方法 ******************
    public static void startDownloadClick(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String clickMacroValue
            , DownloadListener listener, ErrorCallback errorListener, boolean preventAutoDownload, boolean enableDeeplinkOptimization) {
        //调起App失败后的下载流程
        startDownloadFlow(context, ad, clickMacroValue, listener, errorListener, preventAutoDownload, enableDeeplinkOptimization);
    }

    /**
     * 处理deeplink打开回调
     *
     * @param ad
     * @param errorListener
     */
    public static void handleDeeplinkOpened(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, ErrorCallback errorListener) {
        // Same as handleDeeplinkCallback: the listener gets 0, the duration listener is set and
        // the open is reported.
        handleDeeplinkCallback(ad, errorListener);
    }
    //endregion

    //region ****************** 广告点击事件上报 ******************

    /**
     * 记录实际渲染大小
     *
     * @param context 上下文
     * @param view    广告view
     * @param adClick 实体类
     * @param tag     日志TAG
     */
    public static void recordDisplaySize(Context context, View view, AdClick adClick, String tag) {

        // With any null argument nothing is recorded, and adClick keeps whatever size it already
        // held.
        if (context == null || view == null || adClick == null) {
            return;
        }

        try {
            //记录实际渲染大小
            int realWidth = view.getWidth();
            int realHeight = view.getHeight();
            // A view that has not been laid out yet reports 0 width or height. Those values are
            // not stored, so a later call after layout can still fill them in.
            if (realWidth <= 0 || realHeight <= 0) {
                return;
            }
            // Sizes are stored in dp through OpenUtils.px2dip, the same unit used for the screen
            // coordinates of touches.
            realWidth = OpenUtils.px2dip(context, realWidth);
            realHeight = OpenUtils.px2dip(context, realHeight);
            adClick.setViewWidth(realWidth);
            adClick.setViewHeight(realHeight);
            Logger.debug(tag + "实际展示大小,width : " + realWidth + " dp ,height : " + realHeight + "");
        } catch (Throwable e) {
            Logger.error(tag + "" + e);
        }
    }

    /**
     * 记录手指按下时候的坐标
     *
     * @param context 上下文
     * @param adClick 点击上报实体类
     * @param event   手势
     */
    public static void recordTouchDown(Context context, AdClick adClick, MotionEvent event) {
        try {
            // Parent coordinates come from getX/getY, which Android gives in pixels relative to
            // the touched view, and are stored unconverted. Screen coordinates come from
            // getRawX/getRawY and are converted to dp.
            if (adClick != null && event != null) {
                //记录手指按下时的坐标
                //APP px尺寸
                adClick.setDownParentX(event.getX());
                adClick.setDownParentY(event.getY());
                //px转dp尺寸
                adClick.setDownScreenX(OpenUtils.px2dip(context, event.getRawX()));
                adClick.setDownScreenY(OpenUtils.px2dip(context, event.getRawY()));
            } else {
                Logger.error("adClick为空,暂不获取屏幕按下的坐标");
            }
        } catch (Throwable e) {
            Logger.error("获取按下坐标异常: " + e);
        }
    }

    /**
     * 上报点击坐标
     *
     * @param context       上下文
     * @param adClick       点击上报实体类
     * @param event         手势
     * @param ad            Domob广告
     * @param clickDebugTag 日志TAG
     */
    public static void reportClickDefault(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String clickDebugTag) {
        // Always reports, and passes false as the flag to BiddingReporter.reportClick.
        reportAdClick(context, adClick, event, ad, true, false, clickDebugTag);
    }

    public static void reportClick(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean preventAutoDownload, String clickDebugTag) {
        // Same as reportClickDefault, except the caller chooses the flag handed to
        // BiddingReporter.reportClick.
        reportAdClick(context, adClick, event, ad, true, preventAutoDownload, clickDebugTag);
    }


    /**
     * 上报点击坐标
     *
     * @param context             上下文
     * @param adClick             点击上报实体类
     * @param event               手势
     * @param ad                  Domob广告
     * @param reportClick         是否上报点击事件
     * @param preventAutoDownload 传给点击上报的标记
     * @param clickDebugTag       日志TAG
     */
    public static void reportAdClick(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean reportClick, boolean preventAutoDownload, String clickDebugTag) {
        try {
            // The up point is written onto the same AdClick that recordTouchDown filled. If
            // recordTouchDown was not called for this gesture, the down fields keep whatever
            // values they held before and go out with the report.
            if (adClick != null && event != null) {
                //记录手指抬起坐标
                //APP内的尺寸
                adClick.setUpParentX(event.getX());
                adClick.setUpParentY(event.getY());
                //px转dp尺寸
                adClick.setUpScreenX(OpenUtils.px2dip(context, event.getRawX()));
                adClick.setUpScreenY(OpenUtils.px2dip(context, event.getRawY()));
                //点击上报,标记为0
                adClick.setSlideDistance(0);
                //上报
                if (reportClick) {
                    // Only the up point and slide flag are set in this method; building and
                    // sending the report is left to BiddingReporter.
                    BiddingReporter.reportClick(ad, adClick, preventAutoDownload, clickDebugTag);
                }
            } else {
                Logger.error(clickDebugTag + "adClick为空,无法触发广告点击上报事件");
            }
        } catch (Throwable e) {
            Logger.error(clickDebugTag + "获取抬起坐标和上报点击事件异常: " + e);
        }
    }

    /**
     * 上报手指滑动
     *
     * @param context             上下文
     * @param adClick             点击上报实体类
     * @param event               手势
     * @param ad                  Domob广告
     * @param preventAutoDownload 是否上报滑动事件
     * @param clickDebugTag       日志TAG
     */
    public static void reportSlideClick(Context context, AdClick adClick, MotionEvent event, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean preventAutoDownload, String clickDebugTag) {
        try {
            if (adClick != null && event != null) {
                //记录手指抬起坐标
                //APP内的尺寸
                adClick.setUpParentX(event.getX());
                adClick.setUpParentY(event.getY());
                //px转dp尺寸
                adClick.setUpScreenX(OpenUtils.px2dip(context, event.getRawX()));
                adClick.setUpScreenY(OpenUtils.px2dip(context, event.getRawY()));
                //滑动上报,标记为1
                adClick.setSlideDistance(1);
                //上报
                if (preventAutoDownload) {
                    // Unlike reportAdClick, the boolean parameter here gates the report itself,
                    // and the report always passes false to BiddingReporter. The coordinates and
                    // slide flag 1 are written either way.
                    BiddingReporter.reportClick(ad, adClick, false, clickDebugTag);
                }
            } else {
                Logger.error(clickDebugTag + "划一划adClick为空,无法触发广告滑动上报事件");
            }
        } catch (Throwable e) {
            Logger.error(clickDebugTag + "划一划获取抬起坐标和上报点击事件异常: " + e);
        }
    }
    //endregion


    /**
     * 全局的处理deeplink和下载事件的方法
     *
     * @param ctx                上下文
     * @param ad                 广告
     * @param showToast          是否开启调起优化
     * @param isClickDeeplinkBtn 是否是deeplinkButton
     */
    public static void handleAdClick(final Context ctx, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean showToast, boolean isClickDeeplinkBtn) {
        // Entry with no download or deeplink listeners, so results are only reported and never
        // called back.
        dispatchAdClick(ctx, ad, showToast, isClickDeeplinkBtn, null, null);
    }


    /**
     * @param ctx                上下文
     * @param ad                 广告
     * @param showToast          是否开启调起优化
     * @param isClickDeeplinkBtn 是否是deeplinkButton
     * @param downloadListener   下载点击事件的监听
     * @param dpLaunchListener   deeplink调起结果的监听
     */
    public static void dispatchAdClick(final Context ctx, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean showToast, boolean isClickDeeplinkBtn, DownloadListener downloadListener, ErrorCallback dpLaunchListener) {
        try {
            if (ad != null) {
                Logger.error("触发广告响应,是否是deeplinkButton按钮: " + isClickDeeplinkBtn);
                // The checks run in this order: deeplink, download, mini program, WebView. The
                // deeplink branch wins whenever either deeplink field is set, even if downloadUrl
                // or the mini program fields are also present.
                if (!TextUtils.isEmpty(ad.getDeeplinkUrl()) || !TextUtils.isEmpty(ad.getDeeplinkButton())) {
                    //API 30以上的系统,通过倒计时检测App是否切后台来判断是否调起成功
                    //1.如果检测到deeplink启动App,回调广告跳转结果成功,即deeplink打开结果成功
                    //2.如果检测不到deeplink启动App的动作,则走下载流程
                    if (Build.VERSION.SDK_INT > 30 && AppLifecycleTracker.getInstance().isRegistered()) {
                        // SDK_INT > 30 means API 31 and later. This path judges success by the app
                        // going to background, so it needs the tracker registered. It passes true
                        // as preventAutoDownload, so on failure startDownloadFlow goes on to the
                        // download dialog or WebView.
                        openDeeplinkDelayed(ctx, ad, showToast, isClickDeeplinkBtn, true, downloadListener, dpLaunchListener);
                    } else {
                        //直接尝试调起App,失败时下载或打开H5
                        int code = openDeeplinkApp(ctx, ad, showToast, isClickDeeplinkBtn);
                        //回传调起结果
                        if (dpLaunchListener != null) {
                            dpLaunchListener.onCode(code);
                        }
                        // The listener has already received the raw code (0 opened, 1 failed). On
                        // 1, the fallback is the download dialog when downloadUrl is set,
                        // otherwise the landing page.
                        if (code == 1) {
                            //下载
                            if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                                openDownloadDialog(ctx, ad, showToast, downloadListener);
                            } else {
                                openWebViewPage(ctx, ad, showToast);
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                    //弹出下载弹框
                    openDownloadDialog(ctx, ad, showToast, downloadListener);
                } else if (!TextUtils.isEmpty(ad.getMiniAppName()) && !TextUtils.isEmpty(ad.getMiniAppPath())) {
                    //微信小程序参数
                    boolean open = openWechatMiniProgram(ctx, ad);
                    // False covers a missing app id, the app not being installed, a reflection
                    // failure or sendReq returning false. Each of these falls back to the H5 page.
                    if (!open) {
                        //如果微信小程序打开失败,则打开H5
                        openWebViewPage(ctx, ad, showToast);
                    }
                } else {
                    //当deeplinkUrl和downloadUrl都不存在时,打开webView
                    openWebViewPage(ctx, ad, showToast);
                }
            } else {
                Logger.error("全局处理点击事件方法中Ad为null");
            }
        } catch (Throwable e) {
            Logger.error("全局处理点击事件方法出现异常 : " + e);
        }
    }

    //调起App通用方法,返回0表示调起成功,1表示失败
    public static int openDeeplinkApp(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean showToast, boolean isClickDeeplinkBtn) {
        // failureCode starts as "3" and stays so only when the hwpps start throws. It becomes "2"
        // when no activity resolves the intent, and "" on success or when an exception reaches the
        // outer catch. It is reported together with code.
        String failureCode = "3";
        int code = 1;
        // Null input is still reported, as a failure with an empty failure code and duration 0.
        if (context == null || ad == null) {
            Logger.error("k应用打开失败,context或ad为空");
            BiddingReporter.reportDeeplinkResult(ad, code, "", 0L);
            return code;
        }

        try {
            String deeplinkUrl = selectDeeplinkUrl(ad, isClickDeeplinkBtn);
            Logger.debug("" + deeplinkUrl);
            Uri dpUri = Uri.parse(deeplinkUrl);
            // URLs with this prefix are started with a bare Intent carrying only the data URI and
            // no action. They skip both resolveActivity and startDeeplinkIntent, so no prefix or
            // chooser handling applies to them.
            if (deeplinkUrl.startsWith("hwpps://landingpage")) { //华为hwpps链接
                try {
                    Logger.debug("");
                    Intent dpIntent = new Intent();
                    dpIntent.setData(dpUri);
                    dpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dpIntent);
                    // The other app comes up only after this returns, so a start that did not throw counts as opened
                    code = 0;
                    reportDeeplinkDuration(ad);
                    failureCode = "";
                } catch (Throwable e) {
                    Logger.error("" + e);
                }
            } else {
                Logger.debug("");
                Intent dpIntent = new Intent(Intent.ACTION_VIEW, dpUri);
                // resolveActivity returns null when no installed activity handles the URI. That is
                // treated as the target app not being installed, and no start is attempted.
                final ComponentName resolved = dpIntent.resolveActivity(context.getPackageManager());

                if (resolved != null) {
                    String host = dpUri.getHost();
                    if (!TextUtils.isEmpty(host) && (host.endsWith("") || host.endsWith("tmall.com"))) {
                        dpIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        dpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Logger.info("K应用打开,优化是否开启 : " + showToast + " ,deeplinkUrl: " + deeplinkUrl);
                    // startDeeplinkIntent catches its own exceptions, so on this path code becomes
                    // 0 whenever resolution succeeded.
                    startDeeplinkIntent(context, dpIntent, showToast, deeplinkUrl);

                    // The other app comes up only after this returns, so a resolved and started deeplink counts as opened
                    code = 0;
                    reportDeeplinkDuration(ad);
                    failureCode = "";
                } else {
                    Logger.error("App未安装,K应用打开失败");
                    failureCode = "2";
                }

            }
        } catch (ActivityNotFoundException e) {
            failureCode = "";
            Logger.error("K应用打开失败,App未安装: " + e);
        } catch (Throwable e) {
            failureCode = "";
            Logger.error("K应用打开异常: " + e);
        }

        //统计deeplink打开结果
        BiddingReporter.reportDeeplinkResult(ad, code, failureCode, 0L);

        return code;
    }

    //region ****************** 下载广告之前,倒计时打开App方法 ******************

    public static volatile HandlerThread handlerThread;
    /**
     * Handler and thread are created together in getHandler and cleared together in
     * quitHandlerThread. Because the fields are volatile, reads outside the lock still see the
     * latest values.
     */
    public static volatile Handler handler;

    /**
     * Lazily starts DPHandlerThread and binds a Handler to its looper. A thread that was quit or
     * has died is replaced, so callers always get a live handler after a release.
     */
    public static synchronized Handler getHandler() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            String threadName = "DPHandlerThread";
            handlerThread = new HandlerThread(threadName);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    /**
     * quitSafely lets messages that are already due run but drops delayed ones, so a pending 100
     * ms poll is discarded once the thread is quit.
     */
    public static synchronized void quitHandlerThread() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
            handler = null;
        }
    }

    //调起App后,轮询检测是否切后台来判断调起结果
    public static void openDeeplinkDelayed(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean showToast, boolean isClickDeeplinkBtn, boolean preventAutoDownload, DownloadListener downloadListener, ErrorCallback dpLaunchListener) {
        // Unlike openDeeplinkApp, null input returns without calling the listener or reporting
        // anything.
        if (context == null || ad == null) {
            Logger.error("打开k应用失败,context或ad为空(Delay)");
            return;
        }

        try {
            String deeplinkUrl = selectDeeplinkUrl(ad, isClickDeeplinkBtn);
            Logger.debug("" + deeplinkUrl);
            Uri dpUri = Uri.parse(deeplinkUrl);
            if (deeplinkUrl.startsWith("hwpps://landingpage")) { //华为hwpps链接
                try {
                    Logger.debug("");
                    Intent dpIntent = new Intent();
                    dpIntent.setData(dpUri);
                    dpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If this start throws, the catch below takes the failure path at once with
                    // apiCode "3" and no polling.
                    context.startActivity(dpIntent);
                } catch (Throwable t) {
                    //下载
                    Logger.error("HW打开静默功能异常: " + t);
                    // startDownloadFlow itself calls onCode(1) and reports the failure, so nothing
                    // else is needed before returning.
                    startDownloadFlow(context, ad, "3", downloadListener, dpLaunchListener, preventAutoDownload, showToast);
                    return;
                }
            } else {
                Logger.debug("");
                Intent dpIntent = new Intent(Intent.ACTION_VIEW, dpUri);
                final ComponentName resolved = dpIntent.resolveActivity(context.getPackageManager());
                if (resolved != null) {
                    String host = dpUri.getHost();
                    if (!TextUtils.isEmpty(host) && (host.endsWith("") || host.endsWith("tmall.com"))) {
                        dpIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        dpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Logger.info("打开K应用,优化是否开启(Delay) : " + showToast + " ,deeplinkUrl: " + deeplinkUrl);
                    startDeeplinkIntent(context, dpIntent, showToast, deeplinkUrl);
                } else {
                    // No resolving activity means the failure path runs right away with apiCode
                    // "2", and polling never starts.
                    Logger.error("App未安装,打开K应用失败(Delay)");
                    //下载
                    startDownloadFlow(context, ad, "2", downloadListener, dpLaunchListener, preventAutoDownload, showToast);
                    return;
                }
            }


            //开启轮询检测是否切后台，最多循环2秒,每隔0.1秒检测一次
            Logger.info("打开K应用, 开启倒计时循环监听是否切后台(Delay)");
            // Checks once right after the start. If the app is already in background, success is
            // reported without touching the handler thread.
            boolean isDPSucceed = AppLifecycleTracker.getInstance().isInBackground();
            if (isDPSucceed) {
                //如果检测到deeplink启动App,直接回传deeplink调起结果
                handleDeeplinkCallback(ad, dpLaunchListener);
            } else {
                //检测不到,则轮询检测
                Handler handler = getHandler();
                // startTime is taken once and captured by the runnable, which reposts itself every
                // 100 ms. Runs at about 0, 100, …, 2000 ms keep polling, and the first run past
                // 2000 ms falls back, so the tracker is checked about 21 times.
                long startTime = System.currentTimeMillis();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (System.currentTimeMillis() - startTime > 2000) {
                                //超过2秒仍未切后台,释放Handler并走下载流程
                                releaseHandler();
                                // The timeout path passes an empty apiCode, unlike the "2" and "3"
                                // used for immediate failures.
                                Logger.error("打开K应用,倒计时完成仍然未收到唤起结果,上报唤起被拦截事件(Delay)");
                                //下载
                                startDownloadClick(context, ad, "", downloadListener, dpLaunchListener, preventAutoDownload, showToast);
                            } else {
                                boolean isInBackground = AppLifecycleTracker.getInstance().isInBackground();
                                if (isInBackground) {
                                    // Quitting here ends polling, since this branch reposts
                                    // nothing. Success is then reported through
                                    // handleDeeplinkOpened.
                                    releaseHandler();
                                    handleDeeplinkOpened(ad, dpLaunchListener);
                                } else {
                                    handler.postDelayed(this, 100);
                                }
                            }
                        } catch (Throwable e) {
                            // An exception while polling takes the same fallback as the timeout,
                            // with an empty apiCode.
                            Logger.error("打开K应用,循环检测是否切后台时出现异常(Delay) : " + e);
                            //下载
                            startDownloadClick(context, ad, "", downloadListener, dpLaunchListener, preventAutoDownload, showToast);
                        }
                    }
                });
            }
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException maps to apiCode "2" and any other throwable to "3",
            // matching the immediate failures above.
            Logger.error("打开K应用失败,App未安装(Delay): " + e);
            //下载
            startDownloadFlow(context, ad, "2", downloadListener, dpLaunchListener, preventAutoDownload, showToast);
            return;
        } catch (Throwable e) {
            Logger.error("打开K应用异常(Delay): " + e);
            //下载
            startDownloadFlow(context, ad, "3", downloadListener, dpLaunchListener, preventAutoDownload, showToast);
            return;
        }

    }
    //endregion

    //region ****************** 辅助方法 ******************
    public static String selectDeeplinkUrl(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean isClickDeeplinkBtn) {
        // A null ad gives an empty string. The button link is used only for a button click and
        // only when it is non-empty; otherwise deeplinkUrl is returned, even if that is empty.
        if (null == ad) {
            return "";
        }
        String deeplinkUrl;
        if (isClickDeeplinkBtn && !TextUtils.isEmpty(ad.getDeeplinkButton())) {
            deeplinkUrl = ad.getDeeplinkButton();
        } else {
            deeplinkUrl = ad.getDeeplinkUrl();
        }
        return deeplinkUrl;
    }

    public static void startDeeplinkIntent(Context context, Intent dpIntent, boolean showToast, String deeplinkUrl) {
        try {
            // NEW_TASK is added because the context may not be an Activity, and starting an
            // activity from such a context needs it.
            dpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AdConfig2 config = SdkRuntime.getAppConfigStore();
            boolean isNotify = false;
            if (config != null) {
                List<String> deeplinkList = config.getDeeplinkPrefixes();
                //根据后台配置的URL前缀进行判断
                if (deeplinkList != null && deeplinkList.size() > 0) {
                    for (final String deeplinkPrefix : deeplinkList) {
                        if (!TextUtils.isEmpty(deeplinkPrefix)) {
                            if (deeplinkUrl.startsWith(deeplinkPrefix)) {
                                isNotify = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (isNotify) {
                //如果命中deeplink前缀,则直接调起
                Logger.info("");
                context.startActivity(dpIntent);
            } else {
                if (showToast) {
                    // The chooser is a new Intent wrapping dpIntent, so it needs its own NEW_TASK
                    // flag.
                    Intent target = Intent.createChooser(dpIntent, "");
                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(target);
                } else {
                    context.startActivity(dpIntent);
                }
            }
        } catch (Throwable e) {
            // Any throwable is caught and logged here and is not passed back to the caller.
            Logger.error("处理广告配置中的deeplink开头列表异常: " + e);
        }
    }

    /**
     * Success path shared by the immediate check and the poll: the listener gets 0, the duration
     * listener is set, then the open is reported.
     */
    public static void handleDeeplinkCallback(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, ErrorCallback dpLaunchListener) {
        if (dpLaunchListener != null) {
            dpLaunchListener.onCode(0);
        }
        reportDeeplinkDuration(ad);
        BiddingReporter.reportDeeplinkOpened(ad);
    }

    /**
     * Failure path: the listener gets 1 and the failure is reported with apiCode before anything
     * else, even for a null ad. The download dialog or WebView follows only when
     * preventAutoDownload is true and both ad and context are non-null; downloadUrl decides which
     * of the two.
     */
    public static void startDownloadFlow(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String apiCode, DownloadListener downloadListener, ErrorCallback dpLaunchListener, boolean preventAutoDownload, boolean showToast) {
        try {
            if (dpLaunchListener != null) {
                dpLaunchListener.onCode(1);
            }
            //统计deeplink打开结果
            BiddingReporter.reportDeeplinkFailure(ad, apiCode);
            if (ad != null) {
                if (preventAutoDownload) {
                    if (context != null) {
                        if (!TextUtils.isEmpty(ad.getDownloadUrl())) {
                            //下载
                            openDownloadDialog(context, ad, showToast, downloadListener);
                        } else {
                            //打开webview
                            openWebViewPage(context, ad, showToast);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error("" + e);
        }
    }

    /**
     * 上报deepLink从发起应用切换到后台的时间
     *
     * @param ad
     */
    public static void reportDeeplinkDuration(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        //上报唤起应用到后台的时间
        AppLifecycleTracker.getInstance().setDurationListener(duration -> {
            Logger.info("deepLink成功唤起应用切后台时间 : " + duration);
            // Only a positive duration is reported. It goes out as another deeplink result, with
            // code 0 and the measured duration in place of 0L.
            if (duration > 0L) {
                BiddingReporter.reportDeeplinkResult(ad, 0, "", duration);
            }
        });

    }
    //endregion


    //region ****************** 弹出下载广告弹框 ******************
    /**
     * 弹出下载提示框
     * 如果手机已安装该应用则直接打开,安装包已存在则直接安装,否则打开下载页面
     *
     * @param context   上下文
     * @param ad        Domob广告
     * @param openToast 是否开启调起优化
     */
    public static void openDownloadDialog(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean openToast, DownloadListener downloadListener) {
        try {
            if (context == null || ad == null) {
                Logger.error("打开下载提示弹框失败,Context或ad 为空");
                return;
            }

            // The work runs on the Activity's UI thread when given an Activity, and otherwise on
            // SdkRuntime's handler, so the caller's thread does not matter.
            Runnable r = () -> {
                try {
                    //判断包名是否在手机存在
                    final String packageName = ad.getPackageName();
                    // An installed package wins. Its launch intent is started, through a chooser
                    // when openToast is true, and no download or install happens.
                    if (!TextUtils.isEmpty(packageName)) {
                        Intent launchIntent = ViewUtils.getLaunchIntent(context, packageName, "打开下载应用提示弹框");
                        if (launchIntent != null) {
                            Logger.info("准备下载应用,根据包名检查手机已存在这个应用,直接打开 : " + packageName);
                            if (packageName.contains("") || packageName.contains("tmall")) {
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            } else {
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            Logger.info("打开即将下载的应用,优化是否开启 : " + openToast);
                            if (openToast) {
                                Intent target = Intent.createChooser(launchIntent, "");
                                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(target);
                            } else {
                                context.startActivity(launchIntent);
                            }
                            return;
                        }
                    }

                    //应用未安装,则进行下载
                    String fileName = ad.getAppName();
                    // An empty app name falls back to the current time in milliseconds as the file
                    // name.
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = System.currentTimeMillis() + "";
                    }
                    String saveDir = ConfigCache.getDownloadDir(context);
                    File file = new File(saveDir, fileName + ".apk");//后缀名有可能null，有可能错误，暂时写死
                    // If the name's canonical path leaves saveDir, the timestamp name is used
                    // instead. Example: name "../x" with saveDir "/d/dl" resolves to "/d/x.apk",
                    // which fails the check.
                    if (!isInsideDir(saveDir, file)) {
                        fileName = System.currentTimeMillis() + "";
                        file = new File(saveDir, fileName + ".apk");
                    }
                    // An existing APK with this name is reported as a finished download and
                    // installed through the FileProvider URI, without downloading again.
                    if (file.exists()) {
                        BiddingReporter.reportDownloadFinished(context, ad, downloadListener);
                        Uri uri = FileProviderHelper.getUri(context, file);
                        Logger.info("" + fileName + ".apk包存在,直接安装, uri= " + uri);
                        context.startActivity(ViewUtils.getInstallIntent(uri));
                        return;
                    }

                    // A URL already in DownloadManager.downloadingUrls only shows a toast, so
                    // repeated clicks do not start a second download.
                    if (DownloadManager.downloadingUrls != null && DownloadManager.downloadingUrls.size() > 0 && DownloadManager.downloadingUrls.contains(ad.getDownloadUrl())) {
                        ViewUtils.showToast(context, "应用正在下载中");
                        Logger.error(fileName + " 正在下载中,重复点击下载无效");
                        return;
                    }

                    DownloadActivity.setDownloadData(ad, openToast, downloadListener);
                    Intent intent = new Intent(context, DownloadActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable e) {
                    Logger.error("打开下载应用提示弹框异常: " + e);
                }
            };
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(r);
            } else {
                //非Activity时交给SDK的Handler执行
                Handler handler = SdkRuntime.getHandler();
                handler.post(r);
            }
        } catch (Throwable e) {
            Logger.error("打开下载提示弹框异常: " + e);
        }
    }

    //region ****************** WebView中H5页面启动下载事件 ******************

    /**
     * WebView中H5页面触发的下载
     *
     * @param context     上下文
     * @param webAppName  应用名,用作安装包文件名
     * @param downloadUrl H5下载URL
     */
    public static void startWebViewDownload(Context context, final String webAppName, final String downloadUrl) {
        if (context != null) {
            try {
                //在UI线程开启SDK内置的广告下载方案
                Runnable r = () -> {
                    try {
                        final String tempAppName;
                        String saveDir = ConfigCache.getDownloadDir(context);
                        // The name is replaced by a timestamp when it is empty or its canonical
                        // path would leave saveDir, the same rule openDownloadDialog applies.
                        if (TextUtils.isEmpty(webAppName) || !isInsideDir(saveDir, new File(saveDir, webAppName + ".apk"))) {
                            tempAppName = System.currentTimeMillis() + "";
                        } else {
                            tempAppName = webAppName;
                        }

                        //已下载则直接安装
                        File file = new File(saveDir, tempAppName + ".apk");
                        // Unlike openDownloadDialog, no finished-download report is made here
                        // before installing.
                        if (file.exists()) {
                            Uri uri = FileProviderHelper.getUri(context, file);
                            Logger.info("" + tempAppName + ".apk包存在,直接安装, uri= " + uri);
                            context.startActivity(ViewUtils.getInstallIntent(uri));
                            return;
                        }

                        if (DownloadManager.downloadingUrls != null && DownloadManager.downloadingUrls.size() > 0 && DownloadManager.downloadingUrls.contains(downloadUrl)) {
                            ViewUtils.showToast(context, "应用正在下载中");
                            Logger.error(tempAppName + " 正在下载中,重复点击下载无效");
                            return;
                        }

                        //未下载则开始下载任务
                        if (!VideoDownloader.isNetworkAvailable(context)) {
                            // Without network only a toast is shown, and no DownloadManager is
                            // created.
                            ViewUtils.showToast(context, "");
                            return;
                        }
                        // A new DownloadManager is made for each download started here.
                        DownloadManager downloadManager = new DownloadManager();
                        downloadManager.startDownload(context, tempAppName, downloadUrl);
                    } catch (Throwable e) {
                        Logger.error("处理WebView中触发的下载功能异常: " + e);
                    }

                };
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(r);
                } else {
                    //非Activity时交给SDK的Handler执行
                    Handler handler = SdkRuntime.getHandler();
                    handler.post(r);
                }
            } catch (Throwable e) {
                Logger.error("H5触发的下载发生异常: " + e);
            }
        }
    }
    //endregion


    //region ****************** H5页面跳转 ******************
    /**
     * 打开广告的H5落地页,优先使用clickThroughUrl,其次landingUrl
     *
     * @param context   当前页面上下文
     * @param ad        广告
     * @param openToast 是否开启调起优化
     */
    public static void openWebViewPage(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean openToast) {
        try {
            if (context == null || ad == null) {
                Logger.error("跳转WebView页面失败,context或ad为空");
                return;
            }
            final String url;
            // When both URLs are empty nothing is started and only an error is logged.
            if (!TextUtils.isEmpty(ad.getClickThroughUrl())) {
                url = ad.getClickThroughUrl();
            } else if (!TextUtils.isEmpty(ad.getLandingUrl())) {
                url = ad.getLandingUrl();
            } else {
                url = "";
            }
            if (!TextUtils.isEmpty(url)) {
                Runnable r = () -> {
                    //使用显式Intent启动Activity
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // openWebViewUrl starts WebViewActivity with the same two extra keys.
                    intent.putExtra("web_url", url);
                    intent.putExtra("dp_switch", openToast);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                };
                //Activity时在UI线程执行,否则交给SDK的Handler执行
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(r);
                } else {
                    Handler handler = SdkRuntime.getHandler();
                    handler.post(r);
                }
            } else {
                Logger.error("无法跳转WebView页面,url地址为空");
            }
        } catch (Throwable e) {
            Logger.error("打开H5页面异常 : " + e);
        }
    }
    //endregion

    //region ****************** 打开WX小程序 ******************
    public static boolean openWechatMiniProgram(Context ctx, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        if (ctx != null && ad != null) {
            try {
                // The app id comes from SharedPrefs. Without it no reflection is attempted and the
                // result is false.
                String appId = SharedPrefs.getThirdWxAppId(ctx);
                if (!TextUtils.isEmpty(appId)) {
                    /*获取WXAPIFactory*/
                    Class<?> factoryClass = Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                    // The SDK classes are looked up by name through reflection. If they are absent
                    // at runtime, the ClassNotFoundException is caught below and false is
                    // returned.
                    Method factoryMethod = factoryClass.getMethod("", Context.class, String.class);
                    factoryMethod.setAccessible(true);
                    Object mIvWXApi = factoryMethod.invoke(factoryClass, ctx, appId);
                    /*检查是否安装微信*/
                    boolean isInstalled = (boolean) mIvWXApi.getClass().getMethod("isWXAppInstalled").invoke(mIvWXApi);
                    if (isInstalled) {
                        Class req = Class.forName("com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram$Req");
                        Object mRequest = req.newInstance();
                        Field userName = mRequest.getClass().getDeclaredField("userName");
                        userName.setAccessible(true);
                        userName.set(mRequest, ad.getMiniAppName());
                        Field path = mRequest.getClass().getDeclaredField("path");
                        path.setAccessible(true);
                        path.set(mRequest, ad.getMiniAppPath());
                        Field MINIPTOGRAM_TYPE_RELEASE = mRequest.getClass().getDeclaredField("MINIPTOGRAM_TYPE_RELEASE");
                        // The release type constant is static, hence get(null), and its value is
                        // copied into the request's miniprogramType.
                        int type = (int) MINIPTOGRAM_TYPE_RELEASE.get(null);
                        Field miniprogramType = mRequest.getClass().getDeclaredField("miniprogramType");
                        miniprogramType.setAccessible(true);
                        miniprogramType.set(mRequest, type);
                        //调起微信
                        Class<?> baseReq = mRequest.getClass().getSuperclass();
                        // sendReq is looked up with the request's superclass as parameter type,
                        // because getMethod matches declared parameter types exactly.
                        Method sendReq = mIvWXApi.getClass().getMethod("sendReq", baseReq);
                        sendReq.setAccessible(true);
                        // The method returns sendReq's boolean. Any reflective failure, a missing
                        // app or null input returns false instead.
                        boolean success = (boolean) sendReq.invoke(mIvWXApi, mRequest);
                        Logger.info("打开微信小程序是否成功: " + success);
                        return success;
                    } else {
                        Logger.error("手机未安装微信,无法打开小程序");
                    }
                } else {
                    Logger.error("");
                }
            } catch (Throwable e) {
                Logger.error("WX小程序打开异常 : " + e);
            }
        }
        return false;
    }

    /**
     * Starts WebViewActivity on the calling thread, with no hop to the UI thread or handler as in
     * openWebViewPage. A null context or empty url only logs an error.
     */
    public static void openWebViewUrl(Context context, String url, boolean enableDomobDp) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (context != null) {
                    //使用显式Intent启动Activity
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", url);
                    intent.putExtra("dp_switch", enableDomobDp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Logger.error("下载弹框中点击链接无法跳转WebView,Activity为null");
                }
            } else {
                Logger.error("下载弹框中点击链接无法跳转WebView,url地址为空");
            }
        } catch (Throwable e) {
            Logger.error("下载弹框中点击链接打开H5页面异常 : " + e);
        }
    }
    //endregion


    //region ****************** 广告展示Dislike相关方法 ******************
    /*  当前展示的Dislike弹框使用一个全局变量来进行管理 */

    /**
     * @param context  上下文
     * @param ad       Domob广告
     * @param tag      页面标记TAG,用于日志输出
     * @param callback 点击dislike事件监听器
     */
    public static void showDislikeDialogForAd(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, final String tag, final DMTemplateAd.DislikeAdListener callback) {
        try {
            // Only an Activity can host the dialog. The wrapper forwards each event to callback
            // when present, and reports item clicks as index + 101, so index 2 is reported as 103.
            if (context != null && ad != null && context instanceof Activity) {
                showDislikeDialog((Activity) context, new DMTemplateAd.DislikeAdListener() {
                    @Override
                    public void onShow() {
                        if (callback != null) {
                            callback.onShow();
                        } else {
                            Logger.error(tag + "DislikeDialog显示被监听到,callback为空");
                        }
                    }

                    @Override
                    public void onItemClick(int index, String characteristicWord) {
                        if (callback != null) {
                            callback.onItemClick(index, characteristicWord);
                        } else {
                            Logger.error(tag + "DislikeDialog-onItemClick()被监听到,callback为空");
                        }
                        //dislike点击事件上报
                        final int pos = index + 101;
                        BiddingReporter.reportDislike(ad, pos, tag);
                    }

                    @Override
                    public void onClose() {
                        if (callback != null) {
                            callback.onClose();
                        } else {
                            Logger.error(tag + "DislikeDialog-onClose()被监听到,callback为空");
                        }
                    }
                });
            } else {
                // Without an Activity the dialog is skipped and the result is treated as the first
                // reason: callback gets index 0 and the report uses 101, the same number index 0
                // would give.
                Logger.info(tag + "用户传入的Context不是Activity,无法展示Dislike弹框,直接回调不感兴趣");
                if (callback != null) {
                    callback.onItemClick(0, "");
                } else {
                    Logger.error(tag + "DislikeDialog-onItemClick()被监听到,callback为空");
                }
                //dislike点击事件上报
                BiddingReporter.reportDislike(ad, 101, tag);
            }
        } catch (Throwable e) {
            Logger.error(tag + "showDislike()处理出现异常 : " + e);
        }
    }

    /**
     * 当前展示的Dislike弹框
     */
    public static DislikeDialog dislikeDialog;

    /**
     * @param activity          Activity
     * @param dislikeAdListener 点击dislike事件监听器
     */
    public static void showDislikeDialog(final Activity activity, DMTemplateAd.DislikeAdListener dislikeAdListener) {
        try {
            // The dialog needs both the config and a non-empty reason map. Missing either counts
            // as item 0 chosen, which through the wrapper in showDislikeDialogForAd is reported as
            // 101.
            AdConfig2 config = SdkRuntime.getAppConfigStore();
            final Map<Integer, String> dislikeFeedbackMap;
            final AdConfig2 finalConfig;
            if (config != null) {
                finalConfig = config;
                dislikeFeedbackMap = finalConfig.getDislikeReasons();
            } else {
                finalConfig = null;
                dislikeFeedbackMap = null;
            }
            final DMTemplateAd.DislikeAdListener finalDislikeAdListener = dislikeAdListener;

            if (finalConfig == null || dislikeFeedbackMap == null || dislikeFeedbackMap.isEmpty()) {
                Logger.error("");
                if (finalDislikeAdListener != null) {
                    finalDislikeAdListener.onItemClick(0, "");
                }
                return;
            }

            // The activity is checked here and again on the UI thread, since it may finish between
            // posting and running.
            if (!OpenUtils.checkActivity(activity)) {
                Logger.error("Activity 为空,打开Dislike弹框失败");
                if (finalDislikeAdListener != null) {
                    finalDislikeAdListener.onItemClick(0, "");
                }
                return;
            }

            //一定要在UI线程中执行，否则会出现异常
            activity.runOnUiThread(() -> {
                try {
                    // Any dialog already shown is dismissed first, so the static field holds at
                    // most one dialog.
                    dismissDislikeDialog();
                    if (!OpenUtils.checkActivity(activity)) {
                        if (finalDislikeAdListener != null) {
                            finalDislikeAdListener.onItemClick(0, "");
                        }
                        return;
                    }

                    dislikeDialog = new DislikeDialog(activity, finalConfig, finalDislikeAdListener);
                    //关闭后清空引用
                    dislikeDialog.setOnDismissListener(dialog -> {
                        dislikeDialog = null;
                    });
                    dislikeDialog.show();
                } catch (Throwable e) {
                    Logger.error("打开Dislike弹框异常: " + e);
                    if (finalDislikeAdListener != null) {
                        finalDislikeAdListener.onItemClick(0, "");
                    }
                    dismissDislikeDialog();
                }
            });
        } catch (Throwable e) {
            Logger.error("DislikeDialog显示异常 : " + e);
            if (dislikeAdListener != null) {
                dislikeAdListener.onItemClick(0, "");
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The separator is
     * appended to the base so "/d/dl2/x.apk" does not count as inside "/d/dl". An IOException
     * counts as outside, which makes callers fall back to the timestamp name.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String base = new File(dir, ".").getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clears the static reference even when dismiss throws, so a later showDislikeDialog starts
     * from an empty slot.
     */
    public static void dismissDislikeDialog() {
        try {
            if (dislikeDialog != null) {
                if (dislikeDialog.isShowing()) {
                    dislikeDialog.dismiss();
                }
                dislikeDialog = null;
            }
        } catch (Throwable e) {
            dislikeDialog = null;
        }
    }
    //endregion


}
