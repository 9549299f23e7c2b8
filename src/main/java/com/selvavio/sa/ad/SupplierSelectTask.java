/*
 * Decides how a request continues once startLoad has posted it: it sorts the loader's suppliers in
 * place, makes the first one currentSupplier and, if the activity is still alive, calls
 * runSuppliers. An empty list fails with code 9905 unless an error is already held, a destroyed
 * activity fails with 9913, and any other throw fails with 9906; each of these failures calls
 * onTotalFailed.
 */
package com.selvavio.sa.ad;

import android.app.Activity;

import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sa.log.SaLogger;
import com.selvavio.sa.model.AdInfo2;
import com.selvavio.sa.util.ThreadUtils2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;

public final class SupplierSelectTask implements BaseEnsureListener {

    public final AdLoader adLoader;

    public SupplierSelectTask(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void ensure() {
        AdLoader adLoader = this.adLoader;
        try {
            // The order comes from the suppliers' own comparison; a sort failure, for example on a
            // null list, is only logged, and the null case is then failed below.
            Collections.sort(adLoader.suppliers);
        } catch (Throwable th) {
            Timber.e(th, "receivedSuppliers:");
        }
        try {
            ArrayList suppliers = adLoader.suppliers;
            if (suppliers == null || suppliers.isEmpty()) {
                SaLogger.warn(adLoader.logTag + "广告信息为空", new Object[0]);
                if (adLoader.lastError == null) {
                    adLoader.lastError = StarsAdError.parseErr("9905");
                    SaLogger.logError(adLoader.lastError, "None AD: ad is empty, callback failed");
                }
                adLoader.onTotalFailed();
                return;
            }
            // The first supplier after sorting becomes current, which runSuppliers requires before
            // it loads anything.
            adLoader.currentSupplier = (AdInfo2) adLoader.suppliers.get(0);//当前供应商，初始为第一个
            Activity ac = null;
            try {
                // A cleared soft reference leaves ac null, and that null is passed as is to the
                // destroyed check.
                SoftReference softReference = adLoader.activityRef;
                if (softReference != null) {
                    ac = (Activity) softReference.get();
                }
            } catch (Throwable th) {
                Timber.e(th);
                ac = null;
            }
            if (ThreadUtils2.isActivityDestroyed(ac)) {
                try {
                    SaLogger.warn(adLoader.logTag + "当前activity已被销毁，不再请求广告", new Object[0]);
                    adLoader.lastError = StarsAdError.parseErr("9913");
                    SaLogger.logError(adLoader.lastError, "isActivityDestroyed:");
                    adLoader.onTotalFailed();
                } catch (Throwable th) {
                    Timber.e(th, "isActivityDestroyed:");
                }
            } else {
                adLoader.runSuppliers();
            }
        } catch (Throwable th2) {
            Timber.e(th2, "sdkSupplier:");
            // Unlike the other failures, this overwrites any error already held.
            adLoader.lastError = StarsAdError.parseErr("9906");
            adLoader.onTotalFailed();
        }
    }

}
