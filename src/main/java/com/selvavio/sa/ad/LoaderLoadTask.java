/*
 * Starts an adapter's load. When its ad id is not empty, it records the adapter's own load start
 * time and sends a per-adapter load statistic, then it calls onLoad.
 */
package com.selvavio.sa.ad;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.logging.Timber;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.sa.base.BaseEnsureListener;

public final class LoaderLoadTask implements BaseEnsureListener {

    public final BaseSupplierAdapter loader;

    public LoaderLoadTask(BaseSupplierAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void ensure() {
        BaseSupplierAdapter loader = this.loader;
        // A failing statistic is only logged, so onLoad still runs.
        try {
            //记录加载开始并上报
            if (!loader.isAdIdEmpty()) {
                loader.loadStartTime = System.currentTimeMillis();
                StatisticsImpl.getInstance()
                        .sendBuriedData("sdk_load",
                                new BuriedDataBuilder().setSdkLoad(Long.parseLong(loader.adSourceCode), loader.adSource, loader.adInfo.sdkTag));
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
        this.loader.onLoad();
    }
}
