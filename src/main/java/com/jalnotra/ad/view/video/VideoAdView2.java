/*
 * Builds a full-screen ad container. init stores the screen size, density and a color string.
 * createUiView paints that color and adds a centered web view with a fixed id, and
 * createProgressBar adds a centered spinner that starts hidden. Companion and icon views use ids
 * made of a base plus an index, so they can be removed by count alone. updateLayoutSize resizes
 * the web view in place, and onDestroy blanks and destroys it, after which resizing only logs.
 * init must run before createUiView, because the background color is parsed from the stored
 * string.
 */
package com.jalnotra.ad.view.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.jalnotra.ad.video.GrayRelativeLayout;
import com.jalnotra.utils.AdUtils;

@SuppressLint("NewApi")
public class VideoAdView2 extends GrayRelativeLayout {

	public static final String END_LABEL_TEXT = "跳过视频";
	public static final int X = 1;
	public static final int Y = 2;

	public static final int SHOW_PROGRESSBAR = 1;
	public static final int HIDE_PROGRESSBAR = 0;
	public static final int COMPANION_TYPE = 1;
	public static final int ICON_TYPE = 2;
	public static final int WRAPPER_TYPE = 10;

	/** The webview that contains video content. */
	private WebView contentWebView;
	private int cornerSize;
	private String backgroundColor;
	private int width, height;
	private float scale;

	private ProgressBar progressBar;

	public static final int LT_POSITION = 1;
	public static final int RT_POSITION = 2;
	public static final int LB_POSITION = 3;
	public static final int RB_POSITION = 4;
	public static final int SKIP_POSITION = 5;
	public static final int LOGO_POSITION = 6;
	public static final int ICON_POSITION = 7;
	
	public static final int ADLOGO_VIEW_ID = 10010;
	public static final int ADICON_VIEW_ID = 10011;

	public static final int CLOSE_VIEW_ID = 10001;// 关闭按钮控件ID
	public static final int SKIP_TEXT_ID = 10002;// 关闭播放按钮控件ID
	public static final int REPLAY_VIEW_ID = 10005;// 重播按钮控件ID
	public static final int COUNTDOWN_VIEW_ID = 10003;// 视频剩余时间控件ID
	public static final int ICONBANNER_VIEW_ID = 10006;// 底部广告容器控件ID
	public static final int VOLUME_VIEW_ID = 10004;// 音量控制按钮控件ID
	public static final int WEBVIEW_VIEW_ID = 10009;// 视频容器控件ID
	public static final int FINALPAGE_VIEW_ID = 10007;//落地页id
	
	/** The head of _id of the companion views. */
	public static final int COMPANIONS_ID_HEADER = 710001;

	/** The head of _id of the icon views. */
	public static final int ICONS_ID_HEADER = 610001;

	public VideoAdView2(Context context) {
		super(context);
	}
	
	public void init(int screenWidth, int screenHeight, float density, String backgroundColor) {
		this.scale = density;
		this.width = screenWidth;
		this.height = screenHeight;
		this.backgroundColor = backgroundColor;
		// Integer division of the shorter screen side by 14; for example, 1080x1920 gives 1080/14
		// = 77.
		this.cornerSize = width > height ? height / 14 : width / 14;
	}

