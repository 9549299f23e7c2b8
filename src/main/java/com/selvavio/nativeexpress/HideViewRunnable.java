package com.selvavio.nativeexpress;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final NativeExpressView owner;
    public final View view;

    public HideViewRunnable(NativeExpressView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (owner.elementsVisible) {
            owner.openDownloadPage(owner.playType, view);
        } else {
            // Touch coordinates are zeroed before onAdClick(2), so no earlier touch position goes
            // into the report.
            owner.upX = (float) 0;
            owner.upY = (float) 0;
            owner.downX = (float) 0;
            owner.downY = (float) 0;
            owner.onAdClick(2);
        }
        // Runs on both branches. shakeHintView is cleared at the end, so this runs once per hint
        // view.
        owner.shakeHintView.stopHint();
        owner.shakeHintView.setVisibility(View.GONE);
        owner.shakeHintView = null;
    }
}
