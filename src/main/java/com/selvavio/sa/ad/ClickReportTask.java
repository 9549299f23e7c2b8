/*
 * Forwards an adapter's click to its event listener. When the adapter's ad id is not empty, it
 * first sends a per-adapter click statistic tagged with the adapter's sdkTag. A missing listener
 * is logged as a warning and the click goes no further; a failing statistic is only logged and
 * does not stop the forward.
 */
package com.selvavio.sa.ad;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.logging.Timber;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sa.log.SaLogger;

public final class ClickReportTask implements BaseEnsureListener {

    public final BaseSupplierAdapter loader;

    public ClickReportTask(BaseSupplierAdapter loader) {
        this.loader = loader;
    }

    @Override
    public final void ensure() {
        BaseSupplierAdapter loader = this.loader;
        // Whether the warning is also written to file depends on the adapter's appId.
        if (loader.eventListener == null) {
            String appId = loader.adInfo.appId;
            String message = this.loader.logTag + "baseListener is null";
            Object[] args = new Object[0];
            Timber.isWriteFile(SaLogger.isTagEnabled(appId)).w(message, args);
            return;
        }
        try {
            if (!loader.isAdIdEmpty()) {
                StatisticsImpl.getInstance()
                        .sendBuriedData("sdk_click",
                                new BuriedDataBuilder().setSdkClick(Long.parseLong(loader.adSourceCode), loader.adSource, loader.adInfo.sdkTag, -1));
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
        BaseSupplierAdapter current = this.loader;
        current.eventListener.aDidClicked(current.adInfo);
    }

}
