package com.selvavio.core.util;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

/**
 * Looks the SDK's resources up by name in the host app's package, as they ship with it.
 */
public class ResourcesUtils {
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return getId(context, name, "string");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getAttrId(Context context, String name) {
        return getId(context, name, "attr");
    }

    /** The compiled layout of that name, to inflate without a parent view. */
    public static XmlPullParser getXmlPullParser(Context context, String name) {
        return context.getResources().getLayout(getLayoutId(context, name));
    }
}
