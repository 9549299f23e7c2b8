package com.bririvan.sdk.incentive;

import com.bririvan.sdk.device.Logger;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.model.AdClick;

import java.util.Collections;
import java.util.List;

/**
 * 竞价结果通知：竞价成功时请求广告下发的胜出通知地址
 */
public class BiddingReporter {

    public static void report(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean c2sStatus, String message) {
        if (ad == null || !c2sStatus) {
            return;
        }
        request(ad.getWinNoticeUrlList(), message + "竞价胜出通知");
    }

    /** 竞胜：请求胜出通知地址 */
    public static void reportWin(List<String> winNoticeUrls, long winPrice, String tag) {
        request(winNoticeUrls, tag + "竞胜通知(" + winPrice + ")");
    }

    /** 竞败：请求竞败通知地址 */
    public static void reportLoss(String lossNoticeUrl, long winPrice, DMAdBiddingCode code, String tag) {
        if (!TextUtils.isEmpty(lossNoticeUrl)) {
            request(Collections.singletonList(lossNoticeUrl), tag + "竞败通知(" + winPrice + "," + code + ")");
        }
    }

    /** 曝光：请求曝光监测地址 */
    public static void reportExposure(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String tag) {
        if (ad != null) {
            request(ad.getImpressionTrackingUrlList(), tag + "曝光上报");
        }
    }

    /** 点击：请求点击监测地址 */
    public static void reportClick(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick, boolean preventAutoDownload, String tag) {
        if (ad != null) {
            request(ad.getClickTrackingUrlList(), tag + "点击上报" + (adClick != null ? adClick : ""));
        }
    }

    /** 事件：请求该类型的事件监测地址 */
    public static void reportEvent(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int type, String tag) {
        ADPerfReporter.report(ad, type, 0, tag);
    }

    /** 不感兴趣：与关闭按钮直接关闭时相同的 101 事件 */
    public static void reportDislike(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int position, String tag) {
        reportEvent(ad, 101, tag + "不感兴趣(" + position + ")");
    }

    /** deeplink 唤起成功：请求 deeplink 监测地址 */
    public static void reportDeeplinkOpened(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        if (ad != null) {
            request(ad.getDpTrackingUrlList(), "deeplink唤起");
        }
    }

    public static void reportDeeplinkFailure(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String apiCode) {
        DebugLog2.log("deeplink唤起失败: " + apiCode);
    }

    /** code 为 0 表示唤起成功，duration 为唤起到切后台的时长 */
    public static void reportDeeplinkResult(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int code, String message, long duration) {
        DebugLog2.log("deeplink唤起结果: " + code + " " + message + " " + duration + "ms");
    }

    /** 安装包已下载完成 */
    public static void reportDownloadFinished(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DownloadListener listener) {
        if (listener != null) {
            listener.onDownloadComplete();
            listener.onInstallStart();
        }
    }

    /** 逐个请求监测地址；失败时记录 message + "失败" */
    static void request(List<String> urls, String message) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            HttpClient.getInstance().get(url, new HttpCallback() {
                @Override
                public void onSuccess(byte[] data) {
                }

                @Override
                public void onFailure(String msg) {
                    DebugLog2.log(message + "失败: " + msg);
                }
            });
        }
    }

    /** 摇一摇触发的点击：请求点击监测地址 */
    public static void reportShakeClick(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick, String tag) {
        reportClick(ad, adClick, false, tag + "摇一摇");
    }

    /** 摇一摇触发但不回调的点击：只记录 */
    public static void reportShakeIgnored(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick, String tag) {
        DebugLog2.log(tag + "摇一摇点击未回调: " + adClick);
    }

    /** 视频链接能否在线播放：http(s) 链接可以 */
    public static boolean isStreamSupported(String videoUrl, String tag) {
        boolean stream = videoUrl != null && (videoUrl.startsWith("http://") || videoUrl.startsWith("https://"));
        Logger.debug(tag + "在线播放: " + stream);
        return stream;
    }
}
