package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

/**
 * 激励广告回调上传
 */
class RewardCallbackUploader(private val body: RewardCallbackBody) {

    /**
     * Suspends until the upload finishes and returns its result.
     */
    suspend operator fun invoke() =
        SuspendHelper.runSuspend {
            ServerConfig.instance.rewardCallbackResult(
                "v1", body
            )
        }
}
