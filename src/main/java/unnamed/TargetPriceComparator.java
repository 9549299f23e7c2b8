/*
 * Orders ad controllers by their load request's target price, highest first, because the arguments
 * are swapped. A controller with no load request compares as null and sorts after every priced
 * one.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TargetPriceComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        LoadAd adLoad = ((BaseAdController) obj2).getAdLoad();
        Integer valueOf = adLoad != null ? Integer.valueOf(adLoad.getTargetPrice()) : null;
        LoadAd adLoad2 = ((BaseAdController) obj).getAdLoad();
        return ComparisonsKt.compareValues(valueOf, adLoad2 != null ? Integer.valueOf(adLoad2.getTargetPrice()) : null);
    }
}
