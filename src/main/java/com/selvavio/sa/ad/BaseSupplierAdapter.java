/*
 * Base for each ad-network adapter: the final load, show and destroy methods wrap the subclass
 * hooks, and the report and notify methods turn network results into status changes, statistics
 * events and listener callbacks. The shared state is adInfo.status (0 loading, 1 ready, 2 failed,
 * 3 waiting to show), which lets a show() that arrives before the ad is ready be replayed later by
 * reportLoadSuccess. Load, show, exposure and click work is posted to the main thread as task
 * objects, and most entry points catch Throwable and only log it. An optional LoadCounter collects
 * each adapter's ecpm, or -1 on failure, and fires onAllFinished once its finished count reaches
 * the total.
 */
package com.selvavio.sa.ad;

import android.app.Activity;
import android.os.Bundle;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.sa.base.AdCoreAction;
import com.selvavio.sa.base.BaseEvent;
import com.selvavio.sa.load.LoadCounter;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.util.ThreadUtils2;

import java.lang.ref.SoftReference;

public abstract class BaseSupplierAdapter implements AdCoreAction {

    public abstract void onLoadResult(boolean success, final AdConfig2 adConf);

    /**
     * 子类实现广告加载的生命周期逻辑
     */
    public abstract void onLoad();

    /**
     * 子类实现广告展示的生命周期逻辑
     */
    public abstract void onShow();

    /**
     * 子类实现广告释放的逻辑
     */
    public abstract void onDestroy();


    /**
     * Log prefix built from the runtime subclass name, so each network's lines can be told apart.
     */
    public final String logTag = "" + this.getClass().getSimpleName() + "] ";
    public final BaseEvent eventListener;

    /**
     * failReported and lastFailedIndex are written only by checkFailed, which uses them to drop a
     * repeated failure for the same adInfo.index.
     */
    public boolean failReported = false;
    public int lastFailedIndex = -1;

    /**
     * Count of load() calls not yet matched by a failure: load increments it and checkFailed
     * decrements it, so a negative value means more failures than loads.
     */
    public int adNum = 0;

    public boolean loadCalled = false;
    public boolean destroyed = false;

    public String adSource;
    public String adSourceCode;
    public AdInfo2 adInfo;

    /**
     * Soft reference, so the Activity can be cleared under memory pressure; read it through
     * getActivity and expect null.
     */
    public final SoftReference activityRef;
    public long loadStartTime;
    /**
     * showStartTime is stamped by sendShowData at the start of show() and is the base for the
     * show-success and show-fail cost times.
     */
    public long showStartTime;

    /**
     * Optional; when set, both reportFailure and reportLoadSuccess count one finished result into
     * it.
     */
    public LoadCounter loadCounter;

    public BaseSupplierAdapter(SoftReference activityRef, BaseEvent listener) {
        this.activityRef = activityRef;
        this.eventListener = listener;
    }

    @Override
    public final void load() {
        // Set before anything can fail, because show() defers itself only when a load was
        // requested.
        loadCalled = true;
        try {
            adNum++;
            // 状态：加载中 (set first: on the main thread the load runs, and may answer, inside this call)
            adInfo.status = 0;
            // The load work runs via LoaderLoadTask on the main thread; a throwable while
            // scheduling is reported as failure 9902 through reportFailure.
            ThreadUtils2.runOnMainThread(new LoaderLoadTask(this));
        } catch (Throwable ex) {
            Timber.e(ex);
            reportFailure(StarsAdError.parseErr("9902", "BaseSupplierAdapter load Throwable"));
        }
    }

