/*
 * Gathers device attributes into static fields and packs them into a DMDevice.Device message for
 * callers. init stores the context and reads the OAID and device identifier right away. It then
 * fills the installed-app list, by probing packages on first activation or from the local cache
 * after that. The slower lookups run on the worker executor, so init returns before they finish.
 * getDeviceInfo2 reads whatever the fields hold at call time, so values written later on the
 * worker thread or by the geo callback may still be defaults. Only installedApps is guarded, by
 * lock; the other static fields are written without synchronization.
 */
package com.bririvan.sdk.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.proto.DMDevice;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.http.HttpClients;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.prefs.SharedPrefs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 封装设备信息
 */
public class DeviceInfo2 {

    /**
     * 品牌
     */
    public static final String brand = Build.BRAND;

    /**
     * 型号
     */
    public static final String model = Build.MODEL;

    /**
     * 制造商
     */
    public static final String manufacturer = Build.MANUFACTURER;

    /**
     * 操作系统版本号
     */
    public static final String osVersion = "Android " + Build.VERSION.RELEASE;

    /**
     * Geo地理位置
     */
    public static DMDevice.Device.Geo geo = null;

    /**
     * 设备密度（dpi）
     */
    public static String densityDpi = "400";

    /**
     * 设备类型
     */
    public static int deviceType;

    /**
     * 未知联网类型
     */
    public int unknownNetworkType = 0;
    /**
     * 运营商（0:未知,1:移动,2:联通,3:电信）
     */
    public static int operator = 0;

    /**
     * OAID
     */
    public static String oaid = "";
    /**
     * OAID的MD5值
     */
    public static String oaidMd5 = "";

    /**
     * AndroidID
     */
    public static String androidId = "";

    /**
     * AndroidID的MD5值
     */
    public static String androidIdMd5 = "";

    /**
     * 设备标识
     */
    public static String deviceIdentifier = "";

    /**
     * 设备标识的MD5值
     */
    public static String deviceIdentifierMd5 = "";

    /**
     * oppo应用市场包名
     */
    public String oppoMarketPackage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? "com.heytap.market" : "com.oppo.market";

    /**
     * vivo应用市场包名
     */
    public String vivoMarketPackage = "com.bbk.appstore";

    /**
     * 华为应用市场包名
     */
    public String huaweiMarketPackage = "com.huawei.appmarket";

    /**
     * 小米应用市场包名
     */
    public String xiaomiMarketPackage = "com.xiaomi.market";

    /**
     * 手机应用商店版本号
     */
    public static String appStoreVersion = "";

    /**
     * IPV6
     */
    public static String ipv6 = "";

    /**
     * HMS-Core应用版本号
     */
    public static String hmsVersionCode = "";

    /**
     * 安卓上下文对象
     */
    public static volatile Context appContext;

    /**
     * Monitor for every read and write of installedApps, which loadInstalledApps and
     * loadLocalCache fill and getDeviceInfo2 copies, possibly from different threads.
     */
    public static final Object lock = new Object();

    /**
     * App列表
     */
    public static final List<String> installedApps = new ArrayList<>();

    /**
     * The instance is created when Holder is first initialized, normally on the first getInstance
     * call. The constructor stays public, so other instances can exist; they share all static
     * fields but have their own market package names and unknownNetworkType.
     */
    public static class Holder {
        public static final DeviceInfo2 instance = new DeviceInfo2();

        public static DeviceInfo2 getInstance() {
            return instance;
        }
    }

    public DeviceInfo2() {
    }

    public static DeviceInfo2 getInstance() {
        return Holder.getInstance();
    }

    /**
     * Replaces the shared geo and returns the argument. Passing null clears it, so getDeviceInfo2
     * leaves geo unset.
     */
    public static DMDevice.Device.Geo setGeo(DMDevice.Device.Geo geo) {
        DeviceInfo2.geo = geo;
        return geo;
    }

