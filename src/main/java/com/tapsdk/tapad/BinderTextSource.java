package com.tapsdk.tapad;

/**
 * Gives a banner's action button the text of its download binder's state.
 */
public final class BinderTextSource implements AdButtonViews.TextSource {
    public final DownloadViewBinder binder;

    public BinderTextSource(DownloadViewBinder binder) {
        this.binder = binder;
    }
}
