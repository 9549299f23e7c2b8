package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Only onFailed calls the load callback with false. onSuccess does not call it; it stores the ad,
 * attaches the listeners and starts rendering.
 */
class DomobTemplateLoadListener(
    private val adapter: DmTemplateAdapter,
    private val loadAd: LoadAd,
) : DMLoadTemplateAdListener {
    override fun onFailed(errorCode: Int, errorMessage: String?) {
        AdUtils.logWarn(
            DmTemplateAdapter.getSimpleName(adapter) + "___" + "onLoadFail___code=$errorCode,message=$errorMessage",
            loadAd
        )
        adapter.adError =
            AdError(
                errorCode.toString(),
                errorMessage
            )

        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))


    }

    override fun onSuccess(dmTemplateAd: DMTemplateAd?) {
        AdUtils.logWarn(
            DmTemplateAdapter.getSimpleName(adapter) + "___" + "onSuccess",
            loadAd
        )
        // The ad must be stored first, because every following step reads it back through the
        // getter.
        DmTemplateAdapter.setDmTemplateAd(adapter, dmTemplateAd)
        // The ecpm is 0 when the ad or its bidPrice is null.
        adapter.ecpm = DmTemplateAdapter.getDmTemplateAd(adapter)?.bidPrice?.toInt() ?: 0
        DmTemplateAdapter.getDmTemplateAd(adapter)
            ?.setTemplateAdListener(TemplateAdListener(adapter, loadAd))
        DmTemplateAdapter.getDmTemplateAd(adapter)
            ?.setDislikeAdListener(TemplateDislikeListener(adapter, loadAd))
        // the render may finish on another thread at once, so it starts once its listener is set
        DmTemplateAdapter.getDmTemplateAd(adapter)?.startRender()
    }

}
