/*
 * Wraps a reward-video load through the Tap ad SDK behind the BaseAdController interface. load
 * builds a request and hands results to TapRewardAdListener2, which receives this loader. The
 * public getter and setter give access to the stored ad slot. Until an ad is stored there, isReady
 * returns false and show does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TapRewardVideoLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)):BaseAdController(){

    private var mTapRewardVideoAd:TapRewardVideoAd? = null
    private var mTapAdNative: TapAdNative? = null
    private val simpleName = "loadRewardVideo___TapTap"
    private var mContext:Context? = null

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mTapRewardVideoAd?.isValid()}",adLoad)
        return  mTapRewardVideoAd?.isValid() == true && mTapRewardVideoAd!=null
    }

    override fun show() {
        // With no show activity available, nothing is shown.
        getShowActivity()?.let {
            mTapRewardVideoAd?.showRewardVideoAd(it)
        }
    }

    override fun notifyWin(bindingData: BinddingData?, data: BinddingData?) {

    }

    override fun notifyLoss(bindingData: BinddingData?) {
    }

    override fun destroy4() {
        // The ad is disposed before the reference is cleared, and isReady reports false until
        // another ad is stored.
        mTapRewardVideoAd?.dispose()
        mTapRewardVideoAd=null
    }


    fun load(
        context: Context,
        loadAd: LoadAd,
    ) {
        mContext=context
        this.adLoad=loadAd
        // A new native loader is created on every load, replacing any earlier one.
        mTapAdNative= TapAdManager.get().createAdNative(context)
        val adRequest = AdRequest.Builder()
            .withSpaceId(loadAd.codeId?.toLong()?:0)
            .withExtra1(getEncryptedRewardBody(context))
            .withUserId(loadAd.userId).build()
        mTapAdNative?.loadRewardVideoAd(adRequest,
            TapRewardAdListener2(this,loadAd)
        )
    }

    fun getSimpleName() = simpleName

    fun getTapRewardVideoAd() = mTapRewardVideoAd

    fun setTapRewardVideoAd(ad: TapRewardVideoAd?) {
        mTapRewardVideoAd = ad
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: TapRewardVideoLoader) = loader.simpleName
    }
}
