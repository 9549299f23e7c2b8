/*
 * Turns VideoContentCallback events into calls on the current listener of the owning LoadVideo.
 * mListener is read at each event, so a listener that is set or cleared later is honoured; with no
 * listener, every event is silently dropped.
 */
package com.teltalor.sdk.loadAd.video

import androidx.fragment.app.Fragment
import com.teltalor.sdk.loadAd.model.VideoData
import unnamed.VideoContentCallback

class VideoListenerCallback(
    private val video: LoadVideo
) : VideoContentCallback {

    override fun getContentPage(mContentPage: Fragment) {
        video.mListener?.loadVideoSuccess(mContentPage)
    }

    override fun getContentPageError(error: String) {
        video.mListener?.loadVideoError(error)
    }

    /**
     * This method has no override modifier, so it is not a VideoContentCallback member and runs
     * only when called directly on this class.
     */
    fun onPageLeave(){
        video.mListener?.onPageLeave()
    }

    override fun onVideoPlayCompleted(videoData: VideoData) {
        video.mListener?.onVideoPlayCompleted(videoData)
    }

    override fun onVideoPlayError(videoData: VideoData, error: String) {
        video.mListener?.onVideoPlayError(videoData, error)
    }

    override fun onVideoPlayPaused(videoData: VideoData) {
        video.mListener?.onVideoPlayPaused(videoData)
    }

    override fun onVideoPlayResume(videoData: VideoData) {
        video.mListener?.onVideoPlayResume(videoData)
    }

    override fun onVideoPlayStart(videoData: VideoData) {
        video.mListener?.onVideoPlayStart(videoData)
    }
}
