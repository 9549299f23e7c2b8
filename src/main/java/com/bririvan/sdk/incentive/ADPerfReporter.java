package com.bririvan.sdk.incentive;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.http.HttpClient;

/**
 * 视频播放事件上报：请求广告下发的同类型事件监测地址
 */
public class ADPerfReporter {

    public static void report(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, int type, int progress, String message) {
        if (ad == null) {
            return;
        }
        for (DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack track : ad.getEventTrackList()) {
            if (track.getType() != type) {
                continue;
            }
            for (String url : track.getUrlList()) {
                HttpClient.getInstance().get(url, new HttpCallback() {
                    @Override
                    public void onSuccess(byte[] data) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        DebugLog2.log(message + progress + "% 上报失败: " + msg);
                    }
                });
            }
        }
    }
}
