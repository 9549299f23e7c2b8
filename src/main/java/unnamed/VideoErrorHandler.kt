/*
 * Resets isPositionFactory to false, then passes the error text to the listener's loadVideoError
 * when a listener is set.
 */
package unnamed

import com.teltalor.sdk.loadAd.video.LoadVideo

class VideoErrorHandler(val video: LoadVideo): (String) -> Unit {

    override fun invoke(it: String) {
        video.isPositionFactory.set(false)
        video.mListener?.loadVideoError(it)
    }
}
