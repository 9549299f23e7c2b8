package com.tapsdk.tapad;

import android.app.Activity;

import com.tapsdk.tapad.internal.ui.views.web.WebDialogFragment;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.InteractionInfo;

/**
 * When an ad's landing-page dialog fails to load: closes the dialog and opens the landing page in the system
 * browser.
 */
public final class InnerWebDialogListener implements WebDialogFragment.Listener {
    public final InteractionInfo interactionInfo;
    public final Activity activity;
    public final WebDialogFragment dialogFragment;
    public final AdInfo adInfo;

    public InnerWebDialogListener(InteractionInfo interactionInfo, Activity activity, WebDialogFragment dialogFragment,
            AdInfo adInfo) {
        this.interactionInfo = interactionInfo;
        this.activity = activity;
        this.dialogFragment = dialogFragment;
        this.adInfo = adInfo;
    }

    @Override
    public void onLoadFailed() {
        dialogFragment.dismissAllowingStateLoss();
        InteractionHandler.openSystemBrowser(activity, interactionInfo.landingUrl);
    }
}
