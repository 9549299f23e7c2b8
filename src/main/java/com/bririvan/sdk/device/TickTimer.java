/*
 * Countdown timer driven by main-thread Handler messages: each message adds intervalMillis to
 * elapsedMillis and either reports the remaining time through onTick and schedules the next
 * message, or calls onFinish and stops. start() also posts an immediate onTick with the full
 * remaining time. pause() and stop() remove every pending message, and resume() reschedules
 * without clearing elapsedMillis. The running flag keeps start and resume from scheduling twice.
 */
package com.bririvan.sdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class TickTimer {

    public long totalMillis;
    public long intervalMillis = 1000L;
    public long elapsedMillis = 0L;
    public boolean running;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                elapsedMillis += intervalMillis;
                // With 3000 total and 1000 interval, messages at 1, 2 and 3 s give onTick(2000),
                // onTick(1000), then onFinish.
                if (elapsedMillis >= totalMillis) {
                    onFinish();
                    stop();
                } else {
                    onTick(totalMillis - elapsedMillis);
                    sendEmptyMessageDelayed(0, intervalMillis);
                }
            } catch (Throwable e) {
                // A failing callback stops the timer instead of scheduling further messages.
                Logger.error("" + e);
                stop();
            }
        }
    };

    /**
     * 构造函数
     *
     * @param timeMillis 定时时长(毫秒)
     */
    public TickTimer(long timeMillis) {
        totalMillis = timeMillis;
        running = false;
    }

    /**
     * 启动定时器
     */
    public void start() {
        if (running) {
            return;
        }
        // The first decrement waits one interval, while the posted runnable delivers the initial
        // full-time tick right away.
        handler.sendEmptyMessageDelayed(0, intervalMillis);
        handler.post(() -> {
            try {
                onTick(totalMillis - elapsedMillis);
            } catch (Throwable e) {
                Logger.error("定时器 首次 onTick 异常: " + e);
            }
        });
        running = true;
        Logger.info("定时器已开始");
    }

    /**
     * 暂停定时
     */
    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        running = false;
        Logger.info("定时器已暂停");
    }

    /**
     * 恢复定时器定时
     */
    public void resume() {
        if (running) {
            return;
        }
        handler.sendEmptyMessageDelayed(0, intervalMillis);
        running = true;
        Logger.info("定时器已恢复");
    }

    /**
     * 停止定时器
     */
    public void stop() {
        if (!running) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        running = false;
        Logger.info("定时器已停止");
    }

    /**
     * 定时回调
     *
     * @param millisUntilFinish 剩余时长(毫秒)
     */
    public abstract void onTick(long millisUntilFinish);

    /**
     * 定时结束后的回调
     */
    public abstract void onFinish();

}
