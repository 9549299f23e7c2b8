/*
 * Shows an app-download dialog for one ad whose data arrives through static fields that
 * setDownloadData fills before the page starts. onCreate copies the current ad into shownAd, then
 * builds the views, fills them from the ad and binds clicks, closing the page if any step throws
 * or the ad is missing. The privacy, permission and introduction entries open the ad's URLs, and
 * the start button hands the ad and listener to DownloadManager. Entry and exit slide animations
 * run on the dialog layout, and onDestroy drops the static ad and listener once the page that
 * showed that ad closes.
 */
package com.bririvan.sdk.ads.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.download.DownloadListener;
import com.bririvan.sdk.download.DownloadManager;
import com.bririvan.sdk.http.VideoDownloader;

/**
 * 应用下载弹框
 */
public class DownloadActivity extends BaseActivity {
    /**
     * Set by setDownloadData before the activity starts, read by fillAdInfo and onClick, and
     * cleared in onDestroy.
     */
    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    /**
     * Passed to DownloadManager when the start button is pressed, and cleared together with ad in
     * onDestroy.
     */
    public static DownloadListener downloadListener;
    /**
     * Passed to each openWebViewUrl call for the privacy, permission and introduction links.
     */
    public static boolean useInnerBrowser;
    /**
     * The ad this page was opened with: only its own data is dropped when it closes.
     */
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad shownAd;
    /**
     * 下载弹窗内容，整体布局
     */
    public LinearLayout dialogLayout;
    /**
     * 下载应用弹窗的logo
     */
    public ImageView logoView;

    /**
     * 下载弹窗的应用名称
     */
    public TextView appNameView;

    /**
     * 下载弹窗的应用版本信息
     */
    public TextView appVersionView;

    /**
     * 下载弹窗的应用开发者信息
     */
    public TextView developerView;

    /**
     * 下载应用弹窗的隐私政策
     */
    public TextView privacyView;

    /**
     * 下载应用弹窗的权限管理
     */
    public TextView permissionsView;

    /**
     * 下载应用弹窗的应用介绍
     */
    public TextView introduceView;

