/*
 * Reports a dislike choice on a template ad as a close to the adapter's feed listener, logged
 * under "onClose". The dialog's show and close events do nothing. The selected position and reason
 * are not read.
 */
package unnamed;

import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TemplateDislikeListener implements DMTemplateAd.DislikeAdListener {
    final DmTemplateAdapter adapter;
    final LoadAd $loadAd;

    public TemplateDislikeListener(DmTemplateAdapter adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.$loadAd = loadAd;
    }

    @Override
    public void onShow() {
    }

    @Override
    public final void onItemClick(int position, String reason) {
        // The close is logged before the listener is looked up, so it is recorded even when no
        // listener is set.
        AdUtils.logWarn(DmTemplateAdapter.getSimpleName(this.adapter) + "___onClose", this.$loadAd);
        AdFeedListener it = this.adapter.getFeedListener();
        if (it != null) {
            DMTemplateAd dmTemplateAd = DmTemplateAdapter.getDmTemplateAd(this.adapter);
            // The adapter's template ad is null-guarded, so the host may receive onAdClose(null).
            it.onAdClose(dmTemplateAd != null ? dmTemplateAd.getTemplateView() : null);
        }
    }

    @Override
    public void onClose() {
    }
}
