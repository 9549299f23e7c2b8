package com.bririvan.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.UMTCustomInitManager;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.api.custom.UMTCustomInitConfig;
import com.ubimax.feed.api.UMTCustomFeedAdapter;
import com.ubimax.reward.api.UMTCustomRewardAdapter;

import com.bririvan.sdk.DMAdSdkTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Plays the UBiX mediation: it inits the DM ad source and creates its rewarded adapter by class name, loads and shows it. */
@RunWith(RobolectricTestRunner.class)
public class UbiXRewardVideoAdTest {

    @Test
    public void hostInitsLoadsAndShowsTheDmRewardedVideo() throws Exception {
        DMAdSdkTest.serveAds(ApplicationProvider.getApplicationContext());
        Context context = ApplicationProvider.getApplicationContext();
        List<String> calls = new ArrayList<>();
        UMTCustomInitManager init = (UMTCustomInitManager) Class
                .forName("com.bririvan.sdk.adapter.ubix.UbiXInitManager").getDeclaredConstructor().newInstance();
        init.hostListener = (call, argument) -> calls.add(call);
        init.initAdn(context, new UMTCustomInitConfig());
        UMTCustomRewardAdapter adapter = (UMTCustomRewardAdapter) Class
                .forName("com.bririvan.sdk.adapter.ubix.UbiXRewardVideoAd").getDeclaredConstructor().newInstance();
        adapter.hostListener = (call, argument) -> calls.add(argument == null ? call : call + " " + argument);
        adapter.load(context, new UMTAdConfig(), new UMTAdnServerConfig("dm-slot-1", 1));
        for (int i = 0; i < 500 && !calls.contains("cached [0]"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("initSuccess", "dataLoaded [100]", "cached [100]"), calls);
        calls.clear();
        adapter.show(Robolectric.buildActivity(Activity.class).setup().get());
        DMAdSdkTest.playRewardPage(context, calls);
        assertEquals(List.of("show", "videoStart", "reward", "complete", "dismiss"), calls);
    }

    /** The feed adapter asks the DM SDK for self-rendered feed ads; the DM stand-in service serves none, and the host hears the failure. */
    @Test
    public void hostLoadsTheDmFeedAndHearsItHasNoFill() throws Exception {
        List<String> calls = new ArrayList<>();
        UMTCustomFeedAdapter adapter = (UMTCustomFeedAdapter) Class
                .forName("com.bririvan.sdk.adapter.ubix.UbiXFeedAd").getDeclaredConstructor().newInstance();
        adapter.hostListener = (call, argument) -> calls.add(argument == null ? call : call + " " + argument);
        adapter.load(ApplicationProvider.getApplicationContext(), new UMTAdConfig(), new UMTAdnServerConfig("dm-slot-1", 1));
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("loadFail "));
    }
}
