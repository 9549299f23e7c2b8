/*
 * Starts one coroutine per bidding position in biddingScope to run collectAdInfo, then suspends
 * until every job in biddingJobs finishes.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun AdLoadController.launchBiddingJobs(
    biddingPositions: List<PositionData.PositionsData>,
    biddingJobs: MutableList<Job>) {
    for (biddingPositionData in biddingPositions) {
        // With a null biddingScope nothing is launched, and only jobs already in the list are
        // awaited.
        val job = biddingScope?.launch {
            collectAdInfo(this, biddingPositionData)
        }
        job?.let { biddingJobs.add(it) }  // 将生成的Job对象存到列表中
    }

    // 等待所有的Job完成
    for (job in biddingJobs) {
        job.join()
    }
}
