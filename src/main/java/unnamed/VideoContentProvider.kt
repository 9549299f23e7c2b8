package unnamed

/**
 * A content-video source that LoadVideo hands its callback to (the KS content page).
 */
interface VideoContentProvider {
    fun setCallback(callback: VideoContentCallback)
}
