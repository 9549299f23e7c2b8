/*
 * Runs one ad request for a placement: it turns the configured sources into suppliers, loads every
 * supplier that has a registered adapter at the same time, and makes the highest price the winner.
 * The constructor builds the supplier list with loadConfig. load or startLoad then opens a
 * session, lets the subclass register adapters through initSupplier inside initSuppliers, and
 * posts SupplierSelectTask, which sorts the list and calls runSuppliers. Adapters report prices
 * through one shared LoadCounter to onReceiveResult, which stores the winner and gives the losers
 * their result; onBiddingResult later settles the winner. Adapter events come back through the
 * aDid methods, which send statistics and forward to listener.
 */
package com.selvavio.sa.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.sa.base.AdCoreAction;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.load.LoadCounter;
import com.selvavio.sa.facade.SaAdInitImpl;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdBatch;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.model.AdResponse;
import com.selvavio.sa.model.AdSpec;
import com.selvavio.sa.model.AdSourceInfo;
import com.selvavio.sa.model.AdType;
import com.selvavio.sa.util.AdLoaderFactory;
import com.selvavio.sa.util.SdkConfigHolder;
import com.selvavio.sa.util.SharedState;
import com.selvavio.sa.util.ThreadUtils2;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One loader per placement. It builds the supplier list from SaAdInitImpl.thirdConfigs, loads all
 * registered suppliers in parallel, picks the highest ecpm, sends statistics through
 * StatisticsImpl and forwards events to listener.
 */
public abstract class AdLoader implements AdCoreAction, BaseEvent {

    /**
     * Log prefix built from the runtime class name, so a subclass named Foo logs with "[Foo] ".
     */
    public final String logTag = "[" + getClass().getSimpleName() + "] ";

    /**
     * The activity is held softly, so it can be reclaimed and get() can return null;
     * SupplierSelectTask checks the value before any supplier is loaded.
     */
    public SoftReference activityRef;
    public String placementId = "";

    /**
     * Regenerated by each startLoad; it is passed to every adapter as adSource and sent with each
     * statistic.
     */
    public String sessionId = "";//每次请求唯一流水

    /**
     * Adapters keyed by the tag given to initSupplier. The same map is read with each supplier's
     * sdkTag, with the keys of the price map and with currentId, so all of these must use the same
     * tags. Only the constructor clears it; destroy leaves the entries in place.
     */
    public final HashMap loaders = new HashMap();//广告加载帮助者
    public AdBatch slotGroup;

    /**
     * The same list object as the adItems of the single response built by loadConfig;
     * SupplierSelectTask sorts it in place.
     */
    public ArrayList suppliers;//已排序的供应商列表
    /**
     * Key of the top-priced entry from onReceiveResult; show() looks the adapter up by it, so
     * nothing can be shown while it is empty.
     */
    public String currentId = "";//当前展示的供应商id
    /**
     * runSuppliers does nothing while this is null, so SupplierSelectTask must set it first.
     */
    public AdInfo2 currentSupplier;//当前供应商，初始值为第一顺位广告
    public AdInfo2 lastSupplier;//最近一次回调的供应商
    /**
     * Set only when onReceiveResult picks a priced winner and reset to 0 by load(); sent with the
     * load-success and show-success statistics.
     */
    public int bestPrice = 0;//竞价或瀑布流价格
    public long loadStartTime;//广告加载开始时间
    /**
     * Zero until show() runs, which makes the one-argument aDidExposure fall back to the load
     * start time.
     */
    public long showStartTime;//广告展示开始时间
    /**
     * startLoad does not clear it, so the null checks done before setting a new code keep an
     * earlier error across loads; onTotalFailed reports whatever it holds, including null.
     */
    public StarsAdError lastError;//最后错误信息
    /**
     * Handed unchanged to AdLoaderFactory for each adapter; this class never assigns it.
     */
    public AdType config;
    public SABaseADListener listener;

