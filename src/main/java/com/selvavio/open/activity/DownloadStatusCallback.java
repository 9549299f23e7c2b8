/*
 * Mirrors download progress and status text onto the page's three download buttons: the scrolling
 * one, the floating bar and the landscape action button. The delete icons are shown only for the
 * "继续" and "安装" statuses.
 */
package com.selvavio.open.activity;

import android.view.View;

import com.selvavio.download.DownloadStateListener;

/**
 * handle download status change
 */
public class DownloadStatusCallback implements DownloadStateListener {

    public final LandingDownLoadActivity activity;

    public DownloadStatusCallback(LandingDownLoadActivity landingDownLoadActivity) {
        activity = landingDownLoadActivity;
    }

    // 下载进度变化
    @Override
    public void onProgress(int progress) {
        activity.scrollDownButton.setProgress(progress);
        activity.floatDownButton.setProgress(progress);
        activity.landActionButton.setProgress(progress);
    }

    // 下载状态变化
    @Override
    public void onStatusChanged(String status) {
        // This text is what DownloadButtonClickListener reads to choose between starting an
        // install and a plain ad click.
        activity.scrollDownButton.setText(status);
        activity.floatDownButton.setText(status);
        activity.landActionButton.setText(status);

        // 继续 / 安装 状态下显示删除图标
        if ("继续".equals(status) || "安装".equals(status)) {
            activity.scrollDeleteIcon.setVisibility(View.VISIBLE);
            activity.floatDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            activity.scrollDeleteIcon.setVisibility(View.GONE);
            activity.floatDeleteIcon.setVisibility(View.GONE);
        }
    }

}
