/*
 * Loads a reward ad for a position, first trying a price-protected cache and otherwise running a
 * time-bounded load followed by bidding. The cache lookup runs on the IO dispatcher. On a hit, the
 * cached controller gets a price if it has none, the load is reported through
 * AdLoadViewModel.submitRequest, and callBackAd receives a successful AdInfoData flagged
 * fromPriceCache, skipping bidding. On a miss, positionLoadLaunch runs in this scope under
 * withTimeout, and runBiddingOnMain is called afterwards however that load ends.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun CoroutineScope.rewardAdLoadCoroutine(
    adController: AdLoadController,
    trackId: String,
    positionData: PositionData
) {
    var priceCache: BaseAdController? = null
    withContext(Dispatchers.IO) { priceCache = FetchStringCoroutine(adController).run() as BaseAdController? }

    // Copied into a val because priceCache is a var captured by the lambda, which blocks smart
    // casts.
    val localAdController = priceCache
    if (localAdController != null) {
        // A cached ad is served directly instead of starting a new load
        AdUtils.logDebug("使用保价缓存广告-${localAdController.getAdLoad()?.adSource?.content}")
        if (localAdController.getEcpm() <= 0) {
            // Without a known price, take the target price of the matching position
            adController.positionData?.targetPositions?.firstOrNull {
                it.thirdPositionId == localAdController.getAdLoad()?.codeId
            }?.let {
                localAdController.setEcpm(it.targetPrice)
            }
        }
        adController.context?.let {
            AdLoadViewModel.submitRequest(
                it,
                AddRequestAdBody(
                    userId = adController.adConfig?.userId,
                    bindingType = localAdController.getAdLoad()?.bindingType,
                    gameAdId = localAdController.getAdLoad()?.adSpaceId,
                    adType = adController.adType,
                    loadAdSource = localAdController.getAdLoad()?.adSource?.code,
                    loadPositionId = localAdController.getAdLoad()?.positionThirdId,
                    loadCodeId = localAdController.getAdLoad()?.adSource?.content,
                    pricingMethod = 1,
                    tsSourceTransactionId = localAdController.getAdLoad()?.thirdAccountId,
                    tsPositionTransactionId = localAdController.getAdLoad()?.codeId,
                    tsRequestTransactionId = trackId
                )
            )
        }
        adController.callBackAd?.invoke(
            AdInfoData(
                null,
                isSuccess = true,
                adController = localAdController,
                fromPriceCache = true
            )
        )
        return
    }

    try {
        val totalTime = adController.totalTime
        withTimeout(totalTime) {
            adController.positionLoadLaunch(positionData, this@rewardAdLoadCoroutine)
        }
    } catch (e: TimeoutCancellationException) {
        AdUtils.logDebug("总超时触发（${adController.totalTime}ms），终止所有广告加载任务")
    } catch (e: CancellationException) {
        AdUtils.logDebug("广告加载任务被主动取消")
    } catch (e: Exception) {
        AdUtils.logDebug("广告加载主流程异常：${e.message}")
    } finally {
        // Bidding runs whatever way the loading ended
        adController.runBiddingOnMain()
    }
}
