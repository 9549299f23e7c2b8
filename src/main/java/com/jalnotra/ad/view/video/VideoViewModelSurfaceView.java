package com.jalnotra.ad.view.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnotra.ad.video.VideoPlayerView;
import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTModel;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A VideoAdView that plays the creatives of VAST models in its VideoPlayerView (over MediaPlayer);
 * a ProgressTask ticks every 250 ms for the quartile events, icons, countdown and close button.
 */
public class VideoViewModelSurfaceView extends VideoAdView {
	final Context context;
	final ArrayList<VASTModel> mVastModel;
	final VideoAdListener listener;
	int adCount, creativeCount;
	volatile boolean hasError, isHoldOn, isScaled;
	volatile int currentVideoPlayTime, lastVideoPlayTime = -1, holdOnTime, mQuartile;
	int desiredWidth, desiredHeight, screenWidth, screenHeight;
	private Timer timer;

	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				// playback stalled for over 10 seconds
				if (timer != null) {
					timer.cancel();
				}
				listener.onPlayedError("video play timeout");
				break;
			case 9:
				if (desiredWidth != 0 && desiredHeight != 0) {
					updateLayoutSize(desiredWidth, desiredHeight);
				}
				break;
			case 10:
				setChildVisibility(msg.arg2, msg.arg1);
				break;
			case 14:
				setChildVisibility(ICONBANNER_VIEW_ID, View.GONE);
				break;
			case 15:
				setChildVisibility(ICONBANNER_VIEW_ID, View.VISIBLE);
				break;
			}
		}
	};

	private String videoUrl;

	public VideoViewModelSurfaceView(Context context, ArrayList<VASTModel> vastModels, VideoAdListener listener) {
		this(context, vastModels, listener, new SurfaceListener());
	}

	private VideoViewModelSurfaceView(Context context, ArrayList<VASTModel> vastModels, VideoAdListener listener,
			SurfaceListener surfaceListener) {
		super(context, surfaceListener);
		surfaceListener.view = this;
		this.context = context;
		this.mVastModel = vastModels;
		this.listener = listener;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		init(screenWidth, screenHeight, context.getResources().getDisplayMetrics().density, "#000000");
		createUiView();
	}

	/** Plays url once the video surface (made by createUiView) exists and starts the 250 ms progress ticks. */
	public void play(String url) {
		videoUrl = url;
		playInSurface();
		timer = new Timer();
		timer.scheduleAtFixedRate(new ProgressTask(this, false, false), 0, 250);
	}

	void processEvent(TRACKING_EVENTS_TYPE type) {
		AdUtils.logInfo("track event: " + type);
		if (type == TRACKING_EVENTS_TYPE.start) {
			listener.onVideoStartPlayed();
		}
	}

	/** Adds the close button, hidden, when the layout has none. */
	void hideCloseButton() {
		if (findViewById(CLOSE_VIEW_ID) != null) {
			return;
		}
		ImageView close = new ImageView(context);
		close.setId(CLOSE_VIEW_ID);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		close.setVisibility(View.GONE);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timer != null) {
					timer.cancel();
				}
				listener.onVideoClosed();
			}
		});
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(close, params);
	}

	void showCloseButton() {
		setChildVisibility(CLOSE_VIEW_ID, View.VISIBLE);
	}

	private void playInSurface() {
		VideoPlayerView surface = getViewById(WEBVIEW_VIEW_ID);
		if (surface != null && videoUrl != null) {
			surface.play(videoUrl);
		}
	}

	/** The surface's listener: the view cannot hand itself to its own super constructor. */
	private static class SurfaceListener implements VideoPlayerView.VideoListener2 {
		VideoViewModelSurfaceView view;

		public void surfaceCreated() {
			view.playInSurface();
		}

		public void videoSizeChanged(int width, int height) {
		}

		public void videoPrepared() {
		}

		public void videoCompleted() {
		}

		public void updateTime(int currentTime, int totalTime) {
		}
	}

	private void setChildVisibility(int id, int visibility) {
		View view = findViewById(id);
		if (view != null) {
			view.setVisibility(visibility);
		}
	}
}
