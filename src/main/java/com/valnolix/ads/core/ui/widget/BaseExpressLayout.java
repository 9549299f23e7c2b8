/*
 * FrameLayout that builds its ad content once, in the constructor, using a TemplateViewFactory
 * made from the ad config. The factory receives a BaseAdWrapper around this layout as its
 * callback, and initView adds the view it creates as the only child. getAdView returns that child.
 * getRoot returns the layout itself. getVideoView returns the public videoPlayer field, which this
 * class does not assign.
 */
package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnolix.ads.common.video.VideoPlayerView;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdConfig2;
import com.valnolix.ads.core.modle.AdData2;
import com.valnolix.ads.core.utils.TemplateViewFactory;

public abstract class BaseExpressLayout extends FrameLayout
        implements AbsExpressContainer {

    protected ValnoLixAdSlot adSlot;
    protected AdData2 valnoLixAd;
    protected TemplateViewFactory templateViewFactory;
    protected boolean withAnimation;
    public VideoPlayerView videoPlayer;
    private View adView;

    public BaseExpressLayout(Context context,AdData2 valnoLixAd,
                             ValnoLixAdSlot adSlot,
                             AdConfig2 adConfig) {
        // Animation defaults to on.
        this(context, valnoLixAd,adSlot, adConfig, true);
    }

    public BaseExpressLayout(Context context, AdData2 valnoLixAd,
                             ValnoLixAdSlot adSlot,
                             AdConfig2 adConfig, boolean withAnimation) {
        super(context);
        this.withAnimation = withAnimation;
        this.valnoLixAd = valnoLixAd;
        this.adSlot = adSlot;
        this.templateViewFactory = new TemplateViewFactory(adConfig);
        this.templateViewFactory.setCallback(new BaseAdWrapper(this));

        // Runs inside the constructor, so a subclass override of initView executes before that
        // subclass's own field initializers.
        initView();
    }

    public void initView() {
        FrameLayout layout = templateViewFactory.createView(getContext(),valnoLixAd,adSlot);
        // If the factory returns null, nothing is added and getAdView returns null.
        if(layout!=null) {
            this.addView(layout);
            adView = layout;
        }

    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public ViewGroup getRoot() {
        return this;
    }

    @Override
    public VideoPlayerView getVideoView() {
        return videoPlayer;
    }

}
