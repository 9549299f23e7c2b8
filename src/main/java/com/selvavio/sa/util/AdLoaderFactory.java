/*
 * Picks a supplier adapter class for a supplier key and an ad type, and wraps the given loader
 * after casting it to the container type that adapter expects. The outer switch picks one of four
 * families by key, and the inner switch picks by the ad type's ordinal. Any key, ordinal or cast
 * that does not match leaves the result null, so callers must handle null. Nothing propagates:
 * errors in each family's inner switch are swallowed, and anything else is logged.
 */
package com.selvavio.sa.util;

import com.selvavio.core.logging.Timber;
import com.selvavio.sa.ad.AdLoader;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.adapter.BannerLoader;
import com.selvavio.sa.adapter.InterstitialLoader;
import com.selvavio.sa.adapter.NativeAdapter;
import com.selvavio.sa.adapter.NativeExpressLoader;
import com.selvavio.sa.adapter.RewardAdapter;
import com.selvavio.sa.adapter.SplashAdapter;
import com.selvavio.sa.adload.BannerAdLoader2;
import com.selvavio.sa.adload.FeedAdLoader;
import com.selvavio.sa.adload.InterstitialAdLoader2;
import com.selvavio.sa.adload.NativeAdLoader;
import com.selvavio.sa.adload.RewardVideoLoader;
import com.selvavio.sa.adload.SplashLoader;
import com.selvavio.sa.ads.BannerPresenter;
import com.selvavio.sa.ads.InteractionPresenter;
import com.selvavio.sa.ads.SelfRenderPresenter;
import com.selvavio.sa.ads.NativePresenter;
import com.selvavio.sa.ads.RewardPresenter;
import com.selvavio.sa.ads.SplashPresenter;
import com.selvavio.sa.banner.BannerEvent;
import com.selvavio.sa.feed.FeedContainer;
import com.selvavio.sa.init.FeedAd2;
import com.selvavio.sa.init.InteractionAd;
import com.selvavio.sa.init.RewardVideoAd2;
import com.selvavio.sa.init.SplashAd2;
import com.selvavio.sa.init.VideoAd;
import com.selvavio.sa.interaction.InteractionContainer;
import com.selvavio.sa.model.AdType;
import com.selvavio.sa.nativead.NativeHolder;
import com.selvavio.sa.reward.RewardContainer;
import com.selvavio.sa.splash.SplashContainer;

import java.lang.ref.SoftReference;

public abstract class AdLoaderFactory {

    /**
     * Ordinals map to the same loader type in every family: 0 SplashContainer, 1 BannerEvent, 2
     * InteractionContainer, 3 FeedContainer, 4 RewardContainer and 6 NativeHolder. Ordinal 5 has
     * no case. For example, key "a0" with ordinal 1 casts loader to BannerEvent and returns a
     * BannerAdLoader2.
     */
    public static BaseSupplierAdapter createLoader(String appId, AdType adType, SoftReference sRef, AdLoader loader) {
        BaseSupplierAdapter cAdapter = null;
        int type;
        try {
            // A null key makes this string switch throw NullPointerException, which the outer
            // catch logs before null is returned.
            switch (appId) {
                case "a5":
                    // A null adType throws here, outside the inner try, so the outer catch logs it
                    // and null is returned.
                    type = adType.ordinal();
                    try {
                        switch (type) {
                            // Family "a5" has no case for ordinal 1, so that ordinal gets null
                            // here, while the other three families build an adapter for it.
                            case 0:
                                // A loader that is not a SplashContainer fails this cast with
                                // ClassCastException. The empty catch below swallows it, so a
                                // mismatched loader gives null rather than an error.
                                cAdapter = new SplashAd2(sRef, (SplashContainer) loader);
                                break;
                            case 2:
                                cAdapter = new InteractionAd(sRef, (InteractionContainer) loader);
                                break;
                            case 3:
                                cAdapter = new FeedAd2(sRef, (FeedContainer) loader);
                                break;
                            case 4:
                                cAdapter = new RewardVideoAd2(sRef, (RewardContainer) loader);
                                break;
                            case 6:
                                cAdapter = new VideoAd(sRef, (NativeHolder) loader);
                                break;
                            // Unmatched ordinals, here 1, 5 and any above 6, leave cAdapter null.
                            default:
                                break;
                        }
                    } catch (Throwable e) {
                        // a loader that fails to construct yields no adapter
                    }
                    break;
                // Family "a0" uses the same ordinal-to-container casts as the other families; only
                // the adapter classes differ.
                case "a0":
                    type = adType.ordinal();
                    try {
                        switch (type) {
                            case 0:
                                cAdapter = new SplashLoader(sRef, (SplashContainer) loader);
                                break;
                            case 1:
                                cAdapter = new BannerAdLoader2(sRef, (BannerEvent) loader);
                                break;
                            case 2:
                                cAdapter = new InterstitialAdLoader2(sRef, (InteractionContainer) loader);
                                break;
                            case 3:
                                cAdapter = new FeedAdLoader(sRef, (FeedContainer) loader);
                                break;
                            case 4:
                                cAdapter = new RewardVideoLoader(sRef, (RewardContainer) loader);
                                break;
                            case 6:
                                cAdapter = new NativeAdLoader(sRef, (NativeHolder) loader);
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable e) {
                        // a loader that fails to construct yields no adapter
                    }
                    break;
                // Family "a7" builds the Presenter classes, with the same six ordinals and casts.
                case "a7":
                    type = adType.ordinal();
                    try {
                        switch (type) {
                            case 0:
                                cAdapter = new SplashPresenter(sRef, (SplashContainer) loader);
                                break;
                            case 1:
                                cAdapter = new BannerPresenter(sRef, (BannerEvent) loader);
                                break;
                            case 2:
                                cAdapter = new InteractionPresenter(sRef, (InteractionContainer) loader);
                                break;
                            case 3:
                                cAdapter = new NativePresenter(sRef, (FeedContainer) loader);
                                break;
                            case 4:
                                cAdapter = new RewardPresenter(sRef, (RewardContainer) loader);
                                break;
                            case 6:
                                cAdapter = new SelfRenderPresenter(sRef, (NativeHolder) loader);
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable e) {
                        // a loader that fails to construct yields no adapter
                    }
                    break;
                // Family "a9" builds its own adapter and loader classes, again for ordinals 0 to 4
                // and 6.
                case "a9":
                    type = adType.ordinal();
                    try {
                        switch (type) {
                            case 0:
                                cAdapter = new SplashAdapter(sRef, (SplashContainer) loader);
                                break;
                            case 1:
                                cAdapter = new BannerLoader(sRef, (BannerEvent) loader);
                                break;
                            case 2:
                                cAdapter = new InterstitialLoader(sRef, (InteractionContainer) loader);
                                break;
                            case 3:
                                cAdapter = new NativeExpressLoader(sRef, (FeedContainer) loader);
                                break;
                            case 4:
                                cAdapter = new RewardAdapter(sRef, (RewardContainer) loader);
                                break;
                            case 6:
                                cAdapter = new NativeAdapter(sRef, (NativeHolder) loader);
                                break;
                            default:
                                break;
                        }
                    } catch (Throwable e) {
                        // a loader that fails to construct yields no adapter
                    }
                    break;
                // An unknown key falls through with no adapter and no log entry.
                default:
                    break;
            }
        } catch (Exception e) {
            Timber.e("Release loader error: " + e.getMessage());
        }
        // Null whenever no branch built an adapter; otherwise the adapter was built from sRef and
        // the cast loader.
        return cAdapter;
    }
}
