/*
 * Renders one native express ad as an Android FrameLayout, choosing a template from the slot
 * config and filling it from the first bid in the BidResponse. The constructor picks the template
 * style and decides whether app elements are shown. It then inflates one of seven layouts (gi,
 * ltri, lirt, ttbi, tibt, tfi, bi); any of them may add a shake hint, and the four single-image
 * ones may swap the image for an erase view or a video player. Images come from the file cache,
 * with a download listener started on a miss. onAttachedToWindow does the one-time show work and
 * clicks converge on onAdClick, while release detaches listeners, frees the player, timer and hint
 * views and drops the activity and ad data.
 */
package com.selvavio.nativeexpress;

import static com.selvavio.core.util.ResourcesUtils.getViewId;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvavio.ad.NativeAdLayoutListener;
import com.selvavio.ad.NativeExpressAdImpl;
import com.selvavio.ad.NativeExpressCloseHandler;
import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.deeplink.DeeplinkFragment;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.AdSettings;
import com.selvavio.feedback.AppInfo2;
import com.selvavio.feedback.BidExtra;
import com.selvavio.feedback.BidResponse;
import com.selvavio.feedback.ContentInfo;
import com.selvavio.open.activity.LandingDownLoadActivity;
import com.selvavio.open.activity.LandingWebActivity;
import com.selvavio.open.api.nativeexpress.StarsNativeExpressAd;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.open.widget.FeedbackDialog;
import com.selvavio.open.widget.StarsRoundFLinearLayout;
import com.selvavio.open.widget.StarsShakeHintView;
import com.selvavio.open.widget.erase.EraseImageView;
import com.selvavio.open.widget.video.StarsVideoView;
import com.selvavio.support.ActionHolder;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;
import com.selvavio.support.BitmapBlurUtils;
import com.selvavio.support.CacheHolder;
import com.selvavio.core.util.DensityUtils;
import com.selvavio.support.DownloaderHolder;
import com.selvavio.support.FileCache;
import com.selvavio.support.ImageLoadCallback;
import com.selvavio.support.PausableTimer;
import com.selvavio.support.TemplateLayouts;
import com.selvavio.support.TemplateMapper;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lifecycle runs construction (render), attach (show callback, impression, timer), clicks
 * (reporting and hand-off), then release. Most fields are public and are read or reset by the
 * listener classes and by release, so their values are shared state rather than private details.
 */
public final class NativeExpressView extends FrameLayout {

    public Activity activity; // 应用 act
    public BidResponse adData; // 广告数据
    /**
     * Copied from the AdSlot. It is passed with every impression and click report and to the shake
     * hint and the landing page intent.
     */
    public final String uuid;
    /**
     * Media id from the AdSlot. It is forwarded to the click handler and to the download landing
     * page.
     */
    public final long mediaId;
    /**
     * Slot id from the AdSlot. It is used in log lines, statistics, report calls and every image
     * download request.
     */
    public final long slotId;
    /**
     * Width handed to the constructor. Every template height is derived from it, never from the
     * measured width of the view.
     */
    public final int width;
    /**
     * Passed on unchanged as the video view's sourceType and as the playType extra of the download
     * landing page.
     */
    public final int playType;
    /**
     * DSP label forwarded to the impression and click reporters and to the landing page; release
     * sets it to an empty string.
     */
    public String dspType;
    /**
     * Must be non-null when the constructor runs, because getTemplateStyles and
     * getShakeSensitivity are called on it without a check.
     */
    public final ConfigBean.SlotConfigBean slotConfig;
    /**
     * Zero means no shake hint is configured. Zero together with autoPlay selects the erase path
     * in the single-image templates.
     */
    public final int shakeSensitivity;
    /**
     * Stays 0 only until the end of the style selection, after which 0 is replaced by 1, so
     * rendering never sees 0.
     */
    public int templateStyle;
    public StarsShakeHintView shakeHintView; // 摇一摇提示
    public StarsVideoView videoView; // 视频播放
    /**
     * Holds the NativeExpressAdImpl whose listener receives show and click callbacks; null skips
     * those callbacks but not the reporting.
     */
    public NativeExpressCloseHandler adHolder;
    /**
     * Within this class it is assigned only from the first bid's settings in the constructor, so
     * true implies those settings exist.
     */
    public boolean autoPlay;
    public EraseImageView eraseImageView; // 擦除图片
    /**
     * Started on first attach when AdHelper2.isTimerEnabled allows it, and stopped and cleared by
     * the first counted click or by release.
     */
    public ResetTimerTask countdownTimer; // 计时器
    public DeeplinkFragment expressFragment; // 启动落地页用的 fragment
    /**
     * Taken lazily from the activity in bindFragment and kept until release.
     */
    public FragmentManager fragmentManager;
    /**
     * Installed as the presenter of the shared DeeplinkFragment; release compares against this
     * instance before clearing it.
     */
    public final OwnerHolder fragmentListener = new OwnerHolder(this);
    /**
     * These four touch coordinates are passed to BiddingReporter.reportClick; this class only
     * reads them and never assigns them after initialisation.
     */
    public float downX = 0f; // 手指按下的 x，点击上报时使用
    public float downY = 0f; // 手指按下的 y，点击上报时使用
    public float upX = 0f; // 手指抬起的 x，点击上报时使用
    public float upY = 0f; // 手指抬起的 y，点击上报时使用
    /**
     * Controls whether the video download bar shows the permission, privacy, version and developer
     * row, and whether a video frame tap opens the download page.
     */
    public boolean elementsVisible; // 是否展示应用要素
    /**
     * Guards the show branch of onAttachedToWindow so detach and re-attach do not report a second
     * impression; release resets it.
     */
    public boolean shown; // view 是否显示
    public boolean loaded = false;
    /**
     * Set on first attach. onAdClick ignores every click while it is false.
     */
    public boolean showSuccess; // 广告展现是否成功
    /**
     * After the first click, slots for which AdHelper2.isNotDrcrSlot is false get no further click
     * callbacks.
     */
    public boolean clicked; // 广告是否已点击
    /**
     * Read in onAttachedToWindow: when the slot's charge type is non-zero and this tag is
     * non-empty, it replaces the ecpm in the impression report.
     */
    public String chargeTag; // 计费标识
    /**
     * Set true as soon as the layout is wired, before any image has loaded, and false on missing
     * media or on any exception during rendering.
     */
    public boolean renderSuccess = false; // 是否渲染成功
    /**
     * Keeps a reference to the most recent image download listener until release clears it; each
     * template overwrites it when it starts a download.
     */
    public ImageLoadCallback imageTask; // 图片下载回调
    /**
     * Holds the icon download listener started by renderVideo on a cache miss, until release
     * clears it.
     */
    public IconImageResultCallback videoIconLoader; // 视频 icon
    public boolean hidden = false;
    public boolean hintShown; // 擦除提示是否已显示

