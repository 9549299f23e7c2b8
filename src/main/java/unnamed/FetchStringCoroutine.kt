/*
 * Polls AdCache for the controller's codeId, using an empty id when it is null.
 */
package unnamed

class FetchStringCoroutine(
    private val controller: AdLoadController
) {
    fun run(): Any?{
        return AdCache.getInstance().pollAd(controller.codeId?:"")
    }
}
