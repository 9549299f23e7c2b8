/*
 * Drives the optional ZXManager and ZXApi classes through reflection only, so this class loads
 * whether or not they are on the classpath. createZxSdk stores the object ZXManager.newSDK
 * returns, disablePermissionDialog turns off that library's permission dialog, and initZxSdk calls
 * init with the application Context. The instance and an initialized flag are static state shared
 * by all of these. fetchZxId first runs ensureZxReady, which repeats any missing step in that
 * order, then registers a dynamic proxy as the ZXIDListener and copies the result into a
 * ZxIdEntity. A library that is not ready, a reflection error, or an onFailed call with code and
 * message reaches the callback as null.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;

import com.seldenix.ssp.ad.callback.ResultCallback;
import com.seldenix.ssp.ad.core.log.ErrorReporter;
import com.seldenix.ssp.ad.core.log.LogEntry;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONObject;

/**
 * 智SDK 设备标识获取工具类
 *
 * <p>
 * 通过反射调用智SDK的 API 获取设备标识，并提供统一的结果回调。
 */
public final class ZxOaidUtil {

    /**
     * Set only after init returns without throwing and never reset, so after a successful init
     * later calls to initZxSdk skip it.
     */
    private static boolean initialized = false;
    /**
     * Null until createZxSdk gets a non-null object back; nothing here clears it afterwards.
     */
    private static Object zxSdkInstance; // 保存 ZXApi 实例

