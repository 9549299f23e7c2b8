package unnamed;

import androidx.fragment.app.Fragment;

import com.teltalor.sdk.loadAd.model.VideoData;

/**
 * 视频块广告回调
 */
public interface  VideoContentCallback {

    /**
     * 获取视频内容页
     *
     * @param contentFragment 视频内容页
     */
    void getContentPage(Fragment contentFragment);

    /**
     * 获取视频内容页失败
     */
    void getContentPageError(String msg);

    /**
     * 视频播放开始
     */
    void onVideoPlayStart(VideoData videoData);

    /**
     * 视频播放暂停
     */
    void onVideoPlayPaused(VideoData videoData);

    /**
     * 视频播放恢复
     */
    void onVideoPlayResume(VideoData videoData);

    /**
     * 视频播放完成
     */
    void onVideoPlayCompleted(VideoData videoData);

    /**
     * 视频播放出错
     */
    void onVideoPlayError(VideoData videoData, String msg);
}
