package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.PlatformAdTemplate;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.dm.StandInDmAdServer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bririvan.sdk.ad.InterstitialAd2;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.ads.FeedAdView;
import com.bririvan.sdk.ads.ui.DownloadActivity;
import com.bririvan.sdk.ads.ui.RewardImgActivity;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The DM SDK's own entry: each ad type loads through the domob channel and the stand-in ad service. */
@RunWith(RobolectricTestRunner.class)
public class DMAdSdkTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final DMAdConfig config = new DMAdConfig().setCodeId("dm-slot-1").setRewardTime(30);
    private final List<String> events = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private PlatformAdTemplate sdk;

    @Before
    public void init() {
        sdk = DMAdSdk.getInstance();
        sdk.init(context, null);
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
    }

    /** The rewarded video is the SDK's own: its ad comes from the ad server and shows on its reward page, which rewards at the countdown's end and closes from its close button. */
    @Test
    public void rewardLoadsShowsAndRewards() throws Exception {
        serveAds();
        DMTemplateAd[] loaded = new DMTemplateAd[1];
        sdk.loadRewardVideoAdTemplate(context, config, new DMRewardAdListener() {
            @Override
            public void onLoadSuccess(DMTemplateAd ad) {
            }

            @Override
            public void onLoadFail(int code, String msg) {
                events.add("failed " + msg);
                done.countDown();
            }

            @Override
            public void onRenderSuccess(DMTemplateAd ad) {
                loaded[0] = ad;
                done.countDown();
            }

            @Override
            public void onRenderFail(int code, String msg) {
                events.add("renderFail " + msg);
                done.countDown();
            }
        });
        await();
        assertEquals(new ArrayList<String>(), events);
        loaded[0].setRewardAdListener(new DMTemplateAd.RewardAdListener() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClick() { events.add("click"); }
            @Override public void onSkipVideo() { events.add("skip"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onVideoError() { events.add("error"); }
            @Override public void onRewardArrived(boolean isValid, int amount, Bundle customData) {
                events.add("reward " + isValid + " " + amount);
            }
        });
        loaded[0].showRewardVideoAd(Robolectric.buildActivity(Activity.class).setup().get());
        RewardImgActivity activity = playRewardPage(context, events);
        assertEquals(List.of("show", "reward true 0", "complete", "close"), events);
        assertTrue(activity.isFinishing());
    }

    /** The splash is the SDK's own view: its ad comes from the ad server and it shows in the container it is given. */
    @Test
    public void splashLoadsAndShowsInItsContainer() throws Exception {
        serveAds();
        DMTemplateAd[] loaded = new DMTemplateAd[1];
        sdk.loadSplashAdTemplate(context, config, new DMSplashAdListener() {
            @Override
            public void onLoadSuccess(DMTemplateAd ad) {
                loaded[0] = ad;
                done.countDown();
            }

            @Override
            public void onLoadFail(int code, String msg) {
                done.countDown();
            }

            @Override
            public void onRenderSuccess(DMTemplateAd ad) {
            }

            @Override
            public void onRenderFail(int code, String msg) {
            }
        });
        await();
        FrameLayout container = new FrameLayout(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        loaded[0].showSplashAd(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
    }

    /** The template feed is the SDK's own view: it requests its ad from the ad server, renders it and reports its exposure. */
    @Test
    public void feedTemplateRendersItsOwnViewAndShows() throws Exception {
        serveAds();
        DMTemplateAd[] loaded = new DMTemplateAd[1];
        sdk.loadFeedAdTemplate(context, config, loadInto(loaded));
        await();
        assertEquals(new ArrayList<String>(), events);
        loaded[0].setTemplateAdListener(templateEvents);
        loaded[0].startRender();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(loaded[0].getTemplateView());
        for (int i = 0; i < 500 && !events.contains("show"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("rendered", "show"), events);
    }

    /** Plays the reward page that a show started: waits for its show, lets its countdown end and presses its close button. */
    public static RewardImgActivity playRewardPage(Context context, List<String> events) throws Exception {
        Intent page = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(RewardImgActivity.class.getName(), page.getComponent().getClassName());
        RewardImgActivity activity = Robolectric.buildActivity(RewardImgActivity.class, page).setup().get();
        for (int i = 0; i < 500 && events.stream().noneMatch(e -> e.startsWith("show")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        android.view.View close = activity.findViewById(com.bririvan.sdk.ads.R.id.dm_ads_reward_video_close);
        close.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        close.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A template load's listener: the ad goes into loaded[0], a failure into events; either ends the wait. */
    private DMLoadTemplateAdListener loadInto(DMTemplateAd[] loaded) {
        return new DMLoadTemplateAdListener() {
            @Override
            public void onSuccess(DMTemplateAd ad) {
                loaded[0] = ad;
                done.countDown();
            }

            @Override
            public void onFailed(int code, String msg) {
                events.add("failed " + msg);
                done.countDown();
            }
        };
    }

    /** A template ad's listener: its events into events. */
    private final DMTemplateAd.AdListener templateEvents = new DMTemplateAd.AdListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClick() { events.add("click"); }
        @Override public void onRenderSuccess() { events.add("rendered"); }
        @Override public void onRenderFail(int code, String msg) { events.add("renderFail " + msg); }
    };

    private void serveAds() throws Exception {
        serveAds(context);
    }

    /** The stand-in DM ad server on dm_sdk_host, and a validated internet connection, which the SDK checks before each request. */
    public static void serveAds(Context context) throws Exception {
        Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        StandInDmAdServer.start(meta.getString("dm_sdk_host"));
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The banner is the SDK's own view: it requests its ad from the ad server, renders it and reports its exposure. */
    @Test
    public void bannerRequestsItsAdAndShowsItsOwnView() throws Exception {
        serveAds();
        DMTemplateAd[] loaded = new DMTemplateAd[1];
        sdk.loadBannerAdTemplate(context, config, loadInto(loaded));
        await();
        assertEquals(new ArrayList<String>(), events);
        loaded[0].setTemplateAdListener(templateEvents);
        loaded[0].startRender();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(loaded[0].getTemplateView());
        for (int i = 0; i < 500 && StandInDmAdServer.requests.stream().noneMatch(r -> r.startsWith("/imp")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("rendered", "show"), events);
        assertTrue(StandInDmAdServer.requests.toString(), StandInDmAdServer.requests.contains("/imp?slot=dm-slot-1"));
    }

    /** The interstitial is the SDK's own page: it renders its ad, shows it in a dialog and closes from its close button. */
    @Test
    public void interstitialShowsItsOwnPageAndCloses() throws Exception {
        serveAds();
        DMTemplateAd[] loaded = new DMTemplateAd[1];
        sdk.loadInteractionAdTemplate(context, config, new DMLoadTemplateAdListener() {
            @Override
            public void onSuccess(DMTemplateAd ad) {
                loaded[0] = ad;
                ad.setTemplateAdListener(new DMTemplateAd.AdInteractionListener() {
                    @Override public void onAdShow() { events.add("show"); }
                    @Override public void onAdClick() { events.add("click"); }
                    @Override public void onAdClose() { events.add("close"); }
                    @Override public void onRenderSuccess() { events.add("rendered"); done.countDown(); }
                    @Override public void onRenderFail(int code, String msg) { events.add("renderFail " + msg); done.countDown(); }
                });
                ad.startRender();
            }

            @Override
            public void onFailed(int code, String msg) {
                events.add("failed " + msg);
                done.countDown();
            }
        });
        await();
        assertEquals(List.of("rendered"), events);
        loaded[0].showInteractionAd(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        View close = ShadowDialog.getLatestDialog().findViewById(com.bririvan.sdk.ads.R.id.dm_ads_interaction_close);
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        for (int i = 0; i < 100 && !events.contains("close"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("rendered", "show", "close"), events);
    }

    /** The self-render feed is the SDK's own: its ad comes from the ad server, and the media's view reports exposure and click. */
    @Test
    public void nativeFeedShowsAndClicksInTheMediasView() throws Exception {
        serveAds();
        DMNativeAd[] loaded = new DMNativeAd[1];
        sdk.loadFeedNativeAd(context, config, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd ad) {
                loaded[0] = ad;
                done.countDown();
            }

            @Override
            public void onFailed(int code, String msg) {
                events.add("failed " + code + " " + msg);
                done.countDown();
            }
        });
        await();
        assertEquals(new ArrayList<String>(), events);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        container.addView(button, 100, 100);
        activity.setContentView(container);
        loaded[0].registerNativeAdInteraction(activity, container, List.of(button), new DMNativeAd.NativeAdListener() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClick() { events.add("click"); }
        });
        for (int i = 0; i < 500 && !events.contains("show"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // without the position's setting for click views, the whole container takes the touches
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 150, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 150, 0));
        assertEquals(List.of("show", "click"), events);
    }

    /** A Baidu interstitial whose caching fails ends its load with a failure (nothing renders before a load succeeds). */
    @Test
    public void baiduInterstitialCacheFailureFailsTheLoad() throws Exception {
        ChannelAdTracker tracker = new ChannelAdTracker();
        tracker.setChannelAdPositionId("bd-slot-1");
        InterstitialAd2 ad = new InterstitialAd2();
        ad.load(context, tracker, new LoadCallback() {
            @Override public void onLoadSuccess(DMTemplateAd loaded, ChannelAdTracker t) { events.add("loaded"); }
            @Override public void onLoadFailed(String error) { events.add("failed"); }
            @Override public void onLoadCancelled(String reason) { events.add("cancelled"); }
        });
        java.lang.reflect.Field listener = ExpressInterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((ExpressInterstitialListener) listener.get(ad.expressAd)).onAdCacheFailed();
        assertEquals(List.of("failed"), events);
    }

    /** The app-download dialog keeps its ad when it is recreated, and when an older dialog closes after a newer one opened. */
    @Test
    public void downloadDialogKeepsItsAdAcrossRecreationAndOlderDialogs() {
        DownloadActivity.setDownloadData(DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder().setAppName("one").build(), false, null);
        ActivityController<DownloadActivity> older = Robolectric.buildActivity(DownloadActivity.class).setup();
        older.recreate();
        assertFalse(older.get().isFinishing());
        DownloadActivity.setDownloadData(DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder().setAppName("two").setAppPrivacy("http://127.0.0.1/privacy").build(), false, null);
        DownloadActivity newer = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        older.get().finish();
        older.pause().stop().destroy();
        newer.privacyView.performClick();
        assertEquals("http://127.0.0.1/privacy", shadowOf(newer).getNextStartedActivity().getStringExtra("web_url"));
    }

    /** A deeplink whose app is installed opens it: the launch is reported as opened (0), not as failed (1). */
    @Test
    public void installedDeeplinkCountsAsOpened() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.shop";
        app.activityInfo.name = "com.example.shop.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://item/1")), app);
        DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder().setDeeplinkUrl("shopapp://item/1").build();
        assertEquals(0, DeeplinkClickHandler.openDeeplinkApp(context, ad, false, false));
    }

    /** The template feed's close button with the dislike dialog off reports the dislike of its ad. */
    @Test
    public void feedCloseWithoutDislikeDialogReportsTheDislike() throws Exception {
        serveAds();
        String host = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("dm_sdk_host");
        FeedAdView feed = new FeedAdView(context, config);
        feed.currentAd = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder().addEventTrack(DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack.newBuilder().setType(101).addUrl(host + "/dislike")).build();
        feed.dislikeListener = new DMTemplateAd.DislikeAdListener() {
            @Override public void onShow() { }
            @Override public void onItemClick(int position, String id) { events.add("dislike"); }
            @Override public void onClose() { }
        };
        feed.closeAd();
        for (int i = 0; i < 300 && !StandInDmAdServer.requests.contains("/dislike"); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of("dislike"), events);
        assertTrue(StandInDmAdServer.requests.toString(), StandInDmAdServer.requests.contains("/dislike"));
    }
}
