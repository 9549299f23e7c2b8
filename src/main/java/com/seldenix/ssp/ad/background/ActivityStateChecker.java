/*
 * Reports whether a Context can no longer be used: null, or an Activity that is destroyed or
 * finishing; any other Context type counts as usable.
 */
package com.seldenix.ssp.ad.background;

import android.app.Activity;
import android.content.Context;

public final class ActivityStateChecker {
    /**
     * 检查 Context 是否不可用（为空，或 Activity 已销毁或正在销毁）
     */
    public static boolean isContextDead(Context context) {
        if (context == null) return true;
        return (context instanceof Activity && ((Activity) context).isDestroyed())
                || (context instanceof Activity && ((Activity) context).isFinishing());
    }
}
