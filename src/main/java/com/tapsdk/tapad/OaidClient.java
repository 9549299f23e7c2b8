/*
 * Loads a device identifier SDK through reflection and reads the OAID from it in two steps. The
 * task from createInitTask runs initOaidSdk, which resolves the SDK helper, listener and supplier
 * classes across three package layouts and, when InitCert exists, initializes a certificate read
 * from assets; the fetch task reads these instance fields, so the init task must finish first.
 * fetchOaidSync calls InitSdk with a proxy of the listener and waits up to 9 seconds on a latch
 * the callback releases. Outcomes travel as OaidResponse codes: 0 success, 1001 SDK missing, 1002
 * certificate, 2001 to 2005 fetch errors.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.text.TextUtils;

import com.tapsdk.tapad.log.TapADLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class OaidClient {

    public static final ExecutorService oaidExecutor;

    static  {
        // Daemon, minimum-priority threads, so a blocked OAID wait neither holds up VM exit nor
        // competes with foreground work.
        ThreadFactory tf = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "TapAd-OAID");
                t.setDaemon(true);
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
        };
        // At most two tasks run at once; further tasks wait in the pool's unbounded queue.
        oaidExecutor = Executors.newFixedThreadPool(2, tf);
    }

    public interface OaidCallback {
        void onResult(OaidResponse response, String oaid);
    }

    public interface OaidSimpleCallback {
        void onResult(OaidResponse response);
    }

    public final OaidResponse defaultResult;

    {
        // Marked supported and initialized, and returned unchanged from every successful
        // initOaidSdk call on this instance.
        OaidResponse.OaidResponseBuilder builder = new OaidResponse.OaidResponseBuilder();
        OaidResponse build = builder.markSupported().markInitialized().build();
        defaultResult = build;
    }

    public Class<?> coreClass;
    public Class<?> listenerClass;
    public Class<?> supplierClass;
    /**
     * Set by initOaidSdk; initialized stays true after a later failure, while failed is reset only
     * on success.
     */
    public boolean initialized = false;
    public boolean failed = false;

    /**
     * Shared across instances: null until probed, FALSE once any instance finds the SDK missing,
     * TRUE only after the fallback lookup below succeeds; volatile keeps it visible across
     * executor threads.
     */
    public static volatile Boolean sdkAvailable = null;

    public final TapAdExecutors.CancellableTaskGroup stateLock = new TapAdExecutors.CancellableTaskGroup();

    public Class<?> jLibraryClass;

    public static OaidResponse buildErrorResult(int errorCode, String errorMessage){
        OaidResponse.OaidResponseBuilder builder = new OaidResponse.OaidResponseBuilder();
        builder.code = errorCode;
        return new OaidResponse(builder);
    }

    public Method initCertMethod = null;
    /**
     * Keeps the missing-core log to one message per process.
     */
    public static volatile boolean loggedMissingSdk = false;

    private OaidResponse initOaidSdk(Context mContext) {
        // A cached FALSE probe result skips the class lookups; otherwise each instance loads the
        // classes for itself before the certificate step.
        if (sdkAvailable == Boolean.FALSE) {
            if (sdkAvailable == Boolean.FALSE) {
                if (!loggedMissingSdk) {
                    loggedMissingSdk = true;
                }
            }
            if (sdkAvailable != Boolean.TRUE) {
                // With the cached FALSE, no classes are loaded and 1001 is returned at once.
                failed = true;
                TapADLogger.e("ExpOAIDClient The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
                return buildErrorResult(1001, "The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
            }
        } else {
            boolean methodExists = true;
            try {
                coreClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            } catch (Throwable t) {
                // Caching FALSE here sends later instances straight to the 1001 branch above.
                sdkAvailable = Boolean.FALSE;
                if (!loggedMissingSdk) {
                    TapADLogger.e("OAID Lack of Core Method");
                    loggedMissingSdk = true;
                }
                failed = true;
                TapADLogger.e("ExpOAIDClient The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
                return buildErrorResult(1001, "The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
            }

            try {
                initCertMethod = coreClass.getMethod("InitCert", Context.class, String.class);
            } catch (NoSuchMethodException e) {
                // without InitCert the certificate step is skipped
            }

            try {
                // Layouts are tried in order; the second and third also need JLibrary, and a
                // layout that fails midway can leave its earlier classes assigned.
                listenerClass = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                supplierClass = Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
            } catch (Exception e) {
                try {
                    listenerClass = Class.forName("com.bun.supplier.IIdentifierListener");
                    supplierClass = Class.forName("com.bun.supplier.IdSupplier");
                    jLibraryClass = Class.forName("com.bun.miitmdid.core.JLibrary");
                } catch (Exception e2) {
                    try {
                        listenerClass = Class.forName("com.bun.miitmdid.core.IIdentifierListener");
                        supplierClass = Class.forName("com.bun.miitmdid.supplier.IdSupplier");
                        jLibraryClass = Class.forName("com.bun.miitmdid.core.JLibrary");
                    } catch (Exception e3) {
                        methodExists = false;
                        boolean entryFailed = false;
                        if (jLibraryClass != null) {
                            try {
                                jLibraryClass
                                        .getDeclaredMethod("InitEntry", Context.class)
                                        .invoke(null, mContext);
                            } catch (Throwable t) {
                                TapADLogger.e("ExpOAIDClientjLibrary 异常，当前版本暂时不支持获取 OAID");
                                entryFailed = true;
                            }
                        }
                        if (!entryFailed) {
                            // Partial loads can satisfy this: if the third layout loads both
                            // interfaces and then fails on JLibrary, all three class fields are
                            // set and the SDK is treated as available.
                            if (coreClass != null && listenerClass != null && supplierClass != null) {
                                methodExists = true;
                                sdkAvailable = Boolean.TRUE;
                            } else if (!loggedMissingSdk) {
                                TapADLogger.e("ExpOAIDClient The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
                                loggedMissingSdk = true;
                            }
                        }
                        if (!methodExists) {
                            // Caches the failure for every later instance.
                            sdkAvailable = Boolean.FALSE;
                        }
                    }
                }
            }

            // Reached with methodExists false only when all layouts failed and no usable class set
            // was found.
            if (!methodExists) {
                failed = true;
                TapADLogger.e("ExpOAIDClient The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
                return buildErrorResult(1001, "The MSA OAID SDK is Not imported into the project / UnSupported MSA OAID SDK version");
            }
        }

        if (initCertMethod != null) {
            try {
                // The asset is the package name plus ".cert.pem"; an empty string means it was
                // missing, unreadable or empty.
                String certPemValue = readCertFromAssets(mContext);
                if (TextUtils.isEmpty(certPemValue)) {
                    TapADLogger.e("ExpOAIDClient The certificate configuration is abnormal; Pls check certificate file name is ${packageName}.cert.pem and file is placed in the src/main/assets");
                    failed = true;
                    return buildErrorResult(1002, "The certificate configuration is abnormal; Pls check certificate file name is ${packageName}.cert.pem and file is placed in the src/main/assets");
                }
                Object returnValue = initCertMethod.invoke(null, mContext, certPemValue);
                // Only an explicit false fails; a null return from InitCert counts as success.
                if (returnValue != null && !(Boolean) returnValue) {
                    TapADLogger.e("ExpOAIDClient Failed to initialize the certificate, Pls check whether certificate information is corrected");
                    failed = true;
                    return buildErrorResult(1002, "The certificate configuration is abnormal; Pls check certificate file name is ${packageName}.cert.pem and file is placed in the src/main/assets");
                }
            } catch (Throwable t) {
                // Any exception, including one thrown inside InitCert, returns 1002.
                TapADLogger.e("ExpOAIDClient certificate configuration failed:unknown error");
                failed = true;
                return buildErrorResult(1002, "The certificate configuration is abnormal; Pls check certificate file name is ${packageName}.cert.pem and file is placed in the src/main/assets");
            }
        }
        // Reached on success whether or not InitCert exists.
        initialized = true;
        failed = false;
        return defaultResult;
    }

    /**
     * Every line, the last included, gets a trailing '\n', so a two-line PEM yields two
     * newline-terminated lines; any failure returns "", which initOaidSdk turns into 1002.
     */
    public static String readCertFromAssets(Context context) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            String assetName = context.getPackageName() + ".cert.pem";
            inputStream = context.getAssets().open(assetName);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            TapADLogger.e("loadPemFromAssetFile failed: " + e.getMessage());
            return "";
        } finally {
            try {
                if (reader != null) reader.close();
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                TapADLogger.e("Failed to close resources: " + e.getMessage());
            }
        }
    }

    private OaidResultWrapper fetchOaidSync(Context mContext, long timeoutMs) throws InterruptedException {

        // One count: released by a callback carrying a non-empty OAID, by a callback error, or by
        // the error paths below.
        CountDownLatch latch = new CountDownLatch(1);

        // The proxy callback writes the OAID here and the code into resultBuilder on whatever
        // thread the SDK calls back on; this method reads both after the wait.
        StringBuilder oaidHolder = new StringBuilder();

        OaidResponse.OaidResponseBuilder resultBuilder = new OaidResponse.OaidResponseBuilder();

        InvocationHandler handler = createCallbackHandler(latch, oaidHolder, resultBuilder);

        try {
            // Needs coreClass and listenerClass from a successful initOaidSdk; a null coreClass
            // throws inside the try and yields 2002.
            Method initSdkMethod = coreClass.getDeclaredMethod(
                    "InitSdk", Context.class, boolean.class, listenerClass);
            // The proxy uses the app's class loader and implements only the listener interface, so
            // every listener method reaches onSdkCallback.
            Object result = initSdkMethod.invoke(null, mContext, true,
                    Proxy.newProxyInstance(mContext.getClassLoader(), new Class[]{listenerClass}, handler));
            if (result == null) {
                TapADLogger.e("ExpOAIDClient 获取 OAID 接口返回值出错:无返回值");
                resultBuilder.code = 2002;
                OaidResponse response = new OaidResponse(resultBuilder);
                OaidResultWrapper oaidResultWrapper = new OaidResultWrapper(response, "");
                return oaidResultWrapper;
            }

            int errorCode = (int) result;
            // Any return code other than these two ends the fetch with 2001 without waiting.
            if (1008614 != errorCode && 1008610 != errorCode) {
                TapADLogger.e("ExpOAIDClient 获取 OAID 接口返回值出错:错误的返回值:" + errorCode);
                latch.countDown();
                resultBuilder.code = 2001;
                OaidResponse response = new OaidResponse(resultBuilder);
                OaidResultWrapper oaidResultWrapper = new OaidResultWrapper(response, "");
                return oaidResultWrapper;
            }

        } catch (Throwable t) {
            TapADLogger.e("ExpOAIDClient 获取 OAID 接口反射方法报错:"+t);
            latch.countDown();
            resultBuilder.code = 2002;
            OaidResponse response = new OaidResponse(resultBuilder);
            OaidResultWrapper oaidResultWrapper = new OaidResultWrapper(response, "");
            return oaidResultWrapper;
        }

        // A timeout sets 2003; otherwise the code left by the callback stands, e.g. a non-empty
        // invalid OAID yields 2005 with an empty OAID string.
        boolean completed = latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        if (completed) {
            if (oaidHolder.length() > 0) {
                if (resultBuilder.code == 0) {
                    resultBuilder.code = 0;
                }
            }
        } else {
            resultBuilder.code = 2003;
        }
        OaidResponse finalResult = new OaidResponse(resultBuilder);
        String finalOaid = oaidHolder.toString();
        OaidResultWrapper gotOaidResult = new OaidResultWrapper(finalResult, finalOaid);
        return gotOaidResult;
    }

    /**
     * Handles callback from the OAID SDK.
     */
    private Object onSdkCallback(StringBuilder oaidHolder,
                                 OaidResponse.OaidResponseBuilder resultBuilder,
                                 CountDownLatch latch, Object proxy, Method method, Object[] args) {
        String methodName = method.getName();
        try {
            String oaid = extractOaid(method, args);
            // Validity is judged on the trimmed value, while the sanitized untrimmed value is
            // stored.
            boolean isValid = TextSanitizer.isValidOaid(oaid != null ? oaid.trim() : "");
            if (isValid) {
                oaidHolder.append(TextSanitizer.sanitize(oaid));
                resultBuilder.code = 0;
            } else if (!TextUtils.isEmpty(oaid)) {
                resultBuilder.code = 2005;
            }
            // The latch opens only for a non-empty OAID, so a callback with an empty one leaves
            // fetchOaidSync waiting until it times out with 2003.
            if (oaid != null && oaid.length() > 0) {
                latch.countDown();
            }
        } catch (Throwable t) {
            TapADLogger.e("ExpOAIDClient Callback handler error: " + t.getMessage());
            // A callback failure reports 2003, the same code as a timeout.
            resultBuilder.code = 2003;
            latch.countDown();
        }
        return null; // callback return value
    }

    /**
     * Reads the OAID from the supplier handed to the SDK callback.
     */
    public final String extractOaid(Method method, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String oaid = "";
        String methodName = method.getName();
        // This callback passes a support flag and then the supplier, so the OAID is read from
        // args[1] only when args[0] is true.
        if ("OnSupport".equals(methodName)) {
            if (args != null && args.length > 0 && (boolean) args[0]) {
                Method getOAID = supplierClass.getDeclaredMethod("getOAID");
                oaid = (String) getOAID.invoke(args[1]);
            } else {
                oaid = "";
            }
        }
        // The lowercase callback passes the supplier first; any other method name yields "".
        if ("onSupport".equals(methodName)) {
            if (args != null && args.length > 0) {
                Method getOAID = supplierClass.getDeclaredMethod("getOAID");
                oaid = (String) getOAID.invoke(args[0]);
            } else {
                oaid = "";
            }
        }
        return oaid;
    }

    public final InvocationHandler createCallbackHandler(CountDownLatch latch, StringBuilder oaidHolder, OaidResponse.OaidResponseBuilder resultBuilder) {
        // Each handler is bound to one fetch's latch, holder and builder, so concurrent fetches do
        // not share results.
        return (proxy, method, args) -> onSdkCallback(oaidHolder,
                resultBuilder,
                latch,
                proxy,
                method,
                args
        );
    }

    public final Callable createFetchTask(Context context) {

        return (Callable<OaidResultWrapper>) () -> {
            // 9000 ms is the longest the fetch waits for the callback.
            return fetchOaidSync(context, 9000);
        };
    }

    public final Callable<OaidResponse> createInitTask(Context context) {
        return () -> {
            return initOaidSdk(context);
        };
    }

}
