/*
 * Full-screen landing page for an app-download ad, optionally with a video that continues from the
 * caller's playback position. onCreate sets up an edge-to-edge window, then runs readIntentExtras,
 * bindViews and bindAdData in that order: the ad bean and play type read first feed the data
 * binding, which needs the views already found. The scroll area, the floating bar and the
 * landscape overlay each carry an action button, and all three share one label and one click
 * listener. Download progress arrives through a local broadcast receiver, and the current
 * DownModel is shared with ActionHolder.handler until onDestroy clears it.
 */
package com.selvavio.open.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.db.impl.DownModel;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.LocalBroadcastManager;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.deeplink.RectOffsets;
import com.selvavio.download.DownloadReceiver;
import com.selvavio.download.DownloadRegistration;
import com.selvavio.download.NotificationHelper;
import com.selvavio.download.ProgressReceiver;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.AdLandingItem;
import com.selvavio.feedback.AppInfo2;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.StarsProgressButton;
import com.selvavio.open.widget.StarsRoundImageView;
import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdClickHandler;
import com.selvavio.support.CacheHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class LandingDownLoadActivity extends Activity {
    /**
     * Video offset in milliseconds from the "currentPosition" extra (default 0), passed to
     * MediaPlayer.seekTo and to the video view's savedPosition.
     */
    public int currentPosition;
    public String dspType;
    /**
     * From the "playType" extra, default 0; bindAdData sets up the video only when it is nonzero
     * and copies it into the view's sourceType.
     */
    public int playType;
    /**
     * 进入动画需要的入参
     **/
    public Bundle extraBundle;
    /**
     * 进入动画的出参
     **/
    public Bundle videoBounds;

    /**
     * Ad from the "adBean" extra; only the first entry of adList is read.
     */
    public BidResponse adBean;
    /**
     * Target APK file, set by bindAdData through buildApkPath from the app name;
     * ResetDownloadClickListener deletes the file at this path.
     */
    public String apkPath;
    public String uuid;
    public long mediaId;
    public long slotId;
    public LinearLayout rootLayout;

    public FrameLayout downloadFrame;
    public ConstraintLayout videoContainer;
    /**
     * 视频播放控件
     **/
    public StarsVideoView videoView;
    /**
     * 关闭、退出按钮
     **/
    public ImageView closeButton;
    /**
     * 广告内容的区域
     **/
    public ScrollView scrollView;
    public ImageView scrollIcon;
    public TextView scrollDescription;
    public StarsProgressButton scrollDownButton;
    public ImageView scrollDeleteIcon;

    /**
     * 应用下载信息的区域
     **/
    public LinearLayout floatBar;
    public StarsRoundImageView floatIcon;
    public TextView floatName;
    public TextView floatDescription;
    public StarsProgressButton floatDownButton;
    public ImageView floatDeleteIcon;

    /**
     * 视频全屏时的区域
     **/
    public LinearLayout landOperateLayout;
    public ImageView landOperateIcon;
    public TextView landOperateName;
    public StarsProgressButton landActionButton;
    public LinearLayout landReplayButton;
    public ImageView landBackButton;
    public LinearLayout landControlLayout;
    public ImageView landPauseButton;
    public ImageView landSoundButton;

    /**
     * Checked in onActivityResult: if still false when request 10001 returns, an install-failure
     * event is sent.
     */
    public boolean installDoneFlag = false;
    /**
     * Download record for the ad's URL, or null when the deep link resolves to an installed
     * activity; the same object is handed to ActionHolder.handler except when the stored record is
     * in state 2.
     */
    public DownModel downModel;
    public DownloadReceiver downloadReceiver;
    /**
     * Assigned outside the methods here; onDestroy unregisters its ProgressReceiver from the
     * context it holds.
     */
    public DownloadRegistration downloadRegistration;

    /**
     * 沉浸式状态栏所需的处理逻辑
     **/
    public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int statusHeight = systemBars.top;
        // On Android P and later a display cutout can reach below the status bar, so the top
        // padding takes the larger of the two. Example: a status-bar inset of 63 px and a cutout
        // safe inset of 90 px give 90 px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootInsets = v.getRootView().getRootWindowInsets();
            if (rootInsets != null) {
                DisplayCutout displayCutout = rootInsets.getDisplayCutout();
                if (displayCutout != null) {
                    statusHeight = Math.max(statusHeight, displayCutout.getSafeInsetTop());
                }
            }
        }
        // Bottom padding stays 0, so the container still extends behind the navigation bar; the
        // insets are returned unchanged.
        v.setPadding(systemBars.left, statusHeight, systemBars.right, 0);
        return insets;
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout by an id
     * resolved from its name through ResourcesUtils.
     */
    public final void bindViews() {
        rootLayout = findViewById(ResourcesUtils.getViewId(this, "root"));

        downloadFrame = findViewById(ResourcesUtils.getViewId(this, "starsad_download_fl"));
        videoContainer = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video"));
        videoView = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_video"));
        closeButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_close"));

        scrollView = findViewById(ResourcesUtils.getViewId(this, "starsad_download_sv"));
        scrollIcon = findViewById(ResourcesUtils.getViewId(this, "starsad_download_sv_iv"));
        scrollDownButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_sv_down"));
        scrollDescription = findViewById(ResourcesUtils.getViewId(this, "starsad_download_sv_element"));
        scrollDeleteIcon = findViewById(ResourcesUtils.getViewId(this, "starsad_download_sv_delete"));

        floatBar = findViewById(ResourcesUtils.getViewId(this, "starsad_download_float"));
        floatIcon = findViewById(ResourcesUtils.getViewId(this, "starsad_download_float_icon"));
        floatName = findViewById(ResourcesUtils.getViewId(this, "starsad_download_float_name"));
        floatDownButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_float_down"));
        floatDescription = findViewById(ResourcesUtils.getViewId(this, "starsad_download_float_element"));
        floatDeleteIcon = findViewById(ResourcesUtils.getViewId(this, "starsad_download_float_delete"));

        FrameLayout videoLandScape = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land"));
        landOperateLayout = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_operate"));
        landOperateIcon = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_operate_icon"));
        landOperateName = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_operate_name"));
        landActionButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_operate_action"));
        landReplayButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_replay"));
        landBackButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_back"));
        landControlLayout = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_control"));
        landPauseButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_control_pause"));
        landSoundButton = findViewById(ResourcesUtils.getViewId(this, "starsad_download_video_land_control_sound"));

        // Registered on the ScrollView's tree observer, so it is called on each scroll of the
        // content area.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this));

        // The close button and the landscape back button get separate listener classes; bindAdData
        // shows the close button only when no video is set up.
        closeButton.setOnClickListener(new ExitWithResultClickListener(this));

        landBackButton.setOnClickListener(new CloseWithResultClickListener(this));

        landReplayButton.setOnClickListener(new PlaybackClickListener(this));
    }

    /**
     * Reads only the first ad item; without app info or an image the page finishes at once, before
     * any view is filled. A video item is optional.
     */
    public final void bindAdData() {
        AppInfo2 extra2 = AdChecks.hasAppInfo(adBean) ? adBean.adList.get(0).tracking : null;
        AdLandingItem adLandingItem = AdChecks.hasVideos(adBean) ? adBean.adList.get(0).extra.media.videos.get(0) : null;
        AdImageItem adImageItem = AdChecks.hasImages(adBean) ? adBean.adList.get(0).extra.media.images.get(0) : null;
        if (adImageItem == null || extra2 == null) {
            finish();
            return;
        }

        // Four '|' separators split the text; the last two fields become clickable spans for the
        // privacy policy and the permission list.
        String infoText = "应用名称: " + extra2.appName
                + " | 版本号: " + extra2.appVersion
                + " | 开发者: " + extra2.developer
                + " | 隐私政策"
                + " | 应用权限";
        SpannableStringBuilder text = new SpannableStringBuilder(infoText);
        // Finds the third '|', which precedes the privacy-policy label; the count assumes the app
        // name, version and developer hold no '|' themselves. With name "A", version "1" and
        // developer "D", the bars sit at 8, 17, 26 and 33, so pos ends at 26.
        int current = 0, pos = -1;
        do {
            pos = infoText.indexOf("|", pos + 1);
            if (pos != -1) {
                current++;
            }
        } while (pos != -1 && current < 3);
        // Continuing that example: start = 27 and end = 32, so the privacy span covers " 隐私政策"
        // (indices 27 to 31) and stops before the space that precedes the last bar. The start of 0
        // applies only when fewer than three bars were found.
        int start = (current != 3 ? -1 : pos) + 1;
        int end = infoText.lastIndexOf("|") - 1;
        PrivacyPolicySpan spanStart = new PrivacyPolicySpan(this, extra2);
        text.setSpan(spanStart, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Skips the space and the last bar: end becomes 34, and the permission span runs from
        // there to the text length, 39 in the example, covering " 应用权限".
        end += 2;
        PermissionPolicySpan spanEnd = new PermissionPolicySpan(this, extra2);
        text.setSpan(spanEnd, end, infoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A video is set up only when the ad has a video and playType is nonzero; otherwise the
        // close button is shown in its place.
        if (adLandingItem != null && playType != 0) {
            // The cached video file name is derived from the video URL through the cache's
            // hashing, so the same URL maps to the same file in videoDir.
            File videoFile = new File(CacheHolder.fileCache.videoDir,
                    CacheHolder.fileCache.getHashedName(adLandingItem.url));
            videoView.sourceType = playType;
            videoView.file = videoFile;
            videoView.url = adLandingItem.url;
            videoView.setMuted(false);
            // The offset goes into savedPosition, and a player that already exists is also sought
            // to it at once.
            videoView.savedPosition = currentPosition;
            MediaPlayer mediaPlayer = videoView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(currentPosition);
            }
            videoView.setAutoPlay(true);
            videoView.setPlayerCallBack(new VideoProgressListener(this));
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }

        // Icons come only from the file cache; with no cached bytes the image view keeps its
        // layout default.
        byte[] iconBytes = CacheHolder.fileCache.readCachedFile(adImageItem.url);
        if (iconBytes != null) {
            BitmapDrawable iconDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
            scrollIcon.setImageDrawable(iconDrawable);
        }

        // LinkMovementMethod is needed for the spans to receive clicks, and the transparent
        // highlight hides the tap highlight. The same spanned text is set on both description
        // views.
        scrollDescription.setMovementMethod(LinkMovementMethod.getInstance());
        scrollDescription.setHighlightColor(Color.TRANSPARENT);
        scrollDescription.setText(text);

        byte[] appBytes = CacheHolder.fileCache.readCachedFile(extra2.iconUrl);
        if (appBytes != null) {
            BitmapDrawable appIcon = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(appBytes, 0, appBytes.length));
            // The app icon views are made visible only when a cached icon exists.
            floatIcon.setVisibility(View.VISIBLE);
            landOperateIcon.setVisibility(View.VISIBLE);

            floatIcon.setImageDrawable(appIcon);
            landOperateIcon.setImageDrawable(appIcon);
        }
        floatName.setText(extra2.appName);
        landOperateName.setText(extra2.appName);
        floatDescription.setMovementMethod(LinkMovementMethod.getInstance());
        floatDescription.setHighlightColor(Color.TRANSPARENT);
        floatDescription.setText(text);

        // An empty or null deep link becomes "", so a VIEW intent is still built and queried. If
        // any activity resolves it, the buttons say "打开应用" (open app) and no download record is
        // loaded.
        String schema = adBean.adList.get(0).extra.deepLink;
        schema = TextUtils.isEmpty(schema) ? "" : schema;
        Intent schemaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        String url = extra2.downloadUrl;
        String name = extra2.appName;
        apkPath = buildApkPath(name);

        AdClickHandler h = ActionHolder.handler;
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(schemaIntent, 0);
        String downText;
        if (apps == null || apps.isEmpty()) {
            // No installed handler: look up the stored download for this URL. A record whose file
            // is gone is deleted and dropped, and a record with no path is dropped.
            DownModel model = DataHelperFactory.getInstance().selectUrl(url);
            if (model != null && !TextUtils.isEmpty(model.getPath())) {
                File apk = new File(model.getPath());
                if (!apk.exists()) {
                    DataHelperFactory.getInstance().delete(model.getPath());
                    model = null;
                } else {
                    // A state-0 record whose file exists is moved to state 1, with its size and
                    // percent refreshed from the file length. Example: 30 MB on disk of 120 MB
                    // total gives 30 * 100 / 120 = 25 percent.
                    if (model.getState() == 0) {
                        long downSize = apk.length();
                        long totalSize = model.getTotalSize();
                        model.setState(1);
                        model.setDownSize(downSize);
                        int percent = (int) (downSize * 100 / totalSize);
                        model.setPercent(percent);
                    }
                }
            } else {
                model = null;
            }
            downModel = model;
            // State 2 shows "安装" (install) and both delete icons; every other case shows "下载应用"
            // (download app).
            if (downModel != null && downModel.getState() == 2) {
                downText = "安装";
                floatDeleteIcon.setVisibility(View.VISIBLE);
                scrollDeleteIcon.setVisibility(View.VISIBLE);
            } else {
                downText = "下载应用";
                // With no usable record, a blank one is created for apkPath and the URL, with zero
                // sizes and state -1.
                if (downModel == null) {
                    downModel = new DownModel();
                    downModel.setPath(apkPath);
                    downModel.setUrl(url);
                    downModel.setDownSize(0);
                    downModel.setTotalSize(0);
                    downModel.setPercent(0);
                    downModel.setState(-1);
                }
                // Only this branch publishes the record to the shared handler; the state-2 branch
                // leaves h.downModel as it was.
                h.downModel = downModel;
            }
        } else {
            downText = "打开应用";
        }
        scrollDownButton.setText(downText);
        floatDownButton.setText(downText);
        landActionButton.setText(downText);
        // One listener instance serves all three action buttons, so they act the same whichever
        // view is showing.
        DownloadButtonClickListener clickListener = new DownloadButtonClickListener(this);
        scrollDownButton.setOnClickListener(clickListener);
        floatDownButton.setOnClickListener(clickListener);
        landActionButton.setOnClickListener(clickListener);

        // The sound and pause buttons start in the selected state before their listeners are
        // attached.
        landSoundButton.setSelected(true);
        landSoundButton.setOnClickListener(new ToggleSelectClickListener(this));
        landPauseButton.setSelected(true);
        landPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        // Both delete icons share one reset listener carrying the download URL.
        ResetDownloadClickListener resetDownloadClickListener = new ResetDownloadClickListener(this, url);
        scrollDeleteIcon.setOnClickListener(resetDownloadClickListener);
        floatDeleteIcon.setOnClickListener(resetDownloadClickListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView; on P and later the layout
        // may extend into short-edge cutouts.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }

        // On R and later the decor stops fitting system windows; older versions request
        // fullscreen, hidden navigation and sticky immersive mode through the system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(ResourcesUtils.getLayoutId(this, "starsad_landing_download_layout"));
        // The inset listener sits on the video container, which applyWindowInsets pads to stay
        // clear of the status bar and any cutout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourcesUtils.getViewId(this, "starsad_download_video")), this::applyWindowInsets);
        // Any exception while reading extras, binding views or registering the receiver is logged
        // and the page finishes.
        try {
            readIntentExtras();
            bindViews();
            // extraBundle is read before the pre-draw listener is attached; playEnterAnimation
            // takes the caller's bounds from it.
            extraBundle = getIntent().getBundleExtra("EXTRA");
            videoContainer.getViewTreeObserver().addOnPreDrawListener(new PreDrawOnceListener(this));

            // bindAdData may call finish and return; the receiver below is still registered in
            // that case, and onDestroy unregisters it.
            bindAdData();
            // 下载状态的广播接收器
            downloadReceiver = new DownloadReceiver();
            IntentFilter downloadFilter = new IntentFilter();
            downloadFilter.addAction("com.stars.open.DOWNLOAD_ACTION");
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);
            downloadReceiver.callback = new DownloadStatusCallback(this);
        } catch (Exception e) {
            StarsLog.e(e);
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the video on each return to the foreground unless it is already playing;
        // onDestroy sets videoView to null.
        if (videoView != null && !videoView.playing) {
            videoView.startPlayback();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // Pauses, then returns the current playback position as "currentPosition", the same key
        // read at launch, with RESULT_OK before finishing.
        videoView.pausePlayback(false);
        Intent intent = new Intent();
        intent.putExtra("currentPosition", videoView.getCurrentPosition());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 ending without installDoneFlag set is reported as
        // "download_install_failed", with the record's URL or an empty string when there is no
        // record.
        if (requestCode == 10001 && !installDoneFlag) {
            BuriedDataBuilder builder = new BuriedDataBuilder(mediaId, slotId, uuid);
            StatisticsImpl.getInstance().sendBuriedData(
                    "download_install_failed",
                    builder.setDownloadUrl(downModel != null ? downModel.getUrl() : ""));
        }
    }

    @Override
    public final void onDestroy() {
        // If the shared handler still holds an open connection, it is disconnected and a download
        // broadcast is sent with the label "继续" (continue) and -1 values.
        AdClickHandler h = ActionHolder.handler;
        IHttpClient httpClient = h.httpClient;
        if (httpClient != null) {
            HttpURLConnection connection = httpClient.getConnection();
            if (connection != null) {
                connection.disconnect();
                AdClickHandler.sendDownloadBroadcast(this, -1, "继续",
                        null, -1L, -1L, "");
            }
        }
        // The receiver is unregistered before it is dropped below, and the shared handler's record
        // is cleared so it no longer points at this page's model.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        h.downModel = null;
        if (downloadReceiver != null) {
            NotificationHelper notificationHelper = downloadReceiver.notificationHelper;
            if (notificationHelper != null) {
                // Cancels notification 10001, the same id ResetDownloadClickListener cancels.
                notificationHelper.manager.cancel(10001);
            }
            downloadReceiver = null;
        }
        if (downloadRegistration != null) {
            // The progress receiver is unregistered from the context stored with it, and the field
            // is cleared so it is not unregistered twice.
            ProgressReceiver progressReceiver = downloadRegistration.receiver;
            if (progressReceiver != null) {
                downloadRegistration.context.unregisterReceiver(progressReceiver);
                downloadRegistration.receiver = null;
            }
            downloadRegistration = null;
        }

        if (videoView != null) {
            // Releases the media player before dropping the view reference.
            videoView.releasePlayer();
            videoView = null;
        }
        if (downModel != null) {
            downModel = null;
        }
        if (adBean != null) {
            adBean = null;
        }
        dspType = "";
        super.onDestroy();
    }

    /**
     * Builds <external Download dir>/stars/<name>.apk and keeps it only if its canonical path
     * stays inside the stars directory. Otherwise, or on IOException, only the last path segment
     * of name + ".apk" is used. Example: name "../x" resolves outside, so the result is base +
     * "x.apk".
     */
    private String buildApkPath(String name) {
        String base = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/stars/";
        String path = base + name + ".apk";
        try {
            // The trailing separator stops a sibling directory such as "stars2" from passing the
            // prefix test.
            String baseDir = new File(base).getCanonicalPath() + File.separator;
            if (new File(path).getCanonicalPath().startsWith(baseDir)) {
                return path;
            }
        } catch (IOException e) {
            StarsLog.e(e);
        }
        return base + new File(name + ".apk").getName();
    }

    /**
     * Absent int and long extras default to 0, while absent strings and adBean stay null. Runs
     * before bindViews and bindAdData, which rely on these values.
     */
    public final void readIntentExtras() {
        Intent i = getIntent();
        adBean = i.getParcelableExtra("adBean");
        currentPosition = i.getIntExtra("currentPosition", 0);
        dspType = i.getStringExtra("dspType");
        playType = i.getIntExtra("playType", 0);
        uuid = i.getStringExtra("uuid");
        mediaId = i.getLongExtra("mediaId", 0L);
        slotId = i.getLongExtra("slotId", 0L);
    }

    /**
     * 通过 {@link Bundle} 存放既有布局的位置、大小参数，逆向进入动画
     **/
    public final void playEnterAnimation() {
        // Must run after layout, since the container's screen position and size are stored in
        // videoBounds and used as divisors below.
        View container = videoContainer;
        int[] coord = new int[]{0, 0};
        container.getLocationOnScreen(coord);
        Bundle currentBounds = new Bundle();
        currentBounds.putInt("LEFT", coord[0]);
        currentBounds.putInt("TOP", coord[1]);
        currentBounds.putInt("WIDTH", container.getWidth());
        currentBounds.putInt("HEIGHT", container.getHeight());
        videoBounds = currentBounds;

        // The container starts scaled and offset to match the caller's bounds in extraBundle.
        // Example: a caller width of 540 over a container width of 1080 gives sx = 0.5.
        float sx = (float) extraBundle.getInt("WIDTH")
                / videoBounds.getInt("WIDTH");
        float sy = (float) extraBundle.getInt("HEIGHT")
                / videoBounds.getInt("HEIGHT");
        float tx = RectOffsets.getOffset(extraBundle, videoBounds, "LEFT");
        float ty = RectOffsets.getOffset(extraBundle, videoBounds, "TOP");
        container.setScaleX(sx);
        container.setScaleY(sy);
        container.setTranslationX(tx);
        container.setTranslationY(ty);
        // Over 200 ms the scale moves to 0.9 of its start (0.5 to 0.45 in the example), the x
        // offset to 0 and the y offset to ty + 40; the listener receives ty and tx.
        ViewPropertyAnimator animator = container.animate()
                .setDuration(200)
                .scaleX(sx * 0.9F)
                .scaleY(sy * 0.9F)
                .translationX(0.0F)
                .translationY(40.0F + ty)
                .setListener(new ViewSlideAnimatorListener(this, ty, tx));
        animator.start();
    }
}
