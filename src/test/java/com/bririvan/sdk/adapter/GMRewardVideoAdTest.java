package com.bririvan.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bririvan.sdk.platform.DMAdSdk;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import com.bririvan.sdk.DMAdSdkTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Plays the GroMore mediation: it creates the DM custom loader by class name, loads it with client bidding and shows it. */
@RunWith(RobolectricTestRunner.class)
public class GMRewardVideoAdTest {

    @Test
    public void hostLoadsAndShowsTheDmRewardedVideo() throws Exception {
        DMAdSdkTest.serveAds(ApplicationProvider.getApplicationContext());
        Context context = ApplicationProvider.getApplicationContext();
        DMAdSdk.getInstance().init(context, null);
        List<String> calls = new ArrayList<>();
        MediationCustomRewardVideoLoader loader = (MediationCustomRewardVideoLoader) Class
                .forName("com.bririvan.sdk.adapter.gromore.GMRewardVideoAd").getDeclaredConstructor().newInstance();
        loader.hostListener = (call, argument) -> calls.add(argument == null ? call : call + " " + argument);
        loader.biddingType = 1;
        loader.load(context, null, new MediationCustomServiceConfig("dm-slot-1"));
        for (int i = 0; i < 500 && !calls.contains("videoCache"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("loadSuccess 100.0", "videoCache"), calls);
        calls.clear();
        loader.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        DMAdSdkTest.playRewardPage(context, calls);
        assertEquals(List.of("show", "reward true", "complete", "close"), calls);
    }
}
