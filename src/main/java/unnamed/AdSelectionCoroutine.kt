/*
 * Chooses the ad that a load round returns. A guaranteed-price ad in targetAdInfo wins outright.
 * Otherwise the highest-priced bidding ad is returned only if its scaled price reaches the target
 * price of its bidding position. The chosen ad is stored in finalAdInfo before callBackAd fires.
 * When nothing qualifies, finalAdInfo is cleared and onFinish() runs instead, which leads to the
 * fallback ad request.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData

internal suspend fun AdLoadController.selectAd() {
    val currentAdInfo = targetAdInfo
    if (currentAdInfo != null) {
        finalAdInfo = currentAdInfo
        AdUtils.logDebug("最终返回保价广告：${targetAdInfo?.ad}")
        // A null ad or an ecpm of 0 or less triggers the fallback. The ecpm becomes the
        // targetPrice of the target position whose thirdPositionId equals the ad's codeId. With no
        // match, or a null ad, nothing is written.
        if (currentAdInfo.ad == null || currentAdInfo.ad?.ecpm ?: 0 <= 0) {
            positionData?.let {
                it.targetPositions?.let {
                    // 价格无效时，用对应渠道配置的目标价格
                    val positionsData = it.firstOrNull { it.thirdPositionId == targetAdInfo?.ad?.adLoad?.codeId }
                    positionsData?.let {
                        targetAdInfo?.ad?.ecpm = positionsData?.targetPrice ?: 0
                    }
                }
            }
        }
        callBackAd?.invoke(targetAdInfo!!)
    } else {
        //如果不存在保价广告，需要对比竞价广告的价格，如果大于目标价格，则返回竞价广告，否则走兜底广告请求
        if (highestPriceAd?.isLoadSuccess == true) {
            finalAdInfo = highestPriceAd
            highestPriceAd?.let {
                val positionsData =
                    positionData?.let { info -> info.biddingPositions?.firstOrNull { it.positionThirdId == highestPriceAd?.ad?.adLoad?.positionThirdId } }
                // The ecpm is scaled by pr out of 10000 before the comparison, e.g. ecpm 500 with
                // pr 5000 gives 500*10000/5000 = 1000. A null pr leaves the ecpm unchanged, and a
                // missing bidding position gives target 0.
                if ((it.ad?.ecpm ?: 0) * 10000 / (it.ad?.adLoad?.pr
                        ?: 10000) >=
                    (positionsData?.targetPrice ?: 0)
                ) {
                    AdUtils.logDebug("竞价广告价格大于目标价格=${positionsData?.targetPrice ?: 0}")
                    AdUtils.logDebug("最终返回竞价广告：${highestPriceAd?.ad}")
                    callBackAd?.invoke(it)
                } else {
                    AdUtils.logDebug("竞价广告价格小于目标价格，开始下边的逻辑，兜底广告请求")
                    finalAdInfo = null
                    onFinish()
                }
            }
        } else {
            finalAdInfo = null
            onFinish()
        }
    }
}
