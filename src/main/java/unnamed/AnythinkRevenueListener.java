/*
 * Logs paid-revenue events for a ToponFeedAd to the warning log, prefixed with the ad's simple
 * name.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public final class AnythinkRevenueListener implements ATAdRevenueListener {
    public AnythinkRevenueListener(ToponFeedAd toponFeedAd) {
        this.feedAd = toponFeedAd;
    }

    @Override
    public final void onAdRevenuePaid(ATAdInfo aTAdInfo) {
        String infoString;
        String simpleName = ToponFeedAd.getSimpleName(feedAd);
        // A null ad info is logged as the text null rather than being dereferenced.
        if (aTAdInfo != null) {
            infoString = aTAdInfo.toString();
        } else {
            infoString = null;
        }
        AdUtils.logWarn(simpleName + "___onAdRevenuePaid___" + infoString, null);

    }

    final ToponFeedAd feedAd;
}
