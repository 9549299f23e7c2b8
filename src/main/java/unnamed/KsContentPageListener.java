/*
 * Logs content-page enter, leave, pause and resume events for a KsVideoContentAd, serializing each
 * content item to JSON with Gson; nothing is forwarded to any other listener.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;

public final class KsContentPageListener implements KsContentPage.PageListener {


    public KsContentPageListener(KsVideoContentAd ksVideoContentAd) {
        this.contentAd = ksVideoContentAd;
    }

    @Override
    public final void onPageEnter(KsContentPage.ContentItem contentItem) {
        // A new Gson instance is built on every call. Gson writes a null content item as the text
        // null, so a missing item still produces a log line.
        AdUtils.logWarn(contentAd.getSimpleName() + "___onPageEnter___contentItem=" + new Gson().toJson(contentItem), null);

    }

    @Override
    public final void onPageLeave(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onPageLeave___contentItem=" + new Gson().toJson(contentItem), null);

    }

    @Override
    public final void onPagePause(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onPagePause___contentItem=" + new Gson().toJson(contentItem), null);

    }

    @Override
    public final void onPageResume(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onPageResume___contentItem=" + new Gson().toJson(contentItem), null);

    }

    final KsVideoContentAd contentAd;
}