    /**
     * Set together with winner when onReceiveResult finds a priced top adapter, and cleared
     * together by startLoad, destroy and onBiddingResult, so the outcome is settled at most once
     * per win.
     */
    public AdConfig2 biddingResult;
    public BaseSupplierAdapter winner;

    /**
     * Every error is logged and swallowed, so an unknown placement leaves slotGroup null and the
     * failure reaches the listener only when startLoad runs.
     */
    public AdLoader(Activity activity, String bannerId) {
        try {
            activityRef = new SoftReference(activity);
            placementId = bannerId;
            loadConfig(placementId);
            try {
                loaders.clear();
            } catch (Throwable e) {
                Timber.e(e);
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Builds slotGroup and suppliers from the sources configured for the placement id. When the
     * config map is null or empty, or has no entry for the id, it logs and assigns nothing. Each
     * configured source becomes one supplier in list order, and a fallback supplier tagged "a0" is
     * appended after them, so an id with an empty source list still gets one supplier.
     */
    public final void loadConfig(String str) {
        AbstractMap slotSources = SaAdInitImpl.thirdConfigs;
        if (slotSources != null && !slotSources.isEmpty()) {
            List adSources = (List) SaAdInitImpl.thirdConfigs.get(str);
            if (adSources == null) {
                Timber.e("广告位ID错误,请检查后重试,当前广告位ID:" + str);
                return;
            }
            AdBatch adBatch = new AdBatch();
            try {
                adBatch.adSets = new ArrayList();
                adBatch.extras = new HashMap();
                AdResponse adResponse = new AdResponse();
                // The one response group has the fixed name "A", used as every spec's token, and a
                // fixed ecpm of 100.
                adResponse.name = "A";
                adResponse.ecpm = 100d;
                adResponse.tags = new ArrayList();
                if (!adSources.isEmpty()) {
                    for (int i = 0; i < adSources.size(); i++) {
                        AdSourceInfo adSourceInfo = (AdSourceInfo) adSources.get(i);
                        String value = null;
                        // Ranks 1 to 6 map to fixed customData tags, for example rank 2 gives
                        // "a5"; any other rank leaves customData null.
                        switch (adSourceInfo.sourceRank) {
                            case 1:
                                value = "a3";
                                break;
                            case 2:
                                value = "a5";
                                break;
                            case 3:
                                value = "a6";
                                break;
                            case 4:
                                value = "a7";
                                break;
                            case 5:
                                value = "a8";
                                break;
                            case 6:
                                value = "a9";
                                break;
                        }
                        AdSpec adSpec = new AdSpec();
                        adSpec.token = adResponse.name;
                        adSpec.customData = value;
                        adSpec.appId = adSourceInfo.sourceId;
                        adSpec.placementId = adSourceInfo.sourceUrl;
                        adSpec.sourceName = adSourceInfo.sourceType;
                        // Priority is the index in the configured list, so the first source gets 0
                        // and three sources leave the fallback at 3.
                        adSpec.priority = i;
                        final AdInfo2 adLogic2 = new AdInfo2(adSpec);
                        adBatch.extras.put(adLogic2.id, adLogic2);
                        adResponse.adItems.add(adLogic2);
                    }
                }
                //兜底广告源
                AdSpec adSpec = new AdSpec();
                adSpec.token = adResponse.name;
                adSpec.customData = "a0";
                // The fallback uses the placement id itself as appId and takes its slot and source
                // name from the shared SDK state.
                adSpec.appId = str;
                SdkConfigHolder sharedState = SharedState.state;
                adSpec.placementId = sharedState.fallbackPlacementId;
                adSpec.sourceName = sharedState.fallbackSourceName;
                adSpec.priority = adSources.size();
                final AdInfo2 adLogic3 = new AdInfo2(adSpec);
                adBatch.extras.put(adLogic3.id, adLogic3);
                adResponse.adItems.add(adLogic3);

                adBatch.adSets.add(adResponse);
            } catch (Throwable th) {
                Timber.e(th);
            }
            // Assigned even when the block above caught an error, so slotGroup may hold a partly
            // built batch.
            this.slotGroup = adBatch;
            AdResponse adResponse2 = (AdResponse) adBatch.adSets.get(0);
            ArrayList loadeds = adResponse2.adItems;
            this.suppliers = loadeds;
            return;
        }
        Timber.e("未初始化SDK，请检查后重试:" + str);
    }

    /**
     * Returns the supplier of the latest event callback, which need not be the load winner.
     */
    @Override
    public final AdInfo2 getSupplierInf() {
        return this.lastSupplier;
    }

    /**
     * Starts one request: drops the previous winner, opens a new session and load timer, reports
     * the load and lets the subclass register adapters. It then either fails at once or posts
     * SupplierSelectTask to the main thread. A throw anywhere is only logged.
     */
    public void startLoad() {
        try {
            this.winner = null;
            this.biddingResult = null;
            String uuid;
            try {
                // A UUID with its dashes removed gives a 32-character hex session id; if
                // generation throws, the id is empty.
                uuid = UUID.randomUUID().toString().replace("-", "");
            } catch (Throwable th) {
                Timber.e(th);
                uuid = "";
            }
            this.sessionId = uuid;
            this.loadStartTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("sdk_load",
                    new BuriedDataBuilder()
                            .setSdkLoad(
                                    TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                    sessionId,
                                    "cx"
                            )
            );
            // Must run before SupplierSelectTask so that runSuppliers finds the adapters in
            // loaders.
            initSuppliers();

            if (slotGroup == null) {
                if (lastError == null) {
                    // Without an earlier error, code 9907 is used once the SDK reports initialized
                    // and 9900 before that.
                    if (SaAdInitImpl.initialized) {
                        lastError = StarsAdError.parseErr("9907");
                    } else {
                        lastError = StarsAdError.parseErr("9900");
                    }
                }
                onTotalFailed();
            } else ThreadUtils2.runOnMainThread(new SupplierSelectTask(this));
        } catch (Throwable e) {
            Timber.e(e, "startLoad:");
        }
    }

    /**
     * Loads every supplier that has a registered adapter at the same time and lets one LoadCounter
     * collect their prices for onReceiveResult. Nothing happens when the list is null or empty or
     * before SupplierSelectTask has set currentSupplier.
     */
    public final void runSuppliers() {
        if (suppliers == null || suppliers.isEmpty() || currentSupplier == null) return;

        try {
            ArrayList supports = new ArrayList();
            for (int j = 0; j < suppliers.size(); j++) {
                AdInfo2 adLogic2 = (AdInfo2) suppliers.get(j);
                //实际只能获取到支持的广告源
                BaseSupplierAdapter lb = (BaseSupplierAdapter) loaders.get(adLogic2.sdkTag);
                // Suppliers whose sdkTag has no adapter in loaders, such as sources the subclass
                // did not register, are dropped.
                if (lb != null) {
                    supports.add((AdInfo2) suppliers.get(j));
                }
            }
            // The counter expects one result per kept supplier and is started before the first
            // load. If two suppliers share an sdkTag, both are counted, the same adapter is loaded
            // twice, and it ends with the later supplier as its adInfo.
            if (!supports.isEmpty()) {
                //全部广告源返回后汇总比价
                LoadCounter ldPack = new LoadCounter(supports.size(), this::onReceiveResult);
                ldPack.start();
                Iterator it = supports.iterator();
                while (it.hasNext()) {
                    AdInfo2 bean = (AdInfo2) it.next();
                    BaseSupplierAdapter loader = (BaseSupplierAdapter) loaders.get(bean.sdkTag);
                    if (loader != null) {
                        try {
                            loader.adInfo = bean;
                        } catch (Throwable th) {
                            Timber.e(th);
                        }
                        // Each adapter gets this request's session id, placement id and shared
                        // counter before load() is called.
                        loader.adSource = sessionId;
                        loader.adSourceCode = placementId;
                        loader.loadCounter = ldPack;
                        loader.load();
                    }
                }
            } else {
                // With no supported supplier, code 9905 is set unless an error is already held,
                // and the listener is told of the failure.
                SaLogger.warn(logTag + "支持广告为空", new Object[0]);
                if (lastError == null) {
                    lastError = StarsAdError.parseErr("9905");
                    SaLogger.logError(lastError, "None slot support, callback failed");
                }
                onTotalFailed();
            }
        } catch (Throwable e) {
            Timber.e(e, "runOrderSuppliers:");
        }
    }

    public abstract void initSuppliers();

    /**
     * Destroys every registered adapter and drops pending bidding state; the adapters themselves
     * stay in loaders.
     */
    @Override
    public void destroy() {
        try {
            winner = null;
            biddingResult = null;
            if (loaders != null && !loaders.isEmpty()) {
                Iterator it = loaders.keySet().iterator();
                while (it.hasNext()) {
                    BaseSupplierAdapter loader = (BaseSupplierAdapter) loaders.get((String) it.next());
                    if (loader != null) {
                        loader.destroy();
                    }
                }
                return;
            }
        } catch (Throwable e) {
            Timber.e(e, "destroy");
        }
    }

    /**
     * Swaps in a new reference only for a different non-null activity; null is ignored and the old
     * reference stays.
     */
    public final void setActivity(Activity activity) {
        if (activity != null) {
            try {
                Activity temp = null;
                try {
                    SoftReference softReference = activityRef;
                    if (softReference != null) {
                        temp = (Activity) softReference.get();
                    }
                } catch (Throwable th) {
                    Timber.e(th);
                }
                if (activity != temp) {
                    activityRef = new SoftReference(activity);
                }
            } catch (Throwable th) {
                Timber.e(th);
            }
        }
    }

    @Override
    public void load() {
        // bestPrice is reset here and not in startLoad, so a direct startLoad call keeps the old
        // price until a new winner is chosen.
        bestPrice = 0;
        startLoad();
    }

    /**
     * Receives each adapter's price keyed by tag once the LoadCounter fires. It finds the highest
     * and second-highest prices, then either makes the top adapter the winner or fails it when its
     * price is -1, and it sends each other adapter a losing result. A null map does nothing; token
     * and supplierInf are unused.
     */
    public final void onReceiveResult(Map ecpmMap, String token, String supplierInf) {
        try {
            String lastId = "";
            // -999 marks that no price has been seen yet and is distinct from -1, which the code
            // treats as a supplier without an ad.
            int maxPrice = -999;
            int lastPrice = -999;
            //获取最高价
            if (ecpmMap != null) {
                // lastPrice is the second-highest price in any iteration order. For example,
                // values seen as 50, 80, 60 give maxPrice 80 and lastPrice 60. currentId starts
                // empty for each result.
                currentId = "";
                for (Map.Entry entry : (Set<Map.Entry>) ecpmMap.entrySet()) {
                    if ((Integer) entry.getValue() > maxPrice) {
                        lastId = currentId;
                        lastPrice = maxPrice;
                        currentId = (String) entry.getKey();
                        maxPrice = (Integer) entry.getValue();
                    } else if ((Integer) entry.getValue() > lastPrice) {
                        lastId = (String) entry.getKey();
                        lastPrice = (Integer) entry.getValue();
                    }
                }
                // An empty map leaves currentId empty, so no loader is found here.
                BaseSupplierAdapter bestLoader = (BaseSupplierAdapter) loaders.get(currentId);
                if (bestLoader == null) {
                    //未找到最高价广告源，通知兜底广告源超时
                    BaseSupplierAdapter failedLoader = (BaseSupplierAdapter) loaders.get("a0");
                    // With no adapter for the top key, for example after an empty map, only the
                    // fallback "a0" adapter is failed with code 9998, and no losing results are
                    // sent.
                    if (failedLoader != null) {
                        StarsAdError error = new StarsAdError("9998", "SDK请求超时");
                        failedLoader.notifyFailed(error);
                    }
                } else {
                    // A top price of -1 means every price is at most -1. The top adapter is failed
                    // with 9999 and given a no-ad result; winner, biddingResult and bestPrice stay
                    // unchanged.
                    if (maxPrice == -1) {
                        //当前可用最高价也无广告，只需判断当前价格即可
                        StarsAdError error = new StarsAdError("9999", "SDK无广告返回");
                        bestLoader.notifyFailed(error);

                        AdConfig2 config = new AdConfig2();
                        config.highestPrice = 0;
                        config.secondPrice = 0;
                        config.highestId = "other";
                        config.secondId = "other";
                        config.noAdFlag = 1;

                        bestLoader.onLoadResult(false, config);
                    } else {
                        bestPrice = maxPrice;

                        winner = bestLoader;
                        biddingResult = new AdConfig2();
                        biddingResult.highestId = currentId;
                        biddingResult.highestPrice = maxPrice;
                        // With no usable second price, the winner's own price and id fill both
                        // slots; for example, a lone a3 at 70 gives highest and second price 70,
                        // both from a3.
                        if (lastPrice == -999 || lastPrice == -1) {
                            biddingResult.secondPrice = maxPrice;
                            biddingResult.secondId = currentId;
                        } else {
                            biddingResult.secondPrice = lastPrice;
                            biddingResult.secondId = lastId;
                        }

                        onSupplierSelected(currentId);

                        try {
                            // loadState 1 is what show() requires; if posting the success task
                            // throws, the adapter reports 9902 instead.
                            bestLoader.adInfo.loadState = 1;
                            ThreadUtils2.runOnMainThread(new SuccessListener(bestLoader));
                        } catch (Throwable th) {
                            Timber.e(th);
                            bestLoader.reportFailure(StarsAdError.parseErr("9902"));
                        }
                    }

                    //给失败的上报失败ecpm
                    for (Map.Entry entry : (Set<Map.Entry>) ecpmMap.entrySet()) {
                        // Every entry other than the top one gets a losing result, and keys
                        // without an adapter are skipped. With prices 50, 80 and 60 in that order,
                        // each loser sees highest 80 from the top id and second 60 from the third
                        // key.
                        if (TextUtils.equals(currentId, (CharSequence) entry.getKey())) continue;

                        BaseSupplierAdapter loseLoader = (BaseSupplierAdapter) loaders.get(entry.getKey());
                        if (loseLoader == null) continue;

                        // A missing top price is sent as 0, and a missing second price is sent as
                        // 0 with the top id as the second id.
                        AdConfig2 config = new AdConfig2();
                        //这里当前最高价和前一价格以及当前ID，直接使用之前的
                        if (maxPrice == -999) {
                            config.highestPrice = 0;
                        } else {
                            config.highestPrice = maxPrice;
                        }
                        if (lastPrice == -999) {
                            config.secondPrice = 0;
                            config.secondId = currentId;
                        } else {
                            config.secondPrice = lastPrice;
                            config.secondId = lastId;
                        }
                        //判断当前广告ECPM是否-1
                        config.highestId = currentId;
                        // noAdFlag describes the loser's own price, so it is 1 only for a loser
                        // that reported -1.
                        if (((Integer) entry.getValue()) == -1) {
                            config.noAdFlag = 1;
                        } else {
                            config.noAdFlag = 0;
                        }

                        loseLoader.onLoadResult(false, config);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "onReceiveResult");
        }
    }

    //上报胜出广告的竞价结果
    public final synchronized void onBiddingResult(boolean isWin, int realPrice) {
        // Settles the stored winner with the final outcome, then clears winner and biddingResult
        // so later calls do nothing until another win. A win passes the stored auction result on;
        // a loss sets both prices to realPrice and both ids to "other". Statistics send
        // bidding_success on a win and bidding_fail on a loss, except when the winner is the
        // fallback "a0".
        if (winner != null && biddingResult != null) {
            if (isWin) {
                winner.onLoadResult(true, biddingResult);
            } else {
                biddingResult.highestPrice = realPrice;
                biddingResult.secondPrice = realPrice;
                biddingResult.highestId = "other";
                biddingResult.secondId = "other";

                winner.onLoadResult(false, biddingResult);
            }

            try {
                if (winner != null && biddingResult != null) {
                    if (isWin) {
                        StatisticsImpl.getInstance().sendBuriedData(
                                "bidding_success",
                                new BuriedDataBuilder()
                                        .setSdkBiddingSuccess(
                                                Long.parseLong(winner.adSourceCode),
                                                sessionId,
                                                winner.adInfo.sdkTag,
                                                realPrice
                                        )
                        );
                    } else if (!winner.adInfo.sdkTag.equals("a0")) {
                        StatisticsImpl.getInstance().sendBuriedData(
                                "bidding_fail",
                                new BuriedDataBuilder()
                                        .setSdkBiddingFail(
                                                Long.parseLong(winner.adSourceCode),
                                                sessionId,
                                                winner.adInfo.sdkTag,
                                                realPrice, ""
                                        )
                        );
                    }
                }
            } catch (Throwable th) {
                Timber.e(th);
            }

            winner = null;
            biddingResult = null;
        }
    }

    //创建并登记广告源加载器
    public final void initSupplier(String tag, AdLoader listener) {
        // Adapters come from AdLoaderFactory with this loader's config and activity; a null result
        // is not stored, and a repeated tag replaces the earlier adapter.
        try {
            BaseSupplierAdapter loader = AdLoaderFactory.createLoader(tag, config, activityRef, listener);
            if (loader != null && loaders != null) {
                loaders.put(tag, loader);
            }
        } catch (Throwable th) {
            Timber.e(th, "init");
        }
    }

    //展示当前胜出的广告
    @Override
    public final void show() {
        // Displays the adapter chosen by onReceiveResult only when an id is set and the adapter
        // exists, is not destroyed and has loadState 1; each failed check logs a warning and
        // returns. An adapter without adInfo passes the state check.
        try {
            if (TextUtils.isEmpty(currentId)) {
                SaLogger.warn("广告暂未加载完成,请稍后再试:" + currentId, new Object[0]);
                return;
            }

            if (loaders == null || loaders.isEmpty()) {
                SaLogger.warn("无可用广告", new Object[0]);
                return;
            }

            BaseSupplierAdapter loader = (BaseSupplierAdapter) loaders.get(currentId);
            if (loader == null) {
                SaLogger.warn("未找到当前广告，id：" + currentId, new Object[0]);
                return;
            }

            if (loader.destroyed) {
                SaLogger.warn("广告已销毁，无法展示，请重新初始化", new Object[0]);
                return;
            }

            if (loader.adInfo != null && loader.adInfo.loadState != 1) {
                SaLogger.warn("广告尚未加载成功或已加载失败，无法展示", new Object[0]);
                return;
            }

            showStartTime = System.currentTimeMillis();
            StatisticsImpl.getInstance()
                    .sendBuriedData(
                            "sdk_show",
                            new BuriedDataBuilder().setSdkShow(
                                    TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                    sessionId,
                                    "cx"
                            )
                    );
            loader.show();
        } catch (Throwable th) {
            Timber.e(th);
        }
    }

    /**
     * Hook called with the winning tag just before success is posted; empty by default.
     */
    public void onSupplierSelected(String supplierId) {

    }

    //使用展示开始时间上报曝光
    @Override
    public void aDidExposure(AdInfo2 adLogic2) {
        // Uses this request's session id and showStartTime, which is 0 if show() has not run.
        aDidExposure(adLogic2, sessionId, showStartTime);
    }

    /**
     * Reports a successful show with the time since params, or since the load start when params is
     * 0 or less. For example, a show start 300 ms ago gives 300; with no show time and a load 1200
     * ms ago it gives 1200, and it never goes below 0. token replaces the session id in the
     * report.
     */
    @Override
    public final void aDidExposure(AdInfo2 adLogic2, String token, long params) {
        updateSupplier(adLogic2);
        long gapTime = 0;
        if (params <= 0) {
            //没有展示时间默认使用开始加载时间
            gapTime = System.currentTimeMillis() - loadStartTime;
            if (gapTime < 0) {
                gapTime = 0;
            }
        } else {
            gapTime = System.currentTimeMillis() - params;
        }
        StatisticsImpl.getInstance()
                .sendBuriedData(
                        "sdk_show_success",
                        new BuriedDataBuilder()
                                .setSdkShow(
                                        TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                        token,
                                        "cx"
                                )
                                .setSdkShowSuccess(bestPrice, gapTime)
                );
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public final void aDidSucceed(AdInfo2 adLogic2) {
        updateSupplier(adLogic2);
        long cost = System.currentTimeMillis() - loadStartTime;
        StatisticsImpl.getInstance()
                .sendBuriedData(
                        "sdk_load_success",
                        new BuriedDataBuilder().setSdkLoad(
                                TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                sessionId, "cx"
                        ).setSdkLoadSuccess(bestPrice, cost)
                );
        if (listener != null) {
            listener.onAdSucceed();
        }
    }

    //上报失败统计并回调失败
    @Override
    public final void aDidFailed(StarsAdError error, AdInfo2 adLogic2) {
        // Error code 9915 is reported as a show failure timed from showStartTime; every other code
        // is a load failure timed from loadStartTime. In both cases the listener then gets
        // onAdFailed. A null error throws here and is only logged.
        try {
            lastError = error;
            updateSupplier(adLogic2);

            long cost;
            if (error.getCode().equals("9915")) {
                cost = System.currentTimeMillis() - showStartTime;//展示错误上报BD
                StatisticsImpl.getInstance()
                        .sendBuriedData(
                                "sdk_show_fail",
                                new BuriedDataBuilder().setSdkShow(
                                        TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                        sessionId, "cx"
                                ).setSdkShowFail(cost, error.getCode(), error.getMsg())
                        );
            } else {
                cost = System.currentTimeMillis() - loadStartTime;//加载错误上报BD
                StatisticsImpl.getInstance()
                        .sendBuriedData(
                                "sdk_load_fail",
                                new BuriedDataBuilder().setSdkLoad(
                                        TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                        sessionId, "cx"
                                ).setSdkLoadFail(cost, error.getCode(), error.getMsg())
                        );
            }

            onTotalFailed();
        } catch (Throwable th) {
            Timber.e(th, "aDidFailed:");
        }
    }

    /**
     * Reports a click for this request with -1 as the last argument and forwards it to the
     * listener.
     */
    @Override
    public final void aDidClicked(AdInfo2 adLogic2) {
        updateSupplier(adLogic2);
        StatisticsImpl.getInstance()
                .sendBuriedData(
                        "sdk_click",
                        new BuriedDataBuilder().setSdkClick(
                                TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId),
                                sessionId, "cx", -1
                        )
                );
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * Null is ignored, so lastSupplier keeps the previous event's supplier.
     */
    public final void updateSupplier(AdInfo2 adLogic2) {
        if (adLogic2 != null) {
            try {
                lastSupplier = adLogic2;
            } catch (Throwable th) {
                Timber.e(th, "updateSupplier:");
            }
        }
    }

    /**
     * The shown ad was closed: records its source and reports the close. The caller tells its
     * listener.
     */
    public final void reportClose(AdInfo2 adInfo) {
        updateSupplier(adInfo);
        StatisticsImpl.getInstance().sendBuriedData("sdk_close",
                new BuriedDataBuilder().setSdkShow(TextUtils.isEmpty(placementId) ? 0 : Long.parseLong(placementId), sessionId, "cx"));
    }

    /**
     * Tells the listener and logs the held lastError, which may be null when no code was set.
     */
    public final void onTotalFailed() {
        try {
            if (listener != null) {
                listener.onAdFailed(lastError);
            }
            SaLogger.logError(lastError, "onTotalFailed:");
        } catch (Throwable th) {
            Timber.e(th, "onTotalFailed:");
        }
    }
}
