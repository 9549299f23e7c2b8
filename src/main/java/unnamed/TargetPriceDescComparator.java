/*
 * Orders PositionsData by target price from highest to lowest by passing the arguments to
 * compareValues in reverse order. Null prices sort last, and any other element type throws
 * ClassCastException.
 */
package unnamed;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TargetPriceDescComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        return ComparisonsKt.compareValues(((PositionData.PositionsData) o2).getTargetPrice(), ((PositionData.PositionsData) o).getTargetPrice());
    }
}
