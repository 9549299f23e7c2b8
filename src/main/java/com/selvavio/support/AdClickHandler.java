package com.selvavio.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.db.impl.DownModel;
import com.selvavio.core.http.impl.FileResponseHandler;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.LocalBroadcastManager;
import com.selvavio.feedback.AppInfo2;
import com.selvavio.feedback.BidItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.activity.LandingDownLoadActivity;
import com.selvavio.open.activity.LandingWebActivity;
import com.selvavio.open.logging.StarsLog;

import java.io.File;

/**
 * What a click on an ad does: open its deeplink if an app takes it, else download its app (on the
 * download page, when downModel is set) or open its landing page. Also reports deeplink outcomes.
 */
public final class AdClickHandler {
    /** The APK download the landing page has set up, null when none is pending. */
    public DownModel downModel;
    /** The client of the running APK download. */
    public IHttpClient httpClient;

    public void handleClick(Activity activity, BidResponse response, long mediaId, long slotId, String uuid, ResultCallback callback) {
        if (!AdChecks.hasItems(response)) {
            return;
        }
        BidItem item = response.adList.get(0);
        String deepLink = item.extra != null ? item.extra.deepLink : null;
        if (!TextUtils.isEmpty(deepLink)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                if (callback != null) {
                    callback.onResult(true);
                }
                return;
            } catch (Exception e) {
                StarsLog.e(e, "deeplink not handled");
                report("DEEPLINK_FAIL", response, mediaId, slotId, uuid);
            }
        }
        if (callback != null) {
            callback.onResult(false);
        }
        if (activity instanceof LandingDownLoadActivity && downModel != null) {
            download(activity, item.tracking);
        } else {
            openLandingPage(activity, response, callback);
        }
    }

    /**
     * An app download opens the download page, anything else the web landing page.
     */
    public static void openLandingPage(Activity activity, BidResponse response, ResultCallback callback) {
        if (activity == null || !AdChecks.hasItems(response)) {
            return;
        }
        AppInfo2 app = response.adList.get(0).tracking;
        Class<?> page = app != null && !TextUtils.isEmpty(app.downloadUrl) ? LandingDownLoadActivity.class : LandingWebActivity.class;
        Intent intent = new Intent(activity, page);
        intent.putExtra("adBean", response);
        activity.startActivity(intent);
    }

    public void report(String type, BidResponse response, long mediaId, long slotId, String uuid) {
        StatisticsImpl.getInstance().sendBuriedData(type.toLowerCase(), new BuriedDataBuilder(mediaId, slotId, uuid));
    }

    public static void sendDownloadBroadcast(Context context, int progress, String status, String name,
                                             long downSize, long totalSize, String url) {
        Intent intent = new Intent("com.stars.open.DOWNLOAD_ACTION");
        intent.putExtra("progress", progress);
        intent.putExtra("status", status);
        intent.putExtra("name", name);
        intent.putExtra("downSize", downSize);
        intent.putExtra("totalSize", totalSize);
        intent.putExtra("url", url);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Downloads the APK into downModel's path (on from what is there), keeping the row of the
     * download table and the page's buttons up to date.
     */
    public void download(Context context, AppInfo2 app) {
        DownModel model = downModel;
        if (model == null || TextUtils.isEmpty(model.getUrl()) || model.getState() == 1) {
            return;
        }
        String name = app != null ? app.appName : "";
        File file = new File(model.getPath());
        long start = file.exists() ? file.length() : 0;
        model.setState(1);
        DataHelperFactory.getInstance().write(model);
        httpClient = HttpClientFactory.getAsyncClient();
        httpClient.addHeader("Range", "bytes=" + start + "-");
        httpClient.get(model.getUrl(), new FileResponseHandler(file, false, start) {
            @Override
            public void onProgress(long progress, long total) {
                int percent = total > 0 ? (int) (progress * 100 / total) : 0;
                model.setDownSize(progress);
                model.setTotalSize(total);
                model.setPercent(percent);
                sendDownloadBroadcast(context, percent, "暂停", name, progress, total, model.getUrl());
            }

            @Override
            public void onSuccess(File result) {
                model.setState(2);
                model.setPercent(100);
                DataHelperFactory.getInstance().write(model);
                sendDownloadBroadcast(context, 100, "安装", name, model.getDownSize(), model.getTotalSize(), model.getUrl());
            }

            @Override
            public void onFailure(Throwable error, File result) {
                model.setState(0);
                DataHelperFactory.getInstance().write(model);
                sendDownloadBroadcast(context, model.getPercent(), "继续", name, model.getDownSize(), model.getTotalSize(), model.getUrl());
            }
        });
    }
}
