package com.bririvan.sdk.incentive;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.http.HttpClient;

/**
 * 竞价结果通知：竞价成功时请求广告下发的胜出通知地址
 */
public class BiddingReporter {

    public static void report(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, boolean c2sStatus, String message) {
        if (ad == null || !c2sStatus) {
            return;
        }
        for (String url : ad.getWinNoticeUrlList()) {
            HttpClient.getInstance().get(url, new HttpCallback() {
                @Override
                public void onSuccess(byte[] data) {
                }

                @Override
                public void onFailure(String msg) {
                    DebugLog2.log(message + "竞价胜出通知失败: " + msg);
                }
            });
        }
    }
}
