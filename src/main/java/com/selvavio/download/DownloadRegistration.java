package com.selvavio.download;

import android.content.Context;

/**
 * The install receiver registered on a context, kept so that it can be unregistered there.
 */
public final class DownloadRegistration {
    public final Context context;
    public ProgressReceiver receiver;

    public DownloadRegistration(Context context) {
        this.context = context;
    }
}
