package com.jalnotra.ad.view.video;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

class ProgressResetRunnable implements Runnable {
	final ProgressTimerTask timerTask;
	
	ProgressResetRunnable(ProgressTimerTask timerTask) {
		this.timerTask = timerTask;
	}
	
    public void run() {
        // Position and idle time are cleared before complete is tracked; completion state is
        // updated with false.
        timerTask.player.currentPosition = 0;
        timerTask.player.idleTime = 0;
        timerTask.player.trackEvent(TRACKING_EVENTS_TYPE.complete);
        timerTask.player.updateCompletionState(false);
    }
}
