// Stand-in for the UBiX mediation's base of a custom feed adapter: it makes the feed beans and hands the loaded ones to the host.
package com.ubimax.feed.api;

import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.custom.UMTCustomBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class UMTCustomFeedAdapter extends UMTCustomBaseAdapter {
    /** 1 = template (express), 2 = self-render; the host sets it with the ad source. */
    public int renderType = 2;
    public final List<UMTCustomFeedAdBean> loadedAds = new ArrayList<>();

    public int getRenderType() {
        return renderType;
    }

    /** A new bean of the adapter's class, whose show and click the host hears. */
    public UMTCustomFeedAdBean createFeedAd(Class<? extends UMTCustomFeedAdBean> beanClass) throws Exception {
        UMTCustomFeedAdBean bean = beanClass.getDeclaredConstructor().newInstance();
        bean.hostListener = hostListener;
        return bean;
    }

    public void callLoadAdSucc(List<? extends UMTCustomFeedAdBean> ads) {
        loadedAds.clear();
        loadedAds.addAll(ads);
        if (hostListener != null) {
            hostListener.on("loaded", ads.size());
        }
    }

    @Override
    public AdnReadyStatus isReady() {
        return loadedAds.isEmpty() ? AdnReadyStatus.ADN_NOT_READY : AdnReadyStatus.ADN_READY;
    }
}
