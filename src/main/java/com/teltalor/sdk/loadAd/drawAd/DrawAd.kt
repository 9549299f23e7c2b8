package com.teltalor.sdk.loadAd.drawAd

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdEntry
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import unnamed.BaseAdController
import unnamed.DrawLoadFailLambda
import unnamed.DrawPositionCallback

/**
 * Draw 信息流广告 (full-screen video feed): loadAd(listener) hands the ad views to onLoadSuccess.
 */
class DrawAd(
    context: Context,
    config: FeedConfig
) : AdEntry<DrawListener>(context) {
    @JvmField
    var mConfig: FeedConfig = config
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    fun loadAd(listener: DrawListener) {
        startLoad(listener, {
            AdLoadUtils(
                mContext, mConfig.codeId, PostionEnum.TYPE_drawFeed.code, mConfig.userId, "",
                mConfig.loadCount, mConfig.width, mConfig.height
            )
        }) {
            it.loadAd(DrawPositionCallback(this), DrawLoadFailLambda(this))
        }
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

    /** A view's price as the caller sees it: the network's price weighed by the source's pr (per 10000). */
    fun getEcpm(ecpm: Int): Int = ecpm * 10000 / (mAdPostion?.adLoad?.pr ?: 10000)
}
