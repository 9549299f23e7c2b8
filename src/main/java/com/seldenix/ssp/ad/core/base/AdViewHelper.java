package com.seldenix.ssp.ad.core.base;

import android.view.View;

import com.gameley.templatesdk.ad.api.BaseAdViewHolder;

/** Ties a rendered ad's views to its model: the adjustable views, the shake view, the click. */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    public static void bind(BaseAdViewHolder holder, AdModel model) {
        if (model.adView == null) model.adView = new AdModel.AdView(null, null);
    }

    public static void hideShakeView(AdModel.AdView adView) {
        if (adView != null && adView.shakeView != null) adView.shakeView.setVisibility(View.GONE);
    }

    public static void registerClickViews(BaseAdViewHolder holder, AdModel model) {
        View root = holder.getRootView();
        if (root == null) return;
        root.setOnClickListener(v -> {
            if (model.events != null) model.events.onClick();
        });
    }
}