    /**
     * 获取logo控件
     */
    public static ImageView getLogoView(DownloadActivity downloadActivity) {
        // Lets the image-load callback inside fillAdInfo reach this page's logo view.
        return downloadActivity.logoView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before anything else so onDestroy can tell whether the static ad still belongs
        // to this page.
        shownAd = ad;
        // Order matters: fillAdInfo and bindClickListeners use the view fields that initViews
        // looks up, so they must run after it.
        try {
            // 加载布局
            initViews();
            // 填充广告数据
            fillAdInfo();
            // 绑定交互
            bindClickListeners();
            // 添加进入动画
            if (dialogLayout != null) {
                // The slide-in plays only when the layout was found.
                Animation animation = AnimationUtils.loadAnimation(DownloadActivity.this, R.anim.dm_ads_anim_translate_in);
                dialogLayout.startAnimation(animation);
            }
        } catch (Throwable throwable) {
            // Any failure here closes the page rather than leaving a half-built dialog on screen.
            Logger.error(
                    "DownloadActivity 页面打开异常,直接关闭: " + throwable);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; each of the three link entries opens its own URL, read from the
        // static ad.
        if (view.getId() == R.id.dm_ads_download_dialog_privacy) {
            DeeplinkClickHandler.openWebViewUrl(DownloadActivity.this, ad.getAppPrivacy(), useInnerBrowser);
        } else if (view.getId() == R.id.dm_ads_download_dialog_permissions) {
            DeeplinkClickHandler.openWebViewUrl(DownloadActivity.this, ad.getAppPermission(), useInnerBrowser);
        } else if (view.getId() == R.id.dm_ads_download_dialog_introduce) {
            DeeplinkClickHandler.openWebViewUrl(DownloadActivity.this, ad.getIntroduction(), useInnerBrowser);
        } else if (view.getId() == R.id.dm_ads_download_dialog_start) {
            // 判断是否是网络异常
            if (!VideoDownloader.isNetworkAvailable(this)) {
                // Without a network the page stays open and only a toast is shown, so the user can
                // press start again.
                ViewUtils.showToast(DownloadActivity.this, "网络异常，请稍后重试");
                return;
            }
            // The application context is passed because this page finishes on the next line.
            new DownloadManager().startDownload(getApplicationContext(), ad, downloadListener);
            finish();
        } else if (view.getId() == R.id.dm_ads_download_dialog_close) {
            finish();
        }
    }

    /**
     * 绑定交互事件
     */
    public final void bindClickListeners() {
        try {
            // If any of these views is missing, the exception is caught below and the page closes.
            findViewById(R.id.dm_ads_download_dialog_close).setOnClickListener(customClick);
            findViewById(R.id.dm_ads_download_dialog_start).setOnClickListener(customClick);
            privacyView.setOnClickListener(customClick);
            permissionsView.setOnClickListener(customClick);
            introduceView.setOnClickListener(customClick);
            // Leaves the dialog body without a click listener; only the close, start and link
            // views react to taps.
            dialogLayout.setOnClickListener(null);
        } catch (Throwable e) {
            Logger.error("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }

    }

    /**
     * 填充页面数据
     */
    public final void fillAdInfo() {
        try {
            // A null ad means setDownloadData was not called or onDestroy already cleared it, so
            // the page closes.
            if (ad != null) {
                String adUrl = ad.getMaterial().getIconUrl();
                // 加载应用图标
                if (!TextUtils.isEmpty(adUrl)) {
                    ImageLoader.loadImage(mContext, adUrl, logoView, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public boolean onSuccess() {
                            return false;
                        }

                        @Override
                        public boolean onError(String error) {
                            Logger.error("应用下载弹框,logo渲染失败: " + error);
                            // 图片渲染失败时隐藏logo
                            ViewUtils.hide(getLogoView(DownloadActivity.this));
                            return true;
                        }
                    });
                } else {
                    Logger.error("应用下载弹框,原生广告素材为空");
                    ViewUtils.hide(logoView);
                }
                // Text views keep their layout defaults when a value is empty; an app version of
                // 1.2 shows as 版本号： 1.2.
                if (!TextUtils.isEmpty(ad.getAppName())) {
                    appNameView.setText(ad.getAppName());
                }
                if (!TextUtils.isEmpty(ad.getAppVersion())) {
                    appVersionView.setText("版本号： " + ad.getAppVersion());
                }
                if (!TextUtils.isEmpty(ad.getDeveloper())) {
                    developerView.setText("开发者： " + ad.getDeveloper());
                }
                //  应用隐私协议
                if (TextUtils.isEmpty(ad.getAppPrivacy())) {
                    // Each link entry is hidden when its URL is empty and shown otherwise,
                    // matching the URL onClick opens for it.
                    ViewUtils.hide(privacyView);
                } else {
                    ViewUtils.show(privacyView);
                }
                //   应用权限管理
                if (TextUtils.isEmpty(ad.getAppPermission())) {
                    ViewUtils.hide(permissionsView);
                } else {
                    ViewUtils.show(permissionsView);
                }
                //  应用介绍
                if (TextUtils.isEmpty(ad.getIntroduction())) {
                    ViewUtils.hide(introduceView);
                } else {
                    ViewUtils.show(introduceView);
                }
            } else {
                Logger.error("应用下载弹框,广告信息为空,关闭页面");
                finish();
            }
        } catch (Throwable e) {
            // Any failure while filling the views closes the page.
            Logger.error("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    /**
     * 初始化页面
     */
    public final void initViews() {
        try {
            // Must run first: every findViewById below reads from this layout.
            setContentView(R.layout.dm_ads_download_dialog);
            dialogLayout = findViewById(R.id.dm_ads_download_dialog_layout);
            logoView = findViewById(R.id.dm_ads_download_dialog_logo);
            appNameView = findViewById(R.id.dm_ads_download_dialog_app_name);
            appVersionView = findViewById(R.id.dm_ads_download_dialog_app_version);
            developerView = findViewById(R.id.dm_ads_download_dialog_app_develop);
            privacyView = findViewById(R.id.dm_ads_download_dialog_privacy);
            permissionsView = findViewById(R.id.dm_ads_download_dialog_permissions);
            introduceView = findViewById(R.id.dm_ads_download_dialog_introduce);
        } catch (Throwable e) {
            Logger.error("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }


    @Override
    public void finish() {
        // The page is marked finishing before the exit slide starts on the layout.
        super.finish();
        try {
            // finish can be reached from onCreate before the views exist, so the layout is
            // null-checked.
            if (dialogLayout != null) {
                Animation animation = AnimationUtils.loadAnimation(DownloadActivity.this, R.anim.dm_ads_anim_translate_out);
                dialogLayout.startAnimation(animation);
            }
        } catch (Throwable e) {
            Logger.error("DownloadActivity finish动画异常: " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static ad and listener so neither is held after the page is gone; not when
        // the page is only recreated, nor when a newer dialog has set its own.
        if (isFinishing() && ad == shownAd) {
            ad = null;
            downloadListener = null;
        }
    }


    /**
     * 设置下载弹框所需的广告数据
     */
    public static void setDownloadData(DMAdsApi.RTBAdsResponseInfo.Seat.Ad _ad, boolean innerBrowser, DownloadListener listener) {
        // Call before starting this activity; each call replaces the values for whichever page
        // reads them next.
        ad = _ad;
        useInnerBrowser = innerBrowser;
        downloadListener = listener;
    }
}
