package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * The adapter factory: picks the adapter for a source's network (thirdSourceId) and the ad type,
 * and starts its load. Lists only the adapters that are in the build.
 */
class AdLoader(
    private val context: Context,
    private val adConfig: AdConfig?,
    private val positionType: Int
) {
    fun loadAd(
        trackId: String,
        data: PositionData.PositionsData,
        callBack: (Pair<Boolean, BaseAdController>) -> Unit
    ) {
        val loadAd = LoadAd(
            adSource = SdkEnum.get(data.thirdSourceId),
            codeId = data.thirdPositionId,
            appId = data.thirdAppId,
            adSpaceId = adConfig?.codeId,
            positionThirdId = data.positionThirdId,
            thirdAccountId = data.thirdAccountId,
            // priceStrategy 2 is the configured floor price (保价, 3); otherwise the network's own
            // price takes part in client bidding (1).
            bindingType = if (data.priceStrategy == 2) 3 else 1,
            pr = data.pr,
            targetPrice = data.targetPrice,
            userId = adConfig?.userId,
            extraData = adConfig?.extraData,
            trackId = trackId,
            rewardSecret = adConfig?.rewardSecret,
            rewardCallback2 = if (data.rewardCallback == true) adConfig?.rewardCallback else 0,
            videoMuted = data.videoMuted,
            layoutType = data.layoutType,
            enableShake = data.enableShake,
            isAdx = data.isAdx,
            width = adConfig?.width,
            height = adConfig?.height,
            loadCount = adConfig?.loadCount,
        )
        // The adapters whose callback takes a nullable pair or controller hand their pair on to callBack.
        @Suppress("UNCHECKED_CAST")
        val pairCallBack: (Pair<Boolean, out BaseAdController?>?) -> Unit = { callBack(it as Pair<Boolean, BaseAdController>) }
        when {
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_AdView ->
                JalnotraRewardVideoAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_TapTap ->
                TapRewardVideoLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_TapTap ->
                TapBannerAdLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_TapTap ->
                TapInterstitialLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_TapTap ->
                TapSplashAdLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_ZC ->
                ZcRewardVideoAd(callBack).loadRewardVideo(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_DM ->
                DomobRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_AdView ->
                JalnotraSplashAd(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_AdView ->
                InterstitialAd2(callBack).loadInterstitial(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_AdView ->
                BannerAdLoader2(callBack).loadBanner(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_AdView ->
                NativeFeedLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_drawFeed.code && loadAd.adSource == SdkEnum.TYPE_KS ->
                KsDrawAdLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_YouT ->
                AllianceRewardVideoLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_JuT ->
                ValnoLixRewardVideoAdLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_MilaVex ->
                MilavexRewardVideoLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_MeiShu ->
                MsRewardVideoAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_MaiMeng ->
                TalnobexRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_MaiMeng ->
                WMInterstitialLoader(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_MilaVex ->
                MilavexInterstitialLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_YouT ->
                YouTInterstitialAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_JuT ->
                ValnoLixSplashLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_HX ->
                HxRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_HX ->
                HxSplashLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_HX ->
                HxInterstitialLoader(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_HX ->
                HXNativeAdLoader(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_FunLink ->
                FunLinkRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_FunLink ->
                FlSplashLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_FunLink ->
                FunLinkInterstitialAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_FunLink ->
                FunLinkBannerAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_FunLink ->
                FunLinkFeedAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code &&
                (loadAd.adSource == SdkEnum.TYPE_CSJ || loadAd.adSource == SdkEnum.TYPE_CSJ_GroMore) ->
                RewardVideoAd3(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_GDT ->
                GdtRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_KS ->
                KsRewardVideoAdapter(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_BD ->
                RewardVideoLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_SigMob ->
                SigmobRewardVideoAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_TopOnSDK ->
                TopOnRewardVideoLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_KS ->
                KsInterstitialLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_SigMob ->
                SigmobInterstitialAd(callBack).loadInterstitial(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_GDT ->
                GdtInterstitialAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_BD ->
                BaiduInterstitialAd(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_BeiZi ->
                BeiZiRewardVideoAd(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_TianXuanDK ->
                UBiXRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_Vlion ->
                RewardVideoAd2(callBack).loadRewardVideo(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_AdVista ->
                AdvistaRewardVideoAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_rewardVideo.code && loadAd.adSource == SdkEnum.TYPE_MiPaiSDK ->
                RewardVideoAdLoader2(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_BeiZi ->
                BeiziInterstitialAdapter(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_Vlion ->
                VlionInterstitialAdapter(callBack).loadInterstitial(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_Vlion ->
                VlionSplashAdapter(callBack).loadSplashAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_AdVista ->
                AdVistaInterstitialAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_MiPaiSDK ->
                MiPaiSplashAd(callBack).loadSplash(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_TianXuanDK ->
                UBiXSplashAdapter(callBack).loadSplash(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_BeiZi ->
                BeiZiSplashLoader(callBack).loadSplashAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_AdVista ->
                FeedAdLoader3(callBack).loadFeedAd(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_TianXuanDK ->
                UBiXBannerLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_JD ->
                JdSplashAdapter(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_SigMob ->
                SigmobSplashAd(callBack).loadSplash(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_GDT ->
                GdtSplashAdapter(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_KS ->
                SplashAdLoader3(callBack).loadSplashAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_BD ->
                BdSplashLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_TopOnSDK ->
                TopOnSplashAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_ZC ->
                ZcInterstitialAdapter(callBack).loadInterstitial(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_JuT ->
                ValnoLixInterstitialLoader(pairCallBack).loadInterstitial(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_MaiMeng ->
                WmFeedAdLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_MeiShu ->
                MeishuInterstitialAdLoader(pairCallBack).loadInterstitialAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_DM ->
                DomobSplashLoader(callBack).loadSplashAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_DM ->
                DomobInterstitialAd(pairCallBack).loadInterstitial(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_ZC ->
                SAAdSplashAdapter(pairCallBack).loadSplashAd(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_ZC ->
                ZcBannerAd(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_ZC ->
                NativeExpressFeedAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_MeiShu ->
                MeishuFeedLoader(pairCallBack).loadFeedAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_GDT ->
                GdtFeedAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_drawFeed.code && loadAd.adSource == SdkEnum.TYPE_GDT ->
                GdtNativeExpressLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_KS ->
                KuaishouFeedAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_KS ->
                KsBannerAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_Vlion ->
                VlionBannerLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_Vlion ->
                VlionFeedAdWrapper(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_drawFeed.code && loadAd.adSource == SdkEnum.TYPE_Vlion ->
                VlionDrawAdLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_BeiZi ->
                BeiZiNativeAd(callBack).loadSplash(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_TianXuanDK ->
                UbixInterstitialAd(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_TianXuanDK ->
                NativeExpressAdWrapper2(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_AdVista ->
                AdVistaSplashLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_MiPaiSDK ->
                MiPaiBannerLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_MiPaiSDK ->
                PtgInteractionAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_MiPaiSDK ->
                NativeExpressAdWrapper(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_JuT ->
                FeedAdLoader2(callBack).loadFeedAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_MaiMeng ->
                WmSplashAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_MeiShu ->
                SplashAdController(PairCallbackAdapter(pairCallBack)).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_MeiShu ->
                BannerAdLoader3(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_drawFeed.code && loadAd.adSource == SdkEnum.TYPE_MeiShu ->
                DrawAdLoader(callBack).loadDrawAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_YouT ->
                SplashAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_drawFeed.code && loadAd.adSource == SdkEnum.TYPE_YouT ->
                AllianceDrawAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code && loadAd.adSource == SdkEnum.TYPE_MilaVex ->
                SplashAdLoader2(pairCallBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_MilaVex ->
                FeedAdLoader(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_YouT ->
                AllianceFeedAd(callBack).loadFeedAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code &&
                (loadAd.adSource == SdkEnum.TYPE_CSJ || loadAd.adSource == SdkEnum.TYPE_CSJ_GroMore) ->
                CsjFullScreenVideoAdapter(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_splash.code &&
                (loadAd.adSource == SdkEnum.TYPE_CSJ || loadAd.adSource == SdkEnum.TYPE_CSJ_GroMore) ->
                CsjSplashAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code &&
                (loadAd.adSource == SdkEnum.TYPE_CSJ || loadAd.adSource == SdkEnum.TYPE_CSJ_GroMore) ->
                CsjFeedAdLoader(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_drawFeed.code &&
                (loadAd.adSource == SdkEnum.TYPE_CSJ || loadAd.adSource == SdkEnum.TYPE_CSJ_GroMore) ->
                CsjDrawFeedLoader(callBack).loadDrawAd(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code &&
                (loadAd.adSource == SdkEnum.TYPE_CSJ || loadAd.adSource == SdkEnum.TYPE_CSJ_GroMore) ->
                CsjBannerLoader(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_GDT ->
                GdtBannerAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_BD ->
                BaiduFeedLoader(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_DM ->
                DmTemplateAdapter(callBack).load(context, loadAd)
            positionType == PostionEnum.TYPE_banner.code && loadAd.adSource == SdkEnum.TYPE_TopOnSDK ->
                BannerAd2(callBack).loadBannerView(context, loadAd)
            positionType == PostionEnum.TYPE_Feed.code && loadAd.adSource == SdkEnum.TYPE_TopOnSDK ->
                ToponFeedAd(callBack).loadAd(context, loadAd)
            positionType == PostionEnum.TYPE_interaction.code && loadAd.adSource == SdkEnum.TYPE_TopOnSDK ->
                TopOnInterstitialAd(pairCallBack).load(context, loadAd)
            else -> {
                AdUtils.logWarn("AdLoader___no adapter for source=${data.thirdSourceId},type=$positionType", loadAd)
                callBack(Pair<Boolean, BaseAdController>(false, null))
            }
        }
    }
}
