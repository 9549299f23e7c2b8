package unnamed

import android.os.Looper
import com.dalroza.yuzhang.adsdk.AdEvents
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.milavex.sdk.api.NativeAdAllEventListener
import com.milavex.sdk.api.NativeAdData
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.utils.ResultBean
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.LoadAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The adapter factory with a feed source of a small network; the test plays the feed entry's part. */
@RunWith(RobolectricTestRunner::class)
class SmallNetworkFeedAdaptersTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun loadFeed(source: String): Pair<Boolean, BaseAdController>? {
        var result: Pair<Boolean, BaseAdController>? = null
        val position = PositionData.PositionsData(thirdPositionId = "standin-$source-feed", thirdSourceId = source)
        AdLoader(activity, null, PostionEnum.TYPE_Feed.code).loadAd("track-1", position) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun meishu() {
        val ad = loadFeed("meishu")!!.second
        val events = mutableListOf<String>()
        ad.setFeedListener(AdEvents(events))
        val view = ad.nativeAdViews.single().view!!
        activity.setContentView(FrameLayout(activity).also { it.addView(view) })
        view.performClick()
        assertEquals(listOf("show", "click"), events)
    }

    /** Wangmai's stand-in has no fill: the failure comes back through the load callback. */
    @Test
    fun wangmaiNoFill() {
        val result = loadFeed("maimeng")
        assertEquals(false, result?.first)
        assertEquals("no fill for express ads", result!!.second.adError?.errorMsg)
    }

    /** Milavex hands over an ad without a view: it is dropped and the load ends as no fill. */
    @Test
    fun milavexAdWithoutAView() {
        var result: Pair<Boolean, BaseAdWrapper>? = null
        val loader = FeedAdLoader { result = it }
        val ad = object : NativeAdData {
            override fun getPrice() = 10
            override fun getFeedView(): View? = null
            override fun setNativeAdEventListener(listener: NativeAdAllEventListener?) {}
            override fun destroy() {}
            override fun sendWinNotification(result: MutableMap<String, Any>?) {}
            override fun sendLossNotification(result: MutableMap<String, Any>?) {}
        }
        MilaVexLoadListener(loader, LoadAd()).onAdLoad(mutableListOf(ad))
        assertEquals(false, result?.first)
        assertEquals(0, loader.nativeAdViews.size)
    }

    private val notices = mutableListOf<String>()

    /** A Milavex ad at price 10 with a view; it writes the win notices it hears into notices. */
    private fun milavexAd() = object : NativeAdData {
        override fun getPrice() = 10
        override fun getFeedView(): View = View(activity)
        override fun setNativeAdEventListener(listener: NativeAdAllEventListener?) {}
        override fun destroy() {}
        override fun sendWinNotification(result: MutableMap<String, Any>?) { notices += "win" }
        override fun sendLossNotification(result: MutableMap<String, Any>?) {}
    }

    /** Two Milavex ads at 10 each: the load's price is an ad's 10, not their sum. */
    @Test
    fun milavexPriceOfTwoAds() {
        val loader = FeedAdLoader {}
        MilaVexLoadListener(loader, LoadAd()).onAdLoad(mutableListOf(milavexAd(), milavexAd()))
        assertEquals(10, loader.ecpm)
    }

    /** The Milavex ad a load gave hears the bidding's win. */
    @Test
    fun milavexAdHearsTheWin() {
        val loader = FeedAdLoader {}
        MilaVexLoadListener(loader, LoadAd()).onAdLoad(mutableListOf(milavexAd()))
        loader.notifyWin(null, null)
        assertEquals(listOf("win"), notices)
    }

    /** A Meishu ad at price 10 that is not an express ad; it writes the losses it hears into notices. */
    private fun meishuAd() = object : RecyclerAdData(null) {
        override fun getData() = ResultBean(10)
        override fun isNativeExpress() = false
        override fun sendLossNotification(extraInfo: MutableMap<Any?, Any?>?) { notices += "loss" }
    }

    /** Two Meishu ads at 10 each: the load's price is an ad's 10, not their sum. */
    @Test
    fun meishuPriceOfTwoAds() {
        val loader = MeishuFeedLoader {}
        RecyclerLoadListener(loader, LoadAd(), activity).onLoadedSuccess(mutableListOf(meishuAd(), meishuAd()))
        assertEquals(10, loader.ecpm)
    }

    /** Two bids of binding type 3: the one bound as winner hears no loss, the other does. */
    @Test
    fun bindingType3WinnerHearsNoLoss() {
        val bids = List(2) { AdInfoData(null, true, MeishuFeedLoader {}.apply { adLoad = LoadAd(bindingType = 3); adList = mutableListOf(meishuAd()) }) }
        val controller = AdLoadController()
        AdLoadController::class.java.getDeclaredField("mBiddingAdSorterPostion").apply { isAccessible = true }.set(controller, bids.toMutableList())
        controller.bindBiddingAd(bids[0])
        assertEquals(listOf("loss"), notices)
    }
}
