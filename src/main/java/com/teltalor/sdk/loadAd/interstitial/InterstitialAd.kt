package com.teltalor.sdk.loadAd.interstitial

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdEntry
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import unnamed.BaseAdController
import unnamed.InterstitialFailCallback
import unnamed.InterstitialPositionHandler

/**
 * 插屏广告: loadAd(listener), then show(activity) once onLoadSuccess has come.
 */
class InterstitialAd(
    context: Context,
    config: InterstitialConfig
) : AdEntry<InterstitialListener>(context) {
    private var mConfig: InterstitialConfig = config

    fun loadAd(listener: InterstitialListener) {
        startLoad(listener, { AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_interaction.code, mConfig.userId) }) {
            it.loadAd(InterstitialPositionHandler(this), InterstitialFailCallback(this))
        }
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setInterstitialListener(adPostion: BaseAdController) {
        adPostion.setInterstitialListener(object : AdInterstitialListener {
            override fun onShow() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                mListener?.onShow()
            }

            override fun onClick() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                mListener?.onClick()
            }

            override fun onAdClose() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)
                mListener?.onAdClose()
            }

            override fun onShowFail(error: String?) {
                mListener?.onShowFail(error)
            }
        })
    }

    fun isReady(): Boolean = mAdPostion?.isReady() == true

    fun show(activity: Activity) {
        val adPostion = readyAd { mListener?.onShowFail(it) } ?: return
        adPostion.setShowActivity(activity)
        adPostion.show()
    }
}
