package com.jalnotra.ad.view.video;

import android.view.View;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

class ProgressCompleteRunnable implements Runnable {
	final ProgressTimerTask timerTask;
	
	ProgressCompleteRunnable(ProgressTimerTask timerTask) {
		this.timerTask = timerTask;
	}
	
    public void run() {
    	// Runs on the UI thread and does nothing unless skipAhead is set; completion state is then
    	// updated with true.
    	if (timerTask.skipAhead){
            timerTask.player.adView.setProgressBarVisiblity(View.VISIBLE);
            timerTask.player.trackEvent(TRACKING_EVENTS_TYPE.complete);
            timerTask.player.updateCompletionState(true);
    	}
    }
}
