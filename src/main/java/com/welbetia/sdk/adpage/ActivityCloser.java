/*
 * Adapts an AdActivityV4 to CloseListener, so a close notification finishes that activity through
 * its finish() call.
 */
package com.welbetia.sdk.adpage;

import com.welbetia.sdk.listener.CloseListener;
import com.welbetia.sdk.ui.AdActivityV4;

public final class ActivityCloser implements CloseListener {
    public final AdActivityV4 activity;

    public ActivityCloser(AdActivityV4 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClosed() {
        this.activity.finish();
    }
}
