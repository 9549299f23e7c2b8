package com.teltalor.sdk.loadAd

import android.content.Context
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdError
import unnamed.AdLoadController
import unnamed.AdLoadPositionCallback
import unnamed.AdLoadViewModel
import unnamed.AdUtils
import unnamed.BaseAdController
import unnamed.ErrorCallbackWrapper
import unnamed.LocalAdDataStore

/**
 * The loader shared by the ad types: fetches the position config (cache or server), hands it to
 * AdLoadController, and reports each ad behaviour (SDKRequestBehaviorTypeEnum) to the server.
 */
class AdLoadUtils(
    private val mContext: Context,
    @JvmField var mCodeId: String,
    @JvmField var loadType: Int,
    @JvmField var mThirdUserId: String? = null,
    private val mExtraData: String = "",
    private val mLoadCount: Int? = null,
    private val mViewWidth: Int? = null,
    private val mViewHeight: Int? = null,
) {
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var trackId: String = ""
    @JvmField
    var positionFactoryUtils: AdLoadController? = null

    fun loadAd(
        callBackAd: (PositionData, BaseAdController) -> Unit,
        callBackErrorMsg: (AdError?) -> Unit
    ) {
        upAction(null, SDKRequestBehaviorTypeEnum.TYPE_LOAD.code, thirdUserId = mThirdUserId)
        val storedContent = LocalAdDataStore.getInstance(mContext).getString("posin_data_$mCodeId")
        AdLoadViewModel.loadAd(
            storedContent?.isNotEmpty() == true && !TosinSDK.instance.isNotGoHttp(mCodeId),
            mContext,
            mCodeId,
            AdLoadPositionCallback(
                this, mCodeId, mContext, mThirdUserId ?: "", mExtraData,
                mLoadCount, mViewWidth, mViewHeight, callBackErrorMsg, callBackAd
            ),
            ErrorCallbackWrapper(callBackErrorMsg)
        )
    }

    /**
     * Sends one behaviour record (type = SDKRequestBehaviorTypeEnum code) for ad, or for the
     * position alone when ad is null.
     */
    fun upAction(
        ad: BaseAdController?,
        type: Int,
        adError: AdError? = null,
        pricingMethod: Int? = null,
        loadPositionId: String? = null,
        thirdUserId: String? = null
    ) {
        if (adError != null) AdUtils.logDebug("upAction___type=${type}___${adError.errorCode}___${adError.errorMsg}")
        val loadAd = ad?.adLoad
        AdLoadViewModel.submitRequest(
            mContext,
            AddRequestAdBody(
                userId = thirdUserId,
                bindingType = loadAd?.bindingType,
                gameAdId = mCodeId,
                adType = loadType,
                loadAdSource = loadAd?.adSource?.code,
                loadPositionId = loadPositionId ?: loadAd?.positionThirdId,
                loadCodeId = loadAd?.adSource?.content,
                pricingMethod = pricingMethod,
                tsSourceTransactionId = loadAd?.thirdAccountId,
                tsPositionTransactionId = loadAd?.codeId,
                tsRequestTransactionId = trackId,
                requestBehaviorType = type
            )
        )
    }
}
