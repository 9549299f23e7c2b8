package com.welbetia.sdk.api.natives;

// Stand-in for one HX native ad (the HX ad service): a plain ad with no texts, images or app facts, drawn as one empty view.

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One filled native ad: its rendered (express) view, which also serves as the self-rendered media
 * view, and its price. Once its view (or the container it was bound to) is on screen it reports
 * show; a click on it or a bound click view reports click, a bound close view close.
 */
public class HXNativeAdResponse {
    private final View expressAdView;
    private final int ecpm;
    private HXNativeAdInteractionListener interactionListener;
    private boolean shown;

    public HXNativeAdResponse(View expressAdView, int ecpm) {
        this.expressAdView = expressAdView;
        this.ecpm = ecpm;
        expressAdView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClick();
        });
        reportShowOnScreen(expressAdView);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public View getUnifiedAdView() {
        return expressAdView;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setInteractionListener(HXNativeAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void bindUnifiedView(ViewGroup container, View mediaAnchor, List<View> clickViews, List<View> closeViews,
                                HXNativeAdInteractionListener listener) {
        interactionListener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (interactionListener != null) interactionListener.onAdClick();
                });
            }
        }
        if (closeViews != null) {
            for (View view : closeViews) {
                view.setOnClickListener(v -> {
                    if (interactionListener != null) interactionListener.onAdClose();
                });
            }
        }
        reportShowOnScreen(container);
    }

    /** The stand-in draws no shake hint. */
    public void addShakeViewToAnchor(ViewGroup container, View anchor, int sizeDp, float marginDp) {
    }

    private void reportShowOnScreen(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && interactionListener != null) {
                    shown = true;
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (view.isAttachedToWindow() && !shown && interactionListener != null) {
            shown = true;
            interactionListener.onAdShow();
        }
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public boolean isVideo() {
        return false;
    }

    public Bitmap getTextLogo() {
        return null;
    }

    public HXComplianceInfo getComplianceInfo() {
        return null;
    }

    /** The bid outcome would go to the HX server; the stand-in has none to tell. */
    public void win(int price) {
    }

    public void loss(int price, int winnerPrice, String reason) {
    }

    public void destroy() {
        interactionListener = null;
    }
}
