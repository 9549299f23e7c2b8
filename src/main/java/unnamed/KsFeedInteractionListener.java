/*
 * Forwards feed ad interaction events to the app's AdFeedListener. Each call passes along the
 * rendered view this listener was created with, which tells the app which feed item was acted on.
 * KsFeedRenderListener attaches one of these per ad after a successful render. Every event is
 * logged with the loader's simple name and the stored LoadAd, and download dialog events are only
 * logged.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {  // 信息流视频广告交互监听器
    final KuaishouFeedAd loader;
    final LoadAd loadAd;
    /**
     * The view produced by the successful render, and the same object is passed to every
     * AdFeedListener call.
     */
    final View view;

    public KsFeedInteractionListener(KuaishouFeedAd loader, LoadAd loadAd, View view) {
        this.loader = loader;
        this.loadAd = loadAd;
        this.view = view;
    }

    @Override
    public final void onAdClicked() {  // 信息流广告点击时调用
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onAdClicked", loadAd);

        AdFeedListener adFeedInteractionListener = loader.getFeedListener();
        if (adFeedInteractionListener != null) {
            adFeedInteractionListener.onClick(view);
        }
    }

    @Override
    public final void onAdShow() {  // 信息流广告展示时调用
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onAdShow", loadAd);

        AdFeedListener adFeedInteractionListener = loader.getFeedListener();
        if (adFeedInteractionListener != null) {
            adFeedInteractionListener.onADShow(view);
        }
    }

    @Override
    public final void onDislikeClicked() {  // 点击不喜欢时调用
        // The app receives a dislike as onAdClose for that view and gets no separate dislike
        // callback.
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onDislikeClicked", loadAd);

        AdFeedListener adFeedInteractionListener = loader.getFeedListener();
        if (adFeedInteractionListener != null) {
            adFeedInteractionListener.onAdClose(view);
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {  // 继续下载弹窗关闭时调用
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onDownloadTipsDialogDismiss", loadAd);
    }

    @Override
    public final void onDownloadTipsDialogShow() {  // 是否继续下载弹窗显示时调用
        AdUtils.logWarn(KuaishouFeedAd.getSimpleName(loader) + "___onDownloadTipsDialogShow", loadAd);
    }
}
