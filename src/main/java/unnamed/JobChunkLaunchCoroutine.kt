package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobChunkLaunchCoroutine(
    private val controller: AdLoadController,
    private val targetJobs: MutableList<Job>
) {
    // Loads the positions in batches of parallelNum, waiting for each batch; stops once a target ad is set.
    suspend fun run(): kotlin.Unit {
        // Missing position data gives batches of one; a parallelNum of 0 or less makes chunked
        // throw.
        val parallelNum = AdLoadController.getPositionData(this.controller)?.getParallelNum() ?: 1
        val chunkedPosition = AdLoadController.getTargetList(this.controller).chunked(parallelNum)

        for (positions in chunkedPosition) {
            if (AdLoadController.getTargetAdInfo(this.controller) != null) {
                return kotlin.Unit
            }
            for (position in positions) {
                // A null scope launches nothing for this position.
                AdLoadController.getTargetScope(this.controller)?.launch {
                    AdLoadSuspendLambda(controller, position).invoke(this)
                }?.let { this.targetJobs.add(it) }
            }
            // targetJobs is never cleared, so each batch also rejoins earlier, already finished
            // jobs.
            for (job in this.targetJobs) {
                job.join()
            }
        }
        return kotlin.Unit
    }
}
