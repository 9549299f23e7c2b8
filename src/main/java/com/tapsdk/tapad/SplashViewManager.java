package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.internal.ui.views.shake.ShakeMotionView;
import com.tapsdk.tapad.model.entities.AdInfo;

/** Plain stand-in for the network's splash drawing: solid views (picture, skip button, hot area with the overlay's place), no real media; the SDK's SplashAdView runs it. */
public final class SplashViewManager extends SplashAdView {
    // Set in createViews, which runs from the super constructor: no initializers here.
    SkipButtonView skipView;
    ImageView picture;
    View hotArea;

    public SplashViewManager(Context context, AdInfo adInfo, TapSplashAd.AdInteractionListener listener) {
        super(context, adInfo, listener);
    }

    @Override
    public void createViews() {
        SurfaceView surface = new SurfaceView(context);
        picture = new ImageView(context);
        picture.setBackgroundColor(Color.rgb(0xe0, 0x8e, 0x2b));
        rootLayout.addView(surface, match());
        rootLayout.addView(picture, match());
        videoMaterialView = new VideoMaterialController(surface, picture);
        videoMaterialView.mediaViewHelper = new SplashMediaListener(this);

        hotArea = new View(context);
        hotArea.setBackgroundColor(Color.rgb(0x2b, 0x7d, 0xe0));
        RelativeLayout.LayoutParams hotParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(64));
        hotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(hotArea, hotParams);
        overlayContainer = new FrameLayout(context);
        rootLayout.addView(overlayContainer, new RelativeLayout.LayoutParams(hotParams));

        skipView = new SkipButtonView(context);
        skipView.setOnClickListener(v -> {
            if (v.isEnabled() && clickHandler != null && clickHandler.callback != null) {
                clickHandler.callback.onAdSkip();
            }
        });
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootLayout.addView(skipView, skipParams);
    }

    private static RelativeLayout.LayoutParams match() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutReady() {
        initCountdown();
        AdClickHandler.bindClickListeners(picture, hotArea, adInfo, getSplashType(), new ClickableAdViewImpl(this));
        loadMaterial();
    }

    @Override
    public ShakeMotionView createShakeView() {
        return null;
    }

    @Override
    public void setupShakeTrackers() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public String getSplashType() {
        return "image";
    }

    @Override
    public SkipButtonView getSkipView() {
        return skipView;
    }

    @Override
    public void onCountdownTick(int remainingSeconds, int totalSeconds) {
        // The skip button's text is written by the countdown controller.
    }
}
