package com.tapsdk.tapad.internal.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The download progress drawn over an app icon: a translucent cover over the part still to download.
 */
public final class DownloadProgressOverlay extends View {
    public float progress;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public Runnable progressTask;
    public Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();

    public DownloadProgressOverlay(Context context) {
        super(context);
        paint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() * progress, getWidth(), getHeight(), paint);
    }
}
