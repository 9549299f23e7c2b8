package com.bririvan.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bririvan.sdk.platform.DMAdSdk;
import com.windmill.sdk.custom.WMCustomRewardAdapter;

import com.bririvan.sdk.DMAdSdkTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the ToBid (Sigmob) mediation: it creates the DM custom adapter by class name, loads and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SigmobRewardVideoAdTest {

    @Test
    public void hostLoadsAndShowsTheDmRewardedVideo() throws Exception {
        DMAdSdkTest.serveAds(ApplicationProvider.getApplicationContext());
        Context context = ApplicationProvider.getApplicationContext();
        DMAdSdk.getInstance().init(context, null);
        List<String> calls = new ArrayList<>();
        WMCustomRewardAdapter adapter = (WMCustomRewardAdapter) Class
                .forName("com.bririvan.sdk.adapter.sigmob.SigmobRewardVideoAd").getDeclaredConstructor().newInstance();
        adapter.hostListener = (call, argument) -> calls.add(argument instanceof Boolean ? call + " " + argument : call);
        Map<String, Object> serviceExtra = new HashMap<>();
        serviceExtra.put("placementId", "dm-slot-1");
        serviceExtra.put("customInfo", "{\"dm_reward_time\":20}");
        adapter.loadAd(context, new HashMap<>(), serviceExtra);
        for (int i = 0; i < 500 && !calls.contains("loadSuccess"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("loadBiddingSuccess", "loadSuccess"), calls);
        calls.clear();
        adapter.showAd(Robolectric.buildActivity(Activity.class).setup().get(), new HashMap<>(), new HashMap<>());
        DMAdSdkTest.playRewardPage(context, calls);
        assertEquals(List.of("show", "reward true", "complete", "close"), calls);
    }
}
