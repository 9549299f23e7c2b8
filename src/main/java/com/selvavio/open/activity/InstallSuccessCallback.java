/*
 * Reacts to a completed install by marking the landing page's install as done, sending a
 * download_install_success event with the download URL, and firing the first ad's installed
 * trackers when there are any. DownloadButtonClickListener creates it and hands it to the
 * package-added receiver.
 */
package com.selvavio.open.activity;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.download.InstallCallback;
import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;

/**
 * 处理 安装 完成
 */
public class InstallSuccessCallback implements InstallCallback {

    public final LandingDownLoadActivity activity;

    public InstallSuccessCallback(LandingDownLoadActivity landingDownLoadActivity) {
        activity = landingDownLoadActivity;
    }

    @Override
    public void onSuccess() {
        // DownloadButtonClickListener clears this flag when it replaces an earlier receiver.
        activity.installDoneFlag = true;
        // An empty download URL is sent when the activity has no download model.
        StatisticsImpl.getInstance().sendBuriedData("download_install_success", new BuriedDataBuilder(activity.mediaId, activity.slotId, activity.uuid).setDownloadUrl(activity.downModel != null ? activity.downModel.getUrl() : ""));

        // Short-circuit order means items.get(0) is read only after hasMaterial passes.
        if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.installedTrackers)) {
            BiddingReporter.report(activity.dspType, "INSTALLED", activity.adBean.adList.get(0).material.installedTrackers);
        }
    }

}