    public void init(Context context) {
        try {
            // Stored first because loadInstalledApps, loadLocalCache and the later lookups read
            // the static appContext, not the parameter.
            appContext = context;
            // OAID is fetched only while still empty, so a later init retries after an empty
            // result. The MD5 is computed only for a non-empty value.
            if (TextUtils.isEmpty(oaid)) {
                oaid = ViewUtils.getOaid(appContext);
                if (!TextUtils.isEmpty(oaid)) {
                    oaidMd5 = Encoder2.md5(oaid);
                }
            }
            // Unlike the OAID, the device identifier and its MD5 are read again on every init.
            deviceIdentifier = ViewUtils.getDeviceIdentifier(context);
            deviceIdentifierMd5 = ViewUtils.getDeviceIdentifierMd5(context);
            // Read once so the branch below and the background task agree. Activation is recorded
            // only later, on the worker thread.
            boolean isActivated = SharedPrefs.isActivated(appContext);
            // App 启动
            if (!isActivated) {
                // First launch probes packages on the calling thread and saves the result to the
                // cache. Later launches read the cache instead. The tag is used only in log text.
                loadInstalledApps("\u9996\u6b21\u542f\u52a8", true);
            } else {
                // 读取本地缓存
                loadLocalCache(appContext);
            }

            // init returns before this task runs. A getDeviceInfo2 call made right after therefore
            // sees defaults such as densityDpi "400", deviceType 0, operator 0 and empty strings.
            SdkRuntime.getWorkerExecutor().execute(() -> {
                try {
                    if (!isActivated) {
                        // Marking activation here sends the next init down the cache path.
                        SharedPrefs.activate(appContext);
                    }
                    // The Android ID is read only once per process, like the OAID, and hashed only
                    // when non-empty.
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = ViewUtils.getAndroidId(appContext);
                        if (!TextUtils.isEmpty(androidId)) {
                            androidIdMd5 = Encoder2.md5(androidId);
                        }
                    }
                    // Stored as a decimal string; for example, a densityDpi of 440 becomes "440".
                    DeviceInfo2.densityDpi =
                            context.getResources().getDisplayMetrics().densityDpi + "";
                    // getDeviceType needs appContext, which was set before this task was
                    // submitted.
                    deviceType = getDeviceType();
                    DeviceInfo2.operator = getOperator();
                    DeviceInfo2.ipv6 = getIpv6Address();
                    DeviceInfo2.appStoreVersion = getAppStoreVersion(context);
                    SdkRuntime.setAppInfo(SdkRuntime.buildAppInfo(context));
                    hmsVersionCode = getHmsVersion(appContext);
                    // Only enqueues the request; geo is filled later by its callback.
                    requestGeoFromIp();
                } catch (Throwable throwable) {
                    Logger.error("\u521d\u59cb\u5316\u8bbe\u5907\u5f02\u6b65\u4fe1\u606f\u8bfb\u53d6\u5f02\u5e38: " + throwable);
                }
            });
        } catch (Throwable throwable) {
            Logger.error("\u521d\u59cb\u5316\u8bbe\u5907\u4fe1\u606f\u5f02\u5e38: " + throwable);
        }
    }

    /**
     * 获取设备的相关信息
     *
     * @return Device
     */
    public DMDevice.Device getDeviceInfo2() {
        // Built outside the try so a partly filled message is still returned when a later step
        // throws.
        DMDevice.Device.Builder builder = DMDevice.Device.newBuilder();
        try {
            //判断mContext对象是否为空
            if (appContext == null) {
                // When init never ran, the context is taken from the global config and init is
                // re-run. Its background part will not have finished before the fields below are
                // read.
                Context newContext = SdkRuntime.getGlobalConfig().getContext();
                Logger.error("getDeviceInfo()->Context\u4e3a\u7a7a,\u5df2\u91cd\u65b0\u83b7\u53d6: " + (newContext == null));
                if (newContext != null) {
                    Logger.error("getDeviceInfo()->Context\u91cd\u65b0\u83b7\u53d6\u540e\u4e0d\u4e3a\u7a7a,\u5f00\u59cb\u91cd\u65b0\u521d\u59cb\u5316");
                    init(newContext);
                }
            }
            builder.setOaid(oaid);
            builder.setOaidMd5(oaidMd5);
            builder.setAndroidId(androidId);
            builder.setAndroidIdMd5(androidIdMd5);
            builder.setDeviceType(deviceType);
            builder.setBrand(brand);
            builder.setModel(model);
            // OS is always sent as 1.
            builder.setOs(1);
            builder.setOsv(osVersion);
            //联网类型
            builder.setNetwork(getNetworkType(appContext));
            //运营商
            builder.setOperator(operator);
            //设备屏幕的宽度,以px为单位
            builder.setWidth(OpenUtils.getScreenWidth(appContext));
            //设备屏幕的高度,以px为单位
            builder.setHeight(OpenUtils.getScreenHeight(appContext));
            //geo
            if (DeviceInfo2.geo != null) {
                // Set only after a geo response has been parsed; otherwise the field is left
                // unset.
                builder.setGeo(DeviceInfo2.geo);
            }
            //app列表
            synchronized (DeviceInfo2.lock) {
                // Copied under the lock so the builder iterates a snapshot rather than a list that
                // loadInstalledApps may be clearing and refilling.
                builder.addAllInstalledApp(new ArrayList<>(DeviceInfo2.installedApps));
            }
            //ipv6
            builder.setIpv6(DeviceInfo2.ipv6);
            //userAgent
            builder.setUserAgent(ViewUtils.getUserAgent(appContext));

            //设备屏幕方向
            int orientation = OpenUtils.isVertical(appContext)
                    ? 1 : 2;
            // Vertical maps to 1; anything else maps to 2.
            builder.setOrientation(orientation);

            // Stays empty until the worker task finishes, or when the package is not installed.
            builder.setVerCodeOfHms(hmsVersionCode);
        } catch (Throwable throwable) {
            // Fields set before the failure keep their values, and the rest keep builder defaults.
            Logger.error("\u83b7\u53d6\u7684\u8bbe\u5907\u4fe1\u606f\u5f02\u5e38 : " + throwable);
        }
        return builder.build();
    }

    /**
     * 是否是手机
     */
    public final boolean isPhone() {
        // Masks screenLayout down to its size bucket (small, normal, large or xlarge). Unlike
        // isTablet and isTv, this method has no try and needs appContext to be non-null; its
        // caller in init catches failures.
        int screenWidth1 =
                appContext.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Small and normal buckets count as a small screen.
        boolean isSmallScreen
                = screenWidth1 < Configuration.SCREENLAYOUT_SIZE_LARGE;
        String device = Build.DEVICE;
        boolean isCellPhone = false;
        // Case-sensitive substring checks on the Build.DEVICE name.
        if (device.contains("phone")
                || device.contains("Phablet")
                || device.contains("TabletPC")) {
            isCellPhone = true;
        }
        // Any one of these four conditions marks the device as a phone.
        return isSmallScreen || isCellPhone || manufacturer.equalsIgnoreCase("unknown")
                || manufacturer.equalsIgnoreCase("generic");
    }

    /**
     * 判断是否是平板
     */
    public final boolean isTablet() {
        try {
            // Screenlayout size for Dp; // 1: small (dp >= 320x480);
            // 2: normal (dp >= 320x480); 3: large (dp >= 480*640); 4: xlarge (dp >= 720x960)
            // DisplayMetrics density; // 120: Low density screen; 160 (Normal);
            // 213: (Tv); 240: High density screen; 320: Extra High density screen
            int screenWidth1 =
                    appContext.getResources().getConfiguration().screenLayout
                            & Configuration.SCREENLAYOUT_SIZE_MASK;
            boolean isLargerScreen
                    = screenWidth1 >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            DisplayMetrics metrics =
                    appContext.getResources().getDisplayMetrics();
            // Despite the names, these are width and height in dp. For example, 1600 px at density
            // 2.0 gives 800.
            float xdpi = metrics.widthPixels / metrics.density;
            float ydpi = metrics.heightPixels / metrics.density;
            // Requires density 2 or more and both dp dimensions at least 600. For example,
            // 1200x1920 px at density 2 gives 600x960, which is true.
            boolean is9inch = metrics.density >= 2 && xdpi >= 600 && ydpi >= 600;
            boolean isTablet = isLargerScreen || is9inch;
            // Also matches an emulator whose manufacturer is "unknown" and whose model and product
            // are both "sdk".
            return isTablet || (manufacturer.equalsIgnoreCase("unknown")
                    && model.equalsIgnoreCase("sdk") && Build.PRODUCT.equalsIgnoreCase("sdk"));
        } catch (Throwable th) {
            // Any failure, including a null appContext, reports "not a tablet".
            return false;
        }
    }

    /**
     * 是否是电视
     */
    public final boolean isTv() {
        boolean isTv = false;
        try {
            // A throwing lookup leaves the result false.
            isTv = appContext.getPackageManager().hasSystemFeature("android.hardware.type.television");
        } catch (Throwable ignored) {

        }
        return isTv;
    }

    /**
     * 设备类型
     *
     * @return 0：手机, 1：平板, 2：其它, 3：TV,
     */
    public final int getDeviceType() {
        // Checks phone, then tablet, then TV; the first match wins, and 2 is returned when none
        // match.
        if (isPhone()) {
            return 0;
        }
        if (isTablet()) {
            return 1;
        }
        if (isTv()) {
            return 3;
        }
        return 2;
    }

    /**
     * 联网类型
     *
     * 0 Unknown 未知
     * 1 wifi 网络
     * 2 2g 网络
     * 3 3g 网络
     * 4 4g 网络
     * 5 5g 网络
     */
    public int getNetworkType(Context context) {
        // Stays at unknownNetworkType (0) for a null context, no active network, an unavailable
        // network, or a type other than Wi-Fi and mobile.
        int netTye = unknownNetworkType;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isAvailable()) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            netTye = 1;
                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // For mobile networks, the generation comes from the subtype.
                            netTye = mapNetworkSubtype(info);
                        }
                    }
                }
            } else {
                Logger.error("Context\u5bf9\u8c61\u4e3a\u7a7a,\u65e0\u6cd5\u83b7\u53d6\u8bbe\u5907\u6240\u5904\u7684\u7f51\u7edc\u73af\u5883");
            }
        } catch (Throwable throwable) {
            Logger.error("\u83b7\u53d6\u8bbe\u5907\u6240\u5904\u7684\u7f51\u7edc\u73af\u5883\u5f02\u5e38 : " + throwable);
        }
        return netTye;
    }

    public final int mapNetworkSubtype(NetworkInfo info) {
        // Groups radio subtypes into generation codes 2 to 5. Any subtype not listed falls back to
        // unknownNetworkType.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE and reported as 4.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case 19: // LTE_CA
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return unknownNetworkType;
        }
    }

    /**
     * 在SIM卡存在的情况下，获取sim卡运营商
     */
    public final int getOperator() {
        // 0 未知 , 1: 移动 , 2: 联通 , 3: 电信
        int operator = 0;
        // Used only for the debug log below; it never affects the returned code.
        String simOperatorName = "";
        // Returns 0 without a context. The same happens with no telephony service or an empty SIM
        // operator string.
        if (appContext == null) {
            Logger.error("mContext\u5bf9\u8c61\u4e3a\u7a7a,\u65e0\u6cd5\u83b7\u53d6\u8bbe\u5907\u8fd0\u8425\u5546");
            return operator;
        }
        TelephonyManager tm = (TelephonyManager)
                appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // getSimOperator()
            // 46000  中国移动
            // 46001  中国联通
            // 46003  中国电信
            // 46005  中国电信
            // 46006  中国联通
            // 46007  中国移动
            // 46009  中国联通
            // 46011  中国电信
            // 46015  中国广电
            String simOperator = tm.getSimOperator();
            simOperatorName = simOperator;
            if (!TextUtils.isEmpty(simOperator)) {
                // Prefix matches sort the SIM operator code into 1, 2 or 3. The three groups are
                // disjoint, so at most one assignment applies.
                if (simOperator.startsWith("46000")
                        || simOperator.startsWith("46002")
                        || simOperator.startsWith("46004")
                        || simOperator.startsWith("46007")) {
                    operator = 1;
                    simOperatorName = "\u4e2d\u56fd\u79fb\u52a8";
                }
                if (simOperator.startsWith("46001")
                        || simOperator.startsWith("46006")
                        || simOperator.startsWith("46009")) {
                    operator = 2;
                    simOperatorName = "\u4e2d\u56fd\u8054\u901a";
                }
                if (simOperator.startsWith("46003")
                        || simOperator.startsWith("46005")
                        || simOperator.startsWith("46011")) {
                    operator = 3;
                    simOperatorName = "\u4e2d\u56fd\u7535\u4fe1";
                }
                // This prefix changes only the log label; the operator code stays 0.
                if (simOperator.startsWith("46015")) {
                    simOperatorName = "\u4e2d\u56fd\u5e7f\u7535";
                }
            }
        }
        Logger.debug("\u83b7\u53d6\u7684\u8fd0\u8425\u5546: " + simOperatorName + " ,operator = " + operator);
        return operator;
    }

    /**
     * @param tag       标签
     * @param saveCache 是否保存缓存
     * @noinspection all
     */
    public void loadInstalledApps(String tag, boolean saveCache) {
        try {
            // The candidate package names come from the app config, not from listing the device's
            // packages, and each one is probed on its own.
            AdConfig2 config = SdkRuntime.getAppConfigStore();
            if (appContext != null && config != null) {
                List<String> packageNames = config.getPackageNames();
                if (packageNames != null && packageNames.size() > 0) {
                    ArrayList<String> finalAppInfo = new ArrayList<>();
                    for (String packageName : packageNames) {
                        // A package counts as installed when its package info lookup returns
                        // non-null.
                        boolean installed = ViewUtils.getPackageInfo(appContext, packageName, tag) != null;
                        if (installed) {
                            finalAppInfo.add(packageName);
                        }
                    }
                    // The list is cleared and refilled inside one lock, so readers see either the
                    // old list or the new one, never a partial list.
                    synchronized (DeviceInfo2.lock) {
                        installedApps.clear();
                        installedApps.addAll(finalAppInfo);
                    }
                    // This success log is printed only in pre-release mode.
                    if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                        Logger.debug(tag + "->App\u542f\u52a8\u5b8c\u6210,\u6210\u529f: " + installedApps);
                    }
                    // The cache-miss path in loadLocalCache passes false, so only the first-launch
                    // probe writes the cache.
                    if (saveCache) {
                        // 存储本地缓存
                        ConfigCache.saveInstalledApps(appContext, finalAppInfo);
                    }
                } else {
                    // An empty or missing package list leaves installedApps unchanged.
                    Logger.debug(tag + "->App\u542f\u52a8\u5931\u8d25,\u65e0\u6cd5\u83b7\u53d6\u5305\u540d");
                }
            } else {
                Logger.error(tag + "->App\u542f\u52a8\u5931\u8d25,AdConfig\u4e3a\u7a7a,Context\u662f\u5426\u4e3anull: " + (appContext == null));
            }
        } catch (Throwable e) {
            Logger.error(tag + "->App\u542f\u52a8\u5f02\u5e38: " + e);
        }
    }

    public void loadLocalCache(Context context) {
        try {
            // Runs on the calling thread during init.
            List<String> oldInstalledApp = ConfigCache.getInstalledApps(context);
            // An empty or missing cache falls back to a live probe whose result is not saved.
            if (oldInstalledApp == null || oldInstalledApp.isEmpty()) {
                Logger.debug("app\u542f\u52a8\u8bfb\u53d6\u672c\u5730\u7f13\u5b58\u4e3a\u7a7a");
                loadInstalledApps("\u975e\u9996\u6b21\u542f\u52a8,\u672c\u5730\u65e0app\u542f\u52a8\u7f13\u5b58", false);
                return;
            }
            synchronized (DeviceInfo2.lock) {
                // If the list is already filled, the cache is skipped so it neither overwrites nor
                // duplicates those entries.
                if (!DeviceInfo2.installedApps.isEmpty()) {
                    Logger.debug("app\u542f\u52a8\u8df3\u8fc7\u8bfb\u53d6\u672c\u5730\u7f13\u5b58,\u5b9e\u65f6\u83b7\u53d6\u5df2\u5b8c\u6210");
                    return;
                }
                DeviceInfo2.installedApps.addAll(oldInstalledApp);
                Logger.info("app\u542f\u52a8\u672c\u5730\u6587\u4ef6\u8bfb\u53d6\u5b8c\u6210,\u6570\u91cf: " + DeviceInfo2.installedApps.size());
            }
        } catch (Throwable e) {
            Logger.error("app\u542f\u52a8\u8bfb\u53d6\u672c\u5730\u7f13\u5b58\u5f02\u5e38: " + e);
        }
    }

    /**
     * 根据IP请求Geo地理位置信息
     */
    public final void requestGeoFromIp() {
        try {
            String url = "https://ip2city.example/json";
            // Replaces any User-Agent header with the SDK's own user agent string.
            Request request = new Request.Builder()
                    .url(url)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", ViewUtils.getUserAgent(appContext))
                    .get()
                    .build();
            // enqueue returns at once; OkHttp calls onFailure or onResponse later on one of its
            // own threads.
            Call call = HttpClients.getPrimaryClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.error("\u8bf7\u6c42\u4e91\u5e06\u4fe1\u606f\u5931\u8d25");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every exit path, including the
                    // early returns.
                    try (Response r = response) {
                        if (!r.isSuccessful()) {
                            Logger.error("\u8bf7\u6c42\u4e91\u5e06\u4fe1\u606f\u5931\u8d25: " + r.message());
                            return;
                        }
                        ResponseBody body = r.body();
                        if (body == null) {
                            Logger.error("\u8bf7\u6c42\u4e91\u5e06\u4fe1\u606f\u5931\u8d25, ResponseBody\u4e3a\u7a7a");
                            return;
                        }
                        // string() reads the whole body and can be called only once.
                        String respBody = body.string();
                        Logger.error("\u8bf7\u6c42\u4e91\u5e06\u4fe1\u606f\u6210\u529f: " + respBody);
                        // A body that is not a JSON object throws here and is logged by the catch
                        // below.
                        JSONObject geoJson = new JSONObject(respBody);
                        // An empty object leaves geo unchanged. Missing or non-numeric lon and lat
                        // keys make optDouble return NaN.
                        if (geoJson.length() == 0) {
                            Logger.error("\u8bf7\u6c42\u4e91\u5e06\u4fe1\u606f\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a");
                            return;
                        }
                        // 解析JSON
                        DeviceInfo2.setGeo(DMDevice.Device.Geo.newBuilder()
                                .setLon(geoJson.optDouble("lon"))
                                .setLat(geoJson.optDouble("lat"))
                                .build());
                    } catch (Throwable t) {
                        Logger.error("\u8bf7\u6c42\u4e91\u5e06ip\u4fe1\u606f\u6210\u529f,\u4f46\u89e3\u6790\u5f02\u5e38 : " + t);
                    }
                }
            });
        } catch (Throwable t) {
            Logger.error("\u8bf7\u6c42\u4e91\u5e06ip\u4fe1\u606f\u5f02\u5e38 : " + t);
        }
    }

    /**
     * 获取设备的IPv6地址
     * 返回第一个非回环、非链路本地的IPv6地址
     */
    public final String getIpv6Address() {
        String ipAddress = "";
        try {
            // Both enumerations are copied into lists before iterating.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress address : addresses) {
                    if (!address.isLoopbackAddress()) {
                        String sAddr = address.getHostAddress();
                        // Any address whose text contains a colon is treated as IPv6; for example,
                        // "2001:db8::1" splits into several parts.
                        boolean isIPv6 = sAddr.split(":").length > 1;
                        // 排除链路本地地址
                        if (isIPv6 && !sAddr.startsWith("fe80:")) {
                            Logger.debug("\u83b7\u53d6\u5230\u7684ipv6\u5730\u5740: " + sAddr);
                            if ("::1".equals(sAddr)) {
                                return "";
                            }
                            // Returns the first match found, in interface then address enumeration
                            // order.
                            return sAddr;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Empty when nothing qualifies or when enumeration throws.
        return ipAddress;
    }

    /**
     * 获取手机应用商店版本号
     *
     * @param context 安卓系统上下文
     */
    public String getAppStoreVersion(Context context) {
        // An empty Build.BRAND returns an empty string before any package lookup.
        if (TextUtils.isEmpty(brand)) {
            Logger.info("\u624b\u673a\u5382\u5546\u83b7\u53d6\u5931\u8d25,\u83b7\u53d6\u624b\u673a\u5e94\u7528\u5546\u5e97\u7248\u672c\u53f7\u5931\u8d25");
            return "";
        }
        String packageName = "";
        // The brand is matched case-insensitively against four groups to pick one store package
        // field. Any other brand leaves packageName empty, so the result is "".
        if (brand.equalsIgnoreCase("oppo")) {
            packageName = oppoMarketPackage;
        } else if (brand.equalsIgnoreCase("vivo")) {
            packageName = vivoMarketPackage;
        } else if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("nova")) {
            packageName = huaweiMarketPackage;
        } else if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi")) {
            packageName = xiaomiMarketPackage;
        }
        String appStoreVersion = getPackageVersion(context, packageName);
        Logger.info("\u83b7\u53d6\u624b\u673a\u5e94\u7528\u5546\u5e97\u7248\u672c\u53f7= " + appStoreVersion);
        return appStoreVersion;
    }

    public final String getPackageVersion(Context context, String packageName) {
        try {
            // A null context or an empty package name yields "" without touching PackageManager.
            if (context == null || TextUtils.isEmpty(packageName)) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // A package that is not installed throws NameNotFoundException, which is logged
                // and turned into "".
                PackageInfo packageInfo = pm.getPackageInfo(packageName,
                        PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    // The int versionCode is returned as a decimal string.
                    return packageInfo.versionCode + "";
                }
            }
        } catch (Throwable e) {
            Logger.error("\u83b7\u53d6\u5e94\u7528\u7248\u672c\u53f7\u5f02\u5e38: " + e);
        }
        return "";
    }

    public final String getHmsVersion(Context context) {
        // Uses a fixed package name and the same empty-string rules as getPackageVersion.
        String version = getPackageVersion(context, "com.huawei.hwid");
        Logger.info("\u83b7\u53d6HMS-Core\u5e94\u7528\u7248\u672c\u53f7: " + version);
        return version;
    }
}
