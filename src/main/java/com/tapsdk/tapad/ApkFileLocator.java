package com.tapsdk.tapad;

import android.content.Context;
import android.text.TextUtils;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Where an ad's APK is downloaded (the app's files folder "tapad_apk", named by the ad key), and its download start. */
public final class ApkFileLocator {
    public static volatile String downloadDir;

    public final Context context;
    public final AdInfo adInfo;
    public volatile String downloadId;
    public volatile boolean paused = false;
    /** The id of this download's notification, once posted. */
    public Integer notification;

    public ApkFileLocator(Context context, AdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
        dir(context);
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "tapad_apk");
        downloadDir = dir.getPath();
        return dir;
    }

    public static File locate(Context context, AdInfo adInfo) {
        return new File(dir(context), AdKeys.keyOf(adInfo));
    }

    /** The first of the ad's APK addresses that is not empty, or null. */
    public ApkUrlInfo getApkUrlInfo() {
        if (adInfo.appInfo == null || adInfo.appInfo.apkUrls == null) {
            return null;
        }
        for (Object item : adInfo.appInfo.apkUrls) {
            ApkUrlInfo urlInfo = (ApkUrlInfo) item;
            if (urlInfo != null && !TextUtils.isEmpty(urlInfo.url)) {
                return urlInfo;
            }
        }
        return null;
    }

    public void startDownload() {
        ApkUrlInfo urlInfo = getApkUrlInfo();
        if (urlInfo == null) {
            throw new IllegalStateException("no APK address");
        }
        String key = AdKeys.keyOf(adInfo);
        DownloadRequest.Builder builder = new DownloadRequest.Builder().addUrl(urlInfo.url);
        builder.fileName = key;
        builder.directory = downloadDir;
        builder.supportResume = true;
        builder.allowRetry = true;
        List<String> userAgent = new ArrayList<>();
        userAgent.add(UserAgentProvider.Holder.INSTANCE.getUserAgent(urlInfo.url));
        builder.headers = new HashMap<>();
        builder.headers.put("User-Agent", userAgent);
        File dir = new File(downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        downloadId = key;
        paused = false;
        String urlHash = String.valueOf(urlInfo.url.hashCode());
        NotificationDownloadListener notificationListener = new NotificationDownloadListener(context, adInfo, key);
        notificationListener.notifier.urlHash = urlHash;
        DownloadRegistry.getInstance().notificationListeners.put(key, notificationListener);
        notification = key.hashCode();
        ApkDownloadReceiverManager.Holder.INSTANCE.downloadTasks.put(urlHash, this);
        ApkDownloadReceiverManager.Holder.INSTANCE.registerReceiver(context);
        DownloadService.getInstance(context).start(key, new DownloadRequest(builder), dir);
    }

    public void onPaused() {
        DownloadRegistry.getInstance().post(new DownloadEvent(new DownloadEvent.Builder(2, downloadId)));
    }
}
