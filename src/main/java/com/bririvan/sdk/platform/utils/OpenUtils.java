/*
 * Static helpers for an Android app. They convert between dp and px using the display density, and
 * read the real screen size, falling back to 720 by 1280. They also check whether an Activity is
 * usable and whether the screen is portrait. Finally, they return device identifiers, caching the
 * OAID in a public static field shared by all callers.
 */
package com.bririvan.sdk.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bririvan.sdk.device.DeviceUtils;
import com.bririvan.sdk.device.Logger;

public class OpenUtils{

    public static String oaid;

    /**
     * 根据手机的分辨率从 dp(dip) 的单位 转成为 px(pix)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(pix) 的单位 转成为 dp(dip)
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A density of zero or below is treated as 1.0, which avoids dividing by zero and makes px
        // equal dp. For example, 100px at density 3 gives 33.33 + 0.5, which becomes 33.
        if (scale <= 0) {
            scale = 1.0f;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕分辨率宽度
     */
    public static int getScreenWidth(Context context){
        // This default is returned if the window manager or display is null, or if any Throwable
        // occurs. Otherwise getRealMetrics supplies the full display width, including system
        // decoration areas.
        int screenWidth = 720;
        try {
            DisplayMetrics dm;
            Context mContext = context.getApplicationContext();
            final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if(windowManager == null){
                return screenWidth;
            }
            Display display = windowManager.getDefaultDisplay();
            if(display == null){
                return screenWidth;
            }
            dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            screenWidth = dm.widthPixels;
        }catch (Throwable t){
            Logger.warn("获取屏幕分辨率宽度出现异常,使用默认分辨率.");
        }
        return screenWidth;
    }

    /**
     * 获取屏幕分辨率高度
     */
    public static int getScreenHeight(Context context){
        // The fallback rules match getScreenWidth: a missing service or display, or any Throwable,
        // leaves this default of 1280.
        int screenHeight = 1280;
        try {
            DisplayMetrics dm;
            Context mContext = context.getApplicationContext();
            final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if(windowManager == null){
                return screenHeight;
            }
            Display display = windowManager.getDefaultDisplay();
            if(display == null){
                return screenHeight;
            }
            dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        }catch (Throwable t){
            Logger.warn("获取屏幕分辨率高度出现异常,使用默认分辨率.");
        }
        return screenHeight;
    }

    /**
     *  判断Activity是否有效
     * @param activity  当前activity
     * @return Activity未销毁且未结束时返回true
     */
    public static boolean checkActivity(Activity activity){
        // The null check comes first, so the two lifecycle calls never run on a null Activity.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 判断是否是竖屏
     */
    public static boolean isVertical(Context context){
        // Only ORIENTATION_PORTRAIT yields true; landscape and undefined orientations both return
        // false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String getOAID(Context context) {
        // The OAID is fetched only while the cached value is null or empty. An empty result is
        // fetched again on the next call, and a non-empty one is reused for the life of the
        // process.
        if(TextUtils.isEmpty(oaid)){
            oaid = DeviceUtils.getOaid(context);
        }
        return oaid;
    }

    public static String getAndroidId(Context context) {
        // Unlike getOAID, this value is not cached; each call goes back to DeviceUtils.
        return DeviceUtils.getAndroidId(context);
    }


}
