/*
 * Builds protobuf real-time-bidding ad requests. Each build*Impression method describes one ad
 * slot as a single impression, and the caller then passes that impression to buildRtbRequest
 * together with a Context and app id. buildRtbRequest fills in device, app, language and timing
 * data from SdkRuntime and ViewUtils. Every impression uses id 1 and CPM for both bid and cost
 * mode; they differ only in template id, inventory type and the preview flag.
 */
package com.bririvan.sdk.incentive;

import android.content.Context;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;

public class AdRequestFactory {

    /**
     * Each call wraps exactly the one impression passed in and gets a fresh request id from
     * ViewUtils. The request time is the current wall-clock milliseconds, and domobAppid goes into
     * the rid field.
     */
    public static DMAdsApi.RTBAdsRequest buildRtbRequest(Context context, DMAdsApi.RTBAdsRequest.Impression imp, String domobAppid) {
        DMAdsApi.RTBAdsRequest.Builder requestBuilder = DMAdsApi.RTBAdsRequest.newBuilder();
        requestBuilder.setRid(domobAppid);
        requestBuilder.setReqId(ViewUtils.generateRequestId());
        requestBuilder.setReqTms(System.currentTimeMillis());
        requestBuilder.setSearchLimitTms(500);
        requestBuilder.addImp(imp);
        requestBuilder.setDevice(SdkRuntime.getDeviceInfo().getDeviceInfo2());
        requestBuilder.setApp(SdkRuntime.getAppInfo(context));
        requestBuilder.setDetectedLanguage(ViewUtils.getLanguage(context));
        requestBuilder.setIsDeeplink(true);
        // The configured sdk version is read but a fixed version is sent
        SdkRuntime.getGlobalConfig().getSdkVersion();
        requestBuilder.setSdkVersion("3.8.2");

        try {
            // Only checks whether the class can be loaded by name. If it can, WeChat link support
            // is flagged true; if not, the flag keeps its protobuf default and the failure is only
            // logged.
            Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
            requestBuilder.setWxLinkSupport(true);
        } catch (Throwable e) {
            // This nested try keeps a failing logger from stopping the request from being built
            // and returned.
            try {
                Logger.error("检查微信资源是否存在,出现异常: " + e);
            } catch (Throwable th) {
            }
        }
        return requestBuilder.build();
    }

    /**
     * Unlike the other builders, this one takes no debug flag and never sets preview, so a splash
     * impression always carries the proto default.
     */
    public static DMAdsApi.RTBAdsRequest.Impression buildSplashImpression(String codeId) {
        DMAdsApi.RTBAdsRequest.Impression.Builder imp = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        imp.setId(1);
        imp.addTemplateId(60002L);
        imp.setAdslotId(codeId);
        imp.addBidMode(DMAdsApi.BidMode.CPM);
        imp.addCostMode(DMAdsApi.BidMode.CPM);
        imp.addInventoryType(DMAdsApi.InventoryType.SPLASH);

        return imp.build();
    }

    public static DMAdsApi.RTBAdsRequest.Impression buildNativeImpression(String codeId, boolean isDebug) {
        DMAdsApi.RTBAdsRequest.Impression.Builder imp = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        imp.setId(1);
        imp.addTemplateId(20005L);
        imp.setAdslotId(codeId);
        imp.addBidMode(DMAdsApi.BidMode.CPM);
        imp.addCostMode(DMAdsApi.BidMode.CPM);
        imp.addInventoryType(DMAdsApi.InventoryType.NATIVE);
        // Maps the boolean to the numeric preview field: a debug build sends 1, otherwise 0. The
        // banner, interstitial and incentive builders do the same.
        imp.setPreview(isDebug ? 1L : 0L);

        return imp.build();
    }

    public static DMAdsApi.RTBAdsRequest.Impression buildBannerImpression(String codeId, boolean isDebug) {
        DMAdsApi.RTBAdsRequest.Impression.Builder imp = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        imp.setId(1);
        imp.addTemplateId(40001L);
        imp.setAdslotId(codeId);
        imp.addBidMode(DMAdsApi.BidMode.CPM);
        imp.addCostMode(DMAdsApi.BidMode.CPM);
        imp.addInventoryType(DMAdsApi.InventoryType.BANNER);
        imp.setPreview(isDebug ? 1L : 0L);

        return imp.build();
    }

    public static DMAdsApi.RTBAdsRequest.Impression buildInterstitialImpression(String codeId, boolean isDebug) {
        DMAdsApi.RTBAdsRequest.Impression.Builder imp = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        imp.setId(1);
        imp.addTemplateId(50001L);
        imp.setAdslotId(codeId);
        imp.addBidMode(DMAdsApi.BidMode.CPM);
        imp.addCostMode(DMAdsApi.BidMode.CPM);
        imp.addInventoryType(DMAdsApi.InventoryType.INTERSTITIAL);
        imp.setPreview(isDebug ? 1L : 0L);

        return imp.build();
    }

    public static DMAdsApi.RTBAdsRequest.Impression buildIncentiveImpression(String codeId, boolean isVideo, boolean isDebug) {
        DMAdsApi.RTBAdsRequest.Impression.Builder imp = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        imp.setId(1);
        // The template depends on isVideo: for example, isVideo=true sends 10002 and false sends
        // 70001. The inventory type stays INCENTIVE either way.
        imp.addTemplateId(isVideo ? 10002L : 70001L);

        imp.setAdslotId(codeId);
        imp.addBidMode(DMAdsApi.BidMode.CPM);
        imp.addCostMode(DMAdsApi.BidMode.CPM);
        imp.addInventoryType(DMAdsApi.InventoryType.INCENTIVE);
        imp.setPreview(isDebug ? 1L : 0L);

        return imp.build();
    }
}
