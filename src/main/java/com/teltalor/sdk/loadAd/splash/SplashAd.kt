package com.teltalor.sdk.loadAd.splash

import android.content.Context
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseAdController
import unnamed.SplashLoadFailCallback
import unnamed.SplashPositionCallback

/**
 * 开屏广告: loadAd(listener), then show(container) once onLoadSuccess has come.
 */
class SplashAd(
    context: Context,
    config: SplashConfig
) {
    @JvmField
    var mContext: Context = context
    private var mConfig: SplashConfig = config
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: SplashListener? = null
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var mAdPostion: BaseAdController? = null
    private var mAdLoadUtils: AdLoadUtils? = null

    fun loadAd(listener: SplashListener) {
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener
        mAdLoadUtils = AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_splash.code, mConfig.userId)
        mAdLoadUtils?.loadAd(SplashPositionCallback(this), SplashLoadFailCallback(this))
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setSplashListion(adPostion: BaseAdController) {
        adPostion.setSplashListener(object : AdSplashListener {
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

    private fun upAction(adPostion: BaseAdController?, type: Int) {
        mAdLoadUtils?.upAction(adPostion, type, thirdUserId = mAdLoadUtils?.mThirdUserId)
    }

    fun show(container: ViewGroup) {
        val adPostion = mAdPostion
        if (adPostion == null || !adPostion.isReady()) {
            mListener?.onShowFail("广告未就绪")
            return
        }
        mAdLoadUtils?.positionFactoryUtils?.let { it.bindBiddingAd(it.finalAdInfo) }
        adPostion.setViewGroup(container)
        (mContext as? android.app.Activity)?.let { adPostion.setShowActivity(it) }
        adPostion.show()
    }

    fun destroy() {
        mAdPostion?.destroy4()
        mAdPostion = null
        mAdLoadUtils?.positionFactoryUtils?.destroy()
        mAdLoadUtils = null
        mListener = null
    }
}
