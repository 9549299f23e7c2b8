/*
 * Handles taps on the scroll-area download button by branching on the button's current label. When
 * the label reads "安装", it drops any earlier package-install receiver and registers a fresh one
 * whose callback is InstallSuccessCallback. It then launches the installer for the downloaded file
 * with request code 10001 and reports a go-to-install event plus the first ad's install trackers.
 * Any other label passes the tap to the shared ad click handler with the activity's ids.
 */
package com.selvavio.open.activity;

import android.content.IntentFilter;
import android.view.View;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.download.DownloadRegistration;
import com.selvavio.download.ProgressReceiver;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.ApkInstallHelper;
import com.selvavio.support.BiddingReporter;

import java.io.File;

/**
 * 立刻下载 / 安装 按钮点击
 */
public class DownloadButtonClickListener implements View.OnClickListener {

    public final LandingDownLoadActivity activity;

    public DownloadButtonClickListener(LandingDownLoadActivity landingDownLoadActivity) {
        activity = landingDownLoadActivity;
    }

    @Override
    public void onClick(View v) {
        // check button status
        String status = activity.scrollDownButton.getText().toString();
        // The button label doubles as the download state. DownloadStatusCallback writes the same
        // status strings, so a label change there changes which branch runs here.
        if ("安装".equals(status)) {
            // unregister current receiver
            DownloadRegistration registration = activity.downloadRegistration;
            // An earlier receiver is unregistered through its own context and its field is nulled,
            // so it does not stay registered once the registration is replaced below.
            if (registration != null) {
                ProgressReceiver receiver = registration.receiver;
                if (receiver != null) {
                    registration.context.unregisterReceiver(receiver);
                    registration.receiver = null;
                }
                // The flag is reset only when a previous registration existed.
                // InstallSuccessCallback sets it back to true on success.
                activity.installDoneFlag = false;
            }

            // re-register new receiver
            DownloadRegistration newRegistration = new DownloadRegistration(activity);
            activity.downloadRegistration = newRegistration;
            InstallSuccessCallback callback = new InstallSuccessCallback(activity);
            // A receiver is registered only if the new registration does not already hold one.
            if (newRegistration.receiver == null) {
                IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                // PACKAGE_ADDED broadcasts carry a package: data URI, so without this scheme the
                // filter would match none of them.
                filter.addDataScheme("package");
                activity.registerReceiver(newRegistration.receiver = new ProgressReceiver(callback), filter);
            }

            File file = new File(activity.downModel.getPath());
            activity.startActivityForResult(ApkInstallHelper.getInstallIntent(file, activity), 10001);
            // An empty URL is sent when there is no download model.
            StatisticsImpl.getInstance().sendBuriedData("download_go_to_install", new BuriedDataBuilder(activity.mediaId, activity.slotId, activity.uuid).setDownloadUrl(activity.downModel != null ? activity.downModel.getUrl() : ""));

            // Short-circuit evaluation means the first ad's install trackers are read only after
            // hasMaterial passes.
            if (AdChecks.hasMaterial(activity.adBean) && AdChecks.isNonEmpty(activity.adBean.adList.get(0).material.installTrackers)) {
                BiddingReporter.report(activity.dspType, "INSTALL", activity.adBean.adList.get(0).material.installTrackers);
            }

            // Returning here keeps the install tap from also being handled as an ad click.
            return;
        }

        // 点击广告位
        ActionHolder.handler.handleClick(activity, activity.adBean, activity.mediaId, activity.slotId, activity.uuid, null);
    }

}