    /**
     * 根据模板样式渲染对应布局
     */
    @SuppressLint("ClickableViewAccessibility")
    public NativeExpressView(Activity activity, BidResponse adData, ConfigBean.SlotConfigBean slotConfig, AdSlot adSlot, int originWidth, int playType, String dspType, NativeExpressCloseHandler handler) {
        super(activity, null, 0);
        this.activity = activity;
        this.adData = adData;
        // adSlot must be non-null; its uuid, media id and slot id are copied into final fields
        // here.
        this.uuid = adSlot.getUuid();
        this.mediaId = adSlot.getMid();
        this.slotId = adSlot.getSlotId();
        this.width = originWidth;
        this.playType = playType;
        this.dspType = dspType;
        this.adHolder = handler;
        this.slotConfig = slotConfig;
        // With settings, shake sensitivity and autoPlay come from the first bid's settings.
        // Otherwise only shake sensitivity comes from the slot config and autoPlay stays false. So
        // the erase-view branch in the render methods can only be taken when settings are
        // present.
        if (AdChecks.hasSettings(adData)) {
            this.shakeSensitivity = adData.adList.get(0).settings.shakeSensitivity;
            this.autoPlay = adData.adList.get(0).settings.autoPlay;
        } else {
            this.shakeSensitivity = slotConfig.getShakeSensitivity();
        }
        // When several styles are configured, one is picked uniformly at random on each
        // construction, so two views for the same slot can differ. For example, styles {3, 7} give
        // each style a 50% chance before TemplateMapper converts it.
        int[] styles = slotConfig.getTemplateStyles();
        if (styles != null) {
            if (styles.length > 0) {
                if (styles.length == 1) {
                    this.templateStyle = TemplateMapper.toTemplateStyle(styles[0]);
                } else {
                    int length = styles.length;
                    Random random = new Random();
                    int index = random.nextInt(length);
                    this.templateStyle = TemplateMapper.toTemplateStyle(styles[index]);
                }
            }
        }
        // Reached with 0 when the style array is null or empty or when the mapper returns 0, and
        // style 1 is then used as the default.
        if (this.templateStyle == 0) {
            this.templateStyle = 1;
        }
        // elementsVisible starts true only when the first bid's price field equals 2. It is then
        // forced false unless tracking is present with all six of app name, version, permission
        // URL, privacy URL, developer and description URL non-empty.
        if (AdChecks.hasItems(adData)) {
            this.elementsVisible = adData.adList.get(0).price == 2;
            AppInfo2 appInfo = adData.adList.get(0).tracking;
            if (appInfo == null || TextUtils.isEmpty(appInfo.appName) || TextUtils.isEmpty(appInfo.appVersion) || TextUtils.isEmpty(appInfo.permissionUrl) || TextUtils.isEmpty(appInfo.privacyUrl) || TextUtils.isEmpty(appInfo.developer) || TextUtils.isEmpty(appInfo.descUrl)) {
                this.elementsVisible = false;
            }
        }
        // TemplateLayouts.layoutOf turns the style into a layout code. Codes 0 to 3 go to the
        // render methods, 5 and 6 are built inline here, and any other code falls to the lirt
        // default.
        switch (TemplateLayouts.layoutOf(this.templateStyle)) {
            case 0:
                renderTitleBottomIcon();
                break;
            case 1:
                renderTextBottom();
                break;
            case 2:
                renderTopImage();
                break;
            case 3:
                renderBigImage();
                break;
            case 6:
                try {
                    // Returning here ends the constructor with nothing inflated and renderSuccess
                    // false; each template begins with the same guard.
                    if (!AdChecks.hasImages(adData)) {
                        renderSuccess = false;
                        StarsLog.e("gi adm data error");
                        return;
                    }
                    ArrayList<AdImageItem> imageItems = adData.adList.get(0).extra.media.images;
                    ContentInfo title = adData.adList.get(0).extra.media.title;
                    ContentInfo content = adData.adList.get(0).extra.media.desc;
                    AdImageItem image;
                    String titleInfo, descInfo = "";
                    // With both title and desc, each goes to its own text view. With only one of
                    // them, its text goes into the title view and the description stays empty. For
                    // example, desc "Sale" with no title shows "Sale" as the title and an empty
                    // description.
                    if (title == null || content == null) {
                        if (title != null) {
                            titleInfo = title.text;
                        } else if (content != null) {
                            titleInfo = content.text;
                        } else {
                            titleInfo = "";
                        }
                    } else {
                        titleInfo = title.text;
                        descInfo = content.text;
                    }
                    XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_gi_view");
                    // attachToRoot is true, so the template becomes a child of this view and the
                    // findViewById calls that follow can see its ids.
                    LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
                    LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_root"));
                    // Looks up "starsad_express_gi_feedback"; a missing id throws inside this try,
                    // which sets renderSuccess to false.
                    setupFeedback("gi");
                    if (shakeSensitivity != 0) {
                        setupShakeView("", root);
                    }
                    // Height defaults to half the width and is capped there. Otherwise it is both
                    // text heights plus the first image's aspect ratio times a third of the width.
                    // For a width of 900 and a 300-wide, 200-tall image, the image part is 200
                    // plus the text heights, and the total is capped at 450.
                    int height = (int) ((float) originWidth / 2f);
                    image = imageItems.get(0);
                    if (image.width != 0 && image.height != 0) {
                        height = (int) (getTitleTextHeight() + getDescTextHeight() + 1.0f * image.height / image.width * ((float) originWidth * 1.0f / 3));
                        height = Math.min(height, (int) ((float) originWidth / 2f));
                    }
                    root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    ImageView iv1 = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_iv1"));
                    ImageView iv2 = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_iv2"));
                    ImageView iv3 = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_iv3"));
                    TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_title"));
                    TextView descText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_desc"));
                    ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_gi_close"));
                    titleText.setText(titleInfo);
                    descText.setText(descInfo);
                    root.setOnTouchListener(new SwipeTouchListenerG(this));
                    root.setOnClickListener(new LayoutToggleClickListenerG(this, root));
                    close.setOnClickListener(new DismissClickListenerG(this));
                    // Marked rendered before the images arrive, so a cache miss that starts a
                    // download still counts as success.
                    renderSuccess = true;
                    // All three image views come from the cache at once. Any miss or decode
                    // failure returns false and downloads the bid's images, and the
                    // GiImageDownloadListener then fills the three views.
                    boolean loadSuccess = loadThreeImages(imageItems, iv1, iv2, iv3);
                    if (!loadSuccess) {
                        GiImageDownloadListener listener = new GiImageDownloadListener(this, imageItems, iv1, iv2, iv3);
                        imageTask = listener;
                        DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                    }
                } catch (Exception e) {
                    renderSuccess = false;
                    StarsLog.e(e);
                }
                break;
            // Built the same way as the lirt default below; only the layout and id names, the
            // listener classes and the log label differ.
            case 5:
                try {
                    if (!AdChecks.hasImages(adData)) {
                        renderSuccess = false;
                        StarsLog.e("ltri adm data error");
                        return;
                    }
                    AdImageItem image = adData.adList.get(0).extra.media.images.get(0);
                    ContentInfo title = adData.adList.get(0).extra.media.title;
                    ContentInfo content = adData.adList.get(0).extra.media.desc;
                    String imageUrl = image.url;
                    String titleInfo, descInfo = "";
                    if (title == null || content == null) {
                        if (title != null) {
                            titleInfo = title.text;
                        } else if (content != null) {
                            titleInfo = content.text;
                        } else {
                            titleInfo = "";
                        }
                    } else {
                        titleInfo = title.text;
                        descInfo = content.text;
                    }
                    XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_ltri_view");
                    LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
                    LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ltri_root"));
                    setupFeedback("ltri");
                    if (shakeSensitivity != 0) {
                        setupShakeView("", root);
                    }
                    // Height defaults to and is capped at width / 2.4; otherwise it is the image's
                    // height over width times 0.3 of the width. For a width of 1000 the cap is
                    // 416, and a 400-wide, 300-tall image gives 0.75 * 300 = 225.
                    int height = (int) ((float) originWidth / 2.4f);
                    if (image.width != 0 && image.height != 0) {
                        height = (int) (1.0f * image.height / image.width * ((float) originWidth / 10f * 3f));
                        height = Math.min(height, (int) ((float) originWidth / 2.4f));
                    }
                    root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    ImageView imageIv = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ltri_iv"));
                    TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ltri_title"));
                    TextView descText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ltri_desc"));
                    ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ltri_close"));
                    titleText.setText(titleInfo);
                    descText.setText(descInfo);
                    root.setOnTouchListener(new SwipeTouchListenerF(this));
                    root.setOnClickListener(new LayoutToggleClickListenerF(this, root));
                    close.setOnClickListener(new DismissClickListenerF(this));
                    renderSuccess = true;
                    // On a cache miss the LtriImageDownloadListener is kept in imageTask and the
                    // bid's images are downloaded.
                    boolean loadSuccess = loadImage(imageUrl, imageIv, "ltri");
                    if (!loadSuccess) {
                        LtriImageDownloadListener listener = new LtriImageDownloadListener(this, imageUrl, imageIv);
                        imageTask = listener;
                        DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                    }
                } catch (Exception e) {
                    renderSuccess = false;
                    StarsLog.e(e);
                }
                break;
            // Any layout code not listed above lands here and renders the lirt template.
            default:
                try {
                    if (!AdChecks.hasImages(adData)) {
                        renderSuccess = false;
                        StarsLog.e("lirt adm data error");
                        return;
                    }
                    AdImageItem image = adData.adList.get(0).extra.media.images.get(0);
                    ContentInfo title = adData.adList.get(0).extra.media.title;
                    ContentInfo content = adData.adList.get(0).extra.media.desc;
                    String imageUrl = image.url;
                    String titleInfo, descInfo = "";
                    if (title == null || content == null) {
                        if (title != null) {
                            titleInfo = title.text;
                        } else if (content != null) {
                            titleInfo = content.text;
                        } else {
                            titleInfo = "";
                        }
                    } else {
                        titleInfo = title.text;
                        descInfo = content.text;
                    }
                    XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_lirt_view");
                    LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
                    LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_lirt_root"));
                    setupFeedback("lirt");
                    if (shakeSensitivity != 0) {
                        setupShakeView("", root);
                    }
                    int height = (int) ((float) originWidth / 2.4f);
                    if (image.width != 0 && image.height != 0) {
                        height = (int) (1.0f * image.height / image.width * ((float) originWidth / 10f * 3f));
                        height = Math.min(height, (int) ((float) originWidth / 2.4f));
                    }
                    root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    ImageView imageIv = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_lirt_iv"));
                    TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_lirt_title"));
                    TextView descText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_lirt_desc"));
                    ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_lirt_close"));
                    titleText.setText(titleInfo);
                    descText.setText(descInfo);
                    root.setOnTouchListener(new SwipeTouchListenerD(this));
                    root.setOnClickListener(new LayoutToggleClickListenerD(this, root));
                    close.setOnClickListener(new DismissClickListenerD(this));
                    renderSuccess = true;
                    // The third argument only labels the error log line inside loadImage.
                    boolean loadSuccess = loadImage(imageUrl, imageIv, "lirt");
                    if (!loadSuccess) {
                        LirtImageDownloadListener listener = new LirtImageDownloadListener(this, imageUrl, imageIv);
                        imageTask = listener;
                        DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                    }
                } catch (Exception e) {
                    renderSuccess = false;
                    StarsLog.e(e);
                }
                break;
        }
    }

