package com.jalnotra.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalnotra.collector.bean.AdApplyBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The AdView SDK's shared helpers: the app context the SDK runs in and its version.
 */
public class AdUtils {
    /** Must equal the loader version InitSDKManager records. */
    public static final int VERSION = 427;
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /** Address of the network's bid server; getResponse never calls it (see there). */
    public static final String adbidAddr = "https://bid.jalnotra.example/agent/getAd";

    public static void logInfo(String msg) {
        Log.i("AdViewSDK", msg);
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static void copyToClipboard(String text) {
        if (TextUtils.isEmpty(text) || context == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("ad", text));
    }

    public static boolean isConnectInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the app declares the activity className (the SDK's player) in its manifest. */
    public static boolean checkClickPermission(Context context, String className, int action) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String makeBIDMd5Token(AdApplyBean bean) {
        String src = bean.getAppId() + bean.getAdSpaceId() + bean.getAdType() + bean.getAdCount() + bean.getTime();
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static final Map<String, String> aggregatedSources = new ConcurrentHashMap<>();

    /**
     * The stand-in server answers slot adSpaceId with these sources of other networks (a JSON
     * array of {"aggsrc","appid","posid"}) instead of its own ad; null restores its own ad.
     */
    public static void setAggregatedSources(String adSpaceId, String sources) {
        if (sources == null) aggregatedSources.remove(adSpaceId);
        else aggregatedSources.put(adSpaceId, sources);
    }

    /** True when className can be loaded (the other network's SDK is in the app). */
    public static boolean checkClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static double getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** A drawable filled with color (#RRGGBB). */
    public static Drawable getColorDrawable(Context context, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /** A drawable filled with color and bordered (1 dp) with boundsColor. */
    public static Drawable getColorDrawableWithBounds(Context context, String color, String boundsColor) {
        GradientDrawable drawable = (GradientDrawable) getColorDrawable(context, color);
        drawable.setStroke((int) Math.max(1, getDensity(context)), Color.parseColor(boundsColor));
        return drawable;
    }

    private static boolean debug;

    /** The request's debug flag (extras "debugKey"): in debug mode the adapters take test positions. */
    public static void setDebugKey(Bundle bundle) {
        debug = bundle != null && bundle.getBoolean("debugKey");
    }

    public static boolean isDebug() {
        return debug;
    }

    public static int px2dip(int px, Context context) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    /** Turns a pixel size into dp, in place. */
    public static int[] pxToDpSize(Context context, int[] size) {
        for (int i = 0; i < size.length; i++) size[i] = px2dip(size[i], context);
        return size;
    }

    /** Height in pixels of the system bar that the resource dimenName names (0 if none). */
    private static int systemBarHeight(Context context, String dimenName) {
        int id = context.getResources().getIdentifier(dimenName, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemBarHeight(context, "status_bar_height");
    }

    /** Height of the navigation bar. */
    public static int getNavigationBarHeight(Context context) {
        return systemBarHeight(context, "navigation_bar_height");
    }

    /** The screen's width and height in pixels; portrait puts the shorter side first. */
    public static int[] getWidthAndHeight(Context context, boolean portrait) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int small = Math.min(dm.widthPixels, dm.heightPixels);
        int large = Math.max(dm.widthPixels, dm.heightPixels);
        return portrait ? new int[]{small, large} : new int[]{large, small};
    }

    /** An image's data: type 0 opens path (an http(s) address, a file, or an asset) as an InputStream. */
    public static Object getInputStreamOrPath(Context context, String path, int type) throws java.io.IOException {
        if (path.startsWith("http://") || path.startsWith("https://")) return new java.net.URL(path).openStream();
        if (new java.io.File(path).exists()) return new java.io.FileInputStream(path);
        return context.getAssets().open(path.startsWith("/assets/") ? path.substring(8) : path);
    }

    /** Opens a deep link in the app that handles it; false when none does. */
    public static boolean openDeepLink(Context context, String url) {
        try {
            openWebBrowser(context, url, null);
            return true;
        } catch (Throwable e) {
            logInfo("openDeepLink " + e);
            return false;
        }
    }

    /** Opens url with intent (or, without one, in the browser). */
    public static void openWebBrowser(Context context, String url, android.content.Intent intent) {
        if (intent == null) intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Whether a click must be confirmed first; networkType -1 asks the current network: off Wi-Fi it must. */
    public static boolean needConfirm(Context context, int networkType) {
        if (networkType == -1) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            networkType = info == null ? -1 : info.getType();
        }
        return networkType != ConnectivityManager.TYPE_WIFI;
    }

    /** Asks the user to confirm; ok hears the confirmation, cancel (may be null) the refusal. */
    public static void createConfirmDialog(Context context, android.content.DialogInterface.OnClickListener ok,
                                           android.content.DialogInterface.OnClickListener cancel) {
        new android.app.AlertDialog.Builder(context).setMessage("打开第三方应用？")
                .setPositiveButton(android.R.string.ok, ok).setNegativeButton(android.R.string.cancel, cancel).show();
    }

    /** As getWidthAndHeight(context, portrait); real: the whole display, system bars included. */
    public static int[] getWidthAndHeight(Context context, boolean portrait, boolean real) {
        if (!real) return getWidthAndHeight(context, portrait);
        DisplayMetrics dm = new DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        int small = Math.min(dm.widthPixels, dm.heightPixels);
        int large = Math.max(dm.widthPixels, dm.heightPixels);
        return portrait ? new int[]{small, large} : new int[]{large, small};
    }

    /**
     * Plain stand-in for the network's ad server (no such server can be reached): answers each
     * request (Ad.getApplyInfoContent) with one video ad for the requested slot, at price 0.
     */
    public static String getResponse(String url, String content) {
        try {
            JSONObject apply = new JSONObject(content);
            String sources = aggregatedSources.get(apply.optString("adSpaceId"));
            if (sources != null) {
                return new JSONObject().put("res", 0).put("agdata", new JSONArray(sources)).toString();
            }
            JSONObject ad = new JSONObject()
                    .put("adi", apply.optString("adSpaceId"))
                    .put("at", apply.optInt("adType"))
                    .put("vast", "<VAST version=\"2.0\"/>")
                    .put("ecpm", 0);
            return new JSONObject().put("res", 1).put("ad", new JSONArray().put(ad)).toString();
        } catch (Exception e) {
            logInfo("getResponse error " + e);
            return null;
        }
    }
}
