package com.teltalor.sdk.loadAd.drawAd

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseAdController
import unnamed.DrawLoadFailLambda
import unnamed.DrawPositionCallback

/**
 * Draw 信息流广告 (full-screen video feed): loadAd(listener) hands the ad views to onLoadSuccess.
 */
class DrawAd(
    context: Context,
    config: FeedConfig
) {
    @JvmField
    var mContext: Context = context
    @JvmField
    var mConfig: FeedConfig = config
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: DrawListener? = null
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var mAdPostion: BaseAdController? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    private var mAdLoadUtils: AdLoadUtils? = null

    fun loadAd(listener: DrawListener) {
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener
        mAdLoadUtils = AdLoadUtils(
            mContext, mConfig.codeId, PostionEnum.TYPE_drawFeed.code, mConfig.userId, "",
            mConfig.loadCount, mConfig.width, mConfig.height
        )
        mAdLoadUtils?.loadAd(DrawPositionCallback(this), DrawLoadFailLambda(this))
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setDrawListion(adPostion: BaseAdController) {
        adPostion.setDrawListener(object : AdDrawListener {
            override fun onShow() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                mListener?.onShow()
            }

            override fun onClick() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                mListener?.onClick()
            }

            override fun onShowFail(error: String?) {
                mListener?.onShowFail(error)
            }

            override fun onVideoStart() {
                mListener?.onVideoStart()
            }

            override fun onVideoPause() {
                mListener?.onVideoPause()
            }

            override fun onVideoResume() {
                mListener?.onVideoResume()
            }

            override fun onVideoCompleted() {
                mListener?.onVideoCompleted()
            }
        })
    }

    private fun upAction(adPostion: BaseAdController?, type: Int) {
        mAdLoadUtils?.upAction(adPostion, type, thirdUserId = mAdLoadUtils?.mThirdUserId)
    }

    /** A view's price as the caller sees it: the network's price weighed by the source's pr (per 10000). */
    fun getEcpm(ecpm: Int): Int = ecpm * 10000 / (mAdPostion?.adLoad?.pr ?: 10000)

    fun destroy() {
        mAdPostion?.destroy4()
        mAdPostion = null
        mAdLoadUtils?.positionFactoryUtils?.destroy()
        mAdLoadUtils = null
        mListener = null
    }
}
