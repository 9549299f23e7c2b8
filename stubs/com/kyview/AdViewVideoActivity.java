// Plain stand-in for the AdView network's video player activity: shows a blank "video" for a second, then rewards and closes.
package com.kyview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.interfaces.VideoAdCallback;

public class AdViewVideoActivity extends Activity {
    /** The adapter's listener of the video being played. */
    public static AdLoadListener listener;
    private static final long VIDEO_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdLoadListener playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);
        playing = listener;
        if (playing == null) {
            finish();
            return;
        }
        playing.onVideoPlayStarted(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playing.onVideoPlayFinished(null);
                playing.onRewarded("");
                finish();
            }
        }, VIDEO_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (playing instanceof VideoAdCallback) ((VideoAdCallback) playing).onCloseBtnClicked();
    }
}
