package com.jalnotra.ad.view.video;

import android.view.View;

import com.jalnotra.utils.CountdownProgressView;

class CountdownUpdateRunnable implements Runnable {
	final ProgressTimerTask timerTask;
	final CountdownProgressView countdownView;
	
	CountdownUpdateRunnable(ProgressTimerTask timerTask, CountdownProgressView countdownView) {
		this.timerTask = timerTask;
		this.countdownView = countdownView;
	}
	
	public void run() {
		final int duration = timerTask.player.vastModels.get(timerTask.player.modelIndex)
				.getCreativeList().get(timerTask.player.creativeIndex).getDuration()
				.intValue() * 1000;
    	timerTask.player.adView.setProgressBarVisiblity(View.VISIBLE);
		View skipView = timerTask.player.findChildView(VideoAdView.SKIP_TEXT_ID);

		// Elapsed seconds are shown only while the skip view exists but is not shown.
		if (skipView != null && !skipView.isShown()) {
			timerTask.player.updateProgressText("" + (float) timerTask.player.currentPosition / 1000);
		}

		// Remaining whole seconds: 30000 - 12500 gives "17".
		countdownView.updateContent(""+(duration-timerTask.player.currentPosition)/1000);
		// Elapsed share as degrees: 12500 of 30000 gives 150.
		countdownView.updateProgress((int)(((float)timerTask.player.currentPosition/duration)*360));
	}
}
