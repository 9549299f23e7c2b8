/*
 * Works out a file name for an APK download link, first from a cached value, otherwise by
 * requesting the link with OkHttp and reading its Content-Disposition header. resolveApkName looks
 * up the entry keyed by UrlKeyUtil.toKey of the URL and decodes it with CacheKeyCodec. On a miss
 * it sends an asynchronous GET and, on success, failure or a non-2xx reply, gives the callback a
 * name and stores its encoded form under the same key. parseApkName reads the header, and
 * defaultApkName is the fallback whenever the header yields nothing.
 */
package com.seldenix.ssp.ad.background;

import com.seldenix.ssp.ad.callback.ResultCallback;
import com.seldenix.ssp.ad.legacy.LegacyPrefsCleaner;
import com.seldenix.ssp.ad.url.UrlKeyUtil;
import com.seldenix.ssp.ad.utils.AdLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApkNameResolver {
    /**
     * 判断所有传入的字符是不是都非空
     */
    public static boolean allNonEmpty(String... strings) {
        // Returns false on the first null or empty element; with no arguments the loop does not
        // run and the result is true.
        for (String s : strings) {
            if (s == null || s.isEmpty()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 异步获取下载链接的 APK 名称
     */
    public static void resolveApkName(String downloadUrl, final ResultCallback<String> callback) {
        // A one-element array, so the cached value can be passed straight to the varargs
        // allNonEmpty check.
        String[] returnApkName = new String[1];
        String cacheKey = UrlKeyUtil.toKey(downloadUrl);
        returnApkName[0] = CacheKeyCodec.decode(LegacyPrefsCleaner.getInstance().delegate.get(cacheKey));

        // A cache hit answers synchronously on the calling thread; a miss answers later on an
        // OkHttp callback thread.
        if (allNonEmpty(returnApkName)) {
            callback.accept(returnApkName[0]);
            AdLog.info("", "download_apk_name from cache" + returnApkName[0]);
            return;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downloadUrl)
                .get()
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 失败时返回默认APK文件名
                String defaultApkName = defaultApkName(downloadUrl);
                callback.accept(defaultApkName);
                // The fallback name is stored under the same key as a successful result, so a
                // later lookup finds it in the cache.
                LegacyPrefsCleaner.getInstance().delegate.put(cacheKey, CacheKeyCodec.encode(defaultApkName));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String apkName;
                // Non-2xx replies skip header parsing and use the name derived from the URL.
                if (response.isSuccessful()) {
                    apkName = parseApkName(response,downloadUrl);
                    callback.accept(apkName);
                } else {
                    apkName = defaultApkName(downloadUrl);
                    callback.accept(apkName);
                }

                // 将结果放入缓存Map中
                LegacyPrefsCleaner.getInstance().delegate.put(cacheKey, CacheKeyCodec.encode(apkName));

                // 关闭响应流
                response.close();
            }
        });

    }

    /**
     * 从 Content-Disposition 头信息中解析 APK 名称
     */
    static String parseApkName(Response response, String downloadUrl) {
        String contentDisposition = response.header("Content-Disposition");
        String apkName = null;
        if (contentDisposition != null && !contentDisposition.isEmpty()) {
            // 正则表达式增强：支持单引号、双引号或无引号格式
            Pattern pattern = Pattern.compile("filename\\*?=([^;]+|'[^']*'\"[^\"]+\"|[^;\\s]+)",
                    Pattern.CASE_INSENSITIVE);
            // Group 1 ends up as the text after filename= or filename*= up to the next semicolon,
            // so quotes and an encoding prefix are still in it and are stripped below; find uses
            // the first filename occurrence in the header.
            Matcher matcher = pattern.matcher(contentDisposition);

            if (matcher.find()) {
                String match = matcher.group(1).trim();

                // 处理URL编码的文件名
                if (match.startsWith("UTF-8''") || match.startsWith("utf-8''")) {
                    try {
                        match = URLDecoder.decode(match.substring(7), "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        match = match.substring(7); // 解码失败时使用原始值
                    }
                } else if (match.startsWith("''")) {
                    match = match.substring(2);
                }
                // 移除文件名中的引号
                match = match.replaceAll("^['\"]|['\"]$", "");
                apkName = match;
            }
        }

        // 如果没有解析到文件名，使用默认文件名
        if (apkName == null || apkName.isEmpty()) {
            apkName = defaultApkName(downloadUrl);
        }

        return apkName;
    }

    /**
     * 生成默认的 APK 名称
     */
    public static String defaultApkName(String url) {
        String key;
        try {
            // Takes the text between the last slash before the first .apk and that .apk, so
            // a/dl/game.apk?v=2 gives game.apk and anything after .apk is dropped.
            if (url.contains(".apk")) {
                // 查找最后一个斜杠到.apk之间的内容
                int lastSlashIndex = url.lastIndexOf('/', url.indexOf(".apk"));
                if (lastSlashIndex != -1) {
                    int apkIndex = url.indexOf(".apk", lastSlashIndex);
                    key = url.substring(lastSlashIndex + 1, apkIndex) + ".apk";
                } else {
                    key = UrlKeyUtil.toKey(url) + ".apk";
                }
            } else {
                key = UrlKeyUtil.toKey(url) + ".apk";
            }
        } catch (Exception e) {
            // 任何异常都返回默认值
            key = UrlKeyUtil.toKey(url) + ".apk";
        }

        return key;
    }
}
