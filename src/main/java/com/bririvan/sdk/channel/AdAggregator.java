/*
 * Picks the highest-bidding ad from a batch of loaded channel ads, tells each losing ad that
 * another channel won at the winner's price, and can store the winner in a price-sorted cache
 * list. saveToCache drives the flow. It checks its inputs and calls selectWinner, which also
 * empties the batch list. It then gives the winner a fresh expiry and the position ID, inserts it,
 * re-sorts the cache, reports it and resets the wrapper's state. A shared static scheduler and the
 * CacheSlot holder support timed cache entries that only one caller can claim.
 */
package com.bririvan.sdk.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.NullNativeAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多渠道广告聚合(内部封装竞价逻辑)
 */
public class AdAggregator  {


    /**
     * 定时任务线程池（5线程，守护线程）
     * 自动回收空闲线程
     */
    /**当前请求的聚合广告位*/
    public String codeId;

    /**
     * One scheduler shared by every instance, with five core daemon threads so pending timers
     * don't block JVM exit. The static block lets even core threads exit after 60 idle seconds, so
     * an idle scheduler holds no threads.
     */
    public static final ScheduledThreadPoolExecutor timerExecutor = new ScheduledThreadPoolExecutor(
            5,
            r -> {
                Thread t = new Thread(r, "DM-loadAd-timer");
                t.setDaemon(true);
                return t;
            });

    static {
        // 设置空闲线程存活时间（60秒）
        timerExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        // 允许核心线程也超时回收（释放全部资源）
        timerExecutor.allowCoreThreadTimeOut(true);
    }

    /**广告位ID*/
    public String slotId = "";

    /**
     * 缓存项（含定时器）
     */
    public static class CacheSlot {

        /**缓存的广告列表*/
        public final List<AdRecord> ads;

        /**计数器*/
        public final AtomicInteger attempts = new AtomicInteger(0);

        /**定时器任务（超时触发）*/
        public volatile ScheduledFuture<?> timeoutTask;

        /**是否已被占用的标记，无锁并发写竞争*/
        public final AtomicBoolean claimed = new AtomicBoolean(false);

        /**
         * The synchronized wrapper keeps single add/get/remove calls from several threads
         * consistent; iterating the list still needs a lock on it.
         */
        public CacheSlot(){

            //同步列表,多线程安全
            ads = Collections.synchronizedList(new ArrayList<>());
        }

        /**
         * Cancels only a pending timer, without interrupting one already running, then drops the
         * reference; a finished task stays referenced.
         */
        public void cancelTimeout() {
            if(timeoutTask != null && !timeoutTask.isDone()){
                timeoutTask.cancel(false);
                timeoutTask = null;
            }
        }

        /**
         * Only one caller can flip false to true, so the first caller gets true and every later
         * one gets false while the flag stays set.
         */
        public boolean tryClaim() {
            return claimed.compareAndSet(false,true);
        }

    }

