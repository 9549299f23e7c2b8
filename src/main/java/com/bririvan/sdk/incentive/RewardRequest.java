/*
 * Asks the incentive server whether a reward should be granted and reports the answer through
 * StatusCallback. It fills a protobuf IncentiveRequest from the ad config, the boot uid, the
 * package name, a fresh request id and the request time. It posts the bytes through the SDK's
 * shared HTTP client and parses the reply. The callback gets true only when the status is OK and
 * isIncentive is set. A non-OK code, a parse error or a transport failure all go through
 * notifyFailure with false.
 */
package com.bririvan.sdk.incentive;

import android.content.Context;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.StatusCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Incentive;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.http.HttpCallback;

public class RewardRequest {

    public RewardRequest() {
    }

    public void requestReward(Context context, DMAdConfig config, final StatusCallback callback) {
        // One timestamp feeds both the formatted time and the raw millisecond field, so the two
        // always agree.
        Long requestTimestamp = System.currentTimeMillis();
        final String requestTime = ViewUtils.formatTime(requestTimestamp);

        String requestId = ViewUtils.newRequestId();

        Incentive.IncentiveRequest.Builder incentiveBuilder = Incentive.IncentiveRequest.newBuilder();
        SdkRuntime.getGlobalConfig().getSdkVersion();
        incentiveBuilder.setSdkVersion("");
        incentiveBuilder.setIsDebug(SdkRuntime.getGlobalConfig().isDebug());

        incentiveBuilder.setBootUid(SdkRuntime.getBootUid(context));
        incentiveBuilder.setRequestId(requestId);
        incentiveBuilder.setUserId(config.getUserId());
        incentiveBuilder.setExtra(config.getExtra());
        incentiveBuilder.setPackageName(context.getPackageName());
        incentiveBuilder.setAdZoneId(config.getCodeId());
        incentiveBuilder.setRequestTime(requestTime);
        incentiveBuilder.setRequestTimeTs(requestTimestamp);

        // The full request is logged only in pre-release mode.
        if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
            Logger.debug("奖励发放请求参数 : " + incentiveBuilder);
        }

        final Incentive.IncentiveRequest request = incentiveBuilder.build();

        String url;
        // The endpoint depends on the build mode reported by the global config.
        if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.DEBUG.getCode()) {
            url = "http://203.0.113.203:8181/incentive";
        } else {
            url = "";
        }

        // The result arrives later in one of the two callback methods below, not on return from
        // this call.
        SdkRuntime.getHttpClient().post(url, request.toByteArray(), new HttpCallback() {

            @Override
            public void onSuccess(byte[] response) {
                try {
                    Incentive.IncentiveResponse parsed = Incentive.IncentiveResponse.parseFrom(response);
                    if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                        Logger.info("奖励发放服务器请求完成 : " + parsed.toString());
                    }
                    Status.StatusCode code = parsed.getCode();
                    // Both conditions are needed. An OK status with isIncentive false is still
                    // treated as a refusal.
                    if(code== Status.StatusCode.OK&&parsed.getIsIncentive()){
                        if(callback!=null){
                            callback.onStatus(true,"");
                        }
                    }else{
                        Logger.error(""+code);
                        // The server's message becomes the failure reason given to the caller.
                        notifyFailure(callback,parsed.getMsg());
                    }
                } catch (Throwable e) {
                    Logger.error(""+e);
                    // A reply that cannot be parsed gives an empty reason.
                    notifyFailure(callback,"");
                }
            }

            @Override
            public void onFailure(String throwable) {
                Logger.error(""+throwable);
                notifyFailure(callback,"");
            }
        });
    }

    /**
     * Logs the refusal, then reports false with the reason; a null callback only gets the log.
     */
    public final void notifyFailure(StatusCallback callback, String reason) {
        Logger.error("不发放激励视频奖励 : " + reason);

        if (callback != null) {
            callback.onStatus(false, reason);
        }
    }

}
