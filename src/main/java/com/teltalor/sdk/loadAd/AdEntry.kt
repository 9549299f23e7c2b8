package com.teltalor.sdk.loadAd

import android.content.Context
import com.teltalor.sdk.datasource.bean.PositionData
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseAdController

/**
 * What the ad entries (splash, interstitial, banner, feed, draw, rewarded video) share: loadAd's one load through
 * AdLoadUtils, the ad it gave (mAdPostion), the behaviour uploads of its events, the show's readiness and destroy.
 */
abstract class AdEntry<L : Any>(context: Context) {
    @JvmField
    var mContext: Context = context
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: L? = null
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var mAdPostion: BaseAdController? = null
    protected var mAdLoadUtils: AdLoadUtils? = null

    /** Starts the entry's one load (a later loadAd does nothing): utils is made, then load runs on it. */
    protected fun startLoad(listener: L, utils: () -> AdLoadUtils, load: (AdLoadUtils) -> Unit) {
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener
        mAdLoadUtils = utils()
        mAdLoadUtils?.let(load)
    }

    fun upAction(adPostion: BaseAdController?, type: Int) {
        mAdLoadUtils?.upAction(adPostion, type, thirdUserId = mAdLoadUtils?.mThirdUserId)
    }

    /** The loaded ad once ready, bound as the winner of its load's bidding; else showFail hears why not. */
    protected fun readyAd(showFail: (String) -> Unit): BaseAdController? {
        val adPostion = mAdPostion
        if (adPostion == null || !adPostion.isReady()) {
            showFail("广告未就绪")
            return null
        }
        // The shown ad wins its load: the other bids hear of their loss.
        mAdLoadUtils?.positionFactoryUtils?.let { it.bindBiddingAd(it.finalAdInfo) }
        return adPostion
    }

    open fun destroy() {
        mAdPostion?.destroy4()
        release()
    }

    /** Lets go of the ad, the load and the listener. */
    protected fun release() {
        mAdPostion = null
        mAdLoadUtils?.positionFactoryUtils?.destroy()
        mAdLoadUtils = null
        mListener = null
    }
}