    /**
     * 展示 ttbi 模板
     */
    public final void renderTitleBottomIcon() {
        // Chooses one of three paths in order: the erase view, the video player, or the plain
        // image. Only non-video paths size the root from the image and load it; every path sets
        // the title and the root's touch and click listeners.
        try {
            if (!AdChecks.hasImages(adData)) {
                renderSuccess = false;
                StarsLog.e("ttbi adm data error");
                return;
            }
            AdImageItem image = adData.adList.get(0).extra.media.images.get(0);
            ContentInfo title = adData.adList.get(0).extra.media.title;
            ContentInfo content = adData.adList.get(0).extra.media.desc;
            String imageUrl = image.url;
            String titleInfo;
            // When both texts exist only the title is shown. This template never displays the
            // description.
            if (title != null && content != null) {
                titleInfo = title.text;
            } else if (title != null) {
                titleInfo = title.text;
            } else if (content != null) {
                titleInfo = content.text;
            } else {
                titleInfo = "";
            }
            XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_ttbi_view");
            LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
            LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_root"));
            FrameLayout imageView = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_image_view"));
            LinearLayout bottomLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_bottom"));
            TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_title"));
            ImageView icon = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_icon"));
            boolean isVideo = false;
            // The erase path requires zero shake sensitivity and autoPlay. autoPlay is only set
            // from settings, so settings is non-null for setupEraseView, and the image is still
            // loaded below.
            if (shakeSensitivity == 0 && autoPlay) {
                setupEraseView(adData.adList.get(0).settings);
                setupFeedback("ttbi");
            } else if (AdChecks.hasVideos(adData) && !TextUtils.isEmpty(adData.adList.get(0).extra.media.videos.get(0).url)) {
                // The icon is shown while the image frame and bottom bar are hidden, and
                // renderVideo then inflates the template's video and download stubs.
                icon.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                isVideo = true;
                renderVideo("ttbi", icon, false);
                // Runs after renderVideo has inflated the stubs, and uses the "bottom" prefix
                // instead of the template's own.
                setupFeedback("bottom");
                if (shakeSensitivity != 0) {
                    setupShakeView("video_", root);
                }
            } else {
                setupFeedback("ttbi");
                if (shakeSensitivity != 0) {
                    setupShakeView("", root);
                }
            }
            // Includes the erase path, which keeps the static image and sizes the root like the
            // plain path.
            if (!isVideo) {
                // Default and cap are width / 0.9, taller than wide. For a width of 1080 the cap
                // is 1200; a 1280 by 720 image gives 607 plus the title and description heights.
                int height = (int) ((float) width / 0.9f);
                if (image.width != 0 && image.height != 0) {
                    height = (int) (image.height * 1.0f / image.width * (float) width + getTitleTextHeight() + getDescTextHeight());
                    height = Math.min(height, (int) ((float) width / 0.9f));
                }
                root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                ImageView imageIv = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_iv"));
                ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_ttbi_close"));
                close.setOnClickListener(new DismissClickListenerE(this));
                boolean loadSuccess = loadImage(imageUrl, imageIv, "ttbi");
                if (!loadSuccess) {
                    TtbiImageDownloadListener listener = new TtbiImageDownloadListener(this, imageUrl, imageIv);
                    imageTask = listener;
                    DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                }
            }
            // Set on every path, including video, where the title view sits outside the hidden
            // frame.
            titleText.setText(titleInfo);
            root.setOnTouchListener(new SwipeTouchListenerC(this));
            root.setOnClickListener(new LayoutToggleClickListenerC(this, root));
            renderSuccess = true;
        } catch (Exception e) {
            renderSuccess = false;
            StarsLog.e(e);
        }
    }

