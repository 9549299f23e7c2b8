package com.teltalor.sdk.loadAd.splash

import android.content.Context
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdEntry
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import unnamed.BaseAdController
import unnamed.SplashLoadFailCallback
import unnamed.SplashPositionCallback

/**
 * 开屏广告: loadAd(listener), then show(container) once onLoadSuccess has come.
 */
class SplashAd(
    context: Context,
    config: SplashConfig
) : AdEntry<SplashListener>(context) {
    private var mConfig: SplashConfig = config

    fun loadAd(listener: SplashListener) {
        startLoad(listener, { AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_splash.code, mConfig.userId) }) {
            it.loadAd(SplashPositionCallback(this), SplashLoadFailCallback(this))
        }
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

    fun show(container: ViewGroup) {
        val adPostion = readyAd { mListener?.onShowFail(it) } ?: return
        adPostion.setViewGroup(container)
        (mContext as? android.app.Activity)?.let { adPostion.setShowActivity(it) }
        adPostion.show()
    }
}
