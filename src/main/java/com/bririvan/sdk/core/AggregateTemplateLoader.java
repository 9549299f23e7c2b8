/*
 * Serves template feed ads for a code id, first from a static pool of prefetched AdRecord entries
 * and otherwise by asking every channel in parallel. loadAggregate scans the pool. On a hit it
 * returns the cached ad and starts a background refill. On a miss it calls requestAds, which arms
 * a timeout and submits one worker task per channel. Each channel reply goes through
 * onChannelDone, and either the last reply or the timeout reaches finishBidding, guarded by the
 * shared CacheSlot. A normal round answers the listener and then starts a cache round, while a
 * cache round only stores ads in the pool.
 */
package com.bririvan.sdk.core;

import android.content.Context;

import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.channel.AdAggregator;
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

/**
 * 聚合模版信息
 */
public class AggregateTemplateLoader extends AdAggregator {
    /**
     * Shared by every instance and thread, and filled only by cache rounds. A synchronized list
     * locks single calls only, so iterating it needs the list's own lock, as loadAggregate takes.
     */
    public static final List<AdRecord> cachePool = Collections.synchronizedList(new ArrayList<>());

    /**
     * 加载聚合模版
     */
    public void loadAggregate(final Context context, final DMAdConfig adConfig, final List<BaseChannel> activeChannels, final DMLoadTemplateAdListener listener) {
        try {
            // A null config or listener ends the call quietly, so nothing is requested and no
            // callback fires.
            if (adConfig == null || listener == null) {
                Logger.b("聚合模版信息流->listener为空或config为空,广告请求取消");
                return;
            }
            // codeId is kept on the instance and read later whenever events 2001, 2002 and 2003
            // are reported for this round.
            codeId = adConfig.getCodeId();
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    Logger.d("聚合模版信息流->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    // Walk the pool under its lock, dropping null or expired entries (isValid
                    // false) on the way; the first entry for this code id is used, whatever its
                    // price.
                    Iterator<AdRecord> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        AdRecord adInfo = iterator.next();
                        if (adInfo == null || !adInfo.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        if (adInfo.getAdPositionId().equals(codeId)) {
                            DMTemplateAd templateAd = adInfo.getTemplateAd();
                            if (templateAd == null) {
                                // A record for this position without an ad is discarded, and the
                                // scan goes on looking for another match.
                                iterator.remove();
                                continue;
                            }
                            Logger.d("聚合模版信息流->缓存池存在该广告位,渠道: " + adInfo.getChannelName() + " ,报价: " + adInfo.getBidPrice());
                            // The ad is handed out and removed, so each cached ad is served at
                            // most once, and a cache round then refills the pool for the next
                            // call.
                            listener.onSuccess(templateAd);
                            iterator.remove();
                            loadFromCacheAsync(context, adConfig, activeChannels, listener);
                            return;
                        }
                    }
                }
            }
            Logger.d("聚合模版信息流->缓存池没有该广告位,重新请求广告");
            // Miss path: isCache is false, so the result of this round goes to the listener.
            requestAds(context, adConfig, activeChannels, listener, false);
        } catch (Throwable th) {
            // Any exception on this path, including one thrown from a listener callback, becomes
            // onFailed with code -6001 and the exception text.
            if (listener != null) {
                ErrorCodes.getErrorCode();
                listener.onFailed(-6001, "聚合模版信息流->广告处理出现异常 : " + th);
            }
        }
    }

    /**
     * 请求聚合模版广告
     */
    public final void requestAds(final Context context, final DMAdConfig adConfig, final List<BaseChannel> allChannels, final DMLoadTemplateAdListener listener, final boolean isCache) {
        // One reporter per round, shared by every channel task and by finishBidding.
        final AdReporter reporter = new AdReporter(context, allChannels, "聚合模版信息流->");
        try {
            // 上报广告请求
            reporter.reportEvent(2001, codeId, "聚合模版信息流->发起广告请求->");
            // The slot holds this round's ads, reply counter, timeout handle and claim flag; every
            // channel callback and the timeout task share it.
            final CacheSlot slot = new CacheSlot();
            final int totalChannels = allChannels.size();
            // The timeout closes the round after TimeoutConfig.readTimeout milliseconds even if
            // some channels never answer. With an empty channel list no reply ever comes, so only
            // this timeout ends the round, with no ads.
            slot.timeoutTask = TimeoutScheduler.schedule(() -> finishBidding(context, adConfig,allChannels, isCache, slot, reporter, listener, "超时触发"),
                    TimeoutConfig.readTimeout, TimeUnit.MILLISECONDS);
            // 上报渠道请求
            reporter.reportChannelRequests();
            // Each channel loads on a worker thread, so replies arrive concurrently and in any
            // order.
            for (BaseChannel baseChannel : allChannels) {
                SdkRuntime.getWorkerExecutor().execute(() ->
                        requestChannel(baseChannel, context, adConfig,reporter, isCache, slot, totalChannels, allChannels, listener)
                );
            }
        } catch (Throwable th) {
            // If setup throws, a cache round only logs and a normal round fails the listener; both
            // report event 2003.
            reportFailure(reporter, isCache, listener, "聚合模版信息流->广告load异常 : " + th);
        }
    }

    /**
     * Bridges one channel's loadFeedAd callbacks to the round. Success, failure, cancellation and
     * a thrown exception each call onChannelDone once, so the reply count can reach totalChannels.
     */
    private void requestChannel(final BaseChannel baseChannel, final Context context, final DMAdConfig adConfig,final AdReporter reporter, final boolean isCache,final CacheSlot slot,final int totalChannels,final List<BaseChannel> allChannels,final DMLoadTemplateAdListener listener) {
        final String channelName = baseChannel.getChannelName();
        try {
            baseChannel.loadFeedAd(context, adConfig, reporter, isCache, new LoadCallback() {
                //中转接口 这里做个拦截 做下渠道判断
                @Override
                public void onLoadSuccess(DMTemplateAd ad, ChannelAdTracker tracker) {
                    try {
                        // 如果是需要过滤的渠道且原价小于2分钱,则不参与竞价
                        if (isThirdParty(channelName) && ad.getBidPrice() < 2) {
                            Logger.b(channelName + "->聚合模版信息流->原价低于2分钱,不参与竞价,广告请求失败, price = " + ad.getBidPrice());
                            return;
                        }
                        slot.ads.add(new AdRecord(baseChannel, ad, tracker));
                    } catch (Throwable th) {
                        Logger.b(channelName + "聚合模版信息流->onLoadSuccess处理异常: " + th);
                    } finally {
                        // In the finally block, so an ad that is dropped or fails to wrap still
                        // counts as a reply.
                        onChannelDone(context, adConfig, totalChannels, allChannels, isCache, slot, reporter, listener);
                    }
                }

                @Override
                public void onLoadFailed(String error) {
                    Logger.b("聚合模版信息流->请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + isCache);
                    onChannelDone(context, adConfig,totalChannels, allChannels, isCache, slot, reporter, listener);
                }

                @Override
                public void onLoadCancelled(String reason) {
                    Logger.b("聚合模版信息流->请求取消的渠道: " + channelName + ", msg : " + reason);
                    onChannelDone(context, adConfig,totalChannels, allChannels, isCache, slot, reporter, listener);
                }
            });
        } catch (Throwable th) {
            Logger.b(channelName + "->聚合模版信息流->请求异常: " + th);
            // If loadFeedAd itself throws, the channel is counted as answered, so the round need
            // not wait for the timeout.
            onChannelDone(context, adConfig,totalChannels, allChannels, isCache, slot, reporter, listener);
        }
    }

    /**
     * 处理渠道请求完成
     * 当所有渠道都完成请求后,进行竞价
     */
    public final void onChannelDone(Context context, DMAdConfig adConfig, int total, List<BaseChannel> allChannels, boolean isCache, CacheSlot slot, AdReporter reporter, DMLoadTemplateAdListener listener) {
        // The atomic counter lets the reply that reaches total start bidding; with 3 channels the
        // third call sees 3. Any later call sees 4 or more and also enters finishBidding, where
        // tryClaim turns it away.
        if (slot.attempts.incrementAndGet() >= total) {
            finishBidding(context, adConfig, allChannels, isCache, slot, reporter, listener, "所有渠道都请求完成");
        }
    }

    /**
     * 广告竞价
     * 广告竞价完毕后、判定是否需要缓存、如需要缓存则调缓存方法、否则则回调广告渲染
     */
    public final void finishBidding(Context context, DMAdConfig adConfig,List<BaseChannel> activeChannels, boolean isCache, CacheSlot slot, AdReporter reporter, DMLoadTemplateAdListener listener, String reason) {
        try {
            // The timeout and the last reply can both arrive; per the log, a caller that fails the
            // claim skips the bidding.
            if (!slot.tryClaim()) {
                Logger.b("聚合模版信息流->" + reason + "竞价逻辑已执行过,跳过");
                return;
            }
            Logger.d("聚合模版信息流->" + reason + ",开始处理竞价");
            //取消超时定时器 广告位竞价完毕
            slot.cancelTimeout();

            //如果是缓存获取信息流
            if (isCache) {
                // A cache round stores its ads in cachePool and returns without touching the
                // listener or starting another cache round, so refills do not chain.
                saveToCache(slot.ads, cachePool, adConfig,reporter, "聚合模版信息流->缓存广告");
                return;
            }
            //正常获取信息流
            if (listener != null) {
                if (slot.ads.size()> 0) {
                    //开始竞价  竞价获取成功后的广告信息
                    AdRecord adInfo = selectWinner(slot.ads, "聚合模版信息流->");
                    //广告对象存在的话回调广告实例
                    if (adInfo != null) {
                        listener.onSuccess(adInfo.getTemplateAd());
                        if (reporter != null) {
                            // Event 2002 is reported with the winning record.
                            reporter.reportAdEvent(2002, codeId, adInfo, "聚合模版信息流->广告请求成功->");
                        }

                    } else {
                        // 上报广告请求失败
                        reportFailure(reporter, false, listener, "未请求到有效广告");
                    }
                } else {
                    reportFailure(reporter, false, listener, "所有渠道都未请求到有效广告");
                }
            } else {
                reportFailure(reporter, false, null, "聚合模版信息流->无法回调,callback为空");
            }
            //竞价结束后加载缓存
            loadFromCacheAsync(context, adConfig, activeChannels, listener);
        } catch (Throwable e) {
            // The catch also covers the listener calls above, so an exception from onSuccess turns
            // into an onFailed call in a normal round.
            reportFailure(reporter, isCache, listener, "广告请求完成后处理异常: " + e);
        }
    }

    /**
     * Cache rounds only log, since no caller waits on them, and normal rounds call onFailed with
     * -6001. Event 2003 is reported in both cases whenever a reporter exists.
     */
    public final void reportFailure(AdReporter reporter, boolean isCache, DMLoadTemplateAdListener listener, String message) {
        if (isCache) {
            Logger.b("聚合模版信息流->" + message);
        } else if (listener != null) {
            ErrorCodes.getErrorCode();
            listener.onFailed(-6001, message);
        }
        //普通失败 上报
        if (reporter != null) {
            reporter.reportEvent(2003, codeId, "聚合模版信息流->广告请求失败->");
        }
    }

    /**
     * 异步加载缓存
     */
    public final void loadFromCacheAsync(final Context context, final DMAdConfig adConfig, final List<BaseChannel> allChannels, final DMLoadTemplateAdListener listener) {
        // The cache round runs on a worker thread. The listener is passed along, but no isCache
        // branch in this class calls it.
        SdkRuntime.getWorkerExecutor().execute(() -> {
            Logger.b("聚合模版信息流->===========开始异步请求缓存广告===========");
            requestAds(context, adConfig,allChannels, listener, true);
        });
    }

    @Override
    public String getAggregatorName() {
        // This prefix tags the log lines and report messages of this loader.
        return "聚合模版信息流->";
    }


}
