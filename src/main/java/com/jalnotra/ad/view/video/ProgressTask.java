/*
 * Runs as a periodic playback check for a VAST video, counting each run as 250 ms of play. Each
 * run looks up the current ad and creative through adCount and creativeCount, reports quartile
 * tracking events, and shows or hides icon and icon-banner views by time using numbered handler
 * messages. Without holdOn it also handles the close button, a one-time resize for HTML creatives
 * and the countdown text. With holdOn it only watches for a stall and flags an error after ten
 * seconds. currentVideoPlayTime is the shared clock all these checks read.
 */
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

class ProgressTask extends TimerTask {
	/**
	 * The task reads and writes this view's playback fields (clock, quartile, hold-on counter,
	 * error flag) and sends messages to its handler.
	 */
	final VideoViewModelSurfaceView videoView;
	/**
	 * Selects the final branch of run: false manages the close button, scaling and countdown,
	 * while true only watches for a stall.
	 */
	final boolean holdOn;
	/**
	 * When set and holdOn is false, run returns right after the close-button checks, which also
	 * skips the 250 ms clock advance.
	 */
	final boolean stopAfterCheck;

	ProgressTask(VideoViewModelSurfaceView videoView, boolean holdOn, boolean stopAfterCheck) {
		this.videoView = videoView;
		this.holdOn = holdOn;
		this.stopAfterCheck = stopAfterCheck;
	}