    /**
     * 展示 tibt 模板
     */
    public final void renderTextBottom() {
        // Follows the same three-path logic as renderTitleBottomIcon, but also fills the
        // description view on the non-video path.
        try {
            if (!AdChecks.hasImages(adData)) {
                renderSuccess = false;
                StarsLog.e("tibt adm data error");
                return;
            }
            AdImageItem image = adData.adList.get(0).extra.media.images.get(0);
            ContentInfo title = adData.adList.get(0).extra.media.title;
            ContentInfo content = adData.adList.get(0).extra.media.desc;
            String imageUrl = image.url;
            String titleInfo, descInfo = "";
            if (title == null || content == null) {
                if (title != null) {
                    titleInfo = title.text;
                } else if (content != null) {
                    titleInfo = content.text;
                } else {
                    titleInfo = "";
                }
            } else {
                titleInfo = title.text;
                descInfo = content.text;
            }
            XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_tibt_view");
            LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
            LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_root"));
            FrameLayout imageView = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_image_view"));
            LinearLayout bottomLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_bottom"));
            TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_title"));
            ImageView icon = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_icon"));
            boolean isVideo = false;
            if (shakeSensitivity == 0 && autoPlay) {
                setupEraseView(adData.adList.get(0).settings);
                setupFeedback("tibt");
            } else if (AdChecks.hasVideos(adData) && !TextUtils.isEmpty(adData.adList.get(0).extra.media.videos.get(0).url)) {
                icon.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                isVideo = true;
                renderVideo("tibt", icon, false);
                setupFeedback("bottom");
                if (shakeSensitivity != 0) {
                    setupShakeView("video_", root);
                }
            } else {
                setupFeedback("tibt");
                if (shakeSensitivity != 0) {
                    setupShakeView("", root);
                }
            }
            // The description text and the close listener are wired only when no video replaced
            // the image.
            if (!isVideo) {
                int height = (int) ((float) width / 0.9f);
                if (image.width != 0 && image.height != 0) {
                    height = (int) (image.height * 1.0f / image.width * (float) width + getTitleTextHeight() + getDescTextHeight());
                    height = Math.min(height, (int) ((float) width / 0.9f));
                }
                root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                ImageView imageIv = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_iv"));
                TextView descText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_desc"));
                ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tibt_close"));
                descText.setText(descInfo);
                close.setOnClickListener(new DismissClickListenerC(this));
                boolean loadSuccess = loadImage(imageUrl, imageIv, "tibt");
                if (!loadSuccess) {
                    TibtImageDownloadListener listener = new TibtImageDownloadListener(this, imageUrl, imageIv);
                    imageTask = listener;
                    DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                }
            }
            titleText.setText(titleInfo);
            root.setOnTouchListener(new SwipeTouchListenerE(this));
            root.setOnClickListener(new LayoutToggleClickListenerE(this, root));
            renderSuccess = true;
        } catch (Exception e) {
            renderSuccess = false;
            StarsLog.e(e);
        }
    }

    /**
     * 展示 tfi 模板
     */
    public final void renderTopImage() {
        // Follows the three-path logic of the other single-image templates. The close listener is
        // wired on every path, and only the title text is shown.
        try {
            if (!AdChecks.hasImages(adData)) {
                renderSuccess = false;
                StarsLog.e("tfi adm data error");
                return;
            }
            AdImageItem image = adData.adList.get(0).extra.media.images.get(0);
            ContentInfo title = adData.adList.get(0).extra.media.title;
            ContentInfo content = adData.adList.get(0).extra.media.desc;
            String imageUrl = image.url;
            String titleInfo;
            if (title == null || content == null) {
                if (title != null) {
                    titleInfo = title.text;
                } else if (content != null) {
                    titleInfo = content.text;
                } else {
                    titleInfo = "";
                }
            } else {
                titleInfo = title.text;
            }
            XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_tfi_view");
            LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
            LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_root"));
            FrameLayout imageView = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_image_view"));
            FrameLayout bottomLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_bottom"));
            View titleLayout = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_title_bg"));
            TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_title"));
            ImageView icon = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_icon"));
            ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_close"));
            boolean isVideo = false;
            if (shakeSensitivity == 0 && autoPlay) {
                setupEraseView(adData.adList.get(0).settings);
                setupFeedback("tfi");
            } else if (AdChecks.hasVideos(adData) && !TextUtils.isEmpty(adData.adList.get(0).extra.media.videos.get(0).url)) {
                // On the video path the title background switches to the rounded drawable before
                // the image frame and bottom bar are hidden.
                titleLayout.setBackgroundResource(ResourcesUtils.getDrawableId(activity, "starsad_tif_title_round_bg"));
                icon.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                isVideo = true;
                renderVideo("tfi", icon, false);
                setupFeedback("bottom");
                if (shakeSensitivity != 0) {
                    setupShakeView("video_", root);
                }
            } else {
                setupFeedback("tfi");
                if (shakeSensitivity != 0) {
                    setupShakeView("", root);
                }
            }
            if (!isVideo) {
                // Default and cap equal the width. Otherwise the height is the image's aspect
                // ratio times the width plus the description height, so a 1280 by 720 image at
                // width 1080 gives 607 plus that height.
                int height = width;
                if (image.width != 0 && image.height != 0) {
                    height = (int) (image.height * 1.0f / image.width * (float) width + getDescTextHeight());
                    height = Math.min(height, width);
                }
                root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                ImageView imageIv = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_tfi_iv"));
                boolean loadSuccess = loadImage(imageUrl, imageIv, "tfi");
                if (!loadSuccess) {
                    TfiImageDownloadListener listener = new TfiImageDownloadListener(this, imageUrl, imageIv);
                    imageTask = listener;
                    DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                }
            }
            titleText.setText(titleInfo);
            root.setOnTouchListener(new SwipeTouchListener(this));
            root.setOnClickListener(new LayoutToggleClickListener(this, root));
            close.setOnClickListener(new DismissClickListener(this));
            renderSuccess = true;
        } catch (Exception e) {
            renderSuccess = false;
            StarsLog.e(e);
        }
    }

