/*
 * Adapts the self-rendered ad API onto a NativeAdHolder. Callers load, read the material and the
 * optional media view, pass their own views to bindView and then show. bindView only stores the
 * container and the view lists, and the holder does the wiring.
 */
package com.selvavio.sa.facade;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selvavio.sa.api.SAAdRender;
import com.selvavio.sa.base.SAVideoListener;
import com.selvavio.sa.bean.SARenderAdBean;
import com.selvavio.sa.nativead.NativeAdHolder;

import java.util.List;

public final class RenderAdWrapper implements SAAdRender {

    public final NativeAdHolder renderAd;

    public RenderAdWrapper(Activity activity, String slotId) {
        renderAd = new NativeAdHolder(activity, slotId);
    }

    @Override
    public void destroy() {
        renderAd.destroy();
    }

    @Override
    public void doBiding(boolean isBidding, int bidPrice) {
        renderAd.onBiddingResult(isBidding, bidPrice);
    }

    @Override
    public void show() {
        renderAd.show();
    }

    @Override
    public void bindView(ViewGroup container, List clickViews, View closeView, List otherViews) {
        // The lists are stored by reference and not copied, so later changes the caller makes to
        // them are visible to the holder.
        renderAd.container = container;
        renderAd.clickViews = clickViews;
        renderAd.closeView = closeView;
        renderAd.otherViews = otherViews;
    }

    @Override
    public SARenderAdBean getAdMaterial() {
        return renderAd.material;
    }

    @Override
    public int getECPM() {
        return renderAd.bestPrice;
    }

    @Override
    public View getMediaView() {
        return renderAd.mediaView != null ? renderAd.mediaView : null;
    }

    @Override
    public boolean isVideo() {
        // Video is judged only by whether a media view exists, so isVideo is false before a load
        // has set one and after load() clears it.
        return renderAd.mediaView != null;
    }

    @Override
    public void load() {
        // load() clears all state from the previous ad first, so its material, media view, cached
        // views and price cannot leak into the next ad; getAdMaterial returns null until the new
        // load sets it.
        renderAd.videoCache = null;
        renderAd.mediaView = null;
        renderAd.material = null;
        renderAd.clickViewCache.clear();
        renderAd.otherViewCache.clear();
        renderAd.bestPrice = 0;
        renderAd.startLoad();
    }

    @Override
    public void setADListener(SAAdRender.SARenderListener listener) {
        renderAd.listener = listener;
        renderAd.adListener = listener;
    }

    @Override
    public void setVideoListener(SAVideoListener listener) {
        // The video listener is kept apart from the ad listener and setADListener does not change
        // it.
        renderAd.videoListener = listener;
    }

}
