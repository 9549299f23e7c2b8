package com.bririvan.sdk.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.ConfigCache;
import com.bririvan.sdk.device.FileProviderHelper;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用安装包下载：下载到 SDK 的下载目录，完成后拉起安装
 */
public class DownloadManager {
    /** 正在下载中的安装包地址，同一地址不重复下载 */
    public static final List<String> downloadingUrls = new CopyOnWriteArrayList<>();

    /** 广告的应用下载，阶段经 listener 回报 */
    public void startDownload(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DownloadListener listener) {
        download(context, ad.getAppName(), ad.getDownloadUrl(), listener);
    }

    /** 落地页中触发的下载 */
    public void startDownload(Context context, String appName, String downloadUrl) {
        download(context, appName, downloadUrl, null);
    }

    /** appName 为空时以当前时间命名安装包 */
    private void download(Context context, String appName, String url, DownloadListener listener) {
        if (TextUtils.isEmpty(url) || downloadingUrls.contains(url)) {
            return;
        }
        String fileName = (TextUtils.isEmpty(appName) ? String.valueOf(System.currentTimeMillis()) : appName.replaceAll("[/\\\\]", "_")) + ".apk";
        downloadingUrls.add(url);
        if (listener != null) {
            listener.onDownloadStart();
        }
        HttpClient.getInstance().get(url, new HttpCallback() {
            @Override
            public void onSuccess(byte[] data) {
                try {
                    File file = new File(ConfigCache.getDownloadDir(context), fileName);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                    downloadingUrls.remove(url);
                    if (listener != null) {
                        listener.onDownloadComplete();
                        listener.onInstallStart();
                    }
                    Uri uri = FileProviderHelper.getUri(context, file);
                    context.startActivity(ViewUtils.getInstallIntent(uri));
                } catch (Throwable e) {
                    onFailure(String.valueOf(e));
                }
            }

            @Override
            public void onFailure(String msg) {
                downloadingUrls.remove(url);
                Logger.error("应用下载失败: " + msg);
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