    /**
     * 广告竞价
     * @param ads 当前已请求成功的广告列表
     * @return 竞胜的广告
     */
    public AdRecord selectWinner(@Nullable List<AdRecord> ads, @NonNull String logTag) {
        // A null or empty batch yields null with no logging and no loser reports.
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        AdRecord winner = null;
        try{
            // 竞价失败的广告
            List<AdRecord> failedAds = new ArrayList<>();
            // Single pass: the first non-null ad becomes the provisional winner, and a later ad
            // replaces it only with a strictly higher price, the old winner moving to the losers.
            // Example: prices 50, 80, 80, 30 make the second ad the winner, with losers 50, 80,
            // 30; on ties the earlier ad keeps the win.
            final int n = ads.size();
            for(int i=0;i<n;i++){
                AdRecord ad = ads.get(i);
                // Null entries are skipped and never reported as losers.
                if(ad == null){
                    continue;
                }
                // The count logged is the full batch size, nulls included.
                Logger.debug(logTag+"竞价渠道: "+ad.getChannelName() + " ,价格 = "+ad.getBidPrice()+" 分,竞价渠道 : "+ads.size()+" 个");
                if(winner == null){
                    //最高价
                    winner = ad;
                }else{
                    // 若当前广告价格更高，替换赢家
                    if (ad.getBidPrice() > winner.getBidPrice()) {
                       failedAds.add(winner);
                       winner = ad;
                    } else {
                        // 价格不高于赢家，先入者保留
                        failedAds.add(ad);
                    }
                }
            }
            // 清空原始列表
            ads.clear();
            // The caller's batch list has already been emptied at this point, even when every
            // entry was null and null is returned.
            if(winner == null){
                return  null;
            }
            //竞价获胜方的价格
            Long bidPrice = winner.getBidPrice();
            // === 日志输出 ===
            Logger.info(logTag+"竞价成功的渠道: "+winner.getChannelName() + " ,价格 = " + bidPrice + " 分");
            // With only one valid ad there are no losers, so the winner is returned without any
            // bidding-result calls.
            if (failedAds.isEmpty()) {
                Logger.error(logTag+"竞价失败的渠道为空,无需上报渠道竞价失败");
                return winner;
            }
            // 上报竞价失败
            for (AdRecord failedAd : failedAds) {


                // 渲染相关(模板/自渲染都有)
                DMTemplateAd templateAd = null;
                // Each loser is reported once; when it holds both kinds of ad, only the template
                // ad gets the result.
                DMNativeAd nativeAd = null;

                if(failedAd == null){
                    continue;
                }

                String channelName = failedAd.getChannelName();
                templateAd = failedAd.getTemplateAd();
                nativeAd = failedAd.getNativeAd();

                // 上报竞价失败
                if (templateAd != null) {
                    //通道名称
                    Logger.error(logTag+"竞价失败的渠道: "+channelName + " ,价格 = "+templateAd.getBidPrice()+" 分");
                    // Both branches pass the winner's price and the other-channel code; the stub
                    // wrapper type goes to reportBiddingResult instead of biddingFailed.
                    if(templateAd instanceof StubTemplateAd){
                        ((StubTemplateAd)templateAd).reportBiddingResult(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    }else{
                        templateAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    }
                } else if (nativeAd != null) {
                    Logger.error(logTag+"自渲染竞价失败的渠道: "+channelName + " ,价格 = "+nativeAd.getBidPrice()+" 分");
                    // Same routing for native ads: the NullNativeAd wrapper gets
                    // reportBiddingResult, any other native ad gets biddingFailed.
                    if(nativeAd instanceof NullNativeAd){
                        ((NullNativeAd)nativeAd).reportBiddingResult(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    }else{
                        nativeAd.biddingFailed(bidPrice, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                    }
                }
            }
        }catch (Throwable e){
            // An exception, including one from a loser's callback, is only logged; the remaining
            // losers are skipped and the winner found so far is still returned.
            Logger.error(logTag+"竞价出现异常: "+e);
        }
        return winner;
    }

    /**
     * 竞价并将胜出的广告存入缓存池
     * @param ads 本次请求到的广告列表
     * @param cache 缓存池
     * @param params 广告配置
     * @param dm_callback 报告事件接收方
     * @param logTag 日志标记
     */
    public void saveToCache(@Nullable List<AdRecord> ads, @Nullable List<AdRecord> cache, @Nullable DMAdConfig params, @Nullable AdReporter dm_callback, @NonNull String logTag) {
        try{

            // An empty batch is logged as a failed request and nothing is cached.
            if(ads == null || ads.size()<=0){
                Logger.error(logTag+"请求失败");
                return;
            }
            // Both are required, since the winner is added to the cache and takes its position ID
            // from the config.
            if(cache == null || params == null){
                Logger.error(logTag+"缓存池或配置为空,未请求到有效的缓存广告");
                return;
            }
            //竞价
            AdRecord dmAdWrapper = selectWinner(ads, logTag);
            // Also reached when every entry in the batch was null.
            if(dmAdWrapper == null){
                Logger.error(logTag+"未请求到有效的缓存广告");
                return;
            }
            //更新有效期
            dmAdWrapper.extendExpiry();
            //广告位ID
            dmAdWrapper.setAdPositionId(params.getCodeId());
            // Added before sorting, so the winner lands in its price position rather than at the
            // end.
            cache.add(dmAdWrapper);
            //按竞胜的优先级排序
            Collections.sort(cache,(x,y) -> {

                // Higher bid first; among equal bids the ad expiring sooner comes first. Example:
                // A 100 expiring at 500, B 100 expiring at 300, and C 120 sort as C, B, A.
                final long x_bid = x.getBidPrice();
                final long y_bid = y.getBidPrice();
                //按价格降序
                if(y_bid != x_bid){
                    return Long.compare(y_bid, x_bid);
                }
                //升序(过期时间)
                return Long.compare(x.getExpireTime(), y.getExpireTime());

            } );

            // Reported with this instance's slotId, which stays empty unless set, and the
            // aggregator label as the description prefix.
            if(dm_callback != null){
                dm_callback.reportAd(2002, slotId, dmAdWrapper, getAggregatorName()+"缓存广告请求成功->");
            }
            // Only the winner's wrapper is reset, and when both ad kinds are present only the
            // template one is; only the stub and null wrapper types have state to reset.
            DMTemplateAd templateAd = dmAdWrapper.getTemplateAd();
            DMNativeAd nativeAd = dmAdWrapper.getNativeAd();
            if(templateAd != null){
                //模板渲染
                if(templateAd instanceof StubTemplateAd){
                    //状态重置
                    ((StubTemplateAd)templateAd).resetState();
                }
            }else if(nativeAd != null){
                //自渲染
                if(nativeAd instanceof NullNativeAd){
                    //状态重置
                    ((NullNativeAd)nativeAd).resetState();
                }
            }
        }catch (Throwable e){
            // Exceptions are logged here and never reach the caller.
            Logger.error(logTag+"聚合缓存广告保存到缓存池异常: "+e);
        }
    }

    /**
     * 是否为三方DSP
     */
    public boolean isThirdParty(String dspName) {
        // Case-insensitive comparison against one fixed name; every other name counts as third
        // party.
        return !dspName.equalsIgnoreCase("domob");
    }

    /**
     * 获取聚合器名称
     */
    public String getAggregatorName(){
        // Fixed label used as the prefix of the cache report description.
        return "示例聚合->";
    }
}
