/*
 * Video ad callbacks from receipt through playback to closing, plus playback errors and a reward
 * event carrying a string.
 */
package com.jalnotra.open.interfaces;

public interface AdViewVideoListener {
    void onReceivedVideo();

    void onFailedReceivedVideo(String msg);

    void onVideoReady();

    void onVideoStartPlayed();

    void onVideoClicked();

    void onVideoFinished();

    void onVideoClosed();

    void onPlayedError(String msg);
    void onRewarded(String timer);
}
