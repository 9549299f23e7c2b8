package com.bririvan.sdk.device;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 广告页面/弹层的全屏窗口样式（隐藏状态栏与导航栏，铺满刘海区域）
 */
public class WindowStyleHelper {

    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    /** 广告 Activity 的窗口：全屏 */
    public static void initWindow(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUi(window);
    }

    /** 窗口挂上后：允许内容延伸到刘海区域 */
    public static void onWindowAttached(Window window) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        hideSystemUi(window);
    }

    /** 广告弹层的窗口：透明背景、全屏 */
    public static void applyWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initWindow(window);
    }

    public static void refreshWindowStyle(Window window) {
        onWindowAttached(window);
    }

    private static void hideSystemUi(Window window) {
        window.getDecorView().setSystemUiVisibility(IMMERSIVE);
    }
}
