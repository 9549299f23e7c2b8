/*
 * Callbacks for a video ad's life: receipt or failure, download start, readiness, playback start,
 * finish and error, click, close and reward. getOrientation is the one member that returns a
 * value, which the implementer supplies.
 */
package com.jalnotra.ad.view.video;

import java.io.Serializable;

public abstract interface VideoAdListener
  extends Serializable
{
  public abstract void onReceivedVideo(String message);

  public abstract void onFailedReceivedVideo(String error);

  public abstract void onVideoReady(boolean ready);

  public abstract void onVideoClosed();

  public abstract void onVideoStartPlayed();

  public abstract void onVideoFinished();

  public abstract void onVideoClicked();

  public abstract void onRewarded(String message);

  public abstract void onVideoDownloadStart();

  public abstract void onPlayedError(String error);

  public abstract int getOrientation();
}
