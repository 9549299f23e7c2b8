/*
 * Wraps a UBiX splash manager as a BaseAdController. loadSplash creates the manager, registers a
 * MuBiXSplashListener and starts the load; isReady and show then act on the loaded ad, and the
 * bidding hooks report a win or a loss back to the SDK. The constructor's load callback is not
 * called here and is only exposed through getLoadCallBack. destroy4 releases the manager and
 * clears the field, so the null-checked methods do nothing afterwards.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.splash.UBiXSplashManager

class UBiXSplashAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var muBiXSplashAd: UBiXSplashManager? = null

    private var mContext: Activity? = null
    private var simpleName = "loadSplash___UBiX"

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit = mLoadCallBack

    fun getMuBiXSplashAd() = muBiXSplashAd

    public override fun isReady(): Boolean {
        AdUtils.logWarn(
            simpleName + "___isReady=" + muBiXSplashAd?.isValid(),
            adLoad
        )
        // Ready only when a manager exists and reports itself valid; before loadSplash or after
        // destroy4 this is false.
        if (muBiXSplashAd != null && muBiXSplashAd!!.isValid() && muBiXSplashAd != null) {
            return true
        }
        return false
    }

    public override fun show() {
        // Showing needs the container from getViewGroup; without it, or without a manager, the
        // call does nothing.
        if (getViewGroup() != null && muBiXSplashAd != null) {
            muBiXSplashAd!!.showAd(getViewGroup()!!)
        }
    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException.
        mContext = context as Activity
        this.adLoad = loadAd

        this.muBiXSplashAd = UBiXAdManager.createSpreadAd()
        // The listener is bound with the same loadAd, and the 5 * 1000 ms skip time is set before
        // loadAd starts the request.
        this.muBiXSplashAd?.loadSplashAd(mContext, loadAd.codeId, MuBiXSplashListener(this, loadAd))
        if (muBiXSplashAd != null) {
            muBiXSplashAd!!.setSkipTime(5 * 1000)
        }
        if (muBiXSplashAd != null) {
            muBiXSplashAd!!.loadAd()
        }
    }

    public override fun notifyLoss(loss: BinddingData?) {
        val info = UBiXAdLossInfo()
        info.lossReason = "103"
        info.winPrice = 100L
        // Maps the SdkEnum code of the given binding to the platform label sent to the SDK; a null
        // binding or an unlisted code sends "other".
        when (loss?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                info.winPlatform = "chuanshanjia"
            }

            SdkEnum.TYPE_CSJ_GroMore.code -> {
                info.winPlatform = "gromore"
            }

            SdkEnum.TYPE_GDT.code -> {
                info.winPlatform = "youlianghui"
            }

            SdkEnum.TYPE_BD.code -> {
                info.winPlatform = "baiqingteng"
            }

            SdkEnum.TYPE_KS.code -> {
                info.winPlatform = "kuaishou"

            }

            SdkEnum.TYPE_TianXuanDK.code -> {
                info.winPlatform = "UBiX"
            }

            else -> {
                info.winPlatform = "other"
            }
        }
        muBiXSplashAd?.lossNotice(info)
    }

    public override fun notifyWin(loss: BinddingData?, win: BinddingData?) {
        muBiXSplashAd?.winNotice(getBindingPrice(win))
    }

    public override fun destroy4() {
        muBiXSplashAd?.destroy()
        muBiXSplashAd = null
    }

    companion object {
        @JvmStatic
        fun getSplashAd(adapter: UBiXSplashAdapter): UBiXSplashManager? = adapter.muBiXSplashAd

        @JvmStatic
        fun getSimpleName(adapter: UBiXSplashAdapter): String = adapter.simpleName
    }
}
