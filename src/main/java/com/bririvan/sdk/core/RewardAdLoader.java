/*
 * Aggregates rewarded-video ads from several channels. A load first tries to serve an already
 * rendered ad for the same slot from the shared cache pool; otherwise requestAd sends the request
 * to every channel on the worker executor. Each channel answer bumps a per-round counter in a
 * CacheSlot. Bidding runs once, when all channels have answered or when the timeout fires,
 * whichever claims the slot first. A live round hands the winner to the listener and parks it in
 * the showing list until its render result arrives, while a cache round saves its records into the
 * cache pool. Serving an ad, or a live round that finds no ad, schedules a delayed cache round to
 * refill the pool.
 */
package com.bririvan.sdk.core;

import android.content.Context;

import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.ChannelAdCallback;
import com.bririvan.sdk.channel.AdAggregator;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.config.TimeoutConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RewardAdLoader extends AdAggregator {
    /**
     * Holds records from cache rounds and is shared by every instance and slot. The synchronized
     * wrapper only guards single calls, so each iteration here locks the list itself, which is
     * also the lock the wrapper uses.
     */
    public static final List<AdRecord> cachePool =
            Collections.synchronizedList(new ArrayList<AdRecord>());

    /**
     * Holds winners of live rounds that were handed to the listener before their render finished.
     * A record leaves once its render success or failure is forwarded.
     */
    public static final List<AdRecord> showingAds =
            Collections.synchronizedList(new ArrayList<AdRecord>());

    @Override
    public String getAggregatorName() {
        return "聚合激励视频->";
    }

    /**
     * Serves the first valid, rendered cache record whose position id equals the config's code id,
     * or else starts a live round. Example: the pool holds [invalid, slot B rendered, slot A
     * unrendered, slot A rendered] and slotId is A. The first record is removed, the next two are
     * skipped, and the fourth is served and removed.
     */
    public void loadRewardAd(Context context, DMAdConfig config, List<BaseChannel> channels, DMRewardAdListener listener) {
        try {
            // Without a config or listener the call only logs, and nothing is reported through a
            // listener or helper.
            if (config == null || listener == null) {
                Logger.error(getAggregatorName() + "listener为空或config为空,广告请求取消");
                return;
            }
            // slotId is an instance field that requestAd and the reports read later, so it must be
            // set before either runs.
            slotId = config.getCodeId();
            synchronized (getCachePool()) {
                if (getCachePool().size() > 0) {
                    Logger.info(getAggregatorName() + "缓存池目前存在 " + getCachePool().size() + " 条广告 : " + getCachePool());
                    Iterator<AdRecord> iterator = getCachePool().iterator();
                    AdRecord ad;
                    while (iterator.hasNext()) {
                        ad = iterator.next();
                        if (ad == null || !ad.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        if (!ad.getAdPositionId().equals(slotId)) {
                            continue;
                        }
                        // Unrendered records stay in the pool so they can be served once
                        // onRenderSuccess flags them.
                        if (!ad.isRewardRendered()) {
                            continue;
                        }
                        DMTemplateAd templateAd = ad.getTemplateAd();
                        // A record without an ad object can never be served, so it is purged like
                        // an invalid one.
                        if (templateAd == null) {
                            iterator.remove();
                            continue;
                        }
                        Logger.info(getAggregatorName() + "缓存池存在该广告位,渠道: " + ad.getChannelName() + " ,报价: " + ad.getBidPrice());
                        // onLoadSuccess runs on the caller's thread while the pool lock is still
                        // held.
                        listener.onLoadSuccess(templateAd);
                        // the cached ad is already rendered, so report rendering right after the load
                        SdkRuntime.getHandler().postDelayed(() -> {
                            if (listener != null) {
                                listener.onRenderSuccess(templateAd);
                            }
                        }, 100);
                        // Removing the record keeps the same cached ad from being served twice,
                        // and a refill round is then queued to replace it.
                        iterator.remove();
                        scheduleCacheLoad(context, config, channels, listener);
                        return;
                    }
                }
            }
            Logger.info(getAggregatorName() + "缓存池没有该广告位,重新请求广告");
            requestAd(context, config, channels, listener, false);
        } catch (Throwable e) {
            // Any exception, including one thrown by the listener's own onLoadSuccess, ends in
            // onLoadFail with -6001.
            if (listener != null) {
                ErrorCodes.getErrorCode();
                listener.onLoadFail(-6001, getAggregatorName() + "广告处理出现异常 : " + e);
            }
        }
    }

    /**
     * Starts one bidding round. A fresh CacheSlot collects this round's records, and the timeout
     * task is armed before any channel starts so a slow round still ends. With an empty channel
     * list no channel ever answers, so only the timeout triggers bidding, which then finds no ads.
     */
    public final void requestAd(Context context, DMAdConfig config, List<BaseChannel> channels, DMRewardAdListener listener, boolean isCache) {
        AdReporter oAdInfoReportHelper = new AdReporter(context, channels, getAggregatorName());
        try {
            oAdInfoReportHelper.reportEvent(2001, slotId, getAggregatorName() + "发起广告请求->");
            CacheSlot cacheSlot = new CacheSlot();
            // The channel count is captured once, and onChannelLoaded compares the answer counter
            // against it.
            int count = channels.size();
            cacheSlot.timeoutTask = TimeoutScheduler.schedule(() -> processBidding(context, config, channels,
                            isCache,
                            cacheSlot,
                            oAdInfoReportHelper,
                            listener,
                            "超时触发"),
                    TimeoutConfig.adShowTimeout, TimeUnit.MILLISECONDS);
            oAdInfoReportHelper.markStart();
            for (BaseChannel channel : channels) {
                SdkRuntime.getWorkerExecutor().execute(() -> loadChannel(
                        channel,
                        context,
                        config,
                        oAdInfoReportHelper,
                        isCache,
                        cacheSlot,
                        count,
                        channels,
                        listener
                ));
            }
        } catch (Throwable e) {
            reportLoadFail(oAdInfoReportHelper,
                    isCache,
                    listener,
                    getAggregatorName() + "广告load异常 : " + e);
        }
    }

    /**
     * Every load outcome (success, failure, cancel or a throw from the load call) ends in
     * onChannelLoaded, so the round's counter advances. Render callbacks do not count as answers.
     */
    private void loadChannel(
            BaseChannel channel,
            Context context,
            DMAdConfig config,
            AdReporter helper,
            boolean isCache,
            CacheSlot slot,
            int count,
            List<BaseChannel> channels,
            DMRewardAdListener listener
    ) {
        String channelName = channel.getChannelName();
        try {
            channel.loadRewardVideoAd(context, config, helper, isCache,
                    new ChannelAdCallback() {
                        @Override
                        public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker channelAdTracker) {
                            try {
                                // Third-party channels bidding below 2 are dropped from bidding
                                // but still counted as answered. For example, price 1 only logs
                                // and adds nothing, while price 2 is added.
                                if (isThirdParty(channelName) && templateAd.getBidPrice() < 2) {
                                    Logger.error(getAggregatorName() + channelName + "->广告原价低于2分钱,不参与竞价,广告请求失败, price = " + templateAd.getBidPrice());
                                } else {
                                    slot.ads.add(new AdRecord(channel, templateAd, channelAdTracker));
                                }
                            } catch (Throwable e) {
                                Logger.error(channelName + "激励视频->onLoadSuccess处理异常: " + e);
                            } finally {
                                // This sits in finally so that a failing record build still counts
                                // this channel as answered.
                                onChannelLoaded(context, config, count, channels, isCache, slot, helper, listener);
                            }
                        }

                        @Override
                        public void onLoadFail(String message) {
                            Logger.error(getAggregatorName() + "请求失败的渠道: " + channelName);
                            onChannelLoaded(context, config, count, channels, isCache, slot, helper, listener);
                        }

                        @Override
                        public void onLoadCancel(String msg) {
                            Logger.error(getAggregatorName() + "请求取消的渠道: " + channelName + ", msg : " + msg);
                            onChannelLoaded(context, config, count, channels, isCache, slot, helper, listener);
                        }

                        // Marks the render in the round's record for this channel, matched by
                        // channel identity, and in any pool record holding the same ad object,
                        // matched by reference. Flagging the round first lets bidding that has not
                        // run yet forward the render itself through notifyRenderSuccess. A render
                        // that arrives after bidding finds the winner in the showing list instead.
                        @Override
                        public void onRenderSuccess(DMTemplateAd ad, String channelName) {
                            Logger.debug(getAggregatorName() + "是否请求缓存池广告: " + isCache + " ,渲染成功的渠道: " + channelName);
                            if (slot.ads.size() > 0) {
                                synchronized (slot.ads) {
                                    for (AdRecord adRecord : slot.ads) {
                                        if (adRecord != null && adRecord.getChannel() == channel) {
                                            adRecord.setRewardRendered(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            // A cache round only flags the pool record so it can be served later,
                            // and the listener is not called.
                            if (isCache) {
                                if (getCachePool() != null && getCachePool().size() > 0) {
                                    synchronized (getCachePool()) {
                                        Iterator<AdRecord> iterator = getCachePool().iterator();
                                        while (iterator.hasNext()) {
                                            AdRecord adRecord = iterator.next();
                                            if (adRecord == null) {
                                                continue;
                                            }
                                            if (adRecord.getTemplateAd() == ad) {
                                                adRecord.setRewardRendered(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Only a winner still waiting in the showing list gets its render
                                // forwarded, and renders of losing channels find nothing here.
                                // Forwarding removes the record and queues a refill, as when the
                                // winner was already rendered at bidding.
                                if (getShowingAds() != null && getShowingAds().size() > 0) {
                                    Logger.debug(getAggregatorName() + "竞价成功的广告池 : " + getShowingAds());
                                    synchronized (getShowingAds()) {
                                        Iterator<AdRecord> iterator = getShowingAds().iterator();
                                        while (iterator.hasNext()) {
                                            AdRecord adRecord = iterator.next();
                                            if (adRecord != null && adRecord.getTemplateAd() == ad) {
                                                adRecord.setRewardRendered(true);
                                                if (listener != null) {
                                                    listener.onRenderSuccess(adRecord.getTemplateAd());
                                                } else {
                                                    Logger.error(getAggregatorName() + "渲染完成,但是回调监听为空,无法回调");
                                                }
                                                iterator.remove();
                                                scheduleCacheLoad(context, config, channels, listener);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A cache round removes the first pool record from this channel, matched
                        // by channel only. A live round drops the channel from the round and, if
                        // it had already won, forwards the failure.
                        @Override
                        public void onRenderFail(int code, String message) {
                            Logger.error(getAggregatorName() + "渲染失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + isCache);
                            if (isCache) {
                                if (getCachePool() != null && getCachePool().size() > 0) {
                                    synchronized (getCachePool()) {
                                        Iterator<AdRecord> iterator = getCachePool().iterator();
                                        while (iterator.hasNext()) {
                                            AdRecord record = iterator.next();
                                            if (record != null && channel == record.getChannel()) {
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Dropped from the round under the showing lock, so bidding that
                                // has not chosen a winner yet cannot pick this channel.
                                synchronized (getShowingAds()) {
                                    synchronized (slot.ads) {
                                        Iterator<AdRecord> slotIterator = slot.ads.iterator();
                                        while (slotIterator.hasNext()) {
                                            AdRecord record = slotIterator.next();
                                            if (record != null && channel == record.getChannel()) {
                                                slotIterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Matching is by channel identity. A winner from this channel gets
                                // onRenderFail and leaves the showing list.
                                if (getShowingAds() != null && getShowingAds().size() > 0) {
                                    synchronized (getShowingAds()) {
                                        Iterator<AdRecord> iterator = getShowingAds().iterator();
                                        while (iterator.hasNext()) {
                                            AdRecord record = iterator.next();
                                            if (record != null && channel == record.getChannel()) {
                                                if (listener != null) {
                                                    listener.onRenderFail(code, message);
                                                }
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        } catch (Throwable e) {
            // A throw from the channel's load call still counts as an answer, so the round can
            // finish without waiting for the timeout.
            Logger.error(channelName + "->激励视频请求异常: " + e);
            onChannelLoaded(context, config, count, channels, isCache, slot, helper, listener);
        }
    }

    /**
     * Counts answers atomically. With three channels, the third answer makes the counter 3, and 3
     * >= 3 triggers bidding. Because the test is >=, any extra answers also call processBidding,
     * where tryClaim turns them away.
     */
    public final void onChannelLoaded(Context context, DMAdConfig config, int count, List<BaseChannel> channels, boolean isCache, CacheSlot slot, AdReporter helper, DMRewardAdListener listener) {
        if (slot.attempts.incrementAndGet() >= count) {
            processBidding(context, config, channels, isCache, slot, helper, listener, "所有渠道都请求完成");
        }
    }

    /**
     * Decides the round once. A cache round hands all records to saveToCache for the pool. A live
     * round picks a winner under the showing lock, reports load success, and either forwards
     * render success at once or leaves the winner in the showing list for the render callback.
     */
    public final void processBidding(Context context, DMAdConfig config, List<BaseChannel> channels, boolean isCache, CacheSlot slot, AdReporter oAdInfoReportHelper, DMRewardAdListener listener, String reason) {
        try {
            // bidding runs only once, either on timeout or when all channels have answered
            if (!slot.tryClaim()) {
                Logger.error(getAggregatorName() + reason + "竞价逻辑已执行过,跳过");
                return;
            }
            Logger.info(getAggregatorName() + reason + ",开始处理竞价");
            // Cancelling the timeout after the all-answered claim spares the timer a later run; if
            // it still fires, tryClaim rejects it.
            slot.cancelTimeout();
            if (isCache) {
                saveToCache(slot.ads, cachePool, config, oAdInfoReportHelper, getAggregatorName() + "缓存广告");
            } else if (listener != null) {
                if (slot.ads.size() > 0) {
                    // Selection, load and render forwarding hold the showing lock, so a render
                    // callback on another thread sees either no winner or a finished hand-off.
                    synchronized (getShowingAds()) {
                        AdRecord bestAd = selectWinner(slot.ads, getAggregatorName());
                        if (bestAd != null) {
                            // The winner is added before onLoadSuccess and the render check so
                            // that, if it is not yet rendered, the record is already where
                            // onRenderSuccess looks for it.
                            getShowingAds().add(bestAd);
                            listener.onLoadSuccess(bestAd.getTemplateAd());
                            boolean rendered = notifyRenderSuccess(bestAd, listener);
                            if (rendered) {
                                Logger.info(reason + "在竞价完成时,当前竞胜的渠道已渲染完成");
                                // The render was already forwarded, so nothing is left to wait
                                // for.
                                getShowingAds().remove(bestAd);
                                scheduleCacheLoad(context, config, channels, listener);
                            } else {
                                Logger.debug(reason + "在竞价完成时,当前竞胜的渠道未渲染完成");
                            }
                            if (oAdInfoReportHelper != null) {
                                oAdInfoReportHelper.reportAdEvent(2002, slotId, bestAd, getAggregatorName() + "广告请求成功->");
                            }
                        } else {
                            // Both the no-winner case and the no-ads case below report a failure
                            // to the listener and still queue a refill.
                            reportLoadFail(oAdInfoReportHelper, false, listener, "未请求到有效广告");
                            scheduleCacheLoad(context, config, channels, listener);
                        }
                    }
                } else {
                    reportLoadFail(oAdInfoReportHelper, false, listener, "所有渠道都未请求到有效广告");
                    scheduleCacheLoad(context, config, channels, listener);
                }
            } else {
                // Without a listener, the failure is only reported through the helper.
                reportLoadFail(oAdInfoReportHelper, false, null, getAggregatorName() + "无法回调,callback为空");
            }
        } catch (Throwable e) {
            // isCache is passed on, so a failure in a cache round only logs.
            reportLoadFail(oAdInfoReportHelper, isCache, listener, "广告请求完成后处理异常: " + e);
        }
    }

    /**
     * Cache rounds only log, while live rounds get onLoadFail with -6001. Event 2003 is reported
     * in both cases whenever a helper exists.
     */
    public final void reportLoadFail(AdReporter oAdInfoReportHelper, boolean isCache, DMRewardAdListener listener, String msg) {
        if (isCache) {
            Logger.error(getAggregatorName() + msg);
        } else {
            if (listener != null) {
                ErrorCodes.getErrorCode();
                listener.onLoadFail(-6001, msg);
            }
        }
        if (oAdInfoReportHelper != null) {
            oAdInfoReportHelper.reportEvent(2003, slotId, getAggregatorName() + "广告请求失败->");
        }
    }

    /**
     * Returns true only when the record is flagged rendered and the listener has received
     * onRenderSuccess. processBidding treats false as the signal to keep the winner waiting in the
     * showing list.
     */
    public final boolean notifyRenderSuccess(AdRecord record, DMRewardAdListener listener) {
        if (record != null && record.isRewardRendered()) {
            if (listener != null) {
                listener.onRenderSuccess(record.getTemplateAd());
                return true;
            } else {
                Logger.error(getAggregatorName() + "渲染完成,但是回调监听为空,无法回调");
                return false;
            }
        }
        return false;
    }

    // refills the cache pool in the background after a delay
    public final void scheduleCacheLoad(Context context, DMAdConfig config, List<BaseChannel> channels, DMRewardAdListener listener) {
        // The delay is TimeoutConfig.maxAdCount read as seconds. The listener is passed along, but
        // no cache-round path in this class calls it.
        SdkRuntime.getTimerExecutor().schedule(() -> {
            Logger.error(getAggregatorName() + "===========开始异步请求缓存广告===========");
            requestAd(context, config, channels, listener, true);
        }, TimeoutConfig.maxAdCount, TimeUnit.SECONDS);
    }

    /**
     * A raw-typed accessor that returns the shared list itself, so callers can lock on it while
     * iterating.
     */
    public static List getCachePool() {
        return cachePool;
    }

    public static List getShowingAds() {
        return showingAds;
    }
}
