/*
 * Adapts a content page from the SDK to VideoContentProvider: loadContentPage builds a scene from
 * codeId, loads the page, hands its fragment to the video listener set through setCallback, then
 * attaches page-load, video and page listeners. The ad lifecycle methods do nothing and isReady is
 * always true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsVideoContentAd : BaseAdWrapper(), VideoContentProvider {
    var simpleName = "KsVideoContentPage"

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    override fun destroy4() {

    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {

    }

    override fun notifyLoss(data: BinddingData?) {

    }

    override fun setCallback(callback: VideoContentCallback) = setVideoListener(callback)

    fun loadContentPage(context: Context,loadAd:LoadAd){
        val mActivity = context as Activity
        // A null codeId becomes scene id 0; a non-numeric codeId throws NumberFormatException.
        val scene = KsScene.Builder((loadAd.codeId?:"0").toLong())
            .setBackUrl("ksad://returnback").build()
        val mLoadManager = KsAdSDK.getLoadManager()
        //加载内容页广告
        val contentPage = mLoadManager.loadContentPage(scene)
        // The fragment is handed over only while the activity is not finishing; exceptions from
        // the callback are logged, not thrown.
        if (!mActivity.isFinishing) {
            try {
                getVideoListener()?.getContentPage(contentPage.fragment)
            }catch (e: Exception){
                AdUtils.logWarn("${simpleName}___onError___${e.message}", null)
            }
        }

        contentPage.addPageLoadListener(KsContentPageLoadListener(this))
        contentPage.setVideoListener(KsContentVideoListener(this))
        contentPage.setPageListener(KsContentPageListener(this))
    }
}
