package com.bririvan.sdk.incentive;

import com.bririvan.sdk.common.proto.DMAdsApi;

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
            BiddingReporter.request(track.getUrlList(), message + progress + "% 上报");
        }
    }
}
