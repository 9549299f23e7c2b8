package com.bririvan.sdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 通用工具：时间、请求Id、设备信息、随机数
 */
public class ViewUtils {

    private static final Random RANDOM = new Random();
    private static final AtomicLong LAST_ID = new AtomicLong();

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }

    public static String newRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 递增的数字请求Id（毫秒时间戳起） */
    public static long generateRequestId() {
        long now = System.currentTimeMillis();
        return LAST_ID.updateAndGet(last -> Math.max(last + 1, now));
    }

    public static String getUserAgent(Context context) {
        String ua = System.getProperty("http.agent");
        return TextUtils.isEmpty(ua) ? "Android" : ua;
    }

    public static String getOaid(Context context) {
        return DeviceUtils.getOaid(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceUtils.getAndroidId(context);
    }

    /** 设备标识：优先 OAID，否则 AndroidId */
    public static String getDeviceIdentifier(Context context) {
        String oaid = getOaid(context);
        return TextUtils.isEmpty(oaid) ? getAndroidId(context) : oaid;
    }

    public static String getDeviceIdentifierMd5(Context context) {
        return Encoder2.md5(getDeviceIdentifier(context));
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /** [min, max] 内的随机整数 */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static int getScreenOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    /** 扣除利润率（百分比）后的价格 */
    public static long applyProfitRate(long price, float profitRate) {
        return (long) (price * (100 - profitRate) / 100);
    }

    /** 渠道类名 com.bririvan.sdk.channel.&lt;渠道&gt;.ChannelImpl 中的渠道名 */
    public static String getShortClassName(String className) {
        String[] parts = className.split("\\.");
        return parts.length >= 2 ? parts[parts.length - 2] : className;
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** 非空且全为数字 */
    public static boolean isNumeric(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
    }

    /** 视图已显示且在屏幕上可见 */
    public static boolean isVisible(View view, String tag) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, String tag) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            return null;
        }
    }

    /** 广告页关闭时不播放切换动画 */
    public static void handleFinish(android.app.Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

    /** 文案中的数字标红；没有该数字时返回 null */
    public static android.text.SpannableString highlightNumber(String text, int number) {
        String num = String.valueOf(number);
        int start = text == null ? -1 : text.indexOf(num);
        if (start < 0) {
            return null;
        }
        android.text.SpannableString span = new android.text.SpannableString(text);
        span.setSpan(new android.text.style.ForegroundColorSpan(android.graphics.Color.RED), start, start + num.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    /** 按视频宽高比把播放器（与封面图）缩放到父容器内居中 */
    public static void fitVideoSize(View videoView, int videoWidth, int videoHeight, View coverView) {
        if (videoView == null || videoWidth <= 0 || videoHeight <= 0 || !(videoView.getParent() instanceof View)) {
            return;
        }
        View parent = (View) videoView.getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth <= 0 || parentHeight <= 0) {
            return;
        }
        float scale = Math.min(parentWidth / (float) videoWidth, parentHeight / (float) videoHeight);
        for (View v : new View[]{videoView, coverView}) {
            if (v == null || v.getLayoutParams() == null) continue;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = (int) (videoWidth * scale);
            lp.height = (int) (videoHeight * scale);
            v.setLayoutParams(lp);
        }
    }

    /** 本应用是否在前台 */
    public static boolean isAppInForeground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null || am.getRunningAppProcesses() == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable e) {
            Logger.error("判断前台异常: " + e);
        }
        return false;
    }

    /** 已安装应用的启动 Intent，未安装时为 null */
    public static Intent getLaunchIntent(Context context, String packageName, String tag) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        } catch (Throwable e) {
            Logger.error(tag + "获取启动Intent异常: " + e);
            return null;
        }
    }

    /** 安装该 apk 的 Intent */
    public static Intent getInstallIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** 铺满父布局并显示 */
    public static void setFullScreen(android.widget.FrameLayout layout) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layout.setLayoutParams(lp);
        }
        layout.setVisibility(View.VISIBLE);
    }

    /** 清空并隐藏 */
    public static void clearLayout(android.widget.FrameLayout layout) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }
}
