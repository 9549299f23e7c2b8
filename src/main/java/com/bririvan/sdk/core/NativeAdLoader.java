/*
 * Loads self-rendered native feed ads for an ad position. It first tries a shared pool of
 * prefetched ads, and otherwise queries every channel in parallel. On a pool hit, loadAd returns
 * the cached ad and starts a background request that refills the pool. requestAds fans out one
 * worker task per channel plus a timeout task, all sharing one CacheSlot that gathers accepted ads
 * and counts finished channels. processBidding runs when the last channel reports or the timeout
 * fires, and the slot's claim decides which of these proceeds. It then either stores the ads in
 * the pool or picks a winner for the caller and queues a refill.
 */
package com.bririvan.sdk.core;

import android.content.Context;

import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.AdAggregator;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.config.TimeoutConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.ad.AdReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NativeAdLoader extends AdAggregator {
    /**
     * Shared across all loaders and threads. Every iteration is wrapped in synchronized (adCache)
     * because a synchronized list's iterator is not guarded on its own. Filled by prefetch rounds
     * through saveToCache and drained by loadAd.
     */
    public static final List<AdRecord> adCache = Collections.synchronizedList(new ArrayList<>());

    @Override
    public String getAggregatorName() {
        return "自渲染信息流->";
    }

    public void loadAd(Context context, DMAdConfig config, List<BaseChannel> channels, DMLoadNativeAdListener callback) {
        try {
            if (config == null || callback == null) {
                Logger.error("自渲染信息流->listener为空或config为空,广告请求取消");
                return;
            }
            // codeId is an instance field read later by the reporting calls in requestAds,
            // processBidding and notifyFailed, so it is set before any request starts.
            codeId = config.getCodeId();
            synchronized (adCache) {
                if (adCache.size() > 0) {
                    Logger.debug("自渲染信息流->" + "缓存池目前存在 " + adCache.size() + " 条广告 : " + adCache);
                    // One pass also prunes the pool: null or invalid records, and matching records
                    // without an ad, are removed, while valid records for other positions stay.
                    // Removal goes through the iterator so the list is not changed behind it.
                    Iterator<AdRecord> iterator = adCache.iterator();
                    while (iterator.hasNext()) {
                        AdRecord record = iterator.next();
                        if (record != null && record.isValid()) {
                            if (record.getAdPositionId().equals(codeId)) {
                                DMNativeAd nativeAd = record.getNativeAd();
                                if (nativeAd != null) {
                                    Logger.debug("自渲染信息流->" + "缓存池存在该广告位,渠道: " + record.getChannelName() + " ,报价: " + record.getBidPrice());
                                    // The cached ad is handed out and removed, so a record is
                                    // served at most once. A prefetch round then tops the pool
                                    // back up; the callback is passed along, but that path only
                                    // logs failures.
                                    callback.onSuccess(nativeAd);
                                    iterator.remove();
                                    refreshCacheAsync(context, config, channels, callback);
                                    return;
                                } else {
                                    iterator.remove();
                                }
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }
            }
            Logger.debug("自渲染信息流->" + "缓存池没有该广告位,重新请求广告");
            requestAds(context, config, channels, callback, false);
        } catch (Throwable e) {
            // Anything thrown while scanning or starting the request reaches the caller as
            // onFailed with code -6001.
            if (callback != null) {
                ErrorCodes.getErrorCode();
                callback.onFailed(-6001, "自渲染信息流->" + "广告处理出现异常 : " + e);
            }
        }
    }

    /**
     * Starts one round: isRequestCache false answers the caller, true only fills adCache. Each
     * round gets its own reporter and CacheSlot, so concurrent rounds keep separate results.
     */
    public final void requestAds(Context context, DMAdConfig config, List<BaseChannel> channels, DMLoadNativeAdListener callback, boolean isRequestCache) {
        AdReporter reporter = new AdReporter(context, channels, "自渲染信息流->");
        try {
            reporter.reportEvent(2001, codeId, "自渲染信息流->" + "发起广告请求->");
            CacheSlot cacheSlot = new CacheSlot();

            int totalChannels = channels.size();
            
            CacheSlot finalCacheSlot = cacheSlot;
            // The timeout is armed before any channel task is queued, so a round still ends if a
            // channel never calls back. With an empty channel list no task runs, and only this
            // timeout starts bidding after TimeoutConfig.readTimeout milliseconds.
            cacheSlot.timeoutTask = TimeoutScheduler.schedule(() -> processBidding(context, config, channels, isRequestCache, finalCacheSlot, reporter, callback, "超时触发"), TimeoutConfig.readTimeout, TimeUnit.MILLISECONDS);

            reporter.recordRequestStart();
            for (BaseChannel channel : channels) {
                // totalChannels is captured once, so every completion compares against the same
                // count.
                SdkRuntime.getWorkerExecutor().execute(() -> requestChannel(channel, context, config, reporter, isRequestCache, finalCacheSlot, totalChannels, channels, callback));
            }
        } catch (Throwable e) {
            notifyFailed(reporter, isRequestCache, callback, "自渲染信息流->" + "广告load异常 : " + e);
        }
    }

    private void requestChannel(BaseChannel channel, Context context, DMAdConfig config, AdReporter reporter, boolean isRequestCache, CacheSlot slot, int totalChannels, List<BaseChannel> channels, DMLoadNativeAdListener callback) {
        String channelName = channel.getChannelName();
        try {
            channel.renderNotSupported(context, config, reporter, isRequestCache, new AdLoadCallback() {
                @Override
                public void onSuccess(DMNativeAd dmNativeAd, ChannelAdTracker tracker) {
                    try {
                        // Third-party channels must bid at least 2: a price of 1 is logged and
                        // dropped, while 2 is kept. The finally block still counts the channel as
                        // finished, so a rejected or failing ad does not stall the round.
                        if (isThirdPartyChannel(NativeAdLoader.this, channelName) && dmNativeAd.getBidPrice() < 2L) {
                            Logger.error(channelName + "自渲染信息流->广告原价低于2分钱,不参与竞价,广告请求失败, price = " + dmNativeAd.getBidPrice());
                        } else {
                            slot.ads.add(new AdRecord(channel, dmNativeAd, tracker));
                        }
                    } catch (Throwable e) {
                        Logger.error(channelName + "自渲染信息流->onLoadSuccess处理异常: " + e);
                    } finally {
                        dispatchChannelFinished(NativeAdLoader.this, context, config, totalChannels, channels, isRequestCache, slot, reporter, callback);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    Logger.error("自渲染信息流->" + "请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + isRequestCache);
                    dispatchChannelFinished(NativeAdLoader.this, context, config, totalChannels, channels, isRequestCache, slot, reporter, callback);
                }

                @Override
                public void onCancel(String msg) {
                    Logger.error("自渲染信息流->" + "请求取消的渠道: " + channelName + ", msg : " + msg);
                    dispatchChannelFinished(NativeAdLoader.this, context, config, totalChannels, channels, isRequestCache, slot, reporter, callback);
                }
            });
        } catch (Throwable e) {
            // A channel that throws synchronously is also counted as finished; otherwise the round
            // would wait for the timeout.
            Logger.error(channelName + "自渲染信息流->请求异常: " + e);
            onChannelFinished(context, config, totalChannels, channels, isRequestCache, slot, reporter, callback);
        }
    }

    public final void onChannelFinished(Context context, DMAdConfig config, int totalChannels, List<BaseChannel> channels, boolean isRequestCache, CacheSlot slot, AdReporter reporter, DMLoadNativeAdListener callback) {
        // With 3 channels, the third completion reaches 3 and starts bidding. Further completions
        // also reach processBidding but do nothing there when tryClaim returns false.
        int count = slot.attempts.incrementAndGet();
        if (count >= totalChannels) {
            processBidding(context, config, channels, isRequestCache, slot, reporter, callback, "所有渠道都请求完成");
        }
    }

    /**
     * Static bridge called from the anonymous callback in requestChannel; it only forwards to the
     * instance method.
     */
    public static boolean isThirdPartyChannel(NativeAdLoader loader, String channelName) {
        return loader.isThirdParty(channelName);
    }

    /**
     * Same kind of bridge, forwarding a channel completion to onChannelFinished.
     */
    public static void dispatchChannelFinished(NativeAdLoader loader, Context context, DMAdConfig config, int totalChannels, List<BaseChannel> channels, boolean isRequestCache, CacheSlot slot, AdReporter reporter, DMLoadNativeAdListener callback) {
        loader.onChannelFinished(context, config, totalChannels, channels, isRequestCache, slot, reporter, callback);
    }

    public final void processBidding(Context context, DMAdConfig config, List<BaseChannel> channels, boolean isRequestCache, CacheSlot slot, AdReporter reporter, DMLoadNativeAdListener callback, String reason) {
        try {
            // Both the timeout task and the final channel completion arrive here. Only a caller
            // for which tryClaim returns true processes the ads; any other caller logs and
            // returns.
            if (slot.tryClaim()) {
                Logger.debug("自渲染信息流->" + reason + ",开始处理竞价");
                // Cancelling the timeout after a normal finish keeps it from running a second
                // pass, which would be skipped anyway.
                slot.cancelTimeout();
                // 竞价并回调
                if (isRequestCache) {
                    // Prefetch rounds never call the listener; their ads go to the shared pool
                    // through the inherited saveToCache.
                    saveToCache(slot.ads, adCache, config, reporter, "自渲染信息流->" + "缓存广告");
                } else {
                    if (callback != null) {
                        if (slot.ads.size() > 0) {
                            // A null winner is reported as a failure, just like an empty list.
                            AdRecord winner = selectWinner(slot.ads, "自渲染信息流->");
                            if (winner != null) {
                                callback.onSuccess(winner.getNativeAd());
                                if (reporter != null) {
                                    reporter.reportAdEvent(2002, codeId, winner, "自渲染信息流->" + "广告请求成功->");
                                }
                            } else {
                                notifyFailed(reporter, false, callback, "未请求到有效广告");
                            }
                        } else {
                            notifyFailed(reporter, false, callback, "所有渠道都未请求到有效广告");
                        }
                    } else {
                        notifyFailed(reporter, false, null, "自渲染信息流->" + "无法回调,callback为空");
                    }
                    // After each caller-facing round, whether it succeeded or not, a prefetch
                    // round is queued so the next loadAd can be served from adCache.
                    refreshCacheAsync(context, config, channels, callback);
                }
            } else {
                Logger.error("自渲染信息流->" + reason + "竞价逻辑已执行过,跳过");
            }
        } catch (Throwable e) {
            notifyFailed(reporter, isRequestCache, callback, "广告请求完成后处理异常: " + e);
        }
    }

    public final void notifyFailed(AdReporter reporter, boolean isRequestCache, DMLoadNativeAdListener callback, String msg) {
        // Prefetch failures are only logged, so the caller gets no callback from a background
        // round. Event 2003 is reported in both cases when a reporter exists.
        if (isRequestCache) {
            Logger.error("自渲染信息流->" + msg);
        } else if (callback != null) {
            ErrorCodes.getErrorCode();
            callback.onFailed(-6001, msg);
        }
        if (reporter != null) {
            reporter.reportEvent(2003, codeId, "自渲染信息流->" + "广告请求失败->");
        }
    }

    public final void refreshCacheAsync(Context context, DMAdConfig config, List<BaseChannel> channels, DMLoadNativeAdListener callback) {
        // Runs requestAds on a worker thread, so loadAd, which calls this while holding the
        // adCache lock, returns without waiting on channel setup.
        SdkRuntime.getWorkerExecutor().execute(() -> {
            Logger.error("自渲染信息流->" + "===========开始异步请求缓存广告===========");
            requestAds(context, config, channels, callback, true);
        });
    }
}