	@SuppressLint("NewApi")
	public void createUiView() {
		// This call is outside the try, so an unparseable color string throws to the caller before
		// any web view is added.
		this.setBackgroundColor(Color.parseColor(backgroundColor));
		// A failure while building the web view is printed and swallowed, which can leave
		// contentWebView null; updateLayoutSize and cleanUpMediaPlayer both check for that.
		try {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			contentWebView = createContentWebView();
			contentWebView.setLayoutParams(params);
			this.addView(contentWebView,params);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private WebView createContentWebView() {
		VideoWebView webView=new VideoWebView(getContext());
		// The fixed id lets callers fetch the web view through getViewById(WEBVIEW_VIEW_ID).
		webView.setId(WEBVIEW_VIEW_ID);
		return webView;
	}
	
	private void showProgressBar() {
		try {
			// isShown is false while this layout or an ancestor is hidden or detached, so in that
			// state the call still sets the bar to VISIBLE.
			if (progressBar != null)
				if (!progressBar.isShown())
					progressBar.setVisibility(VISIBLE);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void hideProgressBar() {
		try {
			// Because isShown is false while an ancestor is hidden, the bar's own visibility is
			// left unchanged in that state.
			if (progressBar != null)
				if (progressBar.isShown())
					progressBar.setVisibility(GONE);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void createProgressBar() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar = new ProgressBar(this.getContext());
		progressBar.setLayoutParams(params);
		// Children added later draw on top, so when this runs after createUiView the spinner sits
		// above the web view.
		this.addView(progressBar);
		progressBar.setVisibility(GONE);
	}

	private void cleanUpMediaPlayer() {
		AdUtils.logInfo("entered cleanUpMediaPlayer ");
		try {
			if (contentWebView != null) {
				contentWebView.stopLoading();
				// Loading about:blank before destroy stops the current page content.
				contentWebView.loadUrl("about:blank");
				contentWebView.destroy();
				// Clearing the field makes a second cleanup a no-op.
				contentWebView = null;
			}
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void removeIcons(int numberOfIcons) {
		for (int i = 0; i < numberOfIcons; i++) {
			// Icons are looked up at consecutive ids; three icons means 610001, 610002 and 610003.
			// Ids with no view are skipped, and the first exception ends the loop.
			int curId = ICONS_ID_HEADER + i;
			try {
				View curView = findViewById(curId);
				if (curView != null) {
					Log.i("removeIcons", "removeIcons");
					this.removeView(curView);
				}
			} catch (Throwable e) {
				e.printStackTrace();
				break;
			}
		}
	}

	public void removeCompanions(int numberOfCompanions) {
		for (int i = 0; i < numberOfCompanions; i++) {
			// Same scheme from the companion base; two companions means ids 710001 and 710002.
			int curId = COMPANIONS_ID_HEADER + i;
			try {
				View curView = findViewById(curId);
				if (curView != null) {
					Log.i("removeIcons", "removeCompanions");
					this.removeView(curView);
				}
			} catch (Throwable e) {
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * Adds a view to this RelativeLayout with the given layout params.
	 * @param view The view to be added to this layout.
	 * @param params The layout params for the new view.
	 */
	public void addContentView(View view, RelativeLayout.LayoutParams params) {
		// getId is read before the view is added, so a null view throws here.
		AdUtils.logInfo(view+"；RelativeLayout;"+view.getId());
		this.addView(view, params);
	}

	public void onDestroy() {
		try {
			cleanUpMediaPlayer();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setProgressBarVisiblity(int visibiliy) {
		// Only 0 hides the bar; any other value, not just SHOW_PROGRESSBAR, shows it.
		if (visibiliy == 0)
			hideProgressBar();
		else
			showProgressBar();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getViewById(int viewId) {
		// The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller's
		// assignment.
		return (T) findViewById(viewId);
	}
	
	public void updateLayoutSize(int newWidth, int newHeight) {
		if (contentWebView == null) {
			AdUtils.logInfo("updateLayoutSize contentWebView is null");
			return;
		}
		// This reuses the params set by createUiView; the new pixel sizes replace MATCH_PARENT,
		// and the rule keeps the view centered.
		RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) contentWebView
				.getLayoutParams();
		bannerParams.width = newWidth;
		bannerParams.height = newHeight;
		bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentWebView.setLayoutParams(bannerParams);
	}

	public void removeViewById(int skipId) {
		try {
			// An id with no matching child is ignored.
			if(findViewById(skipId) != null){
				removeView(findViewById(skipId));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public int getCornerSize() {
		return cornerSize;
	}
}
