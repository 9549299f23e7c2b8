/*
 * Adapts DownloadPresenter callbacks for one feed ad onto that ad's downloadListener. The listener
 * is re-read on each call and may be null, in which case the event is dropped. Progress, pause and
 * completion are forwarded directly. A failure is reported as onDownloadStart and then starts an
 * install check on the IO executor, so a failed download of an app that is already installed still
 * ends in onInstalled.
 */
package com.tapsdk.tapad;

public final class DownloadCallbackAdapter implements DownloadPresenter.DownloadListener {

    /**
     * 当前广告
     */
    public final TapFeedAdImpl tapFeedAdImpl;

    public DownloadCallbackAdapter(TapFeedAdImpl owner) {
        tapFeedAdImpl = owner;
    }

    @Override
    public final void onProgressChanged(int progress) {
        if (tapFeedAdImpl.downloadListener != null) {
            tapFeedAdImpl.downloadListener.onUpdateDownloadProgress(progress);
        }
    }

    @Override
    public final void onPause() {
        // 通知暂停
        if (tapFeedAdImpl.downloadListener != null) {
            tapFeedAdImpl.downloadListener.onDownloadPause();
        }
    }

    @Override
    public final void onFail() {
        if (tapFeedAdImpl.downloadListener != null) {

            tapFeedAdImpl.downloadListener.onDownloadStart();
            // The check reads the package name through adInfo.appInfo and resolves the context
            // through the weak reference at the time the task runs.
            TapAdExecutors.CancellableTask<Boolean> task = new TapAdExecutors.CancellableTask<>(() -> {
                if (tapFeedAdImpl.adInfo.materialInfo != null) {
                    boolean isAppInstalled = AppInstallChecker.isAppInstalled(
                            tapFeedAdImpl.contextRef.get(),
                            tapFeedAdImpl.adInfo.appInfo.packageName
                    );

                    return isAppInstalled;
                } else {
                    return false;
                }
            });

            // onInstalled fires only for a true result; a false result or an exception in the
            // check produces no further callback.
            task.submit(TapAdExecutors.ioExecutor, new TapAdExecutors.ResultCallback<Boolean>() {
                @Override
                public final void onSuccess(Boolean result) {
                    if (result) {
                        // The listener is read again because it may have been cleared while the
                        // check ran.
                        if (tapFeedAdImpl.downloadListener != null) {
                            tapFeedAdImpl.downloadListener.onInstalled();
                        }
                    }
                }

                @Override
                public final void onError(Exception e) {
                }
            });
        }
    }

    @Override
    public final void onComplete() {
        if (tapFeedAdImpl.downloadListener != null) {
            // Download completed
            tapFeedAdImpl.downloadListener.onDownloadComplete();
        }
    }
}
