package com.jalnotra.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.OuterValueTable;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Singleton that copies ad_adview.jar out of the app's assets into a private directory. It then
 * adds the jar's dex elements to the host class loader, so com.jalnotra.utils classes resolve
 * through the app's own loader.
 */
public class InitSDKManager {
    private static InitSDKManager instance;
    private Context appContext;

    public interface InitCallback {
        void success();
        void fail();
    }

    /**
     * Any Throwable, linkage errors included, counts as not loaded.
     */
    private boolean isSdkClassLoaded() {
        try {
            Class.forName("com.jalnotra.utils.OuterValueTable");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * init synchronizes on this instance, so getInstance must be called before init. destroy()
     * clears it, and the next call makes a new one.
     */
    public static InitSDKManager getInstance() {
        if (instance == null)
            instance = new InitSDKManager();
        return instance;
    }

    /**
     * Context and privacy config are stored before any loading, so they are set even when the
     * classes are already present. A null config falls back to the Builder defaults. If the
     * classes are already loaded, success is reported without copying anything.
     */
    public void init(Context context, AdViewPrivacyConfig config, InitCallback callback) {
        synchronized (instance) {
            AdUtils.setContext(context);
            OuterValueTable.config = config == null ? new AdViewPrivacyConfig.Builder().build() : config;
            appContext = context.getApplicationContext();
            // The jar copy and the optimized dex output live in separate app-private directories.
            File adFile = new File(context.getDir("dex_load", Context.MODE_PRIVATE), "ad_adview.jar");
            File optimizedDex = context.getDir("dex", Context.MODE_PRIVATE);
            if (isSdkClassLoaded()) {
                if (callback != null) callback.success();
                return;
            }
            if (!isSdkClassLoaded()) {
                try {
                    // The old copy is removed only when the stored version is below 427; otherwise
                    // copyStream writes over the existing file.
                    deleteOldDex(adFile);
                    InputStream addis = context.getAssets().open("ad_adview.jar");
                    if (addis != null) {
                        copyStream(addis, adFile.getAbsolutePath());
                    } else {
                        Log.i("InitSDkManager", "SDK file damaged");
                        if (callback != null) callback.fail();
                    }

                    loadDexJar(context, adFile, optimizedDex);
                    if (callback != null) callback.success();
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.i("InitSDkManager", "SDK load failed");
                    if (callback != null) callback.fail();
                }
            }
            // A final check runs after loading, since copy and inject can return without the class
            // becoming visible.
            if (!isSdkClassLoaded()) {
                Log.i("InitSDkManager", "SDK load error");
                if (callback != null) callback.fail();
            }
        }
    }

    /**
     * 427 must equal newVerion in deleteOldDex, or the stored and current versions never agree.
     */
    private void saveVersion() {
        try {
            SharedPreferences preference = appContext.getSharedPreferences("sp_dex_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor putor = preference.edit();
            putor.putInt("lastVersion", 427);
            putor.apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private int getLastVersion() {
        try {
            SharedPreferences preference = appContext.getSharedPreferences("sp_dex_info", Context.MODE_PRIVATE);
            return preference.getInt("lastVersion", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes the given files only when the stored version is lower (0 on first run), then records
     * 427. Errors are printed and ignored.
     */
    private void deleteOldDex(File... files) {
        try {
            int last_version = getLastVersion();
            int newVerion = 427;
            Log.i("InitSDkManager", "当前版本为:" + last_version + ";最新版为：" + newVerion);
            if (last_version < newVerion) {
                Log.i("InitSDkManager", "本地loadversion版本=" + last_version + "与库版本=" + newVerion + "不符,删除旧版");
                for (File file : files) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
                saveVersion();
            } else {
                Log.i("InitSDkManager", "与本地LoaderVersion一致：" + last_version);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes straight to OuterValueTable. If that class cannot be loaded, the error is printed and
     * the setting is dropped.
     */
    public static void setDownloadControlEnable(boolean enable) {
        try {
            OuterValueTable.downloadControl = enable;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void needConfirmClicked(int type) {
        try {
            OuterValueTable.clickConfirmStatus = type;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void spreadCacheEnable(boolean isEnable) {
        try {
            OuterValueTable.cacheEnable = isEnable;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void setAdxId(String adxId) {
        try {
            OuterValueTable.adxId = adxId;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * DexClassLoader first prepares the jar into optimizedDex. Its dexElements are then merged
     * into the host loader.
     */
    private void loadDexJar(final Context context, final File adDex, File optimizedDex) {
        ArrayList<File> sdkDexList = new ArrayList<>();
        sdkDexList.add(adDex);
        DexClassLoader sdkLoader = new DexClassLoader(adDex.getAbsolutePath(), optimizedDex.getAbsolutePath(), null, context.getClassLoader());
        createResources(context, adDex.getAbsolutePath());
        injectDexElements(sdkLoader, context.getApplicationContext(), sdkDexList);
    }

    /**
     * Builds an AssetManager through reflection on addAssetPath. Failures are rethrown unchecked
     * through sneakyThrow.
     */
    private Resources createResources(Context context, String path) {
        try {
            AssetManager am = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, path);
            Resources appRes = context.getResources();
            return new Resources(am, appRes.getDisplayMetrics(), appRes.getConfiguration());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies in 1 KB chunks and returns false on any Throwable instead of throwing.
     */
    private boolean copyStream(InputStream inputStream, String filePath) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(filePath));
            int len = 0;
            byte[] buffer = new byte[1024];
            while (-1 != (len = inputStream.read(buffer))) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            inputStream.close();
            fos.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the host loader's dexElements field with the merged array.
     */
    private void injectDexElements(final ClassLoader loader, final Context context, final ArrayList<File> dexJars) {
        ClassLoader hostClassLd = context.getClassLoader();
        Object hostPathList = getDexElements(getPathList(hostClassLd));
        Object thisPathList = getDexElements(getPathList(loader));
        Object result = mergeArrays(hostPathList, thisPathList);
        Object pathList = getPathList(hostClassLd);
        setFieldValue(pathList, pathList.getClass(), "dexElements", result);
    }

    /**
     * pathList is a private field of BaseDexClassLoader, so it is read through reflection.
     */
    private Object getPathList(final Object obj) {
        try {
            return getFieldValue(obj, Class.forName("dalvik.system.BaseDexClassLoader"), "pathList");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Looks in clazz, then only its direct superclass. Any failure is rethrown unchecked.
     */
    private Object getFieldValue(final Object obj, Class<?> clazz, final String field) {
        try {
            Field localField;
            try {
                localField = clazz.getDeclaredField(field);
            } catch (Throwable a) {
                localField = clazz.getSuperclass().getDeclaredField(field);
            }
            localField.setAccessible(true);
            return localField.get(obj);
        } catch (Throwable b) {
            throw sneakyThrow(b);
        }
    }

    private Object getDexElements(Object paramObject) {
        return getFieldValue(paramObject, paramObject.getClass(), "dexElements");
    }

    /**
     * Only clazz itself is searched here, unlike getFieldValue.
     */
    private static void setFieldValue(final Object obj, Class<?> clazz, final String field, final Object value) {
        try {
            Field localField = clazz.getDeclaredField(field);
            localField.setAccessible(true);
            localField.set(obj, value);
        } catch (Throwable b) {
            throw sneakyThrow(b);
        }
    }

    /**
     * The result length is the sum of both arrays, e.g. 3 host elements plus 1 jar element gives
     * 4. The component type comes from the left array.
     */
    private static Object mergeArrays(Object arrayLhs, Object arrayRhs) {
        Class<?> localClass = arrayLhs.getClass().getComponentType();
        int i = Array.getLength(arrayLhs);
        int j = i + Array.getLength(arrayRhs);
        Object result = Array.newInstance(localClass, j);
        for (int k = 0; k < j; ++k) {
            if (k < i) {
                Array.set(result, k + 1, Array.get(arrayLhs, k));
            } else {
                Array.set(result, 0, Array.get(arrayRhs, k - i));
            }
        }
        return result;
    }


    /**
     * The version is turned into a string by concatenation.
     */
    public String getSdkVersion() {
        return AdUtils.VERSION + "";
    }

    public void destroy(){
        instance = null;
    }


    /**
     * Lets checked exceptions escape without declaring them. It never returns; the return type
     * only allows the throw sneakyThrow(e) form at call sites.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
