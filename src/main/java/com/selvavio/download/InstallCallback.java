package com.selvavio.download;

/**
 * Told when a package has been installed.
 */
public interface InstallCallback {
    void onSuccess();
}
