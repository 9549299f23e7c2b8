/*
 * Splits each ConfigItem into its two values, building two parallel lists in the constructor so
 * index i of both comes from item i; the getters return those same lists, not copies.
 */
package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;

public final class PairedValueLists {
    public final List<ConfigItem> items;
    public final ArrayList firstValues;
    public final ArrayList secondValues;

    public final ArrayList getFirstValues() {
        return firstValues;
    }

    public final ArrayList getSecondValues() {
        return secondValues;
    }

    public PairedValueLists(List<ConfigItem> items) {
        this.items = items;
        this.firstValues = new ArrayList(items.size());
        this.secondValues = new ArrayList(items.size());

        // An empty items list yields two empty lists.
        for (int i = 0; i < this.items.size(); i++) {
            this.firstValues.add(this.items.get(i).first().value());
            this.secondValues.add(this.items.get(i).second().value());
        }

    }
}
