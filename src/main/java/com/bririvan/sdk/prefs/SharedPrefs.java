/*
 * Stores SDK flags and IDs in one private SharedPreferences file through two generic helpers. put
 * picks the typed setter from the runtime type of the value, and get picks the typed getter from
 * the runtime type of the default. A key must therefore be read with a default of the same type it
 * was written with. Writes go through EditorCompat, which prefers the asynchronous apply and falls
 * back to a blocking commit.
 */
package com.bririvan.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class SharedPrefs {
    public static boolean isActivated(Context context) {
        // The cast unboxes the Boolean returned by get; the result is false when the key was never
        // written.
        return (boolean) get(context, "DM_SDK_ACTIVATE", false);
    }

    public static void activate(Context context) {
        put(context, "DM_SDK_ACTIVATE", true);
    }






    public static String getThirdWxAppId(Context context) {
        return (String) get(context, "DM_SDK_THIRD_WX_APP_ID", "");
    }

    public static void setThirdWxAppId(Context context, String appId){
        put(context, "DM_SDK_THIRD_WX_APP_ID", appId);
    }


    public static String getRequestId(Context context) {
        return (String) get(context, "DM_SDK_REQUEST_ID", "");
    }

    public static void setRequestId(Context context, String value){
        put(context, "DM_SDK_REQUEST_ID", value);
    }


    public static String getPlatformStartId(Context context) {
        return (String) get(context, "DM_SDK_PLATFORM_START_ID", "");
    }

    public static void setPlatformStartId(Context context, String value){
        put(context, "DM_SDK_PLATFORM_START_ID", value);
    }


    /**
     * Types other than String, Integer, Float, Long and Boolean are stored as their toString text,
     * and a null value throws at that toString call.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("DM_SDK_PLATFORM_SHARED_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object.toString());
        }
        EditorCompat.apply(editor);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("DM_SDK_PLATFORM_SHARED_NAME", Context.MODE_PRIVATE);
        // An absent key returns the default without touching a typed getter. If the stored type
        // differs from the default's type, SharedPreferences throws ClassCastException; for
        // example, a key written as an Integer and read with default "" fails. A default of any
        // other type, such as a Double, comes back unchanged even when the key exists.
        if (contains2(context, key)) {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else {
                return defaultObject;
            }
        }
        return defaultObject;
    }

    public static boolean contains2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("DM_SDK_PLATFORM_SHARED_NAME", Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static class EditorCompat {
        /**
         * Resolved once when the class loads; null if Editor has no apply method.
         */
        public static final Method applyMethod = lookupApply();

        public static Method lookupApply() {
            try {
                Class<SharedPreferences.Editor> clazz = SharedPreferences.Editor.class;
                return clazz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * Uses apply when available, which queues the disk write and returns at once. If the
         * lookup gave null or the reflective call threw, commit writes synchronously on the same
         * editor instead.
         */
        public static void apply(final SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Throwable ignored) {
            }
            editor.commit();
        }
    }
}
