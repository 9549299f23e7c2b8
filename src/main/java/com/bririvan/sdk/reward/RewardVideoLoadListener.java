/*
 * Receives the kwad SDK's rewarded video load results for one RewardVideoController and writes
 * them into it. The result callback validates and prices the first ad, stores prices on the ad
 * slot and reports onLoadSuccess; the later material-loaded callback marks the tracker ready and
 * reports onRenderSuccess.
 */
package com.bririvan.sdk.reward;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import com.bririvan.sdk.device.Logger;

import java.util.List;

/**
 * 快手激励视频广告加载回调
 */
public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

    private final RewardVideoController controller;

    public RewardVideoLoadListener(RewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(int code, String msg) {
        // 加载失败
        Logger.error("激励视频广告请求失败, code= " + code + " ,msg= " + msg);
        // The SDK's error code is only logged; the callback receives just the message.
        if (controller.renderCallback != null) {
            controller.renderCallback.onLoadFail(msg);
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
        try {
            // A missing render callback is treated like an empty result, so nothing is stored or
            // priced.
            if (list == null || list.isEmpty() || controller.renderCallback == null) {
                controller.notifyLoadFailure("广告列表为空");
                return;
            }
            // Only the first ad in the list is kept; any others are ignored.
            controller.rewardVideoAd = list.get(0);
            if (controller.rewardVideoAd == null || controller.tracker == null) {
                controller.notifyLoadFailure("广告获取失败");
                return;
            }
            int ecpm = controller.rewardVideoAd.getECPM();
            // An ecpm of 0 or a negative value is rejected before any price is computed or stored.
            if (ecpm < 1) {
                controller.notifyLoadFailure("原价低于1分钱,请求失败, ecpm = " + ecpm);
                return;
            }
            int rate = 0;
            if (controller.adSlot != null) {
                rate = controller.adSlot.getProfitRate();
            }
            // The scaled price is computed even without a slot, using a rate of 0.
            long calcPrice = controller.netPrice(ecpm, rate);
            if (controller.adSlot != null) {
                controller.adSlot.setOriginalPrice(ecpm);
                controller.adSlot.setNetPrice(calcPrice);
                controller.adSlot.setOfferTime(controller.currentOffer());
            }
            Logger.info("激励视频原价 = " + ecpm + " 分,现价 = " + calcPrice + " 分");
            // The bid price is set on the tracker before onLoadSuccess, so the callback sees the
            // priced tracker.
            controller.tracker.setBidPrice(calcPrice);
            controller.renderCallback.onLoadSuccess(controller.tracker, controller.adSlot);
        } catch (Throwable t) {
            controller.notifyLoadFailure("请求处理异常: " + t);
        }
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        if (controller.renderCallback != null) {
            // The list argument is not read; readiness is judged from the ad kept by
            // onRewardVideoResult.
            if (controller.tracker != null && controller.rewardVideoAd != null && controller.rewardVideoAd.isAdEnable()) {
                // 广告物料下载成功
                Logger.info("激励视频资源下载完成");
                // Ready is set before onRenderSuccess so the tracker already reports ready when
                // the callback runs.
                controller.tracker.setReady(true);
                controller.renderCallback.onRenderSuccess(controller.tracker, "快手");
            } else {
                controller.failRender("渠道返回的激励视频广告为空,无法渲染");
            }
        }
    }
}
