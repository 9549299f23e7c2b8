/*
 * Watches content-page loading for a KsVideoContentAd. Start and finish are only logged, while a
 * load error is also passed to the ad's VideoContentCallback.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

public final class KsContentPageLoadListener implements KsContentPage.OnPageLoadListener {

    public KsContentPageLoadListener(KsVideoContentAd ksVideoContentAd) {
        this.contentAd = ksVideoContentAd;
    }

    @Override
    public final void onLoadError(KsContentPage ksContentPage, String pageCount) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onLoadError___pageCount=" + pageCount, null);
        VideoContentCallback videoListener = contentAd.getVideoListener();
        if (videoListener != null) {
            String str = pageCount;
            if (str == null) {
                str = "加载失败";
            }
            videoListener.getContentPageError(str);
        }
    }

    @Override
    public final void onLoadFinish(KsContentPage ksContentPage, int pageCount) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onLoadFinish___pageCount=" + pageCount, null);
    }

    @Override
    public final void onLoadStart(KsContentPage ksContentPage, int pageCount) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onLoadStart___pageCount=" + pageCount, null);
    }

    final KsVideoContentAd contentAd;
}
