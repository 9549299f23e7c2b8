package com.bririvan.sdk.device;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.cache.ConfigManager;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.bririvan.sdk.config2.UnionConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地缓存：下发配置、已安装应用列表、视频文件
 */
public class ConfigCache {

    public static final String DM_CONFIG = "云帆SDK";
    public static final String UNION_CONFIG = "聚合SDK";
    public static final String INSTALLED_APPS = "installed_apps";
    /** 下载中的视频文件的临时后缀，9个字符 */
    public static final String TEMP_SUFFIX = ".download";

    public static File getCachePath(Context context) {
        File dir = new File(context.getFilesDir(), "dm_sdk");
        dir.mkdirs();
        return dir;
    }

    /** 写入 dir 下以 name 命名的缓存文件 */
    public static void save(File dir, byte[] data, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
        } catch (Throwable e) {
            Logger.error(name + "配置缓存写入失败: " + e);
        }
    }

    public static void saveCache(File dir, byte[] data, String name) {
        save(dir, data, name);
    }

    public static byte[] read(Context context, String name) {
        try {
            File file = new File(getCachePath(context), name);
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (Throwable e) {
            Logger.error(name + "配置缓存读取失败: " + e);
            return null;
        }
    }

    /** 读取并应用云帆SDK配置缓存 */
    public static void load(Context context) throws Exception {
        byte[] data = read(context, DM_CONFIG);
        if (data != null) {
            ConfigManager.applyConfig(Configuration.ConfigurationResponse.parseFrom(data).getConfiguration());
        }
    }

    /** 读取并应用聚合SDK配置缓存 */
    public static void loadCachedConfig(Context context) throws Exception {
        byte[] data = read(context, UNION_CONFIG);
        if (data != null) {
            UnionConfig.UnionConfiguration config =
                    UnionConfiguration.UnionConfigurationResponse.parseFrom(data).getUnionConfiguration();
            UnionConfigManager.getInstance().applyConfiguration(config);
            UnionConfigManager.saveDspOptions(config.getUnionDspOptionList());
        }
    }

    public static void saveInstalledApps(Context context, List<String> packages) {
        save(getCachePath(context), TextUtils.join("\n", packages).getBytes(), INSTALLED_APPS);
    }

    public static List<String> getInstalledApps(Context context) {
        byte[] data = read(context, INSTALLED_APPS);
        if (data == null || data.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(new String(data).split("\n")));
    }

    /** 视频下载的临时文件，下载完成后去掉 TEMP_SUFFIX */
    public static File getVideoFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "dm_video");
        dir.mkdirs();
        return new File(dir, Encoder2.md5(url) + ".mp4" + TEMP_SUFFIX);
    }

    /** 应用安装包的下载目录 */
    public static String getDownloadDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "dm_download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
