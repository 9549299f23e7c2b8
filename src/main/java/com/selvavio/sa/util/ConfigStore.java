/*
 * Stores a config string under "init_config" in the private "sa_sp" preferences. Because of
 * apply(), the method returns before the write reaches disk.
 */
package com.selvavio.sa.util;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ConfigStore {

    public static void saveInitConfig(Context context, String config) {
        SharedPreferences sp = context.getSharedPreferences("sa_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("init_config", config);
        editor.apply();
    }
}
