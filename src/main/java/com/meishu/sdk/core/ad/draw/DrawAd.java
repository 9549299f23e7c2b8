package com.meishu.sdk.core.ad.draw;

/**
 * The draw (full-screen video feed) ad family; IDrawVideoListener follows its video.
 */
public class DrawAd {
    public interface IDrawVideoListener {
        void onVideoLoad();

        void playRenderingStart();

        void onProgressUpdate(long duration, long currentPosition);

        void playPause();

        void pauseBtnClick();

        void playResume();

        void playCompletion();

        void playError();

        void onClickRetry();
    }
}
