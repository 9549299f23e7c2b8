package com.selvavio.sa.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.api.SAAdRender;
import com.selvavio.sa.base.SAVideoListener;
import com.selvavio.sa.bean.SARenderAdBean;
import com.selvavio.sa.model.AdType;

import java.util.HashMap;
import java.util.List;

/**
 * The self-rendered native slot. Every source that loads leaves its material (and video view)
 * here under its id; the auction winner's become material and mediaView. The host's views are
 * bound through bindView.
 */
public class NativeAdHolder extends AdLoader implements NativeHolder {
    public SAAdRender.SARenderListener adListener;
    public SAVideoListener videoListener;
    public ViewGroup container;
    public List clickViews;
    public View closeView;
    public List otherViews;
    public SARenderAdBean material;
    public View mediaView;
    public HashMap videoCache;
    public final HashMap materialCache = new HashMap();
    public final HashMap clickViewCache = new HashMap();
    public final HashMap otherViewCache = new HashMap();

    public NativeAdHolder(Activity activity, String slotId) {
        super(activity, slotId);
        config = AdType.RENDER;
    }

    @Override
    public void initSuppliers() {
        initSupplier("a0", this);
        initSupplier("a5", this);
        initSupplier("a7", this);
        initSupplier("a9", this);
    }

    public void setAdData(String adId, SARenderAdBean bean) {
        materialCache.put(adId, bean);
    }

    public void setVideoView(String adId, View view) {
        if (videoCache == null) videoCache = new HashMap();
        videoCache.put(adId, view);
    }

    @Override
    public void onSupplierSelected(String supplierId) {
        material = (SARenderAdBean) materialCache.get(supplierId);
        mediaView = videoCache == null ? null : (View) videoCache.get(supplierId);
    }
}
