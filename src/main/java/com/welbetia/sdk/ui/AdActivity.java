package com.welbetia.sdk.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welbetia.sdk.adpage.AdActivityFragment;
import com.welbetia.sdk.adpage.AdActivityManager;
import com.welbetia.sdk.adpage.InterstitialFragment;
import com.welbetia.sdk.adview.AdItem;
import com.welbetia.sdk.interstitial.InterstitialAd2;
import com.welbetia.sdk.rewardvideo.ExpressAdHolder;

/**
 * The SDK's ad page (support-fragment mode): shows an interstitial or an express ad in its
 * fragment, or a landing page in a web view. Open pages are kept in AdActivityManager.
 */
public class AdActivity extends FragmentActivity {

    public static void launch(Context context, AdItem<?> ad, String mode, String url) {
        AdActivityBridge.start(context, AdActivity.class, ad, mode, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdActivityManager.register(this);
        AdItem<?> ad = AdActivityBridge.take(getIntent());
        String mode = getIntent().getStringExtra("mode");
        Fragment page = null;
        if (ad instanceof InterstitialAd2 && "interstitial".equals(mode)) {
            page = InterstitialFragment.newInstance((InterstitialAd2) ad);
        } else if (ad instanceof ExpressAdHolder && "express".equals(mode)) {
            page = AdActivityFragment.newInstance((ExpressAdHolder) ad);
        }
        if (page != null) {
            getSupportFragmentManager().beginTransaction().add(AdActivityBridge.fragmentRoot(this), page).commitNow();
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
