/*
 * Wraps a SystemMediaPlayer with its own daemon worker thread: player callbacks become listener
 * notifications posted to that thread's handler, a string state is kept in PlayerState, and while
 * that state is "playing" a periodic timer reports the playback position to the playing listener.
 * play and endWithReason record the start reason, elapsed time and total play time in
 * PlaybackStats before delegating to start and stop. Timer ids live in the shared TimerScheduler,
 * and timerId holds this player's current one. release stops the player, drops every timer, quits
 * the worker thread and clears all listeners.
 */
package com.welbetia.sdk.media;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.welbetia.sdk.common.MessageBuilder;
import com.welbetia.sdk.media.PlayerState.StateTransition;
import com.welbetia.sdk.player.AdPlayer;
import com.welbetia.sdk.player.PlaybackStats;
import com.welbetia.sdk.util.Logger;

public final class AdMediaPlayer implements AdPlayer {

    public final SystemMediaPlayer mediaPlayer;

    public final HandlerThread workerThread;

    /**
     * Posts work to the worker thread; the same instance is handed to timerScheduler, so clearing
     * either one's queue clears both.
     */
    public final Handler handler;

    /**
     * Listeners are volatile because callers assign them while the notify methods read them on the
     * worker thread.
     */
    public volatile OnStartListener2 startListener;

    public volatile OnPauseListener pauseListener;

    public volatile OnPlayListener playListener;

    public volatile OnEndListener endListener;

    public volatile OnPlayingListener playingListener;

    /**
     * Used as both the first delay and the period of the position timer, in milliseconds; it is
     * read only when a timer is created, so a change applies from the next timer.
     */
    public int playingIntervalMs = 500;

    public final PlayerState state = new PlayerState();

    /**
     * Id of this player's live entry in timerScheduler.activeTimers, or -1 when no timer is
     * scheduled.
     */
    public volatile int timerId = -1;
    public final PlaybackStats stats = new PlaybackStats();

    public final TimerScheduler timerScheduler;

    public volatile OnVideoSizeChangedListener sizeChangedListener;

    public AdMediaPlayer(Context context) {
        mediaPlayer = new SystemMediaPlayer(context);
        workerThread = new HandlerThread("a");
        workerThread.setDaemon(true);
        workerThread.start();
        // The thread must be started before getLooper() so that the handler and the scheduler can
        // bind to its looper.
        handler = new Handler(workerThread.getLooper());
        timerScheduler = new TimerScheduler(handler);
    }

