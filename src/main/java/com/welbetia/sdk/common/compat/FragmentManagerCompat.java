package com.welbetia.sdk.common.compat;

import androidx.fragment.app.Fragment;

/**
 * Fragment helpers that never throw into the ad's close path.
 */
public final class FragmentManagerCompat {
    private FragmentManagerCompat() {
    }

    /** Removes the fragment from its manager while it is added, allowing state loss. */
    public static void removeSelfSafely(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        try {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }
}