    /**
     * 判断是否存在智SDK
     */
    public static boolean isZxSdkPresent() {
        try {
            // Class.forName also initializes ZXManager; only a missing class counts as absent,
            // while Errors such as a linkage failure are not caught here.
            Class.forName("com.zx.sdk.api.ZXManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 初始化 ZX SDK 实例
     */
    public static boolean createZxSdk() {
        if (!isZxSdkPresent()) {
            return false;
        }
        // An existing instance is reused, so newSDK runs only while none is stored.
        if (zxSdkInstance != null) {
            return true;
        }
        try {
            Class<?> zxSdkClazz = Class.forName("com.zx.sdk.api.ZXManager");
            Method newSdkMethod = zxSdkClazz.getMethod("newSDK", String.class);
            // newSDK is static, hence the null receiver; a null return makes this method return
            // false.
            zxSdkInstance = newSdkMethod.invoke(null, "YOUR_ZX_APP_ID");
        } catch (Exception exception) {
            LogEntry eventLog = LogEntry.fromException(exception,"004","ZX OAID Exception:");
            ErrorReporter.getInstance().report(eventLog);
            AdLog.error( "ZXManagerUtil", "zx Exception: " + exception.getMessage());
            return false;
        }
        return zxSdkInstance != null;
    }

    /**
     * 禁用权限弹窗
     */
    public static void disablePermissionDialog() {
        // Needs the instance from createZxSdk; without it this method does nothing.
        if (zxSdkInstance == null) {
            return;
        }
        try {
            Class<?> zxApiClazz = Class.forName("com.zx.sdk.api.ZXApi");
            Method allowPermission = zxApiClazz.getMethod("allowPermissionDialog", boolean.class);
            allowPermission.invoke(zxSdkInstance, false);
        } catch (Exception exception) {
            LogEntry eventLog = LogEntry.fromException(exception,"005","ZX OAID Exception:");
            ErrorReporter.getInstance().report(eventLog);
            AdLog.error( "ZXManagerUtil", "zx allowPermissionDialog Exception: " + exception.getMessage());
        }
    }

    /**
     * 初始化智SDK
     */
    public static void initZxSdk(Context context) {
        // Requires createZxSdk first; a missing instance or an earlier successful init makes this
        // a no-op.
        if (zxSdkInstance == null) {
            return;
        }
        if (initialized) {
            return;
        }
        try {
            Class<?> zxApiClazz = Class.forName("com.zx.sdk.api.ZXApi");
            Method initMethod = zxApiClazz.getMethod("init", Context.class);
            // The application Context is passed so no Activity is held; a null context throws a
            // NullPointerException here, which the catch below reports.
            initMethod.invoke(zxSdkInstance, context.getApplicationContext());
            // Set only when init returned normally, so a failed init is tried again by the next
            // ensureZxReady.
            initialized = true;
        } catch (Exception exception) {
            LogEntry eventLog = LogEntry.fromException(exception,"006","ZX OAID Exception:");
            ErrorReporter.getInstance().report(eventLog);
            AdLog.error( "ZXManagerUtil", "zx init Exception: " + exception.getMessage());
        }
    }

    /**
     * 确保智SDK已就绪
     */
    private static boolean ensureZxReady(Context ctx) {
        // Order matters: the instance must exist before the dialog setting and init, since both
        // return at once without it.
        if (!isZxSdkPresent()) return false;
        if (zxSdkInstance == null) {
            AdLog.warn("ZXManagerUtil", "zx zxApiInstance 丢失，尝试自动创建...");
            if (!createZxSdk()) return false;
        }
        if (!initialized) {
            AdLog.warn("ZXManagerUtil", "zx  init，尝试自动补充 init...");
            disablePermissionDialog();
            initZxSdk(ctx);
        }
        // Both are checked again because initZxSdk reports failure only through the flag.
        return initialized && zxSdkInstance != null;
    }

    // ==========================================
    // 对外暴露的获取接口
    // ==========================================

    /**
     * 仅获取智ID (ZXID)，异步回调返回实体对象
     */
    @SuppressWarnings("unchecked")
    public static void fetchZxId(Context ctx, final ResultCallback<ZxIdEntity> callback) {
        // callback must not be null: this path and the catch call it directly, while only the
        // proxy checks for null.
        if (!ensureZxReady(ctx)) {
            AdLog.error("ZXManagerUtil", "getZXID fail");
            callback.accept(null);
            return;
        }
        try {
            Class<?> zxApiClazz = Class.forName("com.zx.sdk.api.ZXApi");
            Class<?> listenerClazz = Class.forName("com.zx.sdk.api.ZXIDListener");
            Method getZXIDMethod = zxApiClazz.getMethod("getZXID", listenerClazz);
            // A dynamic proxy implements ZXIDListener, which cannot be named at compile time;
            // every listener method lands in invoke and is told apart by its name.
            Object listener = Proxy.newProxyInstance(
                    listenerClazz.getClassLoader(),
                    new Class<?>[]{listenerClazz},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (callback == null) return null;
                            if ("onSuccess".equals(method.getName())) {
                                // An onSuccess call with no argument delivers nothing, so the
                                // callback is not called for it.
                                if (args != null && args.length > 0) {
                                    Object entity = args[0];
                                    // A missing getter leaves the String fields null; aids,
                                    // expiredTime and otType are set only when the value has the
                                    // expected type, otherwise they keep null, 0 and 0.
                                    ZxIdEntity ZxIdEntity = new ZxIdEntity();
                                    ZxIdEntity.value = (String) ZxOaidUtil.invokeGetter(entity, "getValue");
                                    ZxIdEntity.openid = (String) ZxOaidUtil.invokeGetter(entity, "getOpenid");
                                    ZxIdEntity.tags = (String) ZxOaidUtil.invokeGetter(entity, "getTags");
                                    ZxIdEntity.taid = (String) ZxOaidUtil.invokeGetter(entity, "getTaid");
                                    ZxIdEntity.version = (String) ZxOaidUtil.invokeGetter(entity, "getVersion");

                                    Object aidsObj = ZxOaidUtil.invokeGetter(entity, "getAids");
                                    if (aidsObj instanceof JSONObject) ZxIdEntity.aids = (JSONObject) aidsObj;

                                    Object timeObj = ZxOaidUtil.invokeGetter(entity, "getExpiredTime");
                                    if (timeObj instanceof Long) ZxIdEntity.expiredTime = (Long) timeObj;

                                    Object otObj = ZxOaidUtil.invokeGetter(entity, "getOT");
                                    if (otObj instanceof Integer) ZxIdEntity.otType = (Integer) otObj;

                                    callback.accept(ZxIdEntity);
                                }
                            } else if ("onFailed".equals(method.getName())) {
                                // onFailed is expected to carry a code and a message; with fewer
                                // arguments the callback is not called.
                                if (args != null && args.length >= 2) {
                                    AdLog.error("ZXManagerUtil", "getZXID 业务回调失败: [" + args[0] + "] " + args[1]);
                                    callback.accept(null);
                                }
                            }
                            // Returning null fits listener methods that return void.
                            return null;
                        }
                    }
            );
            // The result arrives later through the proxy, not as the return value of getZXID.
            getZXIDMethod.invoke(zxSdkInstance, listener);
        } catch (Exception exception) {
            AdLog.error("ZXManagerUtil", "getZXID Exception: " + exception.getMessage());
            LogEntry eventLog = LogEntry.fromException(exception,"008","ZX OAID Exception:");
            ErrorReporter.getInstance().report(eventLog);
            callback.accept(null);
        }
    }

    // ==========================================
    // 内部反射工具与智SDK实体
    // ==========================================

    static Object invokeGetter(Object obj, String methodName) {
        // Returns null for a null object, a missing public no-argument method, or a getter that
        // throws, so callers cannot tell these apart from a real null value.
        if (obj == null) return null;
        try {
            // getMethod finds only public methods, inherited ones included.
            Method m = obj.getClass().getMethod(methodName);
            return m.invoke(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 智SDK 数据实体类
     */
    public static final class ZxIdEntity {
        /**
         * Filled from the entity's getters by fetchZxId; any field not set keeps its Java default.
         */
        public String value;
        public String openid;
        public String tags;
        public JSONObject aids;
        public String taid;
        public long expiredTime;
        public String version;
        public int otType;

        @Override
        public String toString() {
            return "ZXIDEntity{value='" + value + "', openid='" + openid + "', tags='" + tags + "', aids=" + aids + ", taid='" + taid + "', expiredTime=" + expiredTime + ", version='" + version + "', ot=" + otType + "}";
        }
    }
}
