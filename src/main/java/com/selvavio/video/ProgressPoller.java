/*
 * Runnable that walks the tracker's video views, drops those gone or no longer playing, reports
 * playback percentage, fires each quartile callback once per view, and reposts itself every 250 ms
 * while views remain.
 */
package com.selvavio.video;

import android.media.MediaPlayer;

import com.selvavio.open.widget.video.StarsVideoView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ProgressPoller implements Runnable {

    public final ProgressTracker manager;

    public ProgressPoller(ProgressTracker manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        final Iterator<WeakReference<StarsVideoView>> iterator = manager.views.iterator();

        // Removing through the iterator keeps the loop valid; removing from the list directly
        // would throw ConcurrentModificationException on the next step.
        while (iterator.hasNext()) {
            WeakReference<StarsVideoView> ref = iterator.next();
            StarsVideoView view = ref.get();
            if (view == null || !view.playing) {
                iterator.remove();
                continue;
            }

            MediaPlayer mp = view.mediaPlayer;
            // Views still playing but not ready stay in the list and are only skipped this tick.
            if (mp == null || !mp.isPlaying() || !view.prepared || view.playerCallback == null) {
                continue;
            }

            long current = view.mediaPlayer.getCurrentPosition();
            long duration = view.mediaPlayer.getDuration();
            // MediaPlayer reports -1 when no duration is known; skipping also avoids dividing by
            // zero.
            if (duration <= 0) {
                continue;
            }

            // Long arithmetic keeps current × 100 from overflowing. Example: 30000 ms of 120000
            // gives 25.
            int progressPercent = (int) ((current * 100L) / duration);

            // 避免重复回调
            if (progressPercent >= 25 && view.restartCount < 25) {
                view.playerCallback.onFirstQuartile();
                view.restartCount = 25;
            } else if (progressPercent >= 50 && view.restartCount < 50) {
                view.playerCallback.onMidpoint();
                view.restartCount = 50;
            } else if (progressPercent >= 75 && view.restartCount < 75) {
                view.playerCallback.onThirdQuartile();
                view.restartCount = 75;
            }

            // 实时进度更新
            view.playerCallback.onVideoProgressUpdate(view.mediaPlayer.getDuration(), progressPercent);
        }

        // 仍有视图时继续轮询，否则停止
        if (manager.running && !manager.views.isEmpty()) {
            manager.handler.postDelayed(this, 250); // 继续轮询
        } else if (manager.running) {
            // When the list empties, running is cleared and pending posts of pollTask are dropped,
            // so polling resumes only after running is set and the task is posted again.
            manager.running = false;
            manager.handler.removeCallbacks(manager.pollTask);
        }
    }
}
