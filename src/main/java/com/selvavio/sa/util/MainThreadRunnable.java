/*
 * Runnable that ThreadUtils2 posts to the main looper to call a listener's ensure(). It logs the
 * switch to the main thread first and catches anything that is thrown.
 */
package com.selvavio.sa.util;

import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.logging.Timber;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sa.log.SaLogger;

public final class MainThreadRunnable implements Runnable {
    public final BaseEnsureListener listener;

    public MainThreadRunnable(BaseEnsureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Object[] args = new Object[0];
            ConfigBean.LogConfig logConfig = SaLogger.logConfig;
            // When no log config is set, debug logging counts as off.
            boolean debug = logConfig == null ? false : logConfig.isDebugLog();
            Timber.isWriteFile(debug).i("[switchMainThread] force to main thread", args);
            listener.ensure();
        } catch (Throwable e) {
            Timber.e(e);
        }
    }
}
