package com.bririvan.sdk.core;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.channel.AdAggregator;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.config.TimeoutConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 聚合开屏：向所有渠道并发请求，全部回调或超时后选出报价最高的广告
 */
public class SplashAdLoader2 extends AdAggregator {

    @Override
    public String getAggregatorName() {
        return "聚合开屏->";
    }

    public void loadAd(Context context, DMAdConfig config, List<BaseChannel> channels, DMSplashAdListener listener) {
        if (config == null || listener == null) {
            Logger.error(getAggregatorName() + "listener为空或config为空,广告请求取消");
            return;
        }
        codeId = config.getCodeId();
        AdReporter reporter = new AdReporter(context, channels, getAggregatorName());
        reporter.reportEvent(2001, codeId, getAggregatorName() + "发起广告请求->");
        CacheSlot slot = new CacheSlot();
        slot.timeoutTask = TimeoutScheduler.schedule(() -> finishBidding(slot, reporter, listener, "超时触发"),
                TimeoutConfig.connectTimeout, TimeUnit.MILLISECONDS);
        for (BaseChannel channel : channels) {
            SdkRuntime.getWorkerExecutor().execute(() -> channel.loadAd(context, config, reporter, new RenderCallback() {
                @Override
                public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker tracker) {
                    slot.ads.add(new AdRecord(channel, templateAd, tracker));
                    onChannelDone(channels.size(), slot, reporter, listener);
                }

                @Override
                public void onLoadFail(String message) {
                    Logger.error(getAggregatorName() + channel.getChannelName() + "->请求失败: " + message);
                    onChannelDone(channels.size(), slot, reporter, listener);
                }

                @Override
                public void onLoadCancel(String msg) {
                    onChannelDone(channels.size(), slot, reporter, listener);
                }

                @Override
                public void onRenderSuccess(DMTemplateAd ad, String channelName) {
                    listener.onRenderSuccess(ad);
                }

                @Override
                public void onRenderFail(int code, String message) {
                    listener.onRenderFail(code, message);
                }
            }));
        }
    }

    public final void onChannelDone(int total, CacheSlot slot, AdReporter reporter, DMSplashAdListener listener) {
        if (slot.attempts.incrementAndGet() >= total) {
            finishBidding(slot, reporter, listener, "全部渠道已返回");
        }
    }

    public final void finishBidding(CacheSlot slot, AdReporter reporter, DMSplashAdListener listener, String reason) {
        if (!slot.tryClaim()) {
            return;
        }
        slot.cancelTimeout();
        Logger.info(getAggregatorName() + "竞价开始: " + reason);
        AdRecord winner = selectWinner(slot.ads, getAggregatorName());
        if (winner == null || winner.getTemplateAd() == null) {
            reporter.reportEvent(2003, codeId, getAggregatorName() + "广告请求失败->");
            listener.onLoadFail(-6001, getAggregatorName() + "没有渠道返回广告");
            return;
        }
        reporter.reportAdEvent(2002, codeId, winner, getAggregatorName() + "广告请求成功->");
        listener.onLoadSuccess(winner.getTemplateAd());
    }
}
