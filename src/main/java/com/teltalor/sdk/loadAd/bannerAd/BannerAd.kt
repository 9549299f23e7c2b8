package com.teltalor.sdk.loadAd.bannerAd

import android.content.Context
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdEntry
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import unnamed.BannerLoadFailHandler
import unnamed.BannerPositionCallback
import unnamed.BaseAdController

/**
 * Banner 广告: loadAd(listener), then show(container) once onLoadSuccess has come.
 */
class BannerAd(
    context: Context,
    config: BannerConfig
) : AdEntry<BannerListener>(context) {
    private var mConfig: BannerConfig = config

    fun loadAd(listener: BannerListener) {
        startLoad(listener, { AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_banner.code, mConfig.userId) }) {
            it.loadAd(BannerPositionCallback(this), BannerLoadFailHandler(this))
        }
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

    fun show(container: ViewGroup) {
        val adPostion = readyAd { mListener?.onShowFail(it) } ?: return
        setBannerListener(adPostion)
        adPostion.setViewGroup(container)
        adPostion.show()
    }
}
