/*
 * Ties the controller's targetList, positionData and targetScope to a caller-supplied list that
 * collects every launched Job, so the caller can also reach those jobs.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobChunkLaunchCoroutine(
    private val controller: AdLoadController,
    private val targetJobs: MutableList<Job>
) {
    // Loads the positions in batches of parallelNum, waiting for each batch; stops once a target ad is set.
    suspend fun run(): kotlin.Unit {
        // A missing positionData or parallelNum falls back to one position per batch.
        val parallelNum = this.controller.positionData?.parallelNum ?: 1
        // For example, five targets with parallelNum 2 give batches of 2, 2 and 1. A parallelNum
        // of zero or less makes chunked throw IllegalArgumentException.
        val chunkedPosition = this.controller.targetList.chunked(parallelNum)

        for (positions in chunkedPosition) {
            if (this.controller.targetAdInfo != null) {
                return kotlin.Unit
            }
            for (position in positions) {
                // If targetScope is null, no job is launched or recorded for this position.
                this.controller.targetScope?.launch {
                    adLoadSuspendLambda(controller, position)
                }?.let { this.targetJobs.add(it) }
            }
            // targetJobs keeps the jobs from earlier batches as well. Those jobs have already
            // completed, so joining them again returns at once.
            for (job in this.targetJobs) {
                job.join()
            }
        }
        return kotlin.Unit
    }
}
