/*
 * Translates KsRewardVideoAd.RewardAdInteractionListener callbacks into AdRewardVideoListener
 * calls on the listener held by a KsRewardVideoAdapter, reading the listener and the LoadAd from
 * the adapter on every call. Playback start becomes onShow, page dismiss becomes onAdClose and
 * play end becomes onVideoComplete. A click becomes onClick and a play error becomes onShowFail.
 * Of the reward callbacks, only the no-argument onRewardVerify grants the reward; the step, map
 * and extra variants are log-only. Every path logs through AdUtils.logWarn before forwarding.
 */
package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import java.util.Map;

public final class KsRewardForwarder implements KsRewardVideoAd.RewardAdInteractionListener {
    final KsRewardVideoAdapter adapter;

    public KsRewardForwarder(KsRewardVideoAdapter ksRewardVideoAdapter) {
        this.adapter = ksRewardVideoAdapter;
    }

    @Override
    public final void onPageDismiss() {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onPageDismiss", this.adapter.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.adapter.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onVideoPlayError___code=" + code + "__extra=" + extra, this.adapter.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.adapter.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // Both SDK codes go into the failure message, e.g. code 3 and extra 7 give
            // onVideoPlayError___code=3__extra=7.
            rewardVideoListener.onShowFail("onVideoPlayError___code=" + code + "__extra=" + extra);
        }
    }

    @Override
    public final void onVideoPlayEnd() {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onVideoPlayEnd", this.adapter.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.adapter.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoPlayStart() {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onVideoPlayStart", this.adapter.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.adapter.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onShow();
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onAdClicked", this.adapter.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.adapter.getRewardVideoListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    @Override
    public final void onVideoSkipToEnd(long duration) {
        // Skipping to the end neither closes nor completes for the listener; completion comes only
        // from onVideoPlayEnd.
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onVideoSkipToEnd", this.adapter.getAdLoad());
    }

    @Override
    public final void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Step progress is logged with its task type and status but never forwarded.
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onRewardVerify___taskType=" + taskType + "___currentTaskStatus=" + currentTaskStatus, this.adapter.getAdLoad());
    }

    @Override
    public final void onRewardVerify(Map map) {
        // Reads the IS_FRAUD and IS_FRAUD_ERROR_CODE entries. A null map, or a missing key, prints
        // null, e.g. extraMap = {IS_FRAUD:null,IS_FRAUD_ERROR_CODE:null}.
        String extraInfo = new StringBuilder("extraMap = {IS_FRAUD:").append(map != null ? map.get("IS_FRAUD") : null).append(",IS_FRAUD_ERROR_CODE:").append(map != null ? map.get("IS_FRAUD_ERROR_CODE") : null).append('}').toString();
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onRewardVerify___激励视频广告获取激励___" + extraInfo, this.adapter.getAdLoad());
    }

    @Override
    public final void onRewardVerify() {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onRewardVerify", this.adapter.getAdLoad());
        AdRewardVideoListener rewardVideoListener = this.adapter.getRewardVideoListener();
        if (rewardVideoListener != null) {
            // This is the only path in this listener that grants the reward.
            rewardVideoListener.onRewardVerify();
        }
    }

    @Override
    public final void onExtraRewardVerify(int pageTaskType) {
        AdUtils.logWarn(KsRewardVideoAdapter.getSimpleName(this.adapter) + "___onExtraRewardVerify___extraRewardType=" + pageTaskType, this.adapter.getAdLoad());
    }
}
