/*
 * Gets a video for an ad from the cache, as a stream URL or by a fresh download, and reports the
 * outcome through VideoCallback and tracking events. The constructor stores the ad and reporting
 * fields, then on the SDK worker executor scans the video cache for a finished file whose name
 * starts with the encoded URL. A match calls onFileReady and stops. Otherwise, if streaming is
 * supported, onStreamReady is called and the download still runs in the background, with its
 * failures not passed on. Without streaming, the download is the only source and any failure
 * reaches onFailed. reportEvent packs the loader's fields and the ad's URLs, price and material
 * text into an impression event.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.ads.BaseAd;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.device.ConfigCache;
import com.bririvan.sdk.device.Encoder2;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.http.HttpMarker;
import com.bririvan.sdk.http.VideoDownloader;
import com.bririvan.sdk.incentive.BiddingReporter;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.report.ReportEvent;

import java.io.File;

/**
 * 多盟视频的下载器对象,加载前会先判断是否存在视频文件,之后是在线播放还是下载播放会进行处理
 */
public class VideoLoader {
    public interface VideoCallback {
        /**
         * needDownload false means onStreamReady was already called, so this file follows a stream
         * the caller may be playing.
         */
        void onFileReadyAutoPlay(File videoFile, boolean needDownload);

        void onFileReady(File videoFile);  //这个视频是文件下载,可以直接播放

        void onStreamReady(String url);  //这个视频是在线链接,需要自己去播放

        void onFailed(String msg); //视频下载失败或其他
    }

    public Context context;
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    public AdReporter eventReporter;
    public int materialType;
    public int adPosition;
    public int sequence;
    public boolean muted;
    public int duration;
    public String videoUrl;
    public VideoCallback callback;
    public String traceId;

    public VideoLoader(Context context, String videoUrl, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdReporter reporter, String traceId, int videoType, int sequence, boolean muted, int duration, String logTag, VideoCallback callback) {
        // Delegates with adPosition 0.
        this(context, videoUrl, ad, reporter, traceId, videoType, sequence, muted, duration, 0, logTag, callback);
    }

