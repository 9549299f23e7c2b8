/*
 * Serves as the load callback that resumes a suspended request with its result. It then caches
 * successful ads whose bindingType is 3, and appends a RequestProcessData entry to the
 * AdLoadController's request log.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.RequestProcessData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// 广告加载结果回调：恢复协程并记录请求过程
class RequestResultHandler(
    private val adLoadController: AdLoadController,
    private val cont: Continuation<Pair<Boolean, BaseAdController>>
) : (Pair<Boolean, BaseAdController>) -> Unit {
    override fun invoke(result: Pair<Boolean, BaseAdController>) {
        AdUtils.logDebug("广告加载返回回调")
        // Any exception from resuming, such as a second resume of the same continuation, is
        // swallowed so that the result is still recorded below.
        runCatching { cont.resume(result) }
        // A result with no controller, or a controller without adLoad, is neither cached nor
        // logged.
        result.second?.let { controller ->
            controller.adLoad?.let { ad ->
                if (result.first && ad.bindingType == 3) {
                    AdCache.getInstance().addAd(adLoadController.codeId ?: "", controller)
                }
                // A failed entry carries text such as code=5,message=timeout built from adError,
                // or code=null,message=null when adError is absent. A successful entry carries
                // null instead.
                adLoadController._requestProcessResult.add(
                    RequestProcessData(
                        result.first, ad.adSource?.code, ad.positionThirdId,
                        ad.thirdAccountId,
                        ad.adSource?.content, ad.adSpaceId,
                        "${controller.elapsedSinceLastCall()}", controller.ecpm,
                        ad.bindingType, if (result.first) null
                        else "code=${controller.adError?.errorCode},message=${controller.adError?.errorMsg}"
                        , ad.isAdx
                    )
                )

            }
        }
    }
}
