package com.tapsdk.tapad.internal.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An ad app's icon (a solid placeholder) with its download progress overlay.
 */
public final class TapAdAppIconView extends FrameLayout {
    public final DownloadProgressOverlay progressOverlay;
    public boolean showingProgress;
    public boolean progressDone;
    public boolean paused;

    public TapAdAppIconView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x00, 0x89, 0x7b));
        progressOverlay = new DownloadProgressOverlay(context);
        progressOverlay.setVisibility(View.GONE);
        addView(progressOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgress(float progress, boolean paused) {
        this.paused = paused;
        progressOverlay.progress = progress;
        progressDone = progress >= 1f;
        progressOverlay.invalidate();
    }
}