    @Override
    public void setDataSource2(String path) {
        mediaPlayer.setDataSource(path);
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @StateTransition(to = "released")
    @Override
    public void release() {
        mediaPlayer.release();
        // The player's own id is dropped first; the clear below then removes every remaining id,
        // so any queued PeriodicTimerTask finds itself inactive and stops.
        if (timerId != -1) {
            synchronized (timerScheduler) {
                timerScheduler.activeTimers.delete(timerId);
            }
            timerId = -1;
        }
        synchronized (timerScheduler) {
            timerScheduler.activeTimers.clear();
            timerScheduler.handler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // quitSafely lets messages that are already due run before the looper stops. The join
        // waits at most 500 ms and is skipped on the main thread, so a release there does not wait
        // for the worker.
        if (workerThread != null && workerThread.isAlive()) {
            workerThread.quitSafely();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    workerThread.join(500);
                } catch (InterruptedException e) {
                    Logger.w("AdMediaPlayer: Interrupted while waiting for HandlerThread to quit");
                    // Restores the interrupt flag so callers further up can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // 清理事件监听器
        startListener = null;
        pauseListener = null;
        playListener = null;
        endListener = null;
        playingListener = null;
        sizeChangedListener = null;
    }

    @Override
    public void play(StartReason startReason) {
        // Stats are locked because endWithReason updates the same fields. A null reason leaves
        // stats untouched and only starts playback.
        synchronized (stats) {
            if (startReason != null) {
                stats.startReason = startReason.getValue();
                stats.startTimeMs = System.currentTimeMillis();
                stats.elapsedMs = 0;
                // AUTOPLAY resets the replay count to 1 and each REPLAY adds one, so AUTOPLAY
                // followed by two REPLAYs gives 3.
                if (startReason == StartReason.AUTOPLAY) {
                    stats.replayCount = 1;
                    System.currentTimeMillis();
                }
                if (startReason == StartReason.REPLAY) {
                    stats.replayCount++;
                }
            }
        }
        start();
    }

    @Override
    public void endWithReason(EndReason endReason) {
        synchronized (stats) {
            if (endReason != null) {
                stats.endReason = endReason.getValue();
                // A start time of 0 or less means no play was recorded, so nothing is added.
                // Example: a start at 10,000 ms and an end at 13,500 ms give elapsedMs 3,500,
                // which is added to totalPlayMs.
                if (stats.startTimeMs > 0) {
                    stats.elapsedMs = System.currentTimeMillis() - stats.startTimeMs;
                } else {
                    stats.elapsedMs = 0;
                }
                stats.totalPlayMs += stats.elapsedMs;
            }
        }
        stop();
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setOnStartListener(OnStartListener2 listener) {
        this.startListener = listener;
    }

    @Override
    public void setOnPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
    }

    @Override
    public void setOnPlayListener(OnPlayListener listener) {
        this.playListener = listener;
    }

    @Override
    public void setOnEndListener(OnEndListener listener) {
        this.endListener = listener;
    }

    @Override
    public void setPlayingListener(OnPlayingListener listener, int intervalMs) {
        this.playingIntervalMs = intervalMs;
        this.playingListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.sizeChangedListener = listener;
        // The callback is registered on every call, and notifyVideoSizeChanged reads the listener
        // when it fires, so the latest listener wins.
        if (mediaPlayer != null) {
            mediaPlayer.setOnVideoSizeChangedListener(this::notifyVideoSizeChanged);
        }
    }

    @StateTransition(allowOn = "prepared", to = "playing")
    @Override
    public void start() {
        // Each player callback only posts the notification. setState runs at once on the
        // callback's thread, and the finally makes the state change even if posting throws.
        Runnable complete = () -> {
            try {
                handler.post(this::notifyComplete);
            } finally {
                setState("complete");
            }
        };
        Runnable error = () -> {
            try {
                handler.post(this::notifyStartError);
            } finally {
                setState("error");
            }
        };
        // No state change happens here: notifyStart sets "playing" on the worker thread, and that
        // starts the position timer.
        Runnable started = () -> handler.post(this::notifyStart);
        mediaPlayer.start(started, complete, error);
    }

    @StateTransition(allowOn = {"paused"}, to = "playing")
    @Override
    public void resume() {
        mediaPlayer.resume();
        // notifyPlay starts the timer, but startTimer schedules only if state.current already
        // reads "playing" when it runs.
        handler.post(this::notifyPlay);
    }

    @StateTransition(to = "paused")
    @Override
    public void pause() {
        mediaPlayer.pause();
        handler.post(this::notifyPause);
    }

    @StateTransition(to = "stopped")
    @Override
    public void stop() {
        mediaPlayer.stop();
        handler.post(this::notifyStop);
    }

    @StateTransition(to = "idle")
    @Override
    public void reset() {
        // The timer is cancelled before the queue is emptied, so a tick that has not run yet finds
        // its id gone.
        cancelTimer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mediaPlayer.reset();
    }

    @StateTransition(to = "preparing")
    @Override
    public boolean prepareAsync(Runnable result) {
        Runnable error = () -> {
            try {
                handler.post(this::notifyPrepareError);
            } finally {
                setState("error");
            }
        };
        return mediaPlayer.prepareAsync(result, error);
    }

    @Override
    public void setMuted(boolean mute) {
        // Mute failures are logged and swallowed, so callers never see them.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setMuted(mute);
            } catch (Exception e) {
                Logger.e(MessageBuilder.build("AdMediaPlayer: Error setting mute: ").append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public String getState() {
        return state.get();
    }

    private void notifyStart() {
        if (startListener != null) {
            try {
                startListener.onStart();
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onStart callback", e.getMessage(), e);
            }
        }
        if (playListener != null) {
            try {
                playListener.onPlay();
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onPlay callback", e.getMessage(), e);
            }
        }
        // setState starts the timer when the state changes to "playing"; the explicit startTimer
        // after it then does nothing, because timerId is already set.
        setState("playing");
        startTimer();
    }

    private void notifyPlay() {
        // 通知播放事件（恢复播放）
        if (playListener != null) {
            try {
                playListener.onPlay();
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onPlay callback", e.getMessage(), e);
            }
        }
        startTimer();
    }

    private void notifyPause() {
        // 通知暂停事件
        if (pauseListener != null) {
            try {
                pauseListener.onPause();
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onPause callback", e.getMessage(), e);
            }
        }
    }

    private void notifyStop() {
        if (endListener != null) {
            try {
                // Stop, completion and both error paths report through the same end listener, told
                // apart only by the string.
                endListener.onEnd("stopped");
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onEnd callback", e.getMessage(), e);
            }
        }
    }

    private void notifyComplete() {
        if (endListener != null) {
            try {
                endListener.onEnd("complete");
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onEnd callback", e.getMessage(), e);
            }
        }
        // When setState("complete") has already left the playing state, timerId is -1 and this
        // returns at once.
        cancelTimer();
    }

    private void notifyPrepareError() {
        if (endListener != null) {
            try {
                endListener.onEnd("error");
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onEnd callback", e.getMessage(), e);
            }
        }
        cancelTimer();
    }

    private void notifyStartError() {
        if (endListener != null) {
            try {
                endListener.onEnd("error");
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onEnd callback", e.getMessage(), e);
            }
        }
        cancelTimer();
    }

    private void notifyPlaying() {
        // Ticks can still be queued after the state changes, so the state is checked again before
        // reporting the position.
        if (playingListener != null && "playing".equalsIgnoreCase(state.current)) {
            try {
                playingListener.onPlaying(mediaPlayer.getCurrentPosition());
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onPlaying callback", e.getMessage(), e);
            }
        }
    }

    private void notifyVideoSizeChanged() {
        int width = mediaPlayer.getVideoWidth();
        int height = mediaPlayer.getVideoHeight();
        // Zero or negative dimensions are not reported.
        if (sizeChangedListener != null && width > 0 && height > 0) {
            try {
                sizeChangedListener.onVideoSizeChanged(width, height);
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in onVideoSizeChanged callback", e.getMessage(), e);
            }
        }
    }

    /**
     * Calls the given listener only if the state still reads "playing" when this runs.
     */
    private void checkPlayTimeout(OnPlayListener runnable) {
        Logger.d("AdMediaPlayer: timeout check state: %s", state.current);
        if (runnable != null && "playing".equalsIgnoreCase(state.current)) {
            try {
                runnable.onPlay();
            } catch (Exception e) {
                Logger.e("AdMediaPlayer: Error in delayed onPlay callback", e.getMessage(), e);
            }
        }
    }

    @Override
    public void setState(String state) {
        String old = this.state.current;
        this.state.set(state);
        // Only transitions matter: entering "playing" starts the timer and leaving it cancels the
        // timer; "playing" to "playing", or a move between two other states, does nothing.
        if (!"playing".equals(old) && "playing".equals(state)) {
            startTimer();
        } else if ("playing".equals(old) && !"playing".equals(state)) {
            cancelTimer();
        }
    }

    /**
     * Decides from the listener, timerId and the state. With no listener and no timer it returns.
     * If the listener was removed while a timer exists, or the state is not "playing", the id is
     * dropped. A new timer is created only when there is a listener, no timer and the state is
     * "playing".
     */
    public void startTimer() {
        String oldState = state.current;
        int currentTimerId = timerId;
        if (playingListener == null && -1 == currentTimerId) {
            return;
        }
        if (playingListener == null && -1 < currentTimerId || !"playing".equals(oldState)) {
            synchronized (timerScheduler) {
                timerScheduler.activeTimers.delete(currentTimerId);
            }
            timerId = -1;
            return;
        }
        if (playingListener != null && -1 == currentTimerId && "playing".equals(oldState)) {
            TimerScheduler scheduler = timerScheduler;
            long delayMs = playingIntervalMs;
            Runnable tick = this::onTimerTick;
            int newTimerId;
            synchronized (scheduler) {
                // 分配一个未被占用的非零定时器 ID
                newTimerId = scheduler.idCounter.incrementAndGet();
                // Ids that are already active, and 0, are skipped, and the counter wraps to 1 at
                // Integer.MAX_VALUE. Example: with the counter at 4 and id 5 active, the result is
                // 6.
                while (scheduler.activeTimers.get(newTimerId, false) || newTimerId == 0) {
                    newTimerId = scheduler.idCounter.incrementAndGet();
                    if (newTimerId == Integer.MAX_VALUE) {
                        scheduler.idCounter.set(1);
                        newTimerId = 1;
                    }
                }
                // The id is marked active under the same lock the task checks, before posting, so
                // the first run finds it.
                scheduler.activeTimers.put(newTimerId, true);
                PeriodicTimerTask task = new PeriodicTimerTask(scheduler, newTimerId, delayMs, tick);
                scheduler.handler.postDelayed(task, delayMs);
            }
            // timerId is written after the lock is released; cancelTimer and onTimerTick read this
            // field to find the id to delete.
            timerId = newTimerId;
        }
    }

    /**
     * Runs on the worker thread once per timer period. When the state is no longer "playing", it
     * deletes its own id so the PeriodicTimerTask stops at its next run.
     */
    private void onTimerTick() {
        if ("playing".equalsIgnoreCase(state.current)) {
            handler.post(this::notifyPlaying);
        } else {
            synchronized (timerScheduler) {
                timerScheduler.activeTimers.delete(timerId);
            }
            timerId = -1;
        }
    }

    public void cancelTimer() {
        if (-1 == timerId) {
            return;
        }
        // The finally resets timerId even if the delete throws.
        try {
            int currentTimerId = timerId;
            synchronized (timerScheduler) {
                timerScheduler.activeTimers.delete(currentTimerId);
            }
        } finally {
            timerId = -1;
        }
    }
}