    public VideoLoader(Context context, String url, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdReporter reporter, String traceId, int videoType, int sequence, boolean muted, int duration, int position, String logTag, VideoCallback videoCallback) {
        this.callback = videoCallback; //先接收一下，避免fail()没地方回调

        try {
            // Returns before any field but callback is set, calling onFailed on the constructor's
            // thread.
            if (TextUtils.isEmpty(url)) {
                fail("视频链接为空,取消下载", logTag);
                return;
            }

            //基础对象
            this.context = context;
            this.ad = ad;
            this.eventReporter = reporter;
            this.adPosition = position;
            this.traceId = traceId;

            //基础参数
            this.materialType = videoType;
            this.sequence = sequence;
            this.muted = muted;
            this.duration = duration;
            this.videoUrl = url;

            // 使用SDK的线程池,先查找本地文件,再判断在线播放或下载
            SdkRuntime.getWorkerExecutor().execute(() -> {
                // Declared outside the try so the catch downloads with the value reached so far:
                // false if onStreamReady had already been called.
                String str = "";
                boolean isNeedDownload = true;

                try {
                    // An empty encoded name skips the cache scan and goes straight to streaming or
                    // download.
                    str = Encoder2.encodeUrl(videoUrl);  //可能为空,所以下面有判断
                    if (!TextUtils.isEmpty(str)) {
                        //查看是否有本地文件
                        File dir = ConfigCache.getVideoCacheDir(this.context);
                        if (dir.exists() && dir.isDirectory()) {
                            File[] items = dir.listFiles();
                            if (items != null && items.length > 0) {
                                for (File item : items) {
                                    if (item != null && item.exists()) {
                                        String name = item.getName();
                                        // Names ending in ".download" are skipped as unfinished.
                                        // The first file whose name starts with the encoded URL
                                        // wins, in listFiles order.
                                        if (!TextUtils.isEmpty(name) && !name.endsWith(".download") && name.startsWith(str)) {
                                            Logger.debug(logTag + "视频文件存在,不需要重新下载 : " + item.getAbsolutePath());
                                            if (callback != null) callback.onFileReady(item);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //流播放
                    if (callback != null && BiddingReporter.isStreamSupported(videoUrl, logTag)) {
                        Logger.debug(logTag + "支持在线播放");
                        callback.onStreamReady(this.videoUrl);
                        isNeedDownload = false;
                    }

                    // Called for both the stream path and the download-only path; only a cache hit
                    // skips it.
                    download(isNeedDownload, logTag);
                } catch (Throwable e) {
                    Logger.error("查找本地激励视频文件时出现异常 : " + e);
                    download(isNeedDownload, logTag);
                }
            });
        } catch (Throwable t) {
            fail("视频资源处理异常: " + t, logTag);
        }
    }

    public final void download(boolean isNeedDownload, final String logTag) {
        try {
            //视频下载过程中的事件
            VideoDownloader.download(context, videoUrl, new HttpMarker() {
                public void onSuccess(File file) {
                    try {
                        if (file != null && file.exists()) {
                            Logger.debug(logTag + "视频下载成功 : " + file.getAbsolutePath());
                            if (callback != null) callback.onFileReadyAutoPlay(file, isNeedDownload);
                            reportEvent(3005, logTag + "视频下载成功->");
                        } else {
                            Logger.error(logTag + "视频文件下载失败");
                            // Failure reaches the caller only when the download was the sole
                            // source; with a stream, the caller keeps playing it.
                            if (isNeedDownload) fail("下载的视频资源为空", logTag);
                            reportEvent(3006, logTag + "视频下载失败->");
                        }
                    } catch (Throwable e) {
                        if (isNeedDownload) fail("视频下载完成后处理异常: " + e, logTag);
                        reportEvent(3006, logTag + "视频下载失败->");
                    }
                }

                public void onFailure(String s) {
                    if (isNeedDownload) fail("视频下载失败 : " + s, logTag);
                    reportEvent(3006, logTag + "视频下载失败->");
                }
            });

            // The start event (3004) is sent only if the download call returns normally; a throw
            // goes to the catch, which reports no event.
            reportEvent(3004, logTag + "视频开始下载->");
        } catch (Throwable e) {
            if (isNeedDownload) fail("视频下载异常: " + e, logTag);
        }
    }

    //事件打点
    public final void reportEvent(int state, String tag) {
        try {
            // Without a reporter, the event is only logged and dropped.
            if (eventReporter == null) {
                DebugLog2.error(tag + "日志打点对象为空,事件取消上报");
                return;
            }

            ReportEvent params = new ReportEvent();
            params.type = "impression";
            params.eventType = state;
            params.traceId = traceId; //基准数据
            params.unionId = BaseAd.UNION_DOMOB_ID;

            //视频相关
            params.materialType = materialType; //视频类型
            params.muted = muted;  //是否静音
            params.sequence = sequence;
            params.adPosition = adPosition;
            params.duration = duration;
            params.impression = true;
            params.videoUrl = videoUrl;

            //ad对象层数据
            if (ad != null) {
                String deeplinkUrl = ad.getDeeplinkUrl();
                String downloadUrl = ad.getDownloadUrl();
                long bidPrice = ad.getBidPrice();

                params.landingUrl = ad.getLandingUrl();
                params.deeplinkUrl = deeplinkUrl;
                params.downloadUrl = downloadUrl;
                // hasDownload is true only when both the deeplink and download URLs are non-empty.
                params.hasDownload = !TextUtils.isEmpty(deeplinkUrl) && !TextUtils.isEmpty(downloadUrl);
                params.bidPrice = bidPrice;
                // ecpm takes the same value as the bid price.
                params.ecpm = bidPrice;

                //广告素材
                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
                //取material的标题和描述
                if (material != null) {
                    params.title = material.getTitle();
                    params.description = material.getDescription();
                } else {
                    DebugLog2.error(tag + "material对象为空,打点日志上传标题,描述无法获取");
                }
            } else {
                DebugLog2.error(tag + "ad对象为空,打点日志上传ad部分无法获取");
            }

            // 执行日志上传
            eventReporter.report(params.build(), tag);
        } catch (Throwable e) {
            DebugLog2.error(tag + "事件内容创建异常: " + e);
        }
    }

    public final void fail(String msg, final String logTag) {
        // With no callback, the failure is only logged.
        if(callback != null){
            callback.onFailed(msg);
        } else {
            Logger.error(logTag + "视频下载失败,无法回调,callback为空");
        }
    }
}
