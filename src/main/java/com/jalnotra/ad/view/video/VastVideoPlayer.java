package com.jalnotra.ad.view.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalnotra.ad.video.VideoPlayerView;
import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTModel;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Plays the creatives of VAST models in its VideoAdView (the VideoPlayerView, over MediaPlayer);
 * a ProgressTimerTask ticks every 250 ms for the quartile events, icons, countdown and completion.
 */
public class VastVideoPlayer implements VideoPlayerView.VideoListener2 {
	final Context context;
	final ArrayList<VASTModel> vastModels;
	int modelIndex, creativeIndex;
	/** The layout the player draws in (its overlay views are looked up by id). */
	final VideoAdView adView;
	final VideoAdListener listener;
	volatile boolean stopped, paused;
	volatile int currentPosition, quartileIndex, idleTime;
	boolean sizeRequested;
	int pickedWidth, pickedHeight, defaultWidth, defaultHeight;
	String pendingUrl;
	private Timer timer;

	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				// playback idle for over 10 seconds
				stopTimer();
				listener.onPlayedError("video play timeout");
				break;
			case 9:
				if (pickedWidth != 0 && pickedHeight != 0) {
					adView.updateLayoutSize(pickedWidth, pickedHeight);
				}
				break;
			case 10:
				setChildVisibility(msg.arg2, msg.arg1);
				break;
			case 14:
				setChildVisibility(VideoAdView.ICONBANNER_VIEW_ID, View.GONE);
				break;
			case 15:
				setChildVisibility(VideoAdView.ICONBANNER_VIEW_ID, View.VISIBLE);
				break;
			}
		}
	};

	public VastVideoPlayer(Context context, ArrayList<VASTModel> vastModels, VideoAdListener listener) {
		this.context = context;
		this.vastModels = vastModels;
		this.listener = listener;
		defaultWidth = context.getResources().getDisplayMetrics().widthPixels;
		defaultHeight = context.getResources().getDisplayMetrics().heightPixels;
		adView = new VideoAdView(context, this);
		adView.init(defaultWidth, defaultHeight, context.getResources().getDisplayMetrics().density, "#000000");
		adView.createUiView();
		adView.createProgressBar();
	}

	/** Plays url once the video surface exists and starts the 250 ms progress ticks. */
	public void play(String url) {
		pendingUrl = url;
		surfaceCreated();
		timer = new Timer();
		timer.scheduleAtFixedRate(new ProgressTimerTask(this, false, false), 0, 250);
	}

	<T extends View> T findChildView(int id) {
		return adView.getViewById(id);
	}

	void trackEvent(TRACKING_EVENTS_TYPE type) {
		AdUtils.logInfo("track event: " + type);
		if (type == TRACKING_EVENTS_TYPE.start) {
			listener.onVideoStartPlayed();
		}
	}

	void updateProgressText(String text) {
		TextView skip = findChildView(VideoAdView.SKIP_TEXT_ID);
		if (skip != null) {
			skip.setText(text);
		}
	}

	/** The creative has played to its end (skipped: ended through the skip path). */
	void updateCompletionState(boolean skipped) {
		AdUtils.logInfo("video completed, skipped: " + skipped);
		if (stopped) {
			// a tick queued before the stop reports no second completion
			return;
		}
		stopTimer();
		listener.onVideoFinished();
	}

	@Override
	public void surfaceCreated() {
		VideoPlayerView surface = findChildView(VideoAdView.WEBVIEW_VIEW_ID);
		if (surface != null && pendingUrl != null) {
			surface.play(pendingUrl);
		}
	}

	@Override
	public void videoSizeChanged(int width, int height) {
	}

	@Override
	public void videoPrepared() {
	}

	@Override
	public void videoCompleted() {
	}

	@Override
	public void updateTime(int currentTime, int totalTime) {
	}

	private void stopTimer() {
		stopped = true;
		if (timer != null) {
			timer.cancel();
		}
	}

	private void setChildVisibility(int id, int visibility) {
		View view = findChildView(id);
		if (view != null) {
			view.setVisibility(visibility);
		}
	}
}
