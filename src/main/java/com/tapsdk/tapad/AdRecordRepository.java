package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the SDK keeps its records of the ads it showed (SharedPreferences "tapad_ad_record"). */
public final class AdRecordRepository {
    public static volatile SharedPreferences records;

    public static void init(Context context) {
        if (records == null) {
            records = context.getSharedPreferences("tapad_ad_record", Context.MODE_PRIVATE);
        }
    }
}
