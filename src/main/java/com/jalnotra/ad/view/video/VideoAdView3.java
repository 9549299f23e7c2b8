/*
 * Shows an ad end card in one of two modes, chosen at construction. In HTML mode it hosts an MRAID
 * web container; in native mode it shows a background image, an icon, a title, a subtitle and a
 * button. In native mode, updatePosition works out the media area's size from the media dimensions
 * and the view size. It stores that size in videoWidth/videoHeight and sets layoutDirty, which
 * makes onLayout rebuild every child's params, stacked vertically or placed side by side depending
 * on the requested orientation. setData fills either mode and keeps the click URL, the deep link
 * and the report URL arrays. onShouldOverride uses these when a touch on the web content leads to
 * a navigation.
 */
package com.jalnotra.ad.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.view.video.mraid.MraidAdContainer;
import com.jalnotra.ad.view.video.mraid.MraidAdContainer.WebViewTouchListener;
import com.jalnotra.ad.view.video.mraid.listener.MraidViewListener;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.utils.AdUtils;

import java.lang.ref.SoftReference;

public class VideoAdView3 extends RelativeLayout implements MraidViewListener {
    /**
     * Constant IDs serve as switch case labels in onLayout and as targets for the RelativeLayout
     * rules.
     */
    private final int titleId = 30001;
    private final int subTitleId = 30002;
    private final int buttonId = 30003;
    private final int iconId = 30004;
    private final int backgroundId = 30005;

    private ImageView iconView;
    private TextView titleView, buttonView, subTitleView;
    private ImageView backgroundView;
    /**
     * Size of the media area as computed by updatePosition. Zero means not computed yet, and
     * onLayout then falls back to two thirds of the view.
     */
    private int videoHeight, videoWidth;
    /**
     * Set by updatePosition when the media size changes, so that onLayout rebuilds the params even
     * if the view's bounds stay the same.
     */
    private boolean layoutDirty = false;
    /**
     * Captured once at construction, so it picks the layout branch for the life of the view.
     */
    private int screenOrientation = 0;
    private SoftReference<Bitmap> iconBitmapRef = null;
    private SoftReference<Bitmap> backgroundBitmapRef = null;
    private String[] downloadStartReports;
    private String[] downloadedReports;
    private String[] installReports;
    private String clickUrl;
    private String deepLink;
    /**
     * Start as empty arrays so the report loops have something to iterate, but setData replaces
     * them with whatever the bundle holds, which may be null.
     */
    private String[] downloadSuccessReports = new String[0];
    private String[] downloadFailReports = new String[0];
    private MraidAdContainer mraidView;
    /**
     * Set when the web content is touched and cleared once the click has been handled.
     * onShouldOverride uses it to tell touch-driven navigation apart from other navigation.
     */
    private boolean touchInProgress;

    public VideoAdView3(Context context, boolean isHtml) {
        super(context);
        // The context must be an Activity, or this cast throws.
        screenOrientation = ((Activity) context).getRequestedOrientation();
        if (isHtml) {
            // In HTML mode only this container is added; the native views stay null, so the
            // native-only methods and getters have nothing to work on.
            mraidView = new MraidAdContainer(context, null, VideoAdView3.this, true);
            addView(mraidView);
        } else {
            iconView = new ImageView(context);
            backgroundView = new ImageView(context);
            titleView = new TextView(context);
            subTitleView = new TextView(context);
            buttonView = new TextView(context);
            iconView.setId(iconId);
            titleView.setId(titleId);
            subTitleView.setId(subTitleId);
            buttonView.setId(buttonId);
            backgroundView.setId(backgroundId);
            titleView.setGravity(Gravity.CENTER);
            subTitleView.setGravity(Gravity.CENTER);
            buttonView.setGravity(Gravity.CENTER);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextColor(Color.BLACK);
            subTitleView.setTextColor(Color.BLACK);
            buttonView.setTextColor(Color.WHITE);
            setBackgroundColor(Color.WHITE);
            titleView.setSingleLine(true);
            subTitleView.setMaxLines(3);
            buttonView.setSingleLine(true);
            titleView.setEllipsize(TruncateAt.END);
            subTitleView.setEllipsize(TruncateAt.END);
            buttonView.setEllipsize(TruncateAt.END);
            buttonView.setBackgroundDrawable(AdUtils.getColorDrawable(context, "#00BFFF"));
            backgroundView.setScaleType(ScaleType.FIT_XY);
            // Added first, so the background is drawn beneath the views added after it.
            addView(backgroundView);
            addView(iconView);
            addView(titleView);
            addView(subTitleView);
            addView(buttonView);

        }

    }

