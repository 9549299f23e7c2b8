/*
 * Reads the device OAID through the com.bun.miitmdid library, loaded only by reflection, so any
 * failure, including absent classes, is caught and logged. initOaid stores the context, builds a
 * dynamic proxy implementing the library's IIdentifierListener with this class as handler, and
 * tries the three-argument InitSdk before the two-argument one. When the library calls the proxy,
 * invoke pulls the OAID from the IdSupplier argument and caches it as the stored request id and in
 * DeviceInfo2 with its MD5, each only if not already set.
 */
package com.bririvan.sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.device.DeviceInfo2;
import com.bririvan.sdk.device.Encoder2;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.prefs.SharedPrefs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class OaidSdkLoader implements InvocationHandler {

    /**
     * Volatile so the context written by initOaid is visible to whichever thread later runs
     * invoke.
     */
    public static volatile Context appContext = null;

    /**
     * Each proxy gets a new handler, but handlers share the static context, so all callbacks write
     * to the same caches.
     */
    public static Object createProxy(Class[] interfaces) {
        return Proxy.newProxyInstance(
                OaidSdkLoader.class.getClassLoader(),
                interfaces,
                new OaidSdkLoader()
        );
    }

    public static void initOaid(Context context) {
        appContext = context;
        try {
            Class<?> mdidSdkHelperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            Class<?> idSupplierIface = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
            Object proxy = createProxy(new Class[]{idSupplierIface});
            // The two-argument variant runs only when the three-argument call fails, whether the
            // method is missing or the call throws.
            if (!invokeInitSdkV3(mdidSdkHelperClass, idSupplierIface, proxy)) {
                invokeInitSdkV2(mdidSdkHelperClass, idSupplierIface, proxy);
            }
        } catch (Throwable e) {
            Logger.error("" + e.getMessage());
        }
    }

    public static boolean invokeInitSdkV3(Class<?> mdidSdkHelperClass, Class<?> idSupplierIface, Object proxy) {
        try {
            // The static method is invoked with a null receiver and true for the boolean argument.
            Method method = mdidSdkHelperClass.getMethod("InitSdk", Context.class, boolean.class, idSupplierIface);
            method.invoke(null, appContext, true, proxy);
            Logger.info("OAID获取: 3参数版本调用成功");
            return true;
        } catch (NoSuchMethodException e) {
            Logger.error("OAID获取: 3参数版本不存在，尝试2参数版本");
            return false;
        } catch (Throwable e2) {
            // For an InvocationTargetException, getCause is the exception the library method
            // threw; other failures may log null.
            Logger.error("OAID获取: 3参数版本调用异常: " + e2.getCause());
            return false;
        }
    }

    public static boolean invokeInitSdkV2(Class<?> mdidSdkHelperClass, Class<?> idSupplierIface, Object proxy) {
        try {
            Method method = mdidSdkHelperClass.getMethod("InitSdk", Context.class, idSupplierIface);
            method.invoke(null, appContext, proxy);
            Logger.info("OAID获取: 2参数版本调用成功");
            return true;
        } catch (NoSuchMethodException e) {
            Logger.error("OAID获取: 2参数版本也不存在，设备不支持");
            return false;
        } catch (Throwable e2) {
            Logger.error("OAID获取: 2参数版本调用异常: " + e2.getCause());
            return false;
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            String methodName = method.getName();
            if ("OnSupport".equals(methodName)) {
                // OnSupport must supply at least two arguments, the second being the IdSupplier;
                // otherwise the call is logged and ignored.
                if (args == null || args.length < 2) {
                    Logger.error("OAID回调中OnSupport 回调参数异常, args长度: " + (args == null ? "null" : args.length));
                    return null;
                }
                Class<?> idSupplierClass = Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
                Object idSupplier = args[1];
                // args[1] 为 IdSupplier 对象
                if (idSupplier != null) {
                    Method getOAID = idSupplierClass.getMethod("getOAID");
                    String oaid = (String) getOAID.invoke(idSupplier);
                    Logger.debug("OAIDServer获取到的设备 OAID : " + oaid);
                    // Nothing is cached without a context or with a null or empty OAID.
                    if (appContext != null && !TextUtils.isEmpty(oaid) && !oaid.equals("")) {
                        // The OAID becomes the request id only when none is stored yet, so an
                        // existing request id is kept.
                        if (TextUtils.isEmpty(SharedPrefs.getRequestId(appContext))) {
                            // 缓存 RequestId
                            SharedPrefs.setRequestId(appContext, oaid);
                        }
                        // The first OAID received stays: later callbacks don't replace it or its
                        // MD5.
                        if (TextUtils.isEmpty(DeviceInfo2.oaid)) {
                            // 缓存 oaid
                            DeviceInfo2.oaid = oaid;
                            DeviceInfo2.oaidMd5 = Encoder2.md5(oaid);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error("获取oaid的invoke方法执行异常: " + e.getCause());
        }
        return null;
    }
}
