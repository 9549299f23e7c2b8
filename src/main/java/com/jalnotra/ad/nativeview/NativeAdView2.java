/*
 * Builds a native ad view in code in one of three layouts (small, large or video) and reports
 * display, click, close, render and video-progress events to up to two listeners. The constructor
 * fixes the pixel size, and setData or setVideoData must run next: they call renderLayout, which
 * creates the children under fixed numeric ids, and setAdLogo and the video callbacks find those
 * children by id. The exposed flag makes the display callback fire at most once, whether from
 * attach, a visibility change or loading the cover. Every touch event and each layout size go to a
 * ParameterCollector.
 */
package com.jalnotra.ad.nativeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.video.GrayRelativeLayout;
import com.jalnotra.ad.video.VideoPlayerView;
import com.jalnotra.collector.ParameterCollector;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.interfaces.NativeAdListener2;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.CountdownProgressView;

public class NativeAdView2 extends GrayRelativeLayout implements View.OnClickListener, VideoPlayerView.VideoListener2{

	/**
	 * Passed through the Bundle key "nativeType" to renderLayout; any other value builds no
	 * layout-specific children.
	 */
	public static final int NATIVE_SMALL_TYPE = 1;
	public static final int NATIVE_LARGE_TYPE = 2;
	public static final int NATIVE_VIDEO_TYPE = 3;
	
	private TextView titleView,subtitleView;
	private ImageView closeButton,logoStartView,logoEndView;
	private FrameLayout mediaContainer;
	/**
	 * Set in the constructor to 10 density units in pixels, and used as the spacing unit for every
	 * child's size and margin.
	 */
	private int margin = 0;
	/**
	 * contentWidth and contentHeight are the view's fixed measured size in pixels; videoStage is
	 * the index of the next 25% progress point that updateTime will report.
	 */
	private int contentHeight, contentWidth, videoStage = 0;
	private double density;
	private NativeAdListener2 adListener,interactionListener;
	/**
	 * Becomes true the first time a display is handled, so onNativeViewDisplayed fires at most
	 * once per view.
	 */
	private boolean exposed = false ;
	/**
	 * videoUrl is stored by setAdLogo with type 3, so that surfaceCreated can start playback once
	 * the surface exists.
	 */
	private String adId ,videoUrl = null;
	private int nativeType = 0;
	private AdBean adData;
	private ParameterCollector dataCollector;
	