	@Override
	public void run() {
		// Once hasError is set, here or by the stall check below, every later run does nothing.
		if (videoView.hasError) {
			return;
		}
		// The creative's duration is in seconds and is turned into milliseconds so it can be
		// compared with currentVideoPlayTime.
		int duration = videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getDuration().intValue() * 1000;
		CountdownProgressView stamper = (CountdownProgressView) videoView
				.findViewById(VideoAdView.COUNTDOWN_VIEW_ID);
		ImageView vClose = (ImageView) videoView
				.findViewById(VideoAdView.CLOSE_VIEW_ID);
		if ((!videoView.isHoldOn) && (videoView.currentVideoPlayTime != 0) && (duration != 0)) {
			// Integer percent played: with a 20 s creative, 5250 ms gives 5250 * 100 / 20000 = 26,
			// which passes 25 when mQuartile is 1 and sends firstQuartile.
			int y = videoView.currentVideoPlayTime * 100 / duration;
			if (y >= videoView.mQuartile * 25) {
				if (videoView.mQuartile == 0) {
					AdUtils.logInfo("Video at start: (" + y + "%)");
					videoView.processEvent(TRACKING_EVENTS_TYPE.start);
				} else if (videoView.mQuartile == 1) {
					AdUtils.logInfo("Video at first quartile: (" + y + "%)");
					videoView.processEvent(TRACKING_EVENTS_TYPE.firstQuartile);
				} else if (videoView.mQuartile == 2) {
					AdUtils.logInfo("Video at midpoint: (" + y + "%)");
					videoView.processEvent(TRACKING_EVENTS_TYPE.midpoint);
				} else if (videoView.mQuartile == 3) {
					AdUtils.logInfo("Video at third quartile: (" + y + "%)");

					videoView.processEvent(TRACKING_EVENTS_TYPE.thirdQuartile);
				}
				// Only one quartile advances per run. After thirdQuartile the counter still rises
				// once y reaches 100, but no event is sent.
				videoView.mQuartile = (videoView.mQuartile + 1);
			}
		}

		ArrayList<VASTIcon> icons = videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getVastIcons();
		if ((icons != null) && (icons.size() > 0)) {
			for (int i = 0; i < icons.size(); i++) {
				// An icon with offset 2 and duration 3 is shown strictly between 2000 and 5000 ms
				// and hidden after 5000 ms. Each message goes out only while the icon view exists
				// and its shown state differs.
				VASTIcon icon = icons.get(i);
				// Both timings are whole seconds parsed as integers, and an icon missing either
				// one is skipped.
				if ((TextUtils.isEmpty(icon.getDuration())) || (TextUtils.isEmpty(icon.getOffset()))) {
					continue;
				}
				// hide icons whose display time is over
				if (videoView.currentVideoPlayTime > (Integer.valueOf(icon.getDuration())
						.intValue() + Integer.valueOf(icon.getOffset())
						.intValue()) * 1000) {
					// Icon i has id VideoAdView.ICONS_ID_HEADER + i; arg1 carries
					// View.GONE (8) or View.VISIBLE (0).
					if ((videoView.findViewById(VideoAdView.ICONS_ID_HEADER + i) == null)
							|| (!videoView
									.findViewById(VideoAdView.ICONS_ID_HEADER + i).isShown())) {
						continue;
					}
					Message Msg = new Message();
					Msg.what = 10;
					Msg.arg2 = (VideoAdView.ICONS_ID_HEADER + i);
					Msg.arg1 = 8;
					videoView.handler.sendMessage(Msg);
				}

				// show icons whose display time has come
				if ((!TextUtils.isEmpty(icon.getOffset()))
						&& (videoView.currentVideoPlayTime > Integer.valueOf(icon
								.getOffset()).intValue() * 1000)
						&& (videoView.currentVideoPlayTime < (Integer.valueOf(icon
								.getDuration()).intValue() + Integer
								.valueOf(icon.getOffset()).intValue()) * 1000)
						&& (videoView
								.findViewById(VideoAdView.ICONS_ID_HEADER + i) != null)
						&& (!videoView
								.findViewById(VideoAdView.ICONS_ID_HEADER + i).isShown())) {
					Message Msg = new Message();
					Msg.what = 10;
					Msg.arg2 = (VideoAdView.ICONS_ID_HEADER + i);
					Msg.arg1 = 0;
					videoView.handler.sendMessage(Msg);
				}
			}
		}
		try {
			// Any failure in the banner timing, such as a missing start or end time, is caught and
			// printed so the close-button and clock steps still run.
			if ((videoView.mVastModel.get(videoView.adCount) != null)
					&& (videoView.mVastModel.get(videoView.adCount)
							.getExtensionBean() != null)) {

				int startShowIconTime = videoView.mVastModel
						.get(videoView.adCount)
						.getExtensionBean().getIconStartTime().intValue() * 1000;
				// The end time counts from the start time: start 3 and end 5 mean 3000 to 8000 ms.
				int endShowIconTime = (videoView.mVastModel
						.get(videoView.adCount)
						.getExtensionBean().getIconStartTime().intValue() + videoView.mVastModel
						.get(videoView.adCount)
						.getExtensionBean().getIconEndTime().intValue()) * 1000;

				if ((videoView.currentVideoPlayTime > startShowIconTime)
						&& (videoView.currentVideoPlayTime < endShowIconTime)
						&& (videoView
								.findViewById(VideoAdView.ICONBANNER_VIEW_ID) != null)
						&& (videoView.findViewById(VideoAdView.ICONBANNER_VIEW_ID)
								.getVisibility() != View.VISIBLE)) {
					// 15 is sent while inside the window and the banner is not VISIBLE, and 14
					// once past the end and the banner is not GONE. Both repeat every run until
					// the visibility changes.
					videoView.handler.sendEmptyMessage(15);
				}
				if ((videoView.currentVideoPlayTime > endShowIconTime)
						&& (videoView
								.findViewById(VideoAdView.ICONBANNER_VIEW_ID) != null)
						&& (videoView.findViewById(VideoAdView.ICONBANNER_VIEW_ID)
								.getVisibility() != View.GONE)) {
					videoView.handler.sendEmptyMessage(14);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (!holdOn) {
			// The cast requires videoView.context to be an Activity. The close-button calls go
			// through runOnUiThread because a TimerTask runs on the timer's own thread.
			if (vClose == null) {
				((Activity) videoView.context).runOnUiThread(new Runnable() {
					public void run() {
						videoView.hideCloseButton();
					}
				});
			}
			if (videoView.currentVideoPlayTime > duration) {
				((Activity) videoView.context).runOnUiThread(new Runnable() {
					public void run() {
						videoView.showCloseButton();
					}
				});
			}
			if (stopAfterCheck) {
				return;
			}
			// matches needs the whole type to fit, with "html" case-insensitive and "text/" exact,
			// so both "text/html" and "text/HTML" qualify.
			if ((videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getPickedVideoType()
					.matches("text/.*(?i)(html)"))
					&& (!videoView.isScaled)
					&& (videoView.findViewById(VideoAdView.COUNTDOWN_VIEW_ID) == null)) {

				int width = videoView.mVastModel
						.get(videoView.adCount)
						.getCreativeList()
						.get(videoView.creativeCount)
						.getPickedVideoWidth();

				int height = videoView.mVastModel
						.get(videoView.adCount)
						.getCreativeList()
						.get(videoView.creativeCount)
						.getPickedVideoHeight();

				if ((width == 0) || (height == 0)) {
					videoView.desiredWidth = videoView.screenWidth;
					videoView.desiredHeight = videoView.screenHeight;
				}
				// Setting isScaled makes this resize happen once. A picked width or height of 0
				// falls back to the full screen size before message 9 is sent.
				videoView.isScaled = true;
				Message Msg = new Message();
				Msg.what = 9;
				Msg.obj = ("w=-1&h=-1");
				videoView.handler.sendMessage(Msg);
			}
			if (stamper != null) {
				((Activity) videoView.context).runOnUiThread(new Runnable() {
					public void run() {
						// Remaining whole seconds, using integer division: a 30 s creative at
						// 12750 ms shows 30 - 12 = 18.
						int restSecond = (int) videoView.mVastModel
								.get(videoView.adCount)
								.getCreativeList()
								.get(videoView.creativeCount)
								.getDuration()
								- videoView.currentVideoPlayTime
								/ 1000;

						stamper.updateContent("" + restSecond);
					}
				});
			}
		} else {
			// The counter resets while playback moves. It grows by 250 per run while held or while
			// lastVideoPlayTime is -1, so the 41st stalled run in a row (10250) raises the error.
			if (!videoView.isHoldOn
					&& videoView.lastVideoPlayTime != -1) {
				videoView.holdOnTime = 0;
			} else {
				// playback stalled: report an error after more than 10 seconds
				videoView.holdOnTime = (int) (videoView.holdOnTime + 250L);
				if (videoView.holdOnTime > 10000) {
					videoView.holdOnTime = 0;
					videoView.hasError = true;
					videoView.currentVideoPlayTime = 0;
					videoView.handler.sendEmptyMessage(3);
					return;
				}
			}
		}
		// The clock advances after all checks, so each run's checks see the value from before this
		// step.
		videoView.currentVideoPlayTime = (int) (videoView.currentVideoPlayTime + 250);
	}
}