    /**
     * 展示 bi 模板
     */
    public final void renderBigImage() {
        // Unlike the other templates, the feedback button is wired once after the branch and the
        // root is sized on every path, including video.
        try {
            if (!AdChecks.hasImages(adData)) {
                renderSuccess = false;
                StarsLog.e("bi adm data error");
                return;
            }
            AdImageItem image = adData.adList.get(0).extra.media.images.get(0);
            ContentInfo title = adData.adList.get(0).extra.media.title;
            ContentInfo content = adData.adList.get(0).extra.media.desc;
            String imageUrl = image.url;
            String titleInfo;
            // The title is preferred whenever present, so the description is shown only when there
            // is no title.
            if (title != null) {
                titleInfo = title.text;
            } else if (content != null) {
                titleInfo = content.text;
            } else {
                titleInfo = "";
            }
            XmlPullParser xmlPullParser = ResourcesUtils.getXmlPullParser(activity, "starsad_express_ad_bi_view");
            LayoutInflater.from(activity).inflate(xmlPullParser, this, true);
            LinearLayout root = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_bi_root"));
            FrameLayout imageView = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_bi_image_view"));
            TextView titleText = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_bi_title"));
            ImageView icon = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_bi_icon"));
            ImageView close = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_bi_close"));
            boolean isVideo = false;
            // The erase path sets up neither feedback nor shake here; feedback is added below for
            // all paths.
            if (shakeSensitivity == 0 && autoPlay) {
                setupEraseView(adData.adList.get(0).settings);
            } else if (AdChecks.hasVideos(adData) && !TextUtils.isEmpty(adData.adList.get(0).extra.media.videos.get(0).url)) {
                icon.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                isVideo = true;
                // Passing true hides the inflated download bar, so the bi video shows no bottom
                // bar.
                renderVideo("bi", icon, true);
                if (shakeSensitivity != 0) {
                    setupShakeView("video_", root);
                }
            } else {
                if (shakeSensitivity != 0) {
                    setupShakeView("", root);
                }
            }
            setupFeedback("bi");
            // Default and cap are twice the width. A 1280 by 720 image at width 1080 gives 607
            // plus the title height, well below the 2160 cap.
            int height = (int) ((float) width / 0.5f);
            if (image.width != 0 && image.height != 0) {
                height = (int) (image.height * 1.0f / image.width * (float) width + getTitleTextHeight());
                height = Math.min(height, (int) ((float) width / 0.5f));
            }
            root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The video path keeps the image-derived height and only changes the player mode; the
            // image path loads the cached image or starts a download.
            if (isVideo) {
                videoView.setMode(3);
            } else {
                ImageView imageIv = findViewById(ResourcesUtils.getViewId(activity, "starsad_express_bi_iv"));
                boolean loadSuccess = loadImage(imageUrl, imageIv, "big");
                if (!loadSuccess) {
                    BigImageDownloadListener listener = new BigImageDownloadListener(this, imageUrl, imageIv);
                    imageTask = listener;
                    DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                }
            }
            titleText.setText(titleInfo);
            root.setOnTouchListener(new SwipeTouchListenerB(this));
            root.setOnClickListener(new LayoutToggleClickListenerB(this, root));
            close.setOnClickListener(new DismissClickListenerB(this));
            renderSuccess = true;
        } catch (Exception e) {
            renderSuccess = false;
            StarsLog.e(e);
        }
    }

    /**
     * 打开隐私政策页面
     *
     * @param appInfo app 信息
     * @param view    按钮 view
     */
    public final void openPrivacyPage(AppInfo2 appInfo, View view) {
        // Opens LandingWebActivity with the privacy title from the string resources and the
        // tracking privacyUrl.
        Intent intent = new Intent(activity, LandingWebActivity.class);
        intent.putExtra("title", activity.getString(ResourcesUtils.getStringId(activity, "stars_elements_privacy")));
        intent.putExtra("url", appInfo.privacyUrl);
        activity.startActivity(intent);
    }

    /**
     * 获取或创建用于启动落地页的 fragment
     */
    public final void bindFragment() {
        // get or create fragment
        if (fragmentManager == null) {
            // The manager is taken from the activity only once and kept in the field until
            // release.
            fragmentManager = activity.getFragmentManager();
        }
        // The fixed tag means all views in one activity share a single DeeplinkFragment. The last
        // view to bind replaces its presenter.
        Fragment fra = fragmentManager.findFragmentByTag("NativeExpressView");
        if (fra == null) {
            expressFragment = new DeeplinkFragment();
            // A new fragment is added without a container. commitAllowingStateLoss does not throw
            // after the activity saved its state, and it applies on a later main-thread pass.
            fragmentManager.beginTransaction().add(expressFragment, "NativeExpressView").commitAllowingStateLoss();
        } else {
            expressFragment = (DeeplinkFragment) fra;
        }
        // set listener
        expressFragment.presenter = fragmentListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only on the first attach after construction or release; later detach and attach
        // cycles skip all show work.
        if (!shown) {
            StarsLog.i(slotId, "native express view show");
            NativeExpressCloseHandler holder = adHolder;
            if (holder != null) {
                try {
                    StarsLog.i(holder.ad.slotId, "native express ad show");
                    // Registers the ad's scroll listeners and a global layout listener on its
                    // container, which the ad keeps in globalLayoutListener.
                    holder.ad.registerScrollListeners();
                    NativeExpressAdImpl nativeAd = holder.ad;
                    nativeAd.globalLayoutListener = new NativeAdLayoutListener(nativeAd);
                    nativeAd.container.getViewTreeObserver().addOnGlobalLayoutListener(nativeAd.globalLayoutListener);
                    // Removes the stored record of this ad by its adId once it is being shown.
                    DataHelperFactory.getInstance().deleteAdById(holder.ad.adId);
                    StarsNativeExpressAd.NativeExpressAdListener listener = holder.ad.adListener;
                    if (listener != null) {
                        listener.onNativeExpressAdShow();
                    }
                    // The buried event carries the ad's eCPM and the elapsed show latency in
                    // milliseconds.
                    int ecpm = holder.ad.getECPM();
                    StatisticsImpl statistics = StatisticsImpl.getInstance();
                    BuriedDataBuilder builder = new BuriedDataBuilder();
                    NativeExpressAdImpl showAd = holder.ad;
                    // Show latency is the current time minus the ad's showStartTime.
                    statistics.sendBuriedData("sdk_show_success", builder.setSdkShow(showAd.slotId, showAd.reqId, "a0").setSdkShowSuccess(ecpm, System.currentTimeMillis() - holder.ad.showStartTime));
                } catch (Throwable e) {
                    StarsLog.e(e);
                }
            }
            // Both flags are set even without a holder; showSuccess is what lets onAdClick act
            // later.
            shown = true;
            showSuccess = true;
            // Impression URLs are reported only when the first bid has material with a non-empty
            // list. A non-zero charge type with a non-empty chargeTag sends that tag. Otherwise
            // the first bid's ecpm is sent as a string, for example charge type 1 with an empty
            // tag sends the ecpm.
            if (AdChecks.hasMaterial(adData) && AdChecks.isNonEmpty(adData.adList.get(0).material.impressionUrls)) {
                if (slotConfig != null && slotConfig.getChargeType() != 0 && !TextUtils.isEmpty(chargeTag)) {
                    BiddingReporter.reportImpression(dspType, adData.adList.get(0).material.impressionUrls, chargeTag, slotId, uuid);
                } else {
                    if (AdChecks.hasItems(adData)) {
                        BiddingReporter.reportImpression(dspType, adData.adList.get(0).material.impressionUrls, String.valueOf(adData.adList.get(0).ecpm), slotId, uuid);
                    }
                }
            }
            // The timer starts only when AdHelper2.isTimerEnabled allows it; an existing instance
            // is reset and reused instead of replaced.
            if (AdHelper2.isTimerEnabled(adData)) {
                if (countdownTimer == null) {
                    countdownTimer = new ResetTimerTask(this);
                } else {
                    countdownTimer.reset();
                }
                countdownTimer.start();
            }
        }
    }

    /**
     * desc 文字高度
     *
     * @return desc 文字高度
     */
    private int getDescTextHeight() {
        // Rounds the pixel size of 12sp text and returns at least 22dp. With a scaledDensity of 3,
        // 36.5 becomes 36, which is then compared with DensityUtils.dpToPx(22).
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float textSize = 12 * displayMetrics.scaledDensity;
        int h = (int) (textSize + 0.5f);
        return Math.max(h, DensityUtils.dpToPx(activity, 22f));
    }

