/*
 * Runs a one-time video content ad load for the code id of a VideoConfig and passes the results to
 * a VideoListener. loadVideo saves the listener, reads locally stored data for the code id, and
 * hands AdLoadViewModel callback objects built around this instance, which report back through
 * mListener. destory clears the listener, so later events go nowhere.
 */
package com.teltalor.sdk.loadAd.video

import android.content.Context
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.video.config.VideoConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdLoadViewModel
import unnamed.KsVideoContentAd
import unnamed.LoadVideoPositionCallback
import unnamed.LocalAdDataStore
import unnamed.VideoContentProvider
import unnamed.VideoErrorHandler

/**
 * 视频流广告页面加载
 */
class LoadVideo(
    context: Context,
    config: VideoConfig
) {
    @JvmField
    var mKsVideoContentPage: KsVideoContentAd? = null
    @JvmField
    var mContext: Context = context
    private var mConfig: VideoConfig? = config
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: VideoListener? = null

    // 为视频内容注册回调，事件转发给 mListener
    fun setVideoListion(contentProvider: VideoContentProvider?) {
        contentProvider?.setCallback(VideoListenerCallback(this))
    }

    fun destory() {
        mKsVideoContentPage = null
        mListener = null
    }

    // 获取广告视频内容模块
    fun loadVideo(listener: VideoListener) {
        // Only the first call goes on. destory leaves this flag set, so each instance loads at
        // most once.
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener

        val adDataStore = LocalAdDataStore.getInstance(mContext)
        val codeId = mConfig?.codeId ?: ""
        // For code id 123 this reads the key posin_data_123.
        val storedContent = adDataStore.getString("posin_data_$codeId")

        // 快手sdk
        AdLoadViewModel.loadAd(
            storedContent?.isNotEmpty() == true && !TosinSDK.instance.isNotGoHttp(codeId),
            mContext,
            codeId,
            LoadVideoPositionCallback(this),
            VideoErrorHandler(this)
        )

    }
}
