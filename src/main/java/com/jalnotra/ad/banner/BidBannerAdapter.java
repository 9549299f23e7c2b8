package com.jalnotra.ad.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.video.view.AdBannerView;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.utils.AdUtils;

public class BidBannerAdapter extends AdBaseAdapter {
    AdBannerView adView;
    AdBean adBean;
    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdBIDBannerAdapter");
    }
    @Override
    public void handleAd(Context context, Bundle bundle) {
        // The bundle's "interface" entry must be an AdLoadListener; it is read twice, once to build the
        // view and once for its bean.
        adView = new AdBannerView(context, bundle, (AdLoadListener) bundle.getSerializable("interface"));
        adBean=((AdLoadListener) bundle.getSerializable("interface")).getAdsBean();
        // Gray display is on only when the flag is exactly 1.
        adView.needGray(adBean.getGrayDisplay()==1);
    }
    @Override
    public View getAdView() {
        return adView;
    }

}