    /**
     * 标题文字高度
     *
     * @return 标题文字高度
     */
    private int getTitleTextHeight() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float textSize = 14 * displayMetrics.scaledDensity;
        // The cast applies before the doubling: with a scaledDensity of 3, 42.5 becomes 42 and the
        // result is 84 pixels for 14sp text.
        return (int) (textSize + 0.5f) * 2;
    }

    /**
     * 展示视频样式
     *
     * @param prefix 模板前缀
     * @param icon   应用 icon 展示位置
     * @param small  是否隐藏下载栏
     */
    public final void renderVideo(String prefix, ImageView icon, boolean small) {
        // Fills the template's video and download stubs from the first bid, then wires the player,
        // controls, blurred poster and app icon. Cache misses start downloads. Any exception sets
        // renderSuccess to false and is logged.
        try {
            AppInfo2 appInfo = adData.adList.get(0).tracking;
            BidExtra extra = adData.adList.get(0).extra.media;
            boolean muted = false;
            // With settings, sound follows the bid's soundOn. Otherwise videoSound 0 in the
            // slot config mutes it; any other value leaves sound on.
            if (AdChecks.hasSettings(adData)) {
                muted = !adData.adList.get(0).settings.soundOn;
            } else {
                if (slotConfig.getVideoSound() == 0) {
                    muted = true;
                }
            }
            // Each value stays empty when its source is missing, so the text views below can show
            // an empty string.
            String iconUrl = "";
            String posterUrl = "";
            String bgUrl = "";
            String title = "";
            String titleDescNotNull = "";
            // The poster is the first image URL and the video source is the first video URL, each
            // taken only when its list is non-null.
            if (extra.images != null) {
                posterUrl = extra.images.get(0).url;
            }
            if (extra.videos != null) {
                bgUrl = extra.videos.get(0).url;
            }
            ContentInfo titleInfo = null;
            if (extra.title != null) {
                titleInfo = extra.title;
            }
            ContentInfo descInfo = null;
            if (extra.desc != null) {
                descInfo = extra.desc;
            }
            // The title is preferred, and the description is used only when there is no title.
            if (titleInfo != null && descInfo != null) {
                title = titleInfo.text;
            } else if (titleInfo != null) {
                title = titleInfo.text;
            } else if (descInfo != null) {
                title = descInfo.text;
            } else {
                title = "";
            }
            // Without tracking, the icon URL stays empty, so showIconImages later hides both icon
            // views.
            if (appInfo != null) {
                iconUrl = appInfo.iconUrl;
                titleDescNotNull = appInfo.appName;
            }
            // Stub ids are built from the prefix, for example "starsad_express_ttbi_video_view"
            // and "starsad_express_ttbi_download_view".
            ViewStub videoStub = findViewById(getViewId(activity, "starsad_express_" + prefix + "_video_view"));
            ViewStub downloadStub = findViewById(getViewId(activity, "starsad_express_" + prefix + "_download_view"));
            // If either stub is missing, nothing is inflated and renderSuccess keeps its previous
            // value. A ViewStub leaves the hierarchy once inflated, so a second call on the same
            // view finds neither stub.
            if (videoStub != null && downloadStub != null) {
                videoStub.inflate();
                downloadStub.inflate();
                if (small) {
                    // After inflation, ViewStub.setVisibility forwards to the inflated view, so
                    // this hides the download bar itself.
                    downloadStub.setVisibility(View.GONE);
                }
                ImageView close = findViewById(getViewId(activity, "starsad_express_bottom_close"));
                StarsRoundFLinearLayout frame = findViewById(getViewId(activity, "starsad_express_video_frame"));
                videoView = findViewById(getViewId(activity, "starsad_express_video_video"));
                ImageView sound = findViewById(getViewId(activity, "starsad_express_video_control_sound"));
                RelativeLayout land = findViewById(getViewId(activity, "starsad_express_video_land"));
                ImageView background = findViewById(getViewId(activity, "starsad_express_video_land_background"));
                ImageView play = findViewById(getViewId(activity, "starsad_express_video_land_play"));
                LinearLayout operate = findViewById(getViewId(activity, "starsad_express_video_land_operate"));
                ImageView operateIcon = findViewById(getViewId(activity, "starsad_express_video_land_operate_icon"));
                TextView operateName = findViewById(getViewId(activity, "starsad_express_video_land_operate_name"));
                TextView operateAction = findViewById(getViewId(activity, "starsad_express_video_land_operate_action"));
                LinearLayout replay = findViewById(getViewId(activity, "starsad_express_video_land_replay"));
                TextView appDesc = findViewById(getViewId(activity, "starsad_express_bottom_app_name"));
                TextView bottomDownload = findViewById(getViewId(activity, "starsad_express_bottom_operate"));
                LinearLayout elements = findViewById(getViewId(activity, "starsad_express_bottom_elements"));
                TextView permission = findViewById(getViewId(activity, "starsad_express_elements_permission"));
                TextView privacy = findViewById(getViewId(activity, "starsad_express_elements_privacy"));
                TextView version = findViewById(getViewId(activity, "starsad_express_elements_version"));
                TextView developer = findViewById(getViewId(activity, "starsad_express_elements_developer"));
                // With app name "Foo" the operate name shows "Foo" and the bottom text shows "Foo
                // 的广告". Without a name, the ad title and "广告" are used.
                if (!TextUtils.isEmpty(titleDescNotNull)) {
                    operateName.setText(titleDescNotNull);
                    appDesc.setText(titleDescNotNull + " 的广告");
                } else {
                    operateName.setText(title);
                    appDesc.setText("广告");
                }
                // The elements row appears only with tracking data and elementsVisible. Its
                // permission and privacy labels are underlined and open the web pages, and both
                // buttons read "下载应用" instead of "查看详情".
                if (appInfo != null && elementsVisible) {
                    elements.setVisibility(View.VISIBLE);
                    permission.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    permission.setOnClickListener(v -> openPermissionPage(appInfo, v));
                    privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    privacy.setOnClickListener(v -> openPrivacyPage(appInfo, v));
                    version.setText(appInfo.appVersion);
                    developer.setText(appInfo.developer);
                    bottomDownload.setText("下载应用");
                    operateAction.setText("下载应用");
                } else {
                    elements.setVisibility(View.GONE);
                    bottomDownload.setText("查看详情");
                    operateAction.setText("查看详情");
                }
                // A frame tap goes through onVideoFrameClick, and both the play and replay buttons
                // simply restart playback.
                OnClickListener clickListener = this::onVideoFrameClick;
                OnClickListener playListener = v -> videoView.startPlayback();
                frame.setOnTouchListener(new SwipeTouchListenerH(this));
                frame.setOnClickListener(clickListener);
                play.setOnClickListener(playListener);
                replay.setOnClickListener(playListener);
                close.setOnClickListener(new DismissClickListenerH(this));
                // The sound toggle starts selected when sound is on, that is when muted is false.
                sound.setSelected(!muted);
                sound.setOnClickListener(new ToggleSelectClickListener(this, sound));
                int sourceType = playType;
                FileCache fileCache = CacheHolder.fileCache;
                // The local file is named by the cache's hash of the video URL inside its video
                // directory, so the same URL maps to the same file.
                File videoFile = new File(fileCache.videoDir, fileCache.getHashedName(bgUrl));
                videoView.sourceType = sourceType;
                videoView.file = videoFile;
                videoView.url = bgUrl;
                videoView.setMuted(muted);
                // The player never autoplays from here, whatever the autoPlay field says.
                videoView.setAutoPlay(false);
                videoView.setPlayerCallBack(new VideoAdEventListener(this, land, play, sound, replay, operate));
                // The background is the blurred poster; on a cache miss a
                // ZoomImageDownloadListener downloads the bid's images and replaces imageTask.
                boolean loadSuccess = loadBlurredImage(posterUrl, background);
                if (!loadSuccess) {
                    ZoomImageDownloadListener listener = new ZoomImageDownloadListener(this, posterUrl, background);
                    imageTask = listener;
                    DownloaderHolder.downloader.downloadImages(slotId, adData, listener);
                }
                // This local variable shadows the showSuccess field and leaves it unchanged. On a
                // miss the icon alone is downloaded into the image directory, and the listener is
                // kept in videoIconLoader.
                boolean showSuccess = showIconImages(iconUrl, icon, operateIcon);
                if (!showSuccess) {
                    IconImageResultCallback downloadListener = new IconImageResultCallback(this, iconUrl, icon, operateIcon);
                    videoIconLoader = downloadListener;
                    DownloaderHolder.downloader.downloadResource(iconUrl, new File(fileCache.imageDir, fileCache.getHashedName(iconUrl)), downloadListener);
                }
                renderSuccess = true;
            }
        } catch (Exception e) {
            renderSuccess = false;
            StarsLog.e(e);
        }
    }

    /**
     * 视频 view 的点击事件
     */
    public final void onVideoFrameClick(View view) {
        // Both branches count the click once: openDownloadPage calls onAdClick(0) itself before
        // opening the landing page.
        if (elementsVisible) {
            openDownloadPage(playType, videoView);
        } else {
            onAdClick(0);
        }
    }

    /**
     * 释放资源
     */
    public final void release() {
        // The presenter is cleared only while it still points to this view's listener, so a newer
        // view bound to the shared fragment keeps its own.
        if (expressFragment != null && expressFragment.presenter == fragmentListener) {
            expressFragment.presenter = null;
        }
        expressFragment = null;
        fragmentManager = null;
        // The player is released before the reference is dropped.
        if (videoView != null) {
            videoView.releasePlayer();
            videoView = null;
        }
        if (imageTask != null) {
            imageTask = null;
        }
        if (videoIconLoader != null) {
            videoIconLoader = null;
        }
        if (adHolder != null) {
            adHolder = null;
        }
        // Pending messages with what 0 are removed before a new one is posted, so one such message
        // is queued at release.
        if (eraseImageView != null) {
            eraseImageView.handler.removeMessages(0);
            eraseImageView.handler.sendEmptyMessage(0);
            eraseImageView = null;
        }
        if (shakeHintView != null) {
            shakeHintView.release();
            shakeHintView = null;
        }
        // Once activity is null the four image loaders return false instead of drawing, and the ad
        // data is dropped next.
        if (activity != null) {
            activity = null;
        }
        if (adData != null) {
            adData = null;
        }
        // The timer is reset so it stops counting before it is discarded.
        if (countdownTimer != null) {
            countdownTimer.reset();
            countdownTimer = null;
        }
        // Clearing shown means a later attach runs the show branch of onAttachedToWindow again.
        shown = false;
        elementsVisible = false;
        loaded = false;
        showSuccess = false;
        clicked = false;
        chargeTag = "";
        dspType = "";
    }

    /**
     * 打开权限页面
     *
     * @param appInfo app 信息
     * @param view    按钮 view
     */
    public final void openPermissionPage(AppInfo2 appInfo, View view) {
        // Opens LandingWebActivity with the permission title from the string resources and the
        // tracking permissionUrl.
        Intent intent = new Intent(activity, LandingWebActivity.class);
        intent.putExtra("title", activity.getString(ResourcesUtils.getStringId(activity, "stars_elements_permission")));
        intent.putExtra("url", appInfo.permissionUrl);
        activity.startActivity(intent);
    }

    /**
     * 展示 icon 图片
     *
     * @param iconUrl icon url
     * @param icon    icon 展示位置
     * @param small   small icon 展示位置
     */
    public final boolean showIconImages(String iconUrl, ImageView icon, ImageView small) {
        // Returns true when the icon was drawn or when there is nothing to load; false tells
        // renderVideo to download the icon.
        boolean success = false;
        try {
            // An empty URL returns true, so no download is started; both views are hidden only
            // when the small view exists.
            if (TextUtils.isEmpty(iconUrl)) {
                if (small != null) {
                    icon.setVisibility(View.GONE);
                    small.setVisibility(View.GONE);
                }
                return true;
            }
            byte[] cacheData = CacheHolder.fileCache.readCachedFile(iconUrl);
            if (cacheData != null) {
                if (activity != null) {
                    // The icon is drawn only when the small view exists; with a null small view
                    // the method returns false even on a cache hit.
                    if (small != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(cacheData, 0, cacheData.length);
                        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageDrawable(drawable);
                        small.setVisibility(View.VISIBLE);
                        small.setImageDrawable(drawable);
                        success = true;
                    }
                }
            }
        } catch (Exception e) {
            StarsLog.e("native express ad video icon render error");
        }
        return success;
    }

    /**
     * 加载模糊图片
     *
     * @param imageUrl image url
     * @param iv       image view
     */
    public final boolean loadBlurredImage(String imageUrl, ImageView iv) {
        // Shares loadImage's return contract: true for an empty URL or a drawn image, and false on
        // a miss, a missing view or activity, or an error.
        boolean success = false;
        try {
            if (TextUtils.isEmpty(imageUrl)) {
                return true;
            }
            byte[] cacheData = CacheHolder.fileCache.readCachedFile(imageUrl);
            if (cacheData != null) {
                if (activity != null) {
                    if (iv != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(cacheData, 0, cacheData.length);
                        // The decoded bitmap goes through BitmapBlurUtils.blurBitmap with a radius
                        // argument of 20 before it is wrapped for display.
                        Bitmap blurred = BitmapBlurUtils.blurBitmap(bitmap, 20);
                        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurred);
                        iv.setImageDrawable(drawable);
                        success = true;
                    }
                }
            }
        } catch (Exception e) {
            StarsLog.e("native express ad video image render error");
        }
        return success;
    }

    /**
     * 加载图片
     *
     * @param imageUrl image url
     * @param iv       image view
     */
    public final boolean loadImage(String imageUrl, ImageView iv, String severity) {
        // Returns true when the image was drawn or the URL is empty. It returns false on a cache
        // miss, a null view or activity, or a decode error, and callers then start a download.
        boolean success = false;
        try {
            if (TextUtils.isEmpty(imageUrl)) {
                return true;
            }
            byte[] cacheData = CacheHolder.fileCache.readCachedFile(imageUrl);
            if (cacheData != null) {
                if (iv != null) {
                    if (activity != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(cacheData, 0, cacheData.length);
                        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                        iv.setImageDrawable(drawable);
                        success = true;
                    }
                }
            }
        } catch (Exception e) {
            StarsLog.e("native express ad " + severity + " image render error");
        }
        return success;
    }

    /**
     * 加载三图模板的三张图片
     *
     * @param list  图片列表
     * @param iv1   左边的 image view
     * @param iv2   中间的 image view
     * @param  iv3  右边的 image view
     */
    public final boolean loadThreeImages(List<AdImageItem> list, ImageView iv1, ImageView iv2, ImageView iv3) {
        boolean success = false;
        try {
            // An empty list returns true, so the gi template starts no download.
            if (list.isEmpty()) {
                return true;
            }
            // One entry per list item is kept, with null for an item missing from the cache.
            List<byte[]> byesOrNull = new ArrayList<>();
            for (AdImageItem ad : list) {
                byte[] bytes = CacheHolder.fileCache.readCachedFile(ad.url);
                byesOrNull.add(bytes);
            }
            // Short lists are padded with three more reads of the first image. Two items a and b
            // give [a, b, a, a, a], so the third view shows a; one item gives four copies of a.
            if (list.size() < 3) {
                FileCache fileCache = CacheHolder.fileCache;
                byesOrNull.add(fileCache.readCachedFile(list.get(0).url));
                byesOrNull.add(fileCache.readCachedFile(list.get(0).url));
                byesOrNull.add(fileCache.readCachedFile(list.get(0).url));
            }
            if (activity != null) {
                if (iv1 != null) {
                    if (iv2 != null) {
                        if (iv3 != null) {
                            List<BitmapDrawable> drawables = new ArrayList<>();
                            // Every entry is decoded, including any beyond the third. A null entry
                            // throws when its length is read, and the catch returns false, which
                            // makes the gi branch download the images.
                            for (byte[] imageBytes : byesOrNull) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                                drawables.add(drawable);
                            }
                            iv1.setImageDrawable(drawables.get(0));
                            iv2.setImageDrawable(drawables.get(1));
                            iv3.setImageDrawable(drawables.get(2));
                            success = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            StarsLog.e("native express ad gi image render error");
        }
        return success;
    }

    /**
     * 设置擦除视图
     *
     * @param settings settings
     */
    public final void setupEraseView(AdSettings settings) {
        // Both ids must be in the inflated template. The text view id is spelled
        // "starsad_earase_tv" as it stands.
        TextView textView = findViewById(getViewId(activity, "starsad_earase_tv"));
        eraseImageView = findViewById(getViewId(activity, "starsad_erase_image_view"));
        // Zero durations leave the erase view's own values in place; only non-zero settings
        // override them.
        if (settings.delayDuration != 0) {
            eraseImageView.setDelayDuration(settings.delayDuration);
        }
        if (settings.totalDuration != 0) {
            eraseImageView.setTotalDuration(settings.totalDuration);
        }
        // The erase-end listener receives the text view found above.
        eraseImageView.setOnEraseEndListener(new EraseTextHolder(this, textView));
    }

    /**
     * 设置反馈按钮点击
     */
    public final void setupFeedback(String prefix) {
        // The id is built from the prefix, for example "starsad_express_tfi_feedback". A missing
        // id throws inside the caller's try and marks the render as failed.
        View feedback = findViewById(getViewId(activity, "starsad_express_" + prefix + "_feedback"));
        feedback.setOnClickListener(this::onFeedbackClick);
    }

    /**
     * 反馈点击事件
     */
    public final void onFeedbackClick(View view) {
        // The feedback dialog opens only when the ad data has items, and it gets the first bid.
        if (AdChecks.hasItems(adData)) {
            FeedbackDialog.start(activity, adData.adList.get(0));
        }
    }

    /**
     * 设置摇一摇提示
     */
    public final void setupShakeView(String prefix, LinearLayout layout) {
        // Prefix "" gives "starsad_express_shake_view" and "video_" gives
        // "starsad_express_video_shake_view".
        String key = "starsad_express_" + prefix + "shake_view";
        shakeHintView = findViewById(getViewId(activity, key));
        if (shakeHintView != null) {
            shakeHintView.setVisibility(VISIBLE);
            // When the id is missing, shakeHintView stays null and release skips it. Otherwise the
            // hint is configured with the uuid, sensitivity and a runnable bound to the given root
            // layout.
            HideViewRunnable runnable = new HideViewRunnable(this, layout);
            shakeHintView.configure(uuid, 5, shakeSensitivity, runnable);
        }
    }

    /**
     * 打开落地页下载页面
     *
     * @param playType 播放类型
     */
    public final void openDownloadPage(int playType, View v) {
        // The click is counted first, so opening the download page reports exactly as a direct
        // click does.
        onAdClick(0);
        Intent intent = new Intent(activity, LandingDownLoadActivity.class);
        // Playback is paused and its current position is passed along in the intent.
        if (videoView != null) {
            videoView.pausePlayback(false);
            intent.putExtra("currentPosition", videoView.getCurrentPosition());
        }
        // The bundle holds the tapped view's on-screen left, top, width and height for the landing
        // activity.
        Bundle bundle = new Bundle();
        int[] position = new int[2];
        v.getLocationOnScreen(position);
        bundle.putInt("LEFT", position[0]);
        bundle.putInt("TOP", position[1]);
        bundle.putInt("WIDTH", v.getWidth());
        bundle.putInt("HEIGHT", v.getHeight());
        intent.putExtra("EXTRA", bundle);
        intent.putExtra("adBean", adData);
        intent.putExtra("dspType", dspType);
        intent.putExtra("playType", playType);
        intent.putExtra("uuid", uuid);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("slotId", slotId);
        // expressFragment must already be set by bindFragment, because the intent is launched
        // through it.
        expressFragment.launchIntent(intent);
        // Passing 0 for both animations turns off the activity transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 广告点击事件
     *
     * @param clickPlayType 点击上报的播放类型
     */
    public final void onAdClick(int clickPlayType) {
        StarsLog.i(slotId, "native express view click");
        // Clicks before the first attach, or after release, are ignored entirely.
        if (showSuccess) {
            if (AdHelper2.isClickCallbackEnabled(adData)) {
                // The condition reduces to isNotDrcrSlot or not yet clicked. For other slots the
                // click callback fires only on the first click, while reporting below runs on
                // every click.
                if (AdHelper2.isNotDrcrSlot(slotConfig) || (!AdHelper2.isNotDrcrSlot(slotConfig) && !clicked)) {
                    NativeExpressCloseHandler holderCopy = adHolder;
                    if (holderCopy != null) {
                        StarsLog.i(holderCopy.ad.slotId, "native express ad click");
                        StarsNativeExpressAd.NativeExpressAdListener listener = holderCopy.ad.adListener;
                        if (listener != null) {
                            listener.onNativeExpressAdClick();
                        }
                    }
                }
            }
            clicked = true;
            // The first counted click stops and drops the countdown timer.
            PausableTimer timerCopy = countdownTimer;
            if (timerCopy != null) {
                timerCopy.reset();
                countdownTimer = null;
            }
            StatisticsImpl statistics = StatisticsImpl.getInstance();
            // Statistics are sent on every accepted click, tagged with the given click play type.
            BuriedDataBuilder builder = new BuriedDataBuilder().setSdkClick(slotId, uuid, "a0", clickPlayType);
            statistics.sendBuriedData("sdk_click", builder);
            // Click URLs are reported with the recorded down and up coordinates only when the
            // first bid has material.
            if (AdChecks.hasMaterial(adData)) {
                BiddingReporter.reportClick(dspType, adData.adList.get(0).material.clickUrls, downX, downY, upX, upY, clickPlayType, slotId, uuid);
            }
            // The final action is delegated to the shared click handler, which receives an
            // AdFlagListener bound to this view.
            ActionHolder.handler.handleClick(activity, adData, mediaId, slotId, uuid, new AdFlagListener(this));
        }
    }
}
