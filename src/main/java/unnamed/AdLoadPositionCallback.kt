/*
 * When a position's data arrives, this callback stores the data on the shared AdLoadUtils and
 * gives the load a new trace id. It then passes an AdConfig, built from the user and position
 * fields, to the utils' controller, which is created on first use. Load errors reach the caller
 * through AdLoadErrorCallback, and results through LoadResultCallback, both wrapping the caller's
 * callbacks.
 */
package unnamed

import android.content.Context
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import java.util.UUID

class AdLoadPositionCallback(
    private var utils: AdLoadUtils,
    private var codeId: String,
    private val context: Context,
    private var userId: String,
    private var extraData: String,
    private val loadCount: Int?,
    private var viewWith: Int?,
    private var viewHeight: Int?,
    private val callBackErrorMsg: ((error: AdError?) -> Unit),
    private val callBackAd: ((
        PositionData, factoryUtils: BaseAdController
    ) -> Unit)
) : Function1<PositionData, Unit> {
    override fun invoke(positionData: PositionData) {
        utils.mPositionData = positionData
        val mVerifyUserId = userId
        val mExtraData = extraData
        val mPositionData = positionData

        // A random UUID with hyphens removed and upper-cased gives 32 hex characters. It is
        // regenerated on every invoke, so each load logs under its own id.
        utils.trackId = UUID.randomUUID().toString().replace("-", "")
            .uppercase()

        // The controller is created only once and reused by later invocations that share the same
        // utils.
        if (utils.positionFactoryUtils == null) {
            utils.positionFactoryUtils = AdLoadController()
        }

        AdUtils.logWarn("startLoaAd,codeId=" + codeId + ",orderNo=" + utils.trackId, null)
        utils.positionFactoryUtils?.loadAd(
            codeId, utils.trackId, context,
            AdConfig(
                utils.mCodeId,
                mVerifyUserId,
                mExtraData,
                loadCount,
                viewWith,
                viewHeight,
                mPositionData.rewardSecret,
                mPositionData.rewardCallback,
            ),
            utils.loadType,
            mPositionData,
            AdLoadErrorCallback(utils, callBackErrorMsg),
            LoadResultCallback(
                callBackErrorMsg,
                utils,
                callBackAd,
                mPositionData
            )
        )
    }
}
