/*
 * Lifecycle callbacks act on the NativeExpressView reached through presenter.owner and do nothing
 * while presenter is null. The owner's hidden flag links onStop and onResume. If it is still set
 * when the host stops, the deeplink is treated as having left the app: the shared stopwatch starts
 * and start and success events are reported. If it is still set on resume instead, the deeplink is
 * reported as failed and the landing page is opened. launchIntent and onActivityResult share
 * request code 2599 to restore video position.
 */
package com.selvavio.deeplink;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.MediaPlayer;

import com.selvavio.ad.NativeExpressCloseHandler;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.nativeexpress.NativeExpressView;
import com.selvavio.nativeexpress.OwnerHolder;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.StarsShakeHintView;
import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdClickHandler;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.PausableTimer;
import com.selvavio.support.TimerHolder;

/**
 * 跟随宿主页面生命周期，处理深链跳转统计与视频、摇一摇、倒计时状态
 */
public class DeeplinkFragment extends Fragment {

  /**
   * Has no initializer, so it is null until assigned from outside; every callback checks it before
   * touching the view.
   */
  public OwnerHolder presenter;

  @Override
  public final void onStart() {
    super.onStart();
    if (presenter == null) {
      return;
    }
    try {
      // A result of -1 is logged as "no dp start". Any other value is the time since onStop set
      // startTime, and it is sent as the background duration.
      long duration = TimerHolder.stopwatch.stop();
      if (duration != -1) {
        StarsLog.hiddenInPrint().d("dp background duration:" + duration);
        // End URLs are reported only when the ad has material and the first ad's deeplinkEndUrls
        // list is non-empty; the reception event below is sent either way.
        if (AdChecks.hasMaterial(presenter.owner.adData) && AdChecks.isNonEmpty(presenter.owner.adData.adList.get(0).material.deeplinkEndUrls)) {
          NativeExpressView view = presenter.owner;
          BiddingReporter.report(view.dspType, "DEEPLINK_END", view.adData.adList.get(0).material.deeplinkEndUrls);
        }
        NativeExpressView view = presenter.owner;
        StatisticsImpl.getInstance().sendBuriedData("sdk_dp_reception", new BuriedDataBuilder().setDp(view.slotId, view.uuid, duration));
      } else {
        StarsLog.hiddenInPrint().d("no dp start");
      }
    } catch (Throwable th) {
      StarsLog.e(th);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (presenter == null) {
      return;
    }
    try {
      NativeExpressView expressView = presenter.owner;
      // Clearing hidden here means the branch runs once per deeplink attempt, and the later
      // onResume no longer treats the return as a failure.
      if (expressView.hidden) {
        expressView.hidden = false;
        StarsLog.hiddenInPrint().d("deeplink background start");
        if (AdChecks.hasMaterial(presenter.owner.adData) && AdChecks.isNonEmpty(presenter.owner.adData.adList.get(0).material.deeplinkStartUrls)) {
          NativeExpressView view = presenter.owner;
          BiddingReporter.report(view.dspType, "DEEPLINK_START", view.adData.adList.get(0).material.deeplinkStartUrls);
        }
        // Starts the shared stopwatch that onStart stops to measure how long the user was away.
        TimerHolder.stopwatch.startTime = System.currentTimeMillis();
        NativeExpressView view = presenter.owner;
        // A duration of 0 marks this as the start event; onStart later sends the measured
        // duration.
        StatisticsImpl.getInstance().sendBuriedData("sdk_dp_background", new BuriedDataBuilder().setDp(view.slotId, view.uuid, 0L));
        StarsLog.d(presenter.owner.slotId, "deeplink success", new Object[0]);
        AdClickHandler handler = ActionHolder.handler;
        NativeExpressView current = presenter.owner;
        handler.report("DEEPLINK_SUCCESS", current.adData, current.mediaId, current.slotId, current.uuid);
      }
    } catch (Throwable th) {
      StarsLog.e(th);
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (presenter == null) {
      return;
    }
    try {
      StarsVideoView videoView = presenter.owner.videoView;
      if (videoView != null) {
        // Video, shake hint and countdown are each paused only if present; onResume undoes the
        // same three in the same order.
        videoView.pausePlayback(false);
      }
      StarsShakeHintView shakeHintView = presenter.owner.shakeHintView;
      if (shakeHintView != null) {
        shakeHintView.stopHint();
      }
      PausableTimer timer = presenter.owner.countdownTimer;
      if (timer != null) {
        timer.pause();
      }
    } catch (Throwable th) {
      StarsLog.e(th);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (presenter == null) {
      return;
    }
    try {
      NativeExpressView expressView = presenter.owner;
      // hidden still being set means onStop did not run after the deeplink attempt, so the
      // deeplink is reported as failed and the landing page is opened instead.
      if (expressView.hidden) {
        expressView.hidden = false;
        ActionHolder.handler.report("DEEPLINK_FAIL", expressView.adData, expressView.mediaId, expressView.slotId, expressView.uuid);
        NativeExpressView view = presenter.owner;
        AdClickHandler.openLandingPage(view.activity, view.adData, null);
      }
      StarsVideoView videoView = presenter.owner.videoView;
      // Playback restarts only for an attached video not paused by focus, so resuming the host
      // does not override a focus pause.
      if (videoView != null && videoView.attached && !videoView.pausedByFocus) {
        videoView.startPlayback();
      }
      StarsShakeHintView shakeHintView = presenter.owner.shakeHintView;
      if (shakeHintView != null) {
        shakeHintView.startHint();
      }
      PausableTimer timer = presenter.owner.countdownTimer;
      if (timer != null) {
        timer.resume();
      }
    } catch (Throwable th) {
      StarsLog.e(th);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // When an ad holder exists, its ad handles teardown; otherwise the view releases itself.
    if (presenter != null) {
      NativeExpressView view = presenter.owner;
      NativeExpressCloseHandler ad = view.adHolder;
      if (ad != null) {
        ad.ad.destroy();
      } else {
        view.release();
      }
    }
  }

  /**
   * Request code 2599 lets onActivityResult recognise this launch's result.
   */
  public final void launchIntent(final Intent intent) {
    startActivityForResult(intent, 2599);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (presenter == null) {
      return;
    }
    // Only an OK result with data is used; a missing currentPosition extra falls back to 0.
    if (requestCode == 2599 && resultCode == Activity.RESULT_OK && data != null) {
      int pos = data.getIntExtra("currentPosition", 0);
      StarsVideoView videoView = presenter.owner.videoView;
      if (videoView != null) {
        // The position is saved even when no player exists yet, and it is applied with seekTo when
        // one does.
        videoView.savedPosition = pos;
        MediaPlayer player = videoView.mediaPlayer;
        if (player != null) {
          player.seekTo(pos);
        }
        presenter.owner.videoView.startPlayback();
      }
    }
  }
}
