package com.tapsdk.tapad;

import android.app.Activity;

import com.tapsdk.tapad.internal.ui.views.web.WebDialogFragment;

/**
 * When a web dialog's page fails to load: closes the dialog and opens the page in the system browser.
 */
public final class WebDialogListener implements WebDialogFragment.Listener {
    public final Activity activity;
    public final String url;
    public final WebDialogFragment dialogFragment;

    public WebDialogListener(Activity activity, String url, WebDialogFragment dialogFragment) {
        this.activity = activity;
        this.url = url;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onLoadFailed() {
        dialogFragment.dismissAllowingStateLoss();
        InteractionHandler.openSystemBrowser(activity, url);
    }
}
