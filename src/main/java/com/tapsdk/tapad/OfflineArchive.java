package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps events that could not be sent for a later try (SharedPreferences "tapad_offline_events"). */
public final class OfflineArchive {
    public final SharedPreferences preferences;

    public OfflineArchive(Context context) {
        preferences = context.getSharedPreferences("tapad_offline_events", Context.MODE_PRIVATE);
    }
}
