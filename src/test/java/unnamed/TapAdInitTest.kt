package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.tapsdk.tapad.ObservabilityManager
import com.tapsdk.tapad.TapAdManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.InitUtils
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Teltalor init of an app with a TapAd source (stand-in server app 22700) runs TapAd's own init to its end. */
@RunWith(RobolectricTestRunner::class)
class TapAdInitTest {
    @Test
    fun teltalorInitRunsTapAdInit() {
        AdTestRig.startAds(ApplicationProvider.getApplicationContext<Application>(), 22700L)
        assertEquals(22700L, TapAdManager.get().tapAdConfig.mMediaId)
        // the SDK's background init ends with its init-success event (sdk_init_success)
        AdTestRig.waitFor({ "no init-success event" }) {
            ObservabilityManager.getInstance().clients.any { "1ea8f9c4" in it.reported }
        }
    }

    @Test
    fun aMediaKeyShorterThan64CharactersFailsTheInit() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = InitAdInfoData(thirdAppId = "22701", thirdAppKey = "0123456789abcdef", sdkSource = SdkEnum.TYPE_TapTap)
        InitUtils(app, TosinInitConfig.Builder().appId(22701L).build()).initTapTap(info) {}
        assertFalse(info.isInitSuccess!!)
    }
}
