package com.teltalor.sdk.loadAd.nativeAd

import android.content.Context
import android.view.View
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdEntry
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.feedAd.FeedListener
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig
import unnamed.BaseAdController
import unnamed.FeedAdCache
import unnamed.FeedLoadFailAction
import unnamed.FeedPositionCallback

/**
 * 信息流广告: loadAd(listener) hands the ad views to onLoadSuccess; the caller adds them to its
 * layout. Each load's ad stays in mDrawAdPostion until destroy().
 */
class FeedAd(
    context: Context,
    config: FeedConfig
) : AdEntry<FeedListener>(context) {
    @JvmField
    var mConfig: FeedConfig = config
    @JvmField
    val mDrawAdPostion: MutableList<BaseAdController> = arrayListOf()

    fun loadAd(listener: FeedListener) {
        startLoad(listener, {
            AdLoadUtils(
                mContext, mConfig.codeId, PostionEnum.TYPE_Feed.code, mConfig.userId, "",
                mConfig.loadCount, mConfig.width, mConfig.height
            )
        }) {
            it.loadAd(FeedPositionCallback(this), FeedLoadFailAction(this))
        }
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setFeedListener(adPostion: BaseAdController) {
        adPostion.setFeedListener(object : AdFeedListener {
            override fun onADShow(view: View?) {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                mListener?.onADShow(view)
            }

            override fun onClick(view: View?) {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                mListener?.onClick(view)
            }

            override fun onAdClose(view: View?) {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)
                mListener?.onAdClose(view)
            }

            override fun onShowFail(error: String?) {
                mListener?.onShowFail(error)
            }
        })
    }

    /** A view's price as the caller sees it: the network's price weighed by the source's pr (per 10000). */
    fun getEcpm(ecpm: Int): Int = ecpm * 10000 / (mAdPostion?.adLoad?.pr ?: 10000)

    override fun destroy() {
        mDrawAdPostion.forEach {
            it.destroy4()
            FeedAdCache.getInstance().removeAd(mConfig.codeId, it)
        }
        mDrawAdPostion.clear()
        release()
    }
}