	public NativeAdView2(Context context, AdBean data, int type, int freeWidth, int freeHeight, NativeAdListener2 listener) {
		super(context);
		try {
			this.adId = data.getNativeAdBean().getAdId() ;
			this.adData = data;
			this.dataCollector = new ParameterCollector(data);
			nativeType = type;
			adListener = listener;
			// Screen width is the fallback width when freeWidth is not positive.
			int[] screen = AdUtils.getWidthAndHeight(context, true, true);
			density = AdUtils.getDensity(context);
			// Free sizes are in density units, so with freeWidth 360 and density 3 the view is
			// 1080 pixels wide.
			this.contentWidth = (int) (freeWidth * density);
			this.contentHeight = (int) (freeHeight * density);
			if(freeWidth <= 0) contentWidth = screen[0] ;
			// Without a height, small ads use a 1:3 ratio and the others 9:16; at 1080 wide that
			// gives (int)359.96 = 359 and (int)607.5 = 607.
			if(freeHeight <= 0) {
				if(nativeType == NATIVE_SMALL_TYPE) contentHeight = (int) (contentWidth * 0.3333);
				else contentHeight = (int) (contentWidth * 0.5625);
			}
			margin = (int) (density * 10);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// isShown also checks every ancestor, so this fires only once the whole chain is visible;
		// the callback also needs getDs() to return 1, but the flag is set either way.
		if (isShown()){
			if(exposed) return;
			exposed = true ;
			if (adListener!=null && adData.getDs() == 1) adListener.onNativeViewDisplayed(adId,this);
			if (interactionListener!=null && adData.getDs() == 1) interactionListener.onNativeViewDisplayed(adId,this);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured against the parent's spec, but the view always reports
		// contentWidth by contentHeight, ignoring that spec.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(contentWidth, contentHeight);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attaching counts as a display; after the first attach or visibility event the view is
		// never reported again.
		if(exposed) return;
		exposed = true ;
		if (adListener!=null && adData.getDs() == 1) adListener.onNativeViewDisplayed(adId,this);
		if (interactionListener!=null && adData.getDs() == 1) interactionListener.onNativeViewDisplayed(adId, this);
	}
	
	@Override
	public void surfaceCreated() {
		// Starts playback only when adListener is set; videoUrl stays null until setAdLogo has
		// received type 3.
		if(adListener!=null) ((VideoPlayerView)findViewById(80008)).play(videoUrl);
	}

	@Override
	public void videoPrepared() {
		// Once playback is ready the progress bar, detail button and mask are hidden and the
		// countdown is shown.
		findViewById(80012).setVisibility(View.GONE);
		findViewById(80011).setVisibility(View.GONE);
		findViewById(80009).setVisibility(View.GONE);
		findViewById(80010).setVisibility(View.VISIBLE);
	}
	
	@Override
	public void videoCompleted() {
		// At the end the mask and detail button return over the video; INVISIBLE keeps the
		// countdown's space in the layout.
		findViewById(80011).setVisibility(View.VISIBLE);
		findViewById(80009).setVisibility(View.VISIBLE);
		findViewById(80010).setVisibility(View.INVISIBLE);
	}

	@Override
	public void updateTime(int currentPosition, int duration) {
		// With duration 20000 and position 5000 this gives 25%, a countdown label of 15 and a ring
		// sweep of 90 of 360 degrees.
		int percent = currentPosition * 100 / duration;
		CountdownProgressView cd = ((CountdownProgressView) findViewById(80010));
		cd.updateContent("" + ((duration - currentPosition) / 1000));
		cd.updateProgress(currentPosition * 360 / duration);
		// each 25% step is reported once: start, first quartile, midpoint
		if(percent >= (videoStage * 25)) {
			if(videoStage == 0) {
				AdUtils.logInfo("Video at start: ("+percent+"%)");
				if(adListener!=null) adListener.onNativeVideoReportPoint(this,1);
				if(interactionListener!=null) interactionListener.onNativeVideoReportPoint(this,1);
			}else if(videoStage == 1) {
				AdUtils.logInfo("Video at first quartile: ("+percent+"%)");
				if(adListener!=null) adListener.onNativeVideoReportPoint(this,2);
				if(interactionListener!=null) interactionListener.onNativeVideoReportPoint(this,2);
			}else if(videoStage == 2) {
				AdUtils.logInfo("Video at midpoint: ("+percent+"%)");
				if(adListener!=null) adListener.onNativeVideoReportPoint(this,3);
				if(interactionListener!=null) interactionListener.onNativeVideoReportPoint(this,3);
			}
			videoStage++;
		}
	}

	@Override
	public void videoSizeChanged(int w, int h) {}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each touch event reaches the collector before normal dispatch, and whether it is
		// consumed does not change that.
		dataCollector.collectParameter(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Builds every child for the chosen type; the ids given here are the ones setData, setAdLogo,
	 * onClick and the video callbacks look up. Views added later draw above earlier ones.
	 */
	private void renderLayout(int iType){
		try {
			subtitleView = new TextView(getContext());
			titleView = new TextView(getContext());
			logoEndView = new ImageView(getContext());
			logoStartView = new ImageView(getContext());
			mediaContainer = new FrameLayout(getContext());
			closeButton = new ImageView(getContext());
			
			subtitleView.setId(80002);
			titleView.setId(80003);
			logoEndView.setId(90002);
			logoStartView.setId(90001);
			mediaContainer.setId(80005);
			closeButton.setId(80007);
			
			// Close-button size is 1/14 of the width, 77 by 77 pixels at 1080 wide; each branch
			// then adds its own placement rules.
			LayoutParams iconRule = new LayoutParams(contentWidth / 14, contentWidth / 14);
			
			if(iType == NATIVE_SMALL_TYPE) {
				ImageView coverView = new ImageView(getContext());
				coverView.setId(80001);
				// At 1080 by 359 with margin 30, the cover is 360 by 323 pixels and sits 17 pixels
				// from the top.
				LayoutParams coverRule = new LayoutParams(contentWidth / 3, (int) (contentHeight * 0.9));
				coverRule.leftMargin = margin ;
				coverRule.topMargin = (int) (contentHeight * 0.05);

				// Integer division happens first: 1080 / 3 * 2 - 90 gives a title 630 pixels wide
				// to the right of the cover.
				LayoutParams textRule = new LayoutParams(contentWidth / 3 * 2 - margin * 3, (int) (contentHeight * 0.9));
				textRule.addRule(RelativeLayout.RIGHT_OF, 80001);
				textRule.topMargin = (int) (contentHeight * 0.05);
				textRule.leftMargin = margin;
				textRule.rightMargin = margin;
								
				iconRule.addRule(ALIGN_BOTTOM, 80003);
				// The close button is placed by a left margin rather than an alignment rule, 990
				// pixels from the left at 1080 wide with margin 30.
				iconRule.leftMargin = contentWidth - margin * 3;
				
				LayoutParams iconRule1 = new LayoutParams(margin * 3, margin);
				iconRule1.addRule(ALIGN_BOTTOM, 80001);
				iconRule1.addRule(ALIGN_RIGHT, 80003);
				
				LayoutParams iconRule2 = new LayoutParams(margin * 3, margin);
				iconRule2.addRule(ALIGN_BOTTOM, 80001);
				iconRule2.addRule(ALIGN_LEFT, 80001);
				
				// At 1080 by 359 with margin 30, the subtitle box is (int)649.2 - 90 = 559 pixels
				// wide and 53 high, bottom-aligned with the title.
				LayoutParams subtitleRule = new LayoutParams((int) (contentWidth - contentHeight * 1.2) - margin * 3,(int) (contentHeight * 0.15));
				subtitleRule.addRule(ALIGN_BOTTOM, 80003);
				subtitleRule.addRule(RIGHT_OF, 80001);
				subtitleRule.leftMargin = margin;
				
				titleView.setPadding(10, 0, 0, 10);
				subtitleView.setPadding(10, 0, 0, 0);
				subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f);
				subtitleView.setGravity(Gravity.BOTTOM);
				titleView.setTextColor(Color.BLACK);
				subtitleView.setTextColor(Color.GRAY);
				titleView.setMaxLines(4);
				
				// The media container spans the whole view and is added after the cover, text and
				// logos, so its click listener takes taps on them; only the close button, added
				// last, sits above it.
				LayoutParams mediaContainerParams = new LayoutParams(contentWidth, contentHeight);
				
				addView(coverView, coverRule);
				addView(titleView, textRule);
				addView(subtitleView, subtitleRule);
				addView(logoStartView, iconRule2);

				addView(logoEndView, iconRule1);
				addView(mediaContainer, mediaContainerParams);
				addView(closeButton, iconRule);
				
			}else if(iType == NATIVE_LARGE_TYPE){
				ImageView coverView = new ImageView(getContext());
				coverView.setId(80001);
				LayoutParams coverRule = new LayoutParams(contentWidth - margin * 2, contentHeight - margin * 2);
				coverRule.leftMargin = coverRule.topMargin = margin ;
				// The logos hang from the title strip's bottom corners, and the title strip is a
				// translucent band over the bottom of the cover.
				coverRule.addRule(RelativeLayout.BELOW, 80006);
				
				LayoutParams textRule = new LayoutParams(contentWidth - margin * 2, (int) (contentHeight * 0.24));
				textRule.addRule(ALIGN_BOTTOM, 80001);
				textRule.leftMargin = margin ;
				
				LayoutParams iconRule1 = new LayoutParams(margin * 3, margin);
				iconRule1.addRule(ALIGN_BOTTOM, 80003);
				iconRule1.addRule(ALIGN_RIGHT, 80003);

				LayoutParams iconRule2 = new LayoutParams(margin * 3, margin);
				iconRule2.addRule(ALIGN_BOTTOM, 80003);
				iconRule2.addRule(ALIGN_LEFT, 80003);

				iconRule.addRule(ALIGN_RIGHT, 80001);
				iconRule.topMargin = margin;
								
				LayoutParams mediaContainerParams = new LayoutParams(contentWidth, contentHeight);
				titleView.setTextColor(Color.WHITE);
				titleView.setPadding(margin * 2, 10, margin * 2, 0);
				titleView.setMaxLines(1);
				titleView.setBackgroundColor(Color.parseColor("#bb606060"));
				titleView.setGravity(Gravity.CENTER_VERTICAL);
				
				addView(coverView, coverRule);
				addView(titleView, textRule);
				addView(logoEndView, iconRule1);
				addView(logoStartView, iconRule2);
				addView(mediaContainer, mediaContainerParams);
				addView(closeButton, iconRule);
			
			}else if(iType == NATIVE_VIDEO_TYPE){
				SurfaceView videoView = new VideoPlayerView(getContext(),this);
				videoView.setId(80008);

				View maskView = new View(getContext());
				TextView detailBtnView = new TextView(getContext());
				CountdownProgressView countDown = new CountdownProgressView(getContext());
				TextView closeBtn = new TextView(getContext());
				ProgressBar pb = new ProgressBar(getContext());

				pb.setId(80012);
				closeBtn.setId(80007);
				maskView.setId(80009);
				detailBtnView.setId(80011);
				countDown.setId(80010);
				
				maskView.setBackgroundColor(Color.parseColor("#AA999999"));
				maskView.setVisibility(View.GONE);
				detailBtnView.setVisibility(View.GONE);
				closeBtn.setTextColor(Color.BLACK);
				countDown.setPaintColor(Color.WHITE);
				countDown.setTextSize((int)(margin * 1.25));
				detailBtnView.setGravity(Gravity.CENTER);
				detailBtnView.setText("查看详情");
				detailBtnView.setTextColor(Color.WHITE);
				detailBtnView.setBackground(AdUtils.getColorDrawable(getContext(), "#6495ED"));
				// The video close box is shrunk to 80% height and a 3:2 shape, 61 by 91 pixels
				// when the base size is 77.
				iconRule.height *= 0.8;
				iconRule.width = (int) (iconRule.height * 1.5);
				iconRule.addRule(ALIGN_RIGHT,80008);
				iconRule.topMargin = margin ;
				
				// The video and the mask share these params, so the mask covers exactly the video
				// area below the title.
				LayoutParams descParams = new LayoutParams(contentWidth - margin * 2, (int) (contentHeight * 0.88 - margin * 2));
				descParams.addRule(BELOW,80003);
				descParams.leftMargin = margin;

				LayoutParams titleParams = new LayoutParams(contentWidth - margin * 5, (int) (contentHeight * 0.12));
				titleParams.topMargin = margin;
				titleParams.leftMargin = margin;
				titleParams.rightMargin = margin;
				
				LayoutParams countDownParams = new LayoutParams((int) (margin * 2.5), (int) (margin * 2.5));
				countDownParams.addRule(ALIGN_BOTTOM, 80008);
				countDownParams.addRule(ALIGN_RIGHT, 80008);
				
				LayoutParams iconRuleClose = new LayoutParams(margin * 3, margin);
				iconRuleClose.addRule(ALIGN_BOTTOM, 80008);
				iconRuleClose.addRule(ALIGN_RIGHT, 80008);
				
				LayoutParams iconRule1 = new LayoutParams(margin * 3, margin);
				iconRule1.addRule(ALIGN_BOTTOM, 80008);
				iconRule1.addRule(ALIGN_LEFT, 80008);

				LayoutParams detailBtnRule = new LayoutParams(margin * 8, margin * 4);
				detailBtnRule.addRule(CENTER_HORIZONTAL);
				detailBtnRule.addRule(ALIGN_TOP, 80008);
				// The detail button and progress bar drop from the video's top by half of 88% of
				// the height less two margins; at 607 high with margin 30 that is (int)207.08 =
				// 207 pixels.
				int btnHeight = (int) ((contentHeight * 0.88) / 2 - margin * 2);
				detailBtnRule.topMargin = btnHeight;
				
				LayoutParams progressBarRule = new LayoutParams(margin * 6, margin * 6);
				progressBarRule.addRule(CENTER_HORIZONTAL);
				progressBarRule.addRule(ALIGN_TOP, 80008);
				int pbHeight = (int) (contentHeight * 0.88 / 2 - margin * 2);
				progressBarRule.topMargin = pbHeight;
				
				videoView.setOnClickListener(this);
				detailBtnView.setOnClickListener(this);
				maskView.setOnClickListener(this);

				addView(titleView, titleParams);

				addView(videoView, descParams);
				addView(closeBtn, iconRule);
				addView(countDown,countDownParams);
				addView(maskView,descParams);
				addView(detailBtnView,detailBtnRule);
				addView(logoEndView,iconRuleClose);
				addView(logoStartView, iconRule1);
				addView(pb, progressBarRule);
			}
			
			// Shared by all branches: the title and the media container both report as ad clicks
			// through onClick.
			setBackgroundColor(Color.WHITE);
			titleView.setOnClickListener(this);
			mediaContainer.setOnClickListener(this);
			
		} catch (Throwable e) {
			e.printStackTrace();
			if(adListener!=null) adListener.onNativeViewRenderFailed(adId,e.getMessage());
			if(interactionListener!=null) interactionListener.onNativeViewRenderFailed(adId,e.getMessage());
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Each layout pass hands the final on-screen size to the collector with no touch event.
		dataCollector.collectParameter(null,getWidth(),getHeight());
	}

	/**
	 * Meant for the video layout, where id 80007 is a TextView; the close box gets an "X" label
	 * and a bordered background.
	 */
	public void setVideoData(Bundle data){
		renderLayout(data.getInt("nativeType", NATIVE_SMALL_TYPE));
		
		// Title and subtitle are joined by a newline; an empty title leaves a leading newline,
		// which is stripped, so both empty gives an empty string.
		String titleStr = data.getString("title", "") + "\n" + data.getString("subTitle", "");
		if(titleStr.startsWith("\n")) titleStr = titleStr.substring(1);
		if (!TextUtils.isEmpty(titleStr)) {
			// Here the joined text is shown on one line and truncated at the end with an ellipsis.
			titleView.setSingleLine();
			titleView.setEllipsize(TextUtils.TruncateAt.END);
			titleView.setText(titleStr);
			titleView.setTextColor(Color.BLACK);
		}
		TextView btn = (TextView)findViewById(80007);
		btn.setText("X");
		btn.setGravity(Gravity.CENTER);
		btn.setBackground(AdUtils.getColorDrawableWithBounds(getContext(), "#ffffff", "#000000"));
		btn.setOnClickListener(this);
	}
	
	/**
	 * Meant for the image layouts, where id 80007 is an ImageView; with the video layout the cast
	 * throws and the failure goes to the render-failed callbacks.
	 */
	public void setData(Bundle data) {
		try {
			renderLayout(data.getInt("nativeType", NATIVE_SMALL_TYPE));
			String titleStr = data.getString("title", "") + "\n" + data.getString("subTitle", "");
			if(titleStr.startsWith("\n")) titleStr = titleStr.substring(1);
			// Both strings go into the title view; when there is no text the title is removed from
			// the layout.
			if (!TextUtils.isEmpty(titleStr)) titleView.setText(titleStr);
			else titleView.setVisibility(GONE);
			ImageView btn = (ImageView) findViewById(80007);
			btn.setImageDrawable(new BitmapDrawable(getClass().getResourceAsStream("/assets/close_ad_btn.png")));
			btn.setOnClickListener(this);
		} catch (Throwable e) {
			if(adListener!=null) adListener.onNativeViewRenderFailed(adId,e.getMessage());
			if(interactionListener!=null) interactionListener.onNativeViewRenderFailed(adId,e.getMessage());
		}
	}

	/**
	 * Type 0 fills the end logo, 1 the start logo, 2 the cover and 3 starts the video; a null URL
	 * changes nothing.
	 */
	public void setAdLogo( int logoType ,String logoUrl) {
		if (logoUrl == null) return;
		try {
			ImageView logoView = null;
			if (logoType == 0){
				logoView = (ImageView) findViewById(90002);
				logoView.setScaleType(ScaleType.FIT_END);
			}else if (logoType == 1){
				logoView = (ImageView) findViewById(90001);
				logoView.setScaleType(ScaleType.FIT_START);
			}else if(logoType == 2) {
				logoView = (ImageView) findViewById(80001);
				logoView.setScaleType(ScaleType.FIT_XY);
				// Loading the cover counts as rendered, and it also counts as a display if the
				// view is already on screen and has not been reported yet.
				if(adListener!=null) adListener.onNativeViewRendered(adId,this);
				if(interactionListener!=null) interactionListener.onNativeViewRendered(adId,this);
				if (isShown() && !exposed) {
					exposed = true ;
					if (adListener!=null && adData.getDs() == 1) adListener.onNativeViewDisplayed(adId,this);
					if (interactionListener!=null && adData.getDs() == 1) interactionListener.onNativeViewDisplayed(adId,this);
				}
			}else if(logoType == 3) {
				// For type 3 the URL is kept for surfaceCreated and playback begins at once; no
				// image is loaded.
				VideoPlayerView v = (VideoPlayerView) findViewById(80008);
				videoUrl = logoUrl;
				v.play(logoUrl);
				return;
			}

			// An empty URL still triggers the type 2 callbacks above but loads no image.
			if (TextUtils.isEmpty(logoUrl)) return;
			// Paths under /assets are read as classpath resources; any other value is decoded as a
			// file path.
			if (logoUrl.startsWith("/assets")) {
				logoView.setImageDrawable(new BitmapDrawable(getClass().getResourceAsStream(logoUrl)));
				return;
			}
			logoView.setImageDrawable(new BitmapDrawable(logoUrl));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Id 80007 is the close control in every layout; any other registered child counts as an
		// ad click, reported only when getCs() returns 1.
		if (v.getId() == 80007) {
			if(adListener!=null) adListener.onNativeViewClosed(this);
			if(interactionListener!=null) interactionListener.onNativeViewClosed(this);
		}else {
			if(adListener!=null && adData.getCs() == 1) adListener.onNativeViewClicked(adId,this);
			if(interactionListener!=null && adData.getCs() == 1) interactionListener.onNativeViewClicked(adId,this);
		}
	}

	/**
	 * Detaches from the parent, drops all children and zeroes the size; any exception here is
	 * ignored.
	 */
	public void destory() {
		try {
			ViewParent parent = getParent();
			if (parent != null) {
				ViewGroup group = (ViewGroup) parent;
				group.removeView(this);
			}
			removeAllViews();
			getLayoutParams().width  = 0;
			getLayoutParams().height = 0;
		} catch (Throwable e) {}
	}

	/**
	 * A second listener; each callback goes to adListener first and then to this one, except
	 * surfaceCreated, which checks only adListener.
	 */
	public void setNativeAdInteractionListener(NativeAdListener2 listener) {
		interactionListener = listener;
	}

}
