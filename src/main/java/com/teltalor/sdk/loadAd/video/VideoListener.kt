/*
 * Contract a host implements to receive either the loaded content page fragment or a load error,
 * plus page-leave events and each video's start, pause, resume, completion and error events.
 */
package com.teltalor.sdk.loadAd.video

import androidx.fragment.app.Fragment
import com.teltalor.sdk.loadAd.model.VideoData

interface VideoListener {
    fun loadVideoSuccess(mContentPage: Fragment)
    fun loadVideoError(error: String)

    fun onPageLeave()
    //    视频播放完成
    fun onVideoPlayCompleted(videoData: VideoData)
    //       视频播放出错
    fun onVideoPlayError(videoData: VideoData, error: String)
    //        视频播放暂停
    fun onVideoPlayPaused(videoData: VideoData)
    //         视频重新开始播放
    fun onVideoPlayResume(videoData: VideoData)
    //       视频开始播放
    fun onVideoPlayStart(videoData: VideoData)
}
