/*
 * Sorts Pairs by their Integer second value, highest first, because the arguments are swapped;
 * null seconds sort last.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairSecondComparator extends Object implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues((Integer) ((Pair) obj2).getSecond(), (Integer) ((Pair) obj).getSecond());
    }
}
