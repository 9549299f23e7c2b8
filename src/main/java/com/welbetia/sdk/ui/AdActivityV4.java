package com.welbetia.sdk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import com.welbetia.sdk.adpage.AdActivityManager;
import com.welbetia.sdk.adpage.AdActivityV4Fragment;
import com.welbetia.sdk.adpage.InterstitialFragmentV4;
import com.welbetia.sdk.adview.AdItem;
import com.welbetia.sdk.interstitial.InterstitialAd2;
import com.welbetia.sdk.rewardvideo.ExpressAdHolder;

/**
 * The SDK's ad page in v4 mode, on platform fragments: the same modes as AdActivity.
 */
public class AdActivityV4 extends Activity {

    public static void launch(Context context, AdItem<?> ad, String mode, String url) {
        AdActivityBridge.start(context, AdActivityV4.class, ad, mode, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdActivityManager.register(this);
        AdItem<?> ad = AdActivityBridge.take(getIntent());
        String mode = getIntent().getStringExtra("mode");
        Fragment page = null;
        if (ad instanceof InterstitialAd2 && "interstitial".equals(mode)) {
            InterstitialFragmentV4 fragment = new InterstitialFragmentV4();
            fragment.ad = (InterstitialAd2) ad;
            page = fragment;
        } else if (ad instanceof ExpressAdHolder && "express".equals(mode)) {
            AdActivityV4Fragment fragment = new AdActivityV4Fragment();
            fragment.ad = (ExpressAdHolder) ad;
            page = fragment;
        }
        if (page != null) {
            getFragmentManager().beginTransaction().add(AdActivityBridge.fragmentRoot(this), page).commitNow();
        } else {
            AdActivityBridge.showLanding(this, ad, mode);
        }
    }

    @Override
    protected void onDestroy() {
        AdActivityManager.unregister(this);
        super.onDestroy();
    }
}
