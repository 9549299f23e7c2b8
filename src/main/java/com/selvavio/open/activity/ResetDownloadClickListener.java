/*
 * Resets the landing page's download when a delete icon is tapped. It removes the APK file and its
 * stored record, then puts every action button back to "下载应用" (download app) with progress 100 and
 * hides both delete icons. It also installs a fresh blank DownModel in both the activity and
 * ActionHolder.handler.
 */
package com.selvavio.open.activity;

import android.text.TextUtils;
import android.view.View;

import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.db.impl.DownModel;
import com.selvavio.download.NotificationHelper;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdClickHandler;

import java.io.File;

/**
 * {@link LandingDownLoadActivity#bindAdData} 删除已下载的安装包并重置下载状态
 */
public final class ResetDownloadClickListener implements View.OnClickListener {
    public final LandingDownLoadActivity activity;
    public final String url;

    public ResetDownloadClickListener(LandingDownLoadActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // With an empty apkPath nothing is deleted, but the views and the model are still reset
        // below.
        if (!TextUtils.isEmpty(activity.apkPath)) {
            AdClickHandler h = ActionHolder.handler;
            String path = activity.apkPath;
            h.downModel = null;
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            DataHelperFactory.getInstance().delete(path);
        }
        activity.scrollDeleteIcon.setVisibility(View.GONE);
        activity.floatDeleteIcon.setVisibility(View.GONE);
        activity.scrollDownButton.setText("下载应用");
        activity.floatDownButton.setText("下载应用");
        activity.landActionButton.setText("下载应用");
        activity.scrollDownButton.setProgress(100);
        activity.floatDownButton.setProgress(100);
        activity.landActionButton.setProgress(100);
        // The new record matches the blank one bindAdData builds: the same path, the URL given at
        // construction, zero sizes and state -1.
        activity.downModel = new DownModel();
        activity.downModel.setPath(activity.apkPath);
        activity.downModel.setUrl(url);
        activity.downModel.setDownSize(0);
        activity.downModel.setTotalSize(0);
        activity.downModel.setPercent(0);
        activity.downModel.setState(-1);
        ActionHolder.handler.downModel = activity.downModel;
        // Cancels notification 10001, the same id onDestroy cancels.
        NotificationHelper notificationHelper = activity.downloadReceiver.notificationHelper;
        if (notificationHelper != null) {
            notificationHelper.manager.cancel(10001);
        }
    }
}
