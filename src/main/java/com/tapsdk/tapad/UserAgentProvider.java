/*
 * Supplies the User-Agent for ad HTTP requests and keeps a host whitelist. resolveUserAgent must
 * run first to cache the WebView or system agent, trimmed to its browser-style part. getUserAgent
 * then returns that agent, appending an SDK marker according to the remote browser_ua_enable flag
 * and the whitelist. initWhiteListAsync fills the shared whitelist from the default hosts on the
 * IO executor.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.tapsdk.tapad.log.TapADLogger;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务广告需求 Http/Https 请求的 userAgent 字段提供者。
 */
public final class UserAgentProvider {

    /**
     * Shared by all instances, and a synchronized list because loadWhiteList fills it on the IO
     * executor.
     */
    public static final List<String> whiteList = Collections.synchronizedList(new ArrayList<String>());
    public static final String[] defaultWhiteList = ApiConfig.whiteListHosts.clone();

    /**
     * Volatile, so a value cached by resolveUserAgent is visible to getUserAgent on any thread.
     */
    public volatile String userAgent = "";

    public WeakReference<Context> contextRef = null;

    /**
     * 为给定的 URL 构建完整的 User-Agent 字符串，可能追加 SDK 版本标记。
     *
     * @param url 请求 URL
     * @return 完整 User-Agent 字符串或空字符串
     */
    public final String getUserAgent(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Here the flag defaults to -1. A value of 1 appends the marker only for whitelisted URLs
        // and returns the bare agent elsewhere; any other value appends it whatever the URL.
        if (((Integer) ConfigManager.getValue("browser_ua_enable", Integer.class, -1)) == 1) {
            if (isWhiteListed(url) && !TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent + " TapADNSdk/4.2.4.8";
            }
            if (!TextUtils.isEmpty(this.userAgent)) {
                return this.userAgent;
            }
            return "";
        } else {
            return this.userAgent + " TapADNSdk/4.2.4.8";
        }
    }

    /**
     * 解析和缓存 User-Agent 字符串。
     */
    public final void resolveUserAgent() {
        if (this.userAgent != null && this.userAgent.length() > 0) {
            return;
        }
        try {
            // Here the flag defaults to 1, so with no config value the WebView agent is used; that
            // needs a context in contextRef, or the agent stays empty.
            if (((Integer) ConfigManager.getValue("browser_ua_enable", Integer.class, 1)) == 1) {
                if (this.contextRef != null && this.contextRef.get() != null) {
                    this.userAgent = WebSettings.getDefaultUserAgent(this.contextRef.get());
                }
            } else {
                this.userAgent = System.getProperty("http.agent");
            }
        } catch (Throwable e) {
            // 如果上述 UA 获取失败，则使用默认系统 UA
            // 注意：System.getProperty("http.agent") 可能返回 null
            this.userAgent = System.getProperty("http.agent");
        }
        // 用正则截取符合浏览器格式的部分；不匹配时保持原值
        Pattern pattern = Pattern.compile("^Mozilla/([0-9.]+) \\(([^;]+; )+[^)]+\\) AppleWebKit/([0-9.]+) \\(KHTML, like Gecko\\) (Version/([0-9.]+) )?(Chrome|Safari|Firefox|Edge)/([0-9.]+)( Mobile Safari/([0-9.]+))?");
        // The pattern is anchored at the start, so at most one match is found; text after the
        // browser portion is cut off, and a non-matching agent is kept as is.
        Matcher matcher = pattern.matcher(this.userAgent);
        while (matcher.find()) this.userAgent = matcher.group();

    }

    /**
     * Runs loadWhiteList on TapAdExecutors.ioExecutor and hands the result to a WhiteListCallback.
     */
    public final void initWhiteListAsync(final Context context) {
        TapAdExecutors.CancellableTask<Boolean> task = new TapAdExecutors.CancellableTask<>(
                () -> loadWhiteList(context));

        TapAdExecutors.ResultCallback<Boolean> callback = new WhiteListCallback();
        task.submit(TapAdExecutors.ioExecutor, callback);
    }

    /**
     * Rebuilds the list from the default hosts, skipping empty entries. If that throws, only the
     * main API host is added and false is returned.
     */
    private Boolean loadWhiteList(Context context) {
        try {
            whiteList.clear();
            for (String s : defaultWhiteList) {
                if (!TextUtils.isEmpty(s)) {
                    whiteList.add(s);
                }
            }
        } catch (Exception e) {
            try {
                URI uri = new URI(ApiConfig.mainApiUrl);
                whiteList.add(uri.getHost());

                TapADLogger.e("load localWhiteList err, wl add main api only");
            } catch (Exception exception) {
                // ignore
            }
            return false;
        }
        return true;
    }

    /**
     * Plain substring test: a URL matches when any listed host appears anywhere in its text.
     */
    public static boolean isWhiteListed(String targetDomain) {
        if (TextUtils.isEmpty(targetDomain)) {
            return false;
        }

        for (int i = 0; i < whiteList.size(); ++i) {
            String domain = whiteList.get(i);
            if (targetDomain.contains(domain)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first accessed.
     */
    public static final class Holder {
        public static final UserAgentProvider INSTANCE = new UserAgentProvider();
    }
}