    /**
     * Pixel sizes by density bucket; a density of 3.5 gives 56 px and 48 px. In HTML mode the text
     * views are null, and the resulting exception is caught and printed.
     */
    public void setTextSize() {
        try {
            double density = AdUtils.getDensity(getContext());
            if (density <= 2.0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
            } else if (density > 2.0 && density < 3.0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            } else if (density >= 3.0 && density < 4.0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 56);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
            } else if (density >= 4.0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 70);
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * Fits media of the given width (weight) and height into the view. In the stacked layout the
     * media spans the full width and at most two thirds of the height. In the side-by-side layout
     * it spans the full height and at most two thirds of the width.
     */
    public void updatePosition(int weight, int height) {
        try {
            int newHeight, newWidth;
            // A zero dimension would divide by zero below, so it is logged and the previous size
            // is kept.
            if (weight == 0 || height == 0) {
                AdUtils.logInfo("获取资源尺寸错误sw=" + getWidth() + ";sh=" + getHeight() + ";w=" + weight + ";h=" + height);
                return;
            }
            if (orientationType(screenOrientation) == 1) {
                // Compares the width scale with the scale that would fill two thirds of the
                // height. For a 1080x1920 view and 1280x720 media, 0.84375 < 1.78, so the height
                // becomes 0.84375 * 720 = 607 and the width 1080.
                if (((float)getWidth()/weight) < ((getHeight()/3.0F*2.0F)/height)) {
                    newHeight = (int) (((float)getWidth()/weight)*height);
                    newWidth = getWidth();
                } else {
                    // When the height limit binds first, the area is the full width by two thirds
                    // of the height, which does not keep the media's aspect ratio.
                    newHeight = (int) (getHeight() / 3.0F * 2.0F);
                    newWidth = getWidth();
                }
            } else {
                // For a 1920x1080 view and 1280x720 media, the two-thirds width scale of 1.0 is
                // below the height scale of 1.5, so the area is 1280 wide by the full 1080 height.
                if (((getWidth()/3.0F*2.0F)/weight) < ((float)getHeight()/height)) {
                    newHeight = getHeight();
                    newWidth = (int) (getWidth() / 3.0F * 2.0F);
                } else {
                    newHeight = getHeight();
                    newWidth = (int) (((float)getHeight()/height)*weight);
                }
            }
            // Requests a layout only when the size actually changed, so repeated calls with the
            // same media size cost nothing.
            if (videoHeight == newHeight && videoWidth == newWidth) {
                layoutDirty = false;
            } else
                layoutDirty = true;
            videoHeight = newHeight;
            videoWidth = newWidth;
            if (layoutDirty) {
                requestLayout();
            }

        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getHeight(), width = getWidth();
        // layoutDirty lets a media size change from updatePosition rebuild the params even when
        // the bounds are unchanged.
        if (changed || layoutDirty) {
            if (orientationType(screenOrientation) == 1) {
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    switch (view.getId()) {
                        case backgroundId: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    videoWidth == 0 ? width : videoWidth, videoHeight == 0 ? height / 3 * 2 : videoHeight);
                            backgroundView.setLayoutParams(params);
                            break;
                        }
                        //图标
                        case iconId: {
                            // The icon is a square one fifth of the width, centred over the bottom
                            // edge of the media. For a width of 1080 and a media height of 607,
                            // the size is 216 and the top margin is 607 - 108 = 499.
                            int size = width / 5;
                            int topMargin = videoHeight == 0 ? height / 3 * 2 : videoHeight;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                            topMargin -= (size / 2);
                            // Clamped so that a media area shorter than half the icon doesn't push
                            // the icon above the view.
                            topMargin = topMargin < 0 ? 0 : topMargin;
                            params.topMargin = topMargin;
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            iconView.setLayoutParams(params);
                            break;
                        }
                        //标题
                        case titleId: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    width / 4 * 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.BELOW, iconId);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            params.topMargin = height / 40;
                            params.bottomMargin = height / 60;
                            titleView.setLayoutParams(params);
                            break;
                        }
                        //副标题
                        case subTitleId: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    width / 4 * 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.BELOW, titleId);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            subTitleView.setLayoutParams(params);
                            break;
                        }
                        //按钮
                        case buttonId: {
                            // The button is 60% of the width and a fifth of that tall, pinned to
                            // the bottom: a width of 1080 gives 648x129, with a margin of
                            // height/36, e.g. 53 px on a 1920 px height.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    (int) (width * 0.6),
                                    (int)(width * 0.6 * 0.2));
                            params.bottomMargin = height / 36;
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            buttonView.setLayoutParams(params);
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    switch (view.getId()) {
                        case backgroundId: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    videoWidth == 0 ? width / 3 * 2 : videoWidth, videoHeight == 0 ? height : videoHeight);
                            backgroundView.setLayoutParams(params);
                            break;
                        }
                        case iconId: {
                            int size = height / 5;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    size, size);
                            // Centres the icon in the column to the right of the media. For a
                            // width of 1920, a height of 1080 and a videoWidth of 1280, the margin
                            // is 1280 + 320 - 108 = 1492, putting the icon's centre at 1600.
                            params.leftMargin = videoWidth + (width - videoWidth) / 2 - height / 10;
                            params.topMargin = height / 6;
                            iconView.setLayoutParams(params);
                            break;
                        }
                        case titleId: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    videoWidth == 0 ? width / 3 : width - videoWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.BELOW, iconId);
                            params.leftMargin = videoWidth;
                            params.topMargin = (int) (height / 20);
                            params.bottomMargin = (int) (height / 20);
                            titleView.setLayoutParams(params);
                            break;
                        }
                        case subTitleId: {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth == 0 ? width / 3 : width - videoWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.BELOW, titleId);
                            subTitleView.setPadding(height / 20, 0, height / 20, 0);
                            params.leftMargin = videoWidth;
                            subTitleView.setLayoutParams(params);
                            break;
                        }
                        case buttonId: {
                            // The button is a quarter of the width wide. width / 3 is integer
                            // division before * 0.2, so a width of 1920 gives 480x128. The left
                            // margin 1280 + 320 - 240 = 1360 centres it at 1600, in line with the
                            // icon.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    width / 4,
                                    (int) (width / 3 * 0.2));
                            params.bottomMargin = height / 10;
                            params.leftMargin = videoWidth + (width - videoWidth) / 2 - width / 8;
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            buttonView.setLayoutParams(params);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing in native mode. It installs a touch listener on the web container, then loads
     * the content, which is either a URL or raw markup. A null url throws, and the exception is
     * caught and printed.
     */
    public void setHtml(String url, String htmlHeader, boolean hasAdLink) {
        try {
            if (mraidView != null) {
                mraidView.setWebViewMotion(new WebViewTouchListener() {
                    private long touchDownTime;

                    @Override
                    public boolean isNeedConfirm() {
                        return false;
                    }

                    @Override
                    public void onWebViewTouchDown(MotionEvent motionEvent) {
                        // Records when the press began, for the replayed events below, and marks
                        // the touch so that onShouldOverride treats the resulting navigation as a
                        // click.
                        touchDownTime = System.currentTimeMillis();
                        touchInProgress = true;
                    }

                    @Override
                    public void onWebViewClickedNormal(MotionEvent down, MotionEvent up) {
                        // Without an ad link, the click is replayed into the web view as a new
                        // down/up pair. Both events are offset by how long the press lasted, and
                        // the up follows 50 ms after the down. touchInProgress stays set, so any
                        // navigation this triggers takes the click path in onShouldOverride.
                        if (!hasAdLink) {
                            MotionEvent evt1, evt2;
                            long tmpTouchTime = (System.currentTimeMillis() - touchDownTime);
                            mraidView.setCustomClick();
                            evt1 = MotionEvent.obtain(
                                    down.getDownTime() + tmpTouchTime,
                                    down.getDownTime() + tmpTouchTime,
                                    MotionEvent.ACTION_DOWN, down.getX(),
                                    down.getY(), 0);
                            evt2 = MotionEvent.obtain(
                                    down.getDownTime() + tmpTouchTime,
                                    down.getDownTime() + tmpTouchTime + 50,
                                    MotionEvent.ACTION_UP, up.getX(),
                                    up.getY(), 0);
                            mraidView.getMraidWebView().dispatchTouchEvent(evt1);
                            mraidView.getMraidWebView().dispatchTouchEvent(evt2);
                            // Events from MotionEvent.obtain come from a pool and are returned to
                            // it once they have been dispatched.
                            evt1.recycle();
                            evt2.recycle();
                        } else {
                            // With an ad link, the click goes to this view's own OnClickListener,
                            // and the touch flag is cleared because no navigation is expected.
                            VideoAdView3.this.performClick();
                            touchInProgress = false;
                        }
                        mraidView.resetTouchStatus();
                    }

                    @Override
                    public void onWebViewClickedConfirm(MotionEvent down, MotionEvent up) {
                        mraidView.resetTouchStatus();
                    }
                });
                // Anything not starting with "http" is treated as markup and loaded directly, with
                // htmlHeader as the MIME type, or "text/html" when it is empty.
                if (!url.startsWith("http"))
                    mraidView.getMraidWebView().loadDataWithBaseURL(null, url, TextUtils.isEmpty(htmlHeader) ? "text/html" : htmlHeader, "utf-8", null);
                else
                    mraidView.getMraidWebView().loadUrl(url);
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * The isHtml flag picks which content keys are read, so it should match the mode passed to the
     * constructor. The links and report arrays are read in both modes.
     */
    public void setData(Bundle data) {
        try {
            if (data.getBoolean("isHtml")) {
                setHtml(data.getString("endHtml"), data.getString("htmlHeader"), data.getBoolean("hasAdLink"));
            } else {
                setTextSize();
                String bgPath = data.getString("bgPath");
                String iconPath = data.getString("iconPath");
                String title = data.getString("title");
                String subTitle = data.getString("subTitle");
                String buttonText = data.getString("buttonText");
                Bitmap iconBitmap = BitmapFactory.decodeFile(iconPath);
                Bitmap bgBitmap = BitmapFactory.decodeFile(bgPath);
                iconBitmapRef = new SoftReference<>(iconBitmap);
                backgroundBitmapRef = new SoftReference<>(bgBitmap);
                backgroundView.setImageBitmap(backgroundBitmapRef.get());
                iconView.setImageBitmap(iconBitmapRef.get());
                titleView.setText(title);
                subTitleView.setText(subTitle);
                // Without button text, the coloured background is removed so that no empty bar
                // shows.
                if (TextUtils.isEmpty(buttonText))
                    buttonView.setBackgroundColor(Color.TRANSPARENT);
                buttonView.setText(buttonText);
            }
            // A missing key leaves null here, and the report loops in onShouldOverride then throw,
            // which their catch blocks print.
            downloadStartReports = data.getStringArray("downloadstart_report");
            downloadedReports = data.getStringArray("downloaded_report");
            installReports = data.getStringArray("install_report");
            downloadSuccessReports = data.getStringArray("dlSuc_report");
            downloadFailReports = data.getStringArray("dlFail_report");
            deepLink = data.getString("deeplink");
            clickUrl = data.getString("endClickUrl");
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * Recycles both bitmaps, which are still set on their ImageViews, so call it only once the
     * view won't be drawn again. A null reference, as in HTML mode or before setData, is skipped.
     */
    public void destroyView() {
        try {
            if (iconBitmapRef != null) {
                if (iconBitmapRef.get() != null)
                    iconBitmapRef.get().recycle();
                iconBitmapRef.clear();
            }
            if (backgroundBitmapRef != null) {
                if (backgroundBitmapRef.get() != null)
                    backgroundBitmapRef.get().recycle();
                backgroundBitmapRef.clear();
            }

        } catch (Throwable T) {
            T.printStackTrace();
        }

    }

    /**
     * The remaining container callbacks are no-ops here; only onShouldOverride acts.
     */
    @Override
    public void loadDataError(int statuid) {

    }

    @Override
    public boolean mraidViewResize(MraidAdContainer mraidView, int width2, int height2,
                                   int offsetX, int offsetY) {
        return false;
    }

    @Override
    public void mraidViewClose(MraidAdContainer mraidView) {

    }

    @Override
    public void mraidViewExpand(MraidAdContainer mraidView) {

    }

    @Override
    public void mraidViewLoaded(MraidAdContainer mraidView) {

    }

    /**
     * Returns null, supplying no replacement response for any request.
     */
    @Override
    public WebResourceResponse onShouldIntercept(String url) {
        return null;
    }

    /**
     * Handles a navigation from the web content. If no touch is in progress, only non-web schemes
     * are opened as deep links. Otherwise, when confirmation is needed, the action is deferred to
     * a dialog and the navigation is consumed at once.
     */
    @Override
    public boolean onShouldOverride(final String url) {
        if (!touchInProgress) {
            AdUtils.logInfo( "onShouldOverride 非点击加载");
            // Prefixes other than http, java (which covers javascript:) and ftp go to openDeepLink
            // and are consumed. Web URLs return false, leaving the load to the container.
            if (!url.startsWith("http") && !url.startsWith("java") && !url.startsWith("ftp")) {
                AdUtils.openDeepLink(getContext(), url);
                return true;
            } else
                return false;
        }
        AdUtils.logInfo( "onShouldOverride" + url);
        try {
            // The action is deferred to the dialog's click listener, so touchInProgress stays set
            // until that listener runs.
            if (AdUtils.needConfirm(getContext(), -1)) {
                AdUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = buildIntent(url);
                        // A stored deep link takes priority over the URL. Its outcome picks the
                        // success or the failure report list, and the browser is not opened in
                        // either case.
                        if (!TextUtils.isEmpty(deepLink)) {
                            try {
                                if (AdUtils.openDeepLink(getContext(), deepLink)) {
                                    for (String url : downloadSuccessReports)
                                        TrackingReporter.reportOtherUrls(url);
                                } else {
                                    for (String url : downloadFailReports)
                                        TrackingReporter.reportOtherUrls(url);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            AdUtils.openWebBrowser(getContext(), url, intent);
                        touchInProgress = false;
                    }
                }, null);
            } else {
                Intent intent = buildIntent(url);
                if (!TextUtils.isEmpty(deepLink)) {
                    try {
                        if (AdUtils.openDeepLink(getContext(), deepLink)) {
                            for (String reportUrl : downloadSuccessReports)
                                TrackingReporter.reportOtherUrls(reportUrl);
                        } else {
                            for (String reportUrl : downloadFailReports)
                                TrackingReporter.reportOtherUrls(reportUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    AdUtils.openWebBrowser(getContext(), url, intent);
                touchInProgress = false;
            }
            // The navigation is consumed even while the dialog is still pending. Only an exception
            // thrown before this point makes the method return false.
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Packs the target URL, the click URL, the deep link and three of the report arrays as extras
     * for openWebBrowser, marked with isVideo.
     */
    private Intent buildIntent(String url) {
        Intent intent = new Intent();
        intent.putExtra("adview_url", url);
        intent.putExtra("isVideo", true);
        intent.putExtra("clickUrl", clickUrl);
        intent.putExtra("downloadstart_report", downloadStartReports);
        intent.putExtra("downloaded_report", downloadedReports);
        intent.putExtra("install_report", installReports);
        intent.putExtra("deeplink", deepLink);
        return intent;
    }


    /**
     * Returns 1 for the four listed orientation values, which selects the stacked layout. Any
     * other value, including 0, returns 2 and the side-by-side layout.
     */
    private int orientationType(int ori) {
        switch (ori) {
            case 1:
            case 7:
            case 9:
            case 12:
                return 1;
        }
        return 2;
    }

    /**
     * These getters return the native child views, which are null in HTML mode.
     */
    public ImageView getBackgroundImage() {
        return backgroundView;
    }

    public TextView getButtonText() {
        return buttonView;
    }

    public ImageView getIcon() {
        return iconView;
    }

    public TextView getSubTitle() {
        return subTitleView;
    }

    public TextView getTitle() {
        return titleView;
    }

}
