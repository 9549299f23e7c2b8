/*
 * Serves interstitial template ads for a slot. It first tries to reuse a matching record from a
 * static pool shared by every instance, and otherwise requests all channels in parallel. Results
 * gather in a per-round CacheSlot, which is resolved either when every channel has reported back
 * or when a timer fires. A normal round gives the winning ad to the listener and then starts a
 * background cached round. A cached round stores its results in the pool for the next loadAd. The
 * inherited slotId is overwritten by each loadAd and read by every later report.
 */
package com.bririvan.sdk.core;

import android.content.Context;

import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.channel.AdAggregator;
import com.bririvan.sdk.channel.AdAggregator.CacheSlot;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.config.TimeoutConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InterstitialAggregator extends AdAggregator {

    /**
     * Shared across all instances. Iteration must hold the list's own lock, as loadAd does,
     * because the synchronized wrapper only guards single calls.
     */
    public static final List<AdRecord> cachePool = Collections.synchronizedList(new ArrayList<>());

    public void loadAd(final Context context, final DMAdConfig config, final List<BaseChannel> channels, final DMLoadTemplateAdListener listener) {
        try {
            if (config == null || listener == null) {
                Logger.b("聚合插屏->listener为空或config为空,广告请求取消");
                return;
            }
            // Set before the pool scan so that the comparison below and all later reports in this
            // round use this config's code id.
            slotId = config.getCodeId();
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    Logger.d("聚合插屏->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    Iterator<AdRecord> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        AdRecord tmpAdRecord = iterator.next();
                        // Stale or null records are pruned while scanning, even when they belong
                        // to other slots.
                        if (tmpAdRecord == null || !tmpAdRecord.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        if (tmpAdRecord.getAdPositionId().equals(slotId)) {
                            DMTemplateAd cachedAd = tmpAdRecord.getTemplateAd();
                            if (cachedAd == null) {
                                iterator.remove();
                                continue;
                            }

                            Logger.d("聚合插屏->缓存池存在该广告位,渠道: " + tmpAdRecord.getChannelName() + " ,报价: " + tmpAdRecord.getBidPrice());
                            // The listener is called while the pool lock is still held, so a slow
                            // callback delays other threads that use the pool.
                            listener.onSuccess(cachedAd);
                            //移除缓存池
                            iterator.remove();
                            //异步继续请求
                            loadCachedAsync(context, config, channels, listener);
                            return;
                        }
                    }
                }
            }

            Logger.d("聚合插屏->缓存池没有该广告位,重新请求广告");
            // Passing false means the winner goes to the listener rather than into the pool.
            requestAds(context, config, channels, listener, false);
        } catch (Throwable throwable) {
            // Any throwable from the pool scan or the request setup is turned into onFailed,
            // provided a listener exists.
            if (null != listener) {
                ErrorCodes.getErrorCode();
                listener.onFailed(-6001, "聚合插屏->广告处理出现异常 : " + throwable);
            }
        }
    }

    public final void requestAds(final Context context, final DMAdConfig config, final List<BaseChannel> channels, final DMLoadTemplateAdListener listener, final boolean bCached) {
        // One reporter per round, shared by the timeout task and every channel callback.
        final AdReporter adReporter = new AdReporter(context, channels, "聚合插屏->");

        try {
            adReporter.report(2001, slotId, "聚合插屏->发起广告请求->");

            final CacheSlot cacheSlot = new CacheSlot();
            // Captured once. Each channel must call onChannelDone exactly once for the count to
            // reach it; with 3 channels, the third call sees 3 >= 3. With an empty list no channel
            // task runs, so only the timeout resolves the round.
            final int totalChannelCount = channels.size();

            //超时兜底
            cacheSlot.timeoutTask = AdAggregator.timerExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Fallback path: resolves with whatever ads have arrived if some channels
                    // never answer within TimeoutConfig.adLoadTimeout milliseconds.
                    resolveBids(context, config, channels, bCached, cacheSlot, adReporter, listener, "超时触发");
                }
            }, TimeoutConfig.adLoadTimeout, TimeUnit.MILLISECONDS);

            //上报开始
            adReporter.start();

            //task submit
            for (final BaseChannel channel : channels) {
                // Each channel request runs on the worker executor, so callbacks can arrive on
                // different threads and in any order.
                SdkRuntime.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        requestChannel(channel, context, config, adReporter, bCached, cacheSlot, totalChannelCount, channels, listener);
                    }
                });
            }
        } catch (Throwable throwable) {
            reportFailure(adReporter, bCached, listener, "聚合插屏->广告load异常 : " + throwable);
        }
    }

    private void requestChannel(final BaseChannel channel, final Context context, final DMAdConfig config, final AdReporter adReporter, final boolean bCached, final CacheSlot cacheSlot, final int totalChannelCount, final List<BaseChannel> channels, final DMLoadTemplateAdListener listener) {
        final String channelName = channel.getChannelName();
        try {
            channel.loadInterstitialAd(context, config, adReporter, bCached, new LoadCallback() {

                @Override
                public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker tracker) {
                    try {
                        // Third-party bids below 2 are dropped. For example, a bid of 1 adds
                        // nothing, but the finally block still counts the channel as done.
                        if (isThirdParty(channelName) && templateAd.getBidPrice() < 2) {
                            Logger.b(channelName + "->聚合插屏->原价低于2分钱,不参与竞价,广告请求失败, price = " + templateAd.getBidPrice());
                        } else {
                            cacheSlot.ads.add(new AdRecord(channel, templateAd, tracker));
                        }
                    } catch (Throwable throwable) {
                        Logger.b(channelName + "聚合插屏->onLoadSuccess处理异常: " + throwable);
                    } finally {
                        // In finally, so a throwing getBidPrice or add still advances the count.
                        onChannelDone(context, config, totalChannelCount, channels, bCached, cacheSlot, adReporter, listener);
                    }
                }

                @Override
                public void onLoadFailed(String s) {
                    Logger.b("聚合插屏->请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + bCached);
                    onChannelDone(context, config, totalChannelCount, channels, bCached, cacheSlot, adReporter, listener);
                }

                @Override
                public void onLoadCancelled(String s) {
                    Logger.b("聚合插屏->请求取消的渠道: " + channelName + ", msg : " + s);
                    onChannelDone(context, config, totalChannelCount, channels, bCached, cacheSlot, adReporter, listener);
                }
            });
        } catch (Throwable throwable) {
            Logger.b(channelName + "->聚合插屏->请求异常: " + throwable);
            // A synchronous throw from loadInterstitialAd is counted too, so one broken channel
            // cannot stall the round until the timeout.
            onChannelDone(context, config, totalChannelCount, channels, bCached, cacheSlot, adReporter, listener);
        }
    }

    public final void onChannelDone(final Context context, final DMAdConfig config, final int totalChannelCount, final List<BaseChannel> channels, final boolean bCached, final CacheSlot cacheSlot, final AdReporter adReporter, final DMLoadTemplateAdListener listener) {
        // Using >= means any extra calls past the total also reach resolveBids, where the claim
        // check filters them.
        if (cacheSlot.attempts.incrementAndGet() >= totalChannelCount) {
            resolveBids(context, config, channels, bCached, cacheSlot, adReporter, listener, "所有渠道都请求完成");
        }
    }

    public final void resolveBids(final Context context, final DMAdConfig config, final List<BaseChannel> channels, final boolean bCached, final CacheSlot cacheSlot, final AdReporter adReporter, final DMLoadTemplateAdListener listener, final String reason) {
        try {
            // The timeout task and the final onChannelDone can both arrive here. Resolution
            // continues only when tryClaim returns true.
            if (!cacheSlot.tryClaim()) {
                Logger.b("聚合插屏->" + reason + "竞价逻辑已执行过,跳过");
                return;
            }

            Logger.d("聚合插屏->" + reason + ",开始处理竞价");
            // Once resolution is under way, the pending timeout task is no longer needed.
            cacheSlot.cancelTimeout();
            // A cached round stores its ads in the pool and does not call the listener.
            if (bCached) {
                //缓存广告
                saveToCache(cacheSlot.ads, cachePool, config, adReporter, "聚合插屏->缓存广告");
            } else {
                if (listener != null) {
                    if (cacheSlot.ads.size() > 0) {
                        final AdRecord winner = selectWinner(cacheSlot.ads, "聚合插屏->");
                        if (winner != null) {
                            listener.onSuccess(winner.getTemplateAd());
                            if (adReporter != null) {
                                adReporter.report(2002, slotId, winner, "聚合插屏->广告请求成功->");
                            }
                        } else {
                            reportFailure(adReporter, false, listener, "未请求到有效广告");
                        }
                    } else {
                        reportFailure(adReporter, false, listener, "所有渠道都未请求到有效广告");
                    }
                } else {
                    reportFailure(adReporter, false, null, "callback为空,插屏广告无法回调");
                }
                //load cached
                loadCachedAsync(context, config, channels, listener);
            }
        } catch (Throwable throwable) {
            reportFailure(adReporter, bCached, listener, "广告请求完成后处理异常: " + throwable);
        }
    }

    /**
     * Cached rounds only log, because nobody is waiting on the listener. Failure report 2003 is
     * sent for both kinds of round.
     */
    public final void reportFailure(final AdReporter adReporter, final boolean bCached, final DMLoadTemplateAdListener listener, final String reason) {
        if (bCached) {
            Logger.b("聚合插屏->" + reason);
        } else if (listener != null) {
            ErrorCodes.getErrorCode();
            listener.onFailed(-6001, reason);
        }
        if (adReporter != null) {
            adReporter.report(2003, slotId, "聚合插屏->广告请求失败->");
        }
    }

    /**
     * Starts a cached round on a worker thread. In this class's code the listener passed here is
     * never notified during that round.
     */
    public final void loadCachedAsync(final Context context, final DMAdConfig config, final List<BaseChannel> channels, final DMLoadTemplateAdListener listener) {
        SdkRuntime.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Logger.b("聚合插屏->===========开始异步请求缓存广告===========");
                requestAds(context, config, channels, listener, true);
            }
        });
    }

    @Override
    public String getAggregatorName() {
        // The same prefix appears in this class's log messages and in the reporter tag.
        return "聚合插屏->";
    }
}
