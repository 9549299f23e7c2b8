package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

/**
 * 激励广告回调上传
 */
class RewardCallbackUploader(private val body: RewardCallbackBody) {

    /**
     * Suspends until the LbTaskManager task finishes and returns its result.
     */
    suspend operator fun invoke() =
        LbTaskManager.runTask {
            ServerConfig.instance.getTemporaryEncryptionKeyConfig(
                "v1", body
            )
        }
}