    @Override
    public final void show() {
        try {

            // Runs before the readiness check, so the show event and showStartTime are recorded
            // even when the show is deferred.
            sendShowData();
            // 广告尚未就绪时标记为等待展示（1：就绪，3：等待展示）
            if (loadCalled && adInfo != null && adInfo.status != 1) {
                adInfo.status = 3;
                Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.tag))
                        .w(logTag + "广告尚未获取到，暂无法执行展示，请耐心等待"
                                + "，SDK会在收到广告后" + "，立即执行广告展示。若"
                                + "广告一直未展示，请检查广告"
                                + "失败回调和对应log信息，了解展示失败原因");
                // Leaves the show pending; reportLoadSuccess sees status 3 and posts
                // LoaderReadyTask itself.
                return;
            }
            // Reached when the ad is ready or when load() was never called; a throwable is
            // reported as failure 9903.
            ThreadUtils2.runOnMainThread(new LoaderReadyTask(this));
        } catch (Throwable ex) {
            Timber.e(ex);
            reportFailure(StarsAdError.parseErr("9903", "BaseSupplierAdapter show " +
                    "Throwable"));
        }
    }

    /**
     * Returns null when no reference was given or when the referent has been cleared.
     */
    public final Activity getActivity() {
        if (activityRef != null) {
            return (Activity) activityRef.get();
        }
        return null;
    }

    /**
     * 曝光成功回传
     */
    public final void reportShowSuccess(float exposureTime) {
        try {
            //ADN统计--展示成功上报
            sendShowSuccess(exposureTime);
            // Exposure statistics go out first, then ExposureReportTask is posted to the main
            // thread.
            ThreadUtils2.runOnMainThread(new ExposureReportTask(this));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Records one failure for statistics and the counter but does not call the listener, which
     * notifyFailed does. Code 9915 is sent as a show failure timed from showStartTime, and every
     * other code as a load failure timed from loadStartTime. Statistics are skipped when the ad id
     * is empty, and a non-numeric adSourceCode only logs.
     */
    public final void reportFailure(StarsAdError error) {
        String adId = adInfo.adId;
        if (error != null) {
            SaLogger.logErrorWithTag(adInfo.tag, error, adInfo.adId + "");
            if (error.getCode().equals("9915")) {
                //ADN统计--展示失败上报
                try {
                    if (!isAdIdEmpty()) {
                        long costTime = System.currentTimeMillis() - showStartTime;
                        StatisticsImpl.getInstance().sendBuriedData("sdk_show_fail",
                                new BuriedDataBuilder()
                                        .setSdkShow(Long.parseLong(adSourceCode), adSource, adInfo.adId)
                                        .setSdkShowFail(costTime, error.getCode(), error.getMsg()));
                    }
                } catch (Throwable e) {
                    Timber.e(e);
                }
            } else {
                //ADN统计--加载失败上报
                try {
                    if (!isAdIdEmpty()) {
                        long costTime = System.currentTimeMillis() - loadStartTime;
                        StatisticsImpl.getInstance().sendBuriedData("sdk_load_fail",
                                new BuriedDataBuilder()
                                        .setSdkLoad(Long.parseLong(adSourceCode), adSource, adInfo.adId)
                                        .setSdkLoadFail(costTime, error.getCode(), error.getMsg()));
                    }
                } catch (Throwable e) {
                    Timber.e(e);
                }
            }
        }
        // 状态：失败
        adInfo.status = 2;
        // Each failure counts as one finished adapter with ecpm -1. For example, with total 3 and
        // two results already counted, this finish makes finishedCount 3, and onAllFinished runs.
        if (loadCounter != null) {
            String code = error.getCode();
            String msg = error.getMsg();
            loadCounter.errorCode = code;
            loadCounter.errorMsg = msg;
            loadCounter.ecpmMap.put(adInfo.adId, -1);
            if (loadCounter.finishedCount.incrementAndGet() >= loadCounter.total) {
                loadCounter.onAllFinished();
            }
        }

    }

    /**
     * 加载成功回传
     */
    public final void reportLoadSuccess(final int ecpm) {
        // Records a successful load with its ecpm: the status becomes ready, the ecpm is stored in
        // the counter, a deferred show is replayed, and then load-success statistics are sent.
        String adId = adInfo.adId;
        // 状态：就绪 (a show() that came before the ad, status 3, runs now)
        boolean waitingShow = adInfo.status == 3;
        adInfo.status = 1;
        if (loadCounter != null) {
            loadCounter.ecpmMap.put(adId, ecpm);
            if (loadCounter.finishedCount.incrementAndGet() >= loadCounter.total) {
                loadCounter.onAllFinished();
            }
        }
        // Status is already 1 here, so any later show() passes the readiness check and posts
        // LoaderReadyTask on its own.
        if (waitingShow) ThreadUtils2.runOnMainThread(new LoaderReadyTask(this));
        try {
            if (isAdIdEmpty()) return;
            long costTime = System.currentTimeMillis() - loadStartTime;
            StatisticsImpl.getInstance().sendBuriedData("sdk_load_success",
                    new BuriedDataBuilder()
                            .setSdkLoad(Long.parseLong(adSourceCode), adSource, adInfo.adId)
                            .setSdkLoadSuccess(ecpm, costTime));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }


    /**
     * Delivers a failure to the listener unless checkFailed throws to block it. The thrown
     * exception lands in the catch below, so a blocked failure changes neither the status nor the
     * listener.
     */
    public final void notifyFailed(StarsAdError error) {
        try {
            SaLogger.logErrorWithTag(adInfo.tag, error, logTag + "");
            checkFailed();
            adInfo.status = 2;
            BaseEvent listener = eventListener;
            if (listener == null) {
                Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.tag))
                        .w( logTag + "baseListener is null");
                return;
            }
            listener.aDidFailed(error, adInfo);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public final void destroy() {
        try {
            // Set before onDestroy, so the flag holds even if the subclass hook throws.
            destroyed = true;
            onDestroy();
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * Click entry points that subclasses or network callbacks can override; each of the three ends
     * in trackClick, which posts ClickReportTask.
     */
    public void onAdClick(Bundle extra) {
        trackClick();
    }
    public void onAdClick() {
        trackClick();
    }

    public void onObClicked() {
        trackClick();
    }

    public final void trackClick() {
        try {
            Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.tag))
                    .d( logTag + "");
            ThreadUtils2.runOnMainThread(new ClickReportTask(this));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }


    public final void sendShowData() {
        try {
            // An empty ad id skips the event and leaves showStartTime unchanged.
            if (isAdIdEmpty()) return;
            showStartTime = System.currentTimeMillis();
            StatisticsImpl.getInstance().sendBuriedData("sdk_show",
                    new BuriedDataBuilder()
                            .setSdkShow(Long.parseLong(adSourceCode), adSource, adInfo.adId));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    public final void sendShowSuccess(float exposureTime) {
        try {
            if (isAdIdEmpty()) return;
            long costTime = System.currentTimeMillis() - showStartTime;
            StatisticsImpl.getInstance().sendBuriedData("sdk_show_success",
                    new BuriedDataBuilder()
                            .setSdkShow(Long.parseLong(adSourceCode), adSource, adInfo.adId)
                            .setSdkShowSuccess(exposureTime, costTime));
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    /**
     * True only when adInfo exists and its adId is empty; a null adInfo gives false.
     */
    public final boolean isAdIdEmpty() {
        return adInfo != null && adInfo.adId.equals("");
    }

    /**
     * Decides whether a failure may reach the listener and throws to block it. For example, one
     * load() gives adNum 1, and the first failure drops it to 0, so that failure passes and
     * records failReported and this index. A second failure for the same index without a new load
     * drops adNum to -1 and is blocked. A different index, or a fresh load() that first raises
     * adNum back to 1, lets a failure through.
     */
    public final void checkFailed() throws Exception {
        adNum--;
        Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.tag))
                .w("[checkFailed] adNum = " + adNum );
        if (adInfo == null) return;
        //当前为加载失败的状态 并且 已经触发了ad fail回调 并且 剩余缓存加载结束，则拦截所有一级回调，确保回调回调源头
        boolean interceptFailedCallback = failReported && lastFailedIndex == adInfo.index && adNum < 0;
        if (interceptFailedCallback) {
            String desc = "  -- ad failed check --  ,  already failed , skip callback onFailed";
            Timber.isWriteFile(SaLogger.isTagEnabled(adInfo.tag))
                    .i( logTag + desc);
            Exception e = new Exception(desc);
            throw e;
        }
        failReported = true;
        lastFailedIndex = adInfo.index;
    }

}
