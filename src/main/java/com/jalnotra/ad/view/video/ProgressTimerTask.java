package com.jalnotra.ad.view.video;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTIcon;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.CountdownProgressView;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * Timer tick of the video player: fires quartile tracking events, shows and hides
 * icon views and the quick download button, and advances the current position by 250 ms.
 * Without isCountdown it also handles completion, the html size request and the
 * countdown view; with it, an idle time is counted and the player is stopped once it
 * passes 10 seconds.
 */
class ProgressTimerTask extends TimerTask {
	final VastVideoPlayer player;
	final boolean isCountdown;
	final boolean skipAhead;

	ProgressTimerTask(VastVideoPlayer player, boolean isCountdown, boolean skipAhead) {
		this.player = player;
		this.isCountdown = isCountdown;
		this.skipAhead = skipAhead;
	}

	/**
	 * Each tick counts as 250 ms of playback; the timer is expected to fire at that period.
	 */
	public void run() {
		if (player.stopped == true) {
			return;
		}

		// Duration is in seconds; 30 becomes 30000 ms.
		final int duration = player.vastModels.get(player.modelIndex)
				.getCreativeList().get(player.creativeIndex).getDuration()
				.intValue() * 1000;

		final CountdownProgressView countdown = (CountdownProgressView) player
				.findChildView(VideoAdView.COUNTDOWN_VIEW_ID);

		final ImageView closeButton = (ImageView) player
				.findChildView(VideoAdView.CLOSE_VIEW_ID);
		
		// 视频开始、四分之一...
		if (player.paused || player.currentPosition == 0 || duration == 0) {

		} else {
			// Example: 7500 of 30000 ms gives 25, which reaches quartile index 1. At most one
			// event fires per tick because the index only goes up by one.
			int percentage = player.currentPosition * 100 / duration;
			if (percentage >= player.quartileIndex * 25) {
				if (player.quartileIndex == 0) {
					AdUtils.logInfo("Video at start: (" + percentage + "%)");
					player.trackEvent(TRACKING_EVENTS_TYPE.start);
				} else if (player.quartileIndex == 1) {
					AdUtils.logInfo("Video at first quartile: (" + percentage + "%)");
					player.trackEvent(TRACKING_EVENTS_TYPE.firstQuartile);
				} else if (player.quartileIndex == 2) {
					AdUtils.logInfo("Video at midpoint: (" + percentage + "%)");
					player.trackEvent(TRACKING_EVENTS_TYPE.midpoint);
				} else if (player.quartileIndex == 3) {
					AdUtils.logInfo("Video at third quartile: (" + percentage + "%)");
					player.trackEvent(TRACKING_EVENTS_TYPE.thirdQuartile);
				}
				player.quartileIndex++;
			}
		}

		ArrayList<VASTIcon> icons = player.vastModels.get(player.modelIndex).getCreativeList().get(player.creativeIndex).getVastIcons();

		if (icons != null && icons.size() > 0){
			for (int i = 0; i < icons.size(); i++){
				VASTIcon icon = icons.get(i);
				if (TextUtils.isEmpty(icon.getDuration())){
					continue;
				}
				// Icon offset and duration are seconds. With offset 2 and duration 5 the icon is
				// shown between 2000 and 7000 ms and hidden after that. Icon views have ids 610001
				// plus the icon index.
				if (!TextUtils.isEmpty(icon.getOffset()) && player.currentPosition > (Integer.valueOf(icon.getDuration()) + Integer.valueOf(icon.getOffset())) * 1000){
					if ( player.findChildView(i + VideoAdView.ICONS_ID_HEADER) != null && player.findChildView(i + VideoAdView.ICONS_ID_HEADER).isShown()){
						Message msg = new Message();
						msg.what = 10;
						msg.arg2 = i + VideoAdView.ICONS_ID_HEADER;
						msg.arg1 = View.GONE;
						player.handler.sendMessage(msg);
					}
				}
				
				if (!TextUtils.isEmpty(icon.getOffset()) && player.currentPosition > Integer.valueOf(icon.getOffset()) * 1000 && 
						player.currentPosition < (Integer.valueOf(icon.getDuration()) + Integer.valueOf(icon.getOffset())) * 1000){
					if ( player.findChildView(i + VideoAdView.ICONS_ID_HEADER) != null && !player.findChildView(i + VideoAdView.ICONS_ID_HEADER).isShown()){
						Message msg = new Message();
						msg.what = 10;
						msg.arg2 = i + VideoAdView.ICONS_ID_HEADER;
						msg.arg1 = View.VISIBLE;
						player.handler.sendMessage(msg);
					}
				}
			}
		}

		/*
		 * 显示快速下载按钮
		 * */
		try {
			// The download button (10006) is shown through message 15 from start time until start
			// plus end time, then hidden through message 14. Any error is only printed, so the
			// tick goes on.
			if (player.vastModels.get(player.modelIndex) != null && player.vastModels.get(player.modelIndex).getExtensionBean() != null){
				int iconStartTime = player.vastModels.get(player.modelIndex).getExtensionBean().getIconStartTime() * 1000;
				int iconEndTime = (player.vastModels.get(player.modelIndex).getExtensionBean().getIconStartTime() + player.vastModels.get(player.modelIndex).getExtensionBean().getIconEndTime()) * 1000;
				if (player.currentPosition > iconStartTime && player.currentPosition < iconEndTime
						&& player.findChildView(VideoAdView.ICONBANNER_VIEW_ID) != null &&
						player.findChildView(VideoAdView.ICONBANNER_VIEW_ID).getVisibility() != View.VISIBLE){
					
					player.handler.sendEmptyMessage(15);
				}
				if (player.currentPosition > iconEndTime
						&& player.findChildView(VideoAdView.ICONBANNER_VIEW_ID) != null &&
						player.findChildView(VideoAdView.ICONBANNER_VIEW_ID).getVisibility() != View.GONE){
					
					player.handler.sendEmptyMessage(14);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		
		if (!isCountdown) {

			if (closeButton == null) {
				((Activity) player.context)
						.runOnUiThread(new ProgressCompleteRunnable(this));
			}

			if (player.currentPosition > duration) {
				((Activity) player.context)
						.runOnUiThread(new ProgressResetRunnable(this));
			}

			// With skipAhead the tick ends here and the position is not advanced.
			if (skipAhead) {
				return;
			}

			// Requested once per player because sizeRequested is set before sending message 9.
			if (player.vastModels.get(player.modelIndex).getCreativeList()
					.get(player.creativeIndex).getPickedVideoType()
					.matches("text/.*(?i)(html)")
					&& !player.sizeRequested
					&& player.findChildView(VideoAdView.COUNTDOWN_VIEW_ID) == null) {

				int w = player.vastModels.get(player.modelIndex)
						.getCreativeList().get(player.creativeIndex)
						.getPickedVideoWidth();
				int h = player.vastModels.get(player.modelIndex)
						.getCreativeList().get(player.creativeIndex)
						.getPickedVideoHeight();

				// A zero width or height falls back to the default size.
				if (w == 0 || h == 0) {
					player.pickedWidth = player.defaultWidth;
					player.pickedHeight = player.defaultHeight;
				}

				player.sizeRequested = true;
				// 开始请求html的大小

				Message msg = new Message();
				msg.what = 9;

				String text = "w=-1&h=-1";
				msg.obj = text;
				player.handler.sendMessage(msg);

			}

			// 倒计时
			if (countdown != null) {

				((Activity) player.context).runOnUiThread(new CountdownUpdateRunnable(this, countdown));

			}
		} else {
			// Idle time is reset while playing with a pending URL. Otherwise it grows by 250 per
			// tick, and the 41st idle tick (10250 ms) stops the player and sends message 3.
			if ((!player.paused && !TextUtils.isEmpty(player.pendingUrl))) {
				player.idleTime = 0;
			} else {
				player.idleTime += 250;

				if (player.idleTime > 10000) {
					player.idleTime = 0;
					player.stopped = true;
					player.currentPosition = 0;
					player.handler.sendEmptyMessage(3);
					return;
				}
			}
		}

		player.currentPosition += 250;
	}
}
