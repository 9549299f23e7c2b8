/*
 * Resolves attribute names to resource ids and keeps a name-to-index map so each name's slot in
 * the returned array can be found later.
 */
package com.selvavio.support;

import android.content.Context;

import com.selvavio.core.util.ResourcesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AttrIdMap {
    public HashMap indexByName;

    public final int[] resolveAttrIds(Context context, List attrNames) {
        // Sorts the caller's list in place, so [b, a] yields the id of a then b, with a at index 0
        // and b at 1; each call replaces the previous map.
        Collections.sort(attrNames);
        int[] ids = new int[attrNames.size()];

        this.indexByName = new HashMap();

        for (int i = 0; i < attrNames.size(); i++) {
            ids[i] = ResourcesUtils.getAttrId(context, (String) attrNames.get(i));
            this.indexByName.put((String) attrNames.get(i), i);
        }

        return ids;
    }

    /**
     * A miss, or a call before resolveAttrIds, returns 0, the same value as the first sorted name.
     */
    public final int getAttrIndex(String attrName) {
        if (indexByName != null && indexByName.containsKey(attrName)) {
            Integer value = (Integer) indexByName.get(attrName);
            return value != null ? value : 0;
        } else {
            return 0;
        }
    }
}
