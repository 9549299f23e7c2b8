/*
 * Keeps an ad's call-to-action TextView in step with an app download: each download callback posts
 * a text change to the UI thread through the context from ToponFeedAd.getContext. The view is read
 * from a Ref.ObjectRef when the posted task runs, so the callbacks update whatever TextView the
 * ref holds at that moment. If the context is null, the callback does nothing.
 */
package unnamed

import android.widget.TextView
import com.anythink.china.api.ATAppDownloadListener
import com.anythink.core.api.ATAdInfo
import kotlin.jvm.internal.Ref

class CtaDownloadListener(
    private val feedAd: ToponFeedAd,
    private val ctaTextView: Ref.ObjectRef<TextView>
) : ATAppDownloadListener {

    override fun onDownloadStart(adInfo: ATAdInfo?, totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
        // Android views may only be changed on the UI thread, so every update is posted there
        // instead of being applied directly.
        ToponFeedAd.getContext(feedAd)?.runOnUiThread {
            ctaTextView.element.setPauseDownloadText()
        }
    }

    override fun onDownloadUpdate(adInfo: ATAdInfo?, totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
        ToponFeedAd.getContext(feedAd)?.runOnUiThread {
            ctaTextView.element.setPausedProgressText()
        }
    }

    override fun onDownloadPause(adInfo: ATAdInfo?, totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
        ToponFeedAd.getContext(feedAd)?.runOnUiThread {
            ctaTextView.element.setResumeDownloadText()
        }
    }

    override fun onDownloadFinish(adInfo: ATAdInfo?, totalBytes: Long, fileName: String?, appName: String?) {
        ToponFeedAd.getContext(feedAd)?.runOnUiThread {
            ctaTextView.element.setInstallText()
        }
    }

    override fun onInstalled(adInfo: ATAdInfo?, fileName: String?, appName: String?) {
        ToponFeedAd.getContext(feedAd)?.runOnUiThread {
            ctaTextView.element.setOpenAppText()
        }
    }

    /**
     * A failed download resets the label to the start-download text.
     */
    override fun onDownloadFail(adInfo: ATAdInfo?, totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
        ToponFeedAd.getContext(feedAd)?.runOnUiThread {
            ctaTextView.element.setStartDownloadText()
        }
    }

    /**
     * Label setters used by the callbacks above; setPauseDownloadText and setPausedProgressText
     * set the same text, so the start and progress callbacks show one label.
     */
    companion object {
        private fun TextView.setStartDownloadText() {
            this.text = "开始下载"
        }

        private fun TextView.setInstallText() {
            this.text = "立即安装"
        }

        private fun TextView.setResumeDownloadText() {
            this.text = "恢复下载"
        }

        private fun TextView.setPauseDownloadText() {
            this.text = "暂停下载"
        }

        private fun TextView.setPausedProgressText() {
            this.text = "暂停下载"
        }

        private fun TextView.setOpenAppText() {
            this.text = "打开应用"
        }
    }
}
