/*
 * Serves banner ads per code id from a static pool first, and otherwise by requesting every
 * channel in parallel, with no event reporting. loadBanner takes the first valid pooled ad for the
 * position, hands it out and starts a background refill. Otherwise requestAds fans the request out
 * to each channel on worker threads. Replies are counted in a CacheSlot, and the last reply or a
 * timeout enters finishBidding. A cache round fills the pool; a normal round gives the selected ad
 * or an error to the listener, then starts a cache round.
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
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerLoader extends AdAggregator {
    /**
     * Process-wide pool of prefetched banner ads, drained one ad per hit by loadBanner. Iteration
     * needs the list's own lock.
     */
    public static final List<AdRecord> cachePool = Collections.synchronizedList(new ArrayList<>());

    public BannerLoader() {
    }

    /**
     * 加载Banner广告
     */
    public void loadBanner(final Context context, final DMAdConfig adConfig, final List<BaseChannel> channels, final DMLoadTemplateAdListener listener) {
        try {
            // Without a listener nobody can be answered, so nothing is requested.
            if (listener == null) {
                Logger.b("listener为空,Banner广告无法回调");
                return;
            }
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    Logger.d("Banner缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    Iterator<AdRecord> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        AdRecord adInfo = iterator.next();
                        // Null or expired entries are pruned during the scan; the first match for
                        // the code id is used, not the best priced one.
                        if (adInfo == null || !adInfo.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        if (adInfo.getAdPositionId().equals(adConfig.getCodeId())) {
                            DMTemplateAd templateAd = adInfo.getTemplateAd();
                            if (templateAd == null) {
                                iterator.remove();
                                continue;
                            }
                            Logger.d("Banner缓存池存在该广告位,渠道: " + adInfo.getChannelName() + " ,报价: " + adInfo.getBidPrice());
                            // The handed-out ad leaves the pool, and a cache round then refills
                            // it.
                            listener.onSuccess(templateAd);
                            iterator.remove();
                            loadCachedAsync(context, adConfig, channels, listener);
                            return;
                        }
                    }
                }
            }
            Logger.d("Banner缓存池没有该广告位,重新请求广告");
            requestAds(context, adConfig, channels, listener, false);
        } catch (Throwable th) {
            // Exceptions here, including ones from listener callbacks, become onFailed with -6001.
            reportFailure(listener, "Banner广告处理出现异常 : " + th);
        }
    }

    /**
     * 处理渠道请求完成
     * 当所有渠道都完成请求后,进行价格比较
     */
    public final void onChannelDone(Context context, DMAdConfig adConfig, int total, List<BaseChannel> allChannels, boolean isCache, CacheSlot slot, DMLoadTemplateAdListener listener) {
        // The atomic count makes the call that reaches total start bidding; with 2 channels that
        // is the second reply. Later calls also enter finishBidding and are rejected by tryClaim.
        if (slot.attempts.incrementAndGet() >= total) {
            finishBidding(context, adConfig, allChannels, isCache, slot, listener, "所有渠道都请求完成");
        }
    }

    /**
     * 广告竞价比价逻辑
     * 非缓存请求回调竞价结果后,异步请求缓存广告
     */
    public final void finishBidding(Context context, DMAdConfig adConfig, List<BaseChannel> allChannels, boolean isCache, CacheSlot slot, DMLoadTemplateAdListener listener, String reason) {
        try {
            // The timeout and the last reply can both arrive, and the claim lets only one
            // continue.
            if (!slot.tryClaim()) {
                Logger.b(reason + "竞价逻辑已执行过,跳过");
                return;
            }
            Logger.d("Banner->" + reason + ",开始处理竞价");
            slot.cancelTimeout();
            if (isCache) {
                // A cache round stores its results and stops, with no reporter, no listener call
                // and no further cache round, so refills do not chain.
                saveToCache(slot.ads, cachePool, adConfig,null, "Banner缓存广告");
                return;
            }
            if (listener != null) {
                if (slot.ads.size() > 0) {
                    // A null winner is reported to the listener as a failure.
                    AdRecord adInfo = selectWinner(slot.ads, "Banner广告");

                    if (adInfo != null) {
                        listener.onSuccess(adInfo.getTemplateAd());
                    } else {
                        reportFailure(listener, "未请求到有效广告");
                    }
                } else {
                    reportFailure(listener, "所有渠道都未请求到有效广告");
                }
            } else {
                Logger.b("callback为空,Banner广告无法回调");
            }
            // Success and failure alike are followed by one cache round.
            loadCachedAsync(context, adConfig, allChannels, listener);
        } catch (Throwable th) {
            // After a failure in a cache round only the log records it; the listener is never
            // called.
            if (isCache) {
                Logger.b("Banner请求缓存广告出现异常 : " + th);
            } else {
                reportFailure(listener, "广告请求完成后处理异常: " + th);
            }
        }
    }

    /**
     * A null listener makes this a no-op; nothing is reported beyond the callback.
     */
    public final void reportFailure(DMLoadTemplateAdListener listener, String message) {
        if (listener != null) {
            ErrorCodes.getErrorCode();
            listener.onFailed(-6001, message);
        }
    }

    /**
     * 请求广告
     */
    public final void requestAds(final Context context, final DMAdConfig adConfig, final List<BaseChannel> allChannels, final DMLoadTemplateAdListener listener, final boolean isCache) {
        try {
            final CacheSlot slot = new CacheSlot();
            final int totalChannels = allChannels.size();
            // TimeoutConfig.writeTimeout sets this round's deadline. With an empty channel list it
            // is the only thing that ends the round.
            slot.timeoutTask = TimeoutScheduler.schedule(() -> finishBidding(context, adConfig, allChannels, isCache, slot, listener, "超时触发"),TimeoutConfig.writeTimeout, TimeUnit.MILLISECONDS);

            for (BaseChannel baseChannel : allChannels) {
                SdkRuntime.getWorkerExecutor().execute(() -> {
                    final String channelName = baseChannel.getChannelName();
                    try {
                        // Channels load through bannerNotSupported with a null reporter. Every
                        // outcome below calls onChannelDone once, so the count can reach
                        // totalChannels.
                        baseChannel.bannerNotSupported(context, adConfig, null, isCache, new LoadCallback() {
                            @Override
                            public void onLoadSuccess(DMTemplateAd ad, ChannelAdTracker tracker) {
                                try {
                                    // 如果是需要过滤的渠道且原价小于2分钱,则不参与竞价
                                    if (isThirdParty(channelName) && ad.getBidPrice() < 2) {
                                        Logger.b(channelName + "->Banner广告原价低于2分钱,不参与竞价,广告请求失败, price = " + ad.getBidPrice());
                                        return;
                                    }
                                    slot.ads.add(new AdRecord(baseChannel, ad, tracker));
                                } catch (Throwable th) {
                                    Logger.b(channelName + "Banner->onLoadSuccess处理异常: " + th);
                                } finally {
                                    onChannelDone(context, adConfig, totalChannels, allChannels, isCache, slot, listener);
                                }
                            }

                            @Override
                            public void onLoadFailed(String error) {
                                Logger.b("Banner广告请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + isCache);
                                onChannelDone(context, adConfig, totalChannels, allChannels, isCache, slot, listener);
                            }

                            @Override
                            public void onLoadCancelled(String reason) {
                                Logger.b("Banner广告请求取消的渠道: " + channelName + ", msg : " + reason);
                                onChannelDone(context, adConfig, totalChannels, allChannels, isCache, slot, listener);
                            }
                        });
                    } catch (Throwable th) {
                        Logger.b(channelName + "->Banner请求异常: " + th);
                        // A channel whose call throws still counts as answered, so the round need
                        // not wait for the timeout.
                        onChannelDone(context, adConfig, totalChannels, allChannels, isCache, slot, listener);
                    }
                });
            }
        } catch (Throwable th) {
            // Setup errors in a cache round are only logged; a normal round fails the listener.
            if (isCache) {
                Logger.b("Banner请求缓存广告出现异常 : " + th);
            } else {
                reportFailure(listener, "Banner广告load异常 : " + th);
            }
        }
    }

    public final void loadCachedAsync(final Context context, final DMAdConfig _tempPositionId, final List<BaseChannel> _activeChannels, final DMLoadTemplateAdListener listener) {
        // The cache round runs on a worker thread. The listener is carried along, but cache rounds
        // never call it.
        SdkRuntime.getWorkerExecutor().execute(() -> {
            Logger.b("===========Banner->开始异步请求缓存广告===========");
            requestAds(context, _tempPositionId, _activeChannels, listener, true);
        });
    }


}
