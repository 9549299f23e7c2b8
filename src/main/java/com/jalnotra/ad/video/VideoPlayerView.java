/*
 * Plays one video on a SurfaceView through a MediaPlayer and reports its life cycle to a
 * VideoListener2. The player exists only between surfaceCreated and surfaceDestroyed, so play,
 * pause, resume, restart and skip affect nothing outside that window. play prepares a source
 * synchronously and seeks to the saved position. It starts playback in the seek callback, which
 * also starts a Timer that reports progress every 100 ms. Raw touch coordinates and times are
 * recorded for getTouchInfo.
 */
package com.jalnotra.ad.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalnotra.utils.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class VideoPlayerView extends SurfaceView implements
		android.view.SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {
	/**
	 * Values for status, which starts at NONE and goes back to NONE when the surface is destroyed.
	 */
	public static final int STATUS_VIDEO_NONE = 0;
	public static final int STATUS_VIDEO_PLAYING = 1;
	public static final int STATUS_VIDEO_PAUSE = 2;
	public static final int STATUS_VIDEO_STOP = 3;

	private MediaPlayer player = null;
	/**
	 * A cancelled Timer cannot schedule again, so every cancel also nulls it, and
	 * startProgressTimer then builds a new one.
	 */
	private Timer timer = new Timer();
	private int status = STATUS_VIDEO_NONE;
	/**
	 * Milliseconds to seek to on the next play. pause sets it, and restart, skip and a completed
	 * seek reset it to 0.
	 */
	private int position = 0;
	private VideoListener2 listener;
	private long upTime;
	private long downTime;
	private int downX;
	private int downY;
	private int upX;
	private int upY;

	public VideoPlayerView(Context context, VideoListener2 listener) {
		super(context);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSPARENT);
		this.listener = listener;
	}

	/**
	 * Fields stay 0 until a touch or setClickTime fills them. If building the JSON fails, an empty
	 * object is returned instead.
	 */
	public JSONObject getTouchInfo() {
		JSONObject touchInfo = new JSONObject();
		try {
			touchInfo.put("downX", downX);
			touchInfo.put("downY", downY);
			touchInfo.put("upX", upX);
			touchInfo.put("upY", upY);
			touchInfo.put("downTime", downTime);
			touchInfo.put("upTime", upTime);
			return touchInfo;
		} catch (Throwable t) {
			t.printStackTrace();
			return new JSONObject();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction is not masked, so only single-pointer down and up match. The coordinates are
		// screen-relative, not view-relative.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			upX = (int) event.getRawX();
			upY = (int) event.getRawY();
			upTime = System.currentTimeMillis();
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A fresh player is made for each surface, and play needs it to exist.
		// listener.surfaceCreated tells the caller it is ready.
		player = new MediaPlayer();
		player.setDisplay(holder);
		player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
				if (listener != null)
					listener.videoSizeChanged(width, height);
			}
		});
		if (listener != null)
			listener.surfaceCreated();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			AdUtils.logInfo("surfaceDestroyed");
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (player != null) {
				// Release, then null, so later calls see that there is no player.
				player.release();
				player = null;
			}
			status = STATUS_VIDEO_NONE;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void setFixedSize(int width, int height) {
		try {
			getHolder().setFixedSize(width, height);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void restart() {
		if (player != null) {
			position = 0;
			player.seekTo(0);
			player.start();
		}
	}

	public void pause() {
		if (player != null) {
			player.pause();
			// Read after pausing, for example 4200 ms, so a later play(path) seeks back to 4200.
			position = player.getCurrentPosition();
			// Detached so no completion is reported while paused. resume attaches it again.
			player.setOnCompletionListener(null);
		}
		status = STATUS_VIDEO_PAUSE;
	}

	public void resume() {
		AdUtils.logInfo("resume video: " + position);
		if (player != null) {
			player.start();
			player.setOnCompletionListener(this);
		}
		status = STATUS_VIDEO_PLAYING;
	}

	public void skip() {
		if (player != null) {
			// The seek callback is removed first so that seekTo(0) does not start playback again.
			player.setOnSeekCompleteListener(null);
			player.seekTo(0);
			player.stop();
			position = 0;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		status = STATUS_VIDEO_STOP;
	}

	public void play(String path) {
		try {
			if (player != null) {
				player.reset();
				player.setDataSource(getContext(), Uri.parse(path));
				// Blocks the calling thread until the source is ready. A failure here is caught
				// and logged, and no callbacks are set.
				player.prepare();
				player.seekTo(position);
				player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
					@Override
					public void onSeekComplete(MediaPlayer mediaPlayer) {
						// Playback starts only here, after the seek to the saved position lands.
						// position is then cleared so the next play begins at 0.
						AdUtils.logInfo("onSeekCompletess");
						position = 0;
						mediaPlayer.start();
						status = STATUS_VIDEO_PLAYING;
						if (listener != null)
							listener.videoPrepared();
						startProgressTimer(mediaPlayer);
					}
				});
				player.setOnCompletionListener(this);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		try {
			AdUtils.logInfo("onCompletion" + mediaPlayer);
			if (listener != null)
				listener.videoCompleted();
			// Stops progress reports once the video ends.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Runs on the Timer's own thread, so updateTime is called off the UI thread.
	 */
	class ProgressTask extends TimerTask {
		private MediaPlayer player;

		private ProgressTask(MediaPlayer player) {
			this.player = player;
		}

		@Override
		public void run() {
			try {
				if (player != null && listener != null) {
					int currPosition = player.getCurrentPosition();
					int allDuration = player.getDuration();
					listener.updateTime(currPosition, allDuration);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	private void startProgressTimer(MediaPlayer mediaPlayer) {
		try {
			if (timer == null)
				timer = new Timer();
			// First tick after 100 ms, then every 100 ms. Each call schedules another task on the
			// same timer.
			timer.scheduleAtFixedRate(new ProgressTask(mediaPlayer), 100, 100);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void destory() {
		try {
			// If the player is already null, the resulting NullPointerException is caught and
			// printed.
			player.release();
			player = null;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Sets both times to one value, which makes the press zero-length in getTouchInfo.
	 */
	public void setClickTime(long sendTime) {
		this.upTime = sendTime;
		this.downTime = sendTime;
	}

	public interface VideoListener2 {
		public void videoSizeChanged(int width, int height);

		public void videoPrepared();

		public void videoCompleted();

		public void surfaceCreated();

		public void updateTime(int currentTime, int totalTime);
	}

	/**
	 * Size changes are ignored here. Buffer size comes from setFixedSize.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

}
