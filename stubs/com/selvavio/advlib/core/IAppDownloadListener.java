// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.core;

public interface IAppDownloadListener {
    void onIdle();

    void onDownloadActive(long current, long total, String name);

    void onDownloadPaused(long current, long total, String name);

    void onDownloadFailed();

    void onDownloadCompleted(String name);

    void onInstalled(String name);
}
