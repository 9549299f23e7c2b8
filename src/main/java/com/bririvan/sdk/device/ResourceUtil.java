package com.bririvan.sdk.device;

import android.content.Context;

/**
 * 按名字查找资源
 */
public class ResourceUtil {

    /** 布局名对应的资源 id；没有时为 0 */
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
