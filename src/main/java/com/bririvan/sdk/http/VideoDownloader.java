/*
 * Downloads a video by URL through HttpClient.get into the file ConfigCache provides, then tells a
 * listener the result. The static downloadingUrls list acts as an in-flight set. A URL is added
 * before the request and removed on each completion path, so a repeat request for a URL already
 * downloading is dropped with a warning. isNetworkAvailable doubles as the connectivity check that
 * each HttpClient request method runs first.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import com.bririvan.sdk.deeplink.VideoDownloadListener;
import com.bririvan.sdk.device.ConfigCache;
import com.bririvan.sdk.device.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoDownloader {
    public static final List<String> downloadingUrls = new CopyOnWriteArrayList<>();

    /**
     * True only when the active network reports both the internet and validated capabilities. A
     * connected network that has not passed validation gives false, as does a null context or any
     * exception.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                Network nw = cm.getActiveNetwork();
                if (nw != null) {
                    NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                    if (actNw != null) {
                        if (actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable tr) {
            Logger.warn("检查网络状态异常 :" + tr);
        }
        return false;
    }

    public static void download(final Context context, final String url, final HttpMarker listener) {
        try {
            if (downloadingUrls.contains(url)) {
                Logger.warn("即将下载的视频已在下载中: " + url);
                return;
            }

            downloadingUrls.add(url);
            Logger.log("正在下载中的视频:" + downloadingUrls);
            HttpClient.getInstance().get(url, new HttpCallback() {
                @Override
                public void onSuccess(byte[] bytes) {
                    File file = null;
                    try {
                        // The whole response is already in memory here and is written in one call
                        // to the cache file, whose name still carries the temporary suffix
                        // stripped below.
                        file = ConfigCache.getVideoFile(context, url);
                        FileOutputStream out = new FileOutputStream(file);
                        out.write(bytes);
                        out.close();

                        //去掉文件名末尾的9位临时后缀
                        String fileName = file.getName();
                        if (!TextUtils.isEmpty(fileName)) {
                            // Example: a name made of "clip.mp4" plus a nine-character suffix
                            // becomes "clip.mp4". A name shorter than nine characters throws here
                            // and goes to the catch as a failure. If renameTo returns false, the
                            // listener gets the file under its original name.
                            String mp4Name = fileName.substring(0, fileName.length() - 9);
                            File fmp4 = new File(file.getParentFile(), mp4Name);
                            if (file.renameTo(fmp4)) {
                                file = fmp4;
                            }
                        }

                        // The URL is cleared before notifying, so the listener can start the same
                        // download again from inside its callback.
                        getDownloadingUrls().remove(url);
                        // listener must be a VideoDownloadListener, because it is cast on each
                        // notification.
                        if (listener == null) {
                            return;
                        }
                        ((VideoDownloadListener) listener).onSuccess(file);
                    } catch (Throwable tr) {
                        getDownloadingUrls().remove(url);
                        if (listener != null) {
                            ((VideoDownloadListener) listener).onFailure("下载视频失败,数据解析异常 : " + tr);
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    getDownloadingUrls().remove(url);
                    if (listener != null) {
                        // A null message becomes an empty string so the text never reads "null".
                        msg = TextUtils.isEmpty(msg) ? "" : msg;
                        ((VideoDownloadListener) listener).onFailure("下载视频失败: " + msg);
                    }
                }
            });
        } catch (Throwable tr) {
            // Clears the in-flight entry if anything before or during the request setup throws.
            Logger.warn("视频下载出现异常: " + tr);
            getDownloadingUrls().remove(url);
        }
    }

    /**
     * Returns the live shared list itself, untyped, not a copy.
     */
    public static List getDownloadingUrls() {
        return downloadingUrls;
    }
}
