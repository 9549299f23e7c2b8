package com.teltalor.sdk.loadAd.bannerAd

import android.content.Context
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BannerLoadFailHandler
import unnamed.BannerPositionCallback
import unnamed.BaseAdController

/**
 * Banner 广告: loadAd(listener), then show(container) once onLoadSuccess has come.
 */
class BannerAd(
    context: Context,
    config: BannerConfig
) {
    @JvmField
    var mContext: Context = context
    private var mConfig: BannerConfig = config
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: BannerListener? = null
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var mAdPostion: BaseAdController? = null
    private var mAdLoadUtils: AdLoadUtils? = null

    fun loadAd(listener: BannerListener) {
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener
        mAdLoadUtils = AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_banner.code, mConfig.userId)
        mAdLoadUtils?.loadAd(BannerPositionCallback(this), BannerLoadFailHandler(this))
    }

    // 展示前为广告注册回调，事件上报后转发给 mListener
    private fun setBannerListener(adPostion: BaseAdController) {
        adPostion.setBannerListener(object : AdBannerListener {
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
        setBannerListener(adPostion)
        adPostion.setViewGroup(container)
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
