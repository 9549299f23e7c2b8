/*
 * Adapts an FLVideo rewarded-video request to the mediation reward adapter. loadAd reads the
 * optional user id and extra data, then builds FLVideo with a video listener that turns each
 * playback event into the matching callback, and starts the request. A prepared video counts as
 * loaded. When a user id is given, a check listener stores a transaction id, which the reward
 * callback attaches. showAd, isReady, the bidding upload and destroyAd all act on the same ydVideo
 * field.
 */
package com.fl.saas.s2s.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fl.saas.adx.api.FLVideo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class FLToBidVideoAdapter extends WMCustomRewardAdapter {
    private static final String TAG = CommConstant.getClassTag("FLToBid",FLToBidVideoAdapter.class);
    private FLVideo ydVideo;
    /**
     * Guards callLoadFail so it fires at most once per load; loadAd resets it before building the
     * listener.
     */
    private boolean hasBackFail;
    /**
     * Written only by the check listener, which is attached only when a user id was given; while
     * it is empty the reward is reported without data.
     */
    private String mTransID;

    public void loadAd(Context context, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        String placementId = (String) serverExtras.get("placementId");
        String mUserID = "",mExtra = "";
        try {
            // A null value under either key throws inside the try and is only printed; a throw on
            // userId leaves both strings empty.
            if (localExtras != null){
                if(localExtras.containsKey("userId")){
                    mUserID = localExtras.get("userId").toString();
                }
                if (localExtras.containsKey("extra")){
                    mExtra = localExtras.get("extra").toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FLVideo.Builder builder = new FLVideo.Builder(context)
                .setKey(placementId)
                .setMute(false);
        // Custom data and reward checking are set only with a non-empty user id, so an extra given
        // alone never reaches the builder.
        if (!TextUtils.isEmpty(mUserID)){
            builder.setUserId(mUserID)
                    .setCustomData(mExtra)
                    .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                        @Override
                        public void onVideoCheckReward(String s) {
                            mTransID = s;
                        }
                    });
        }
        hasBackFail = false;
        ydVideo = builder.setVideoListener(new AdViewVideoListener() {
            @Override
            public void onAdShow() {
                LogcatUtil.d(TAG, "onAdShow");
                FLToBidVideoAdapter.this.callVideoAdShow();
            }

            @Override
            public void onAdClose() {
                LogcatUtil.d(TAG, "onAdClose");
                FLToBidVideoAdapter.this.callVideoAdClosed();
            }

            @Override
            public void onVideoPrepared() {
                LogcatUtil.d(TAG, "onVideoPrepared");
                // Load success is signalled only once the video is prepared, preceded by the bid
                // price when getBiddingType() returns 1.
                if (FLToBidVideoAdapter.this.getBiddingType() == 1) {
                    if (ydVideo != null) {
                        FLToBidVideoAdapter.this.callLoadBiddingSuccess(new BidPrice(String.valueOf(ydVideo.getECPM())));
                    }
                }
                FLToBidVideoAdapter.this.callLoadSuccess();
            }

            @Override
            public void onVideoReward(double cost) {
                LogcatUtil.d(TAG, "onVideoReward");

                if (TextUtils.isEmpty(mTransID)){
                    FLToBidVideoAdapter.this.callVideoAdReward(true);
                }else {
                    // The stored transaction id is passed under the "transID" key.
                    HashMap mData = new HashMap<>();
                    mData.put("transID", mTransID);
                    FLToBidVideoAdapter.this.callVideoAdRewardWithData(true, mData);
                }
            }

            @Override
            public void onVideoCompleted() {
                LogcatUtil.d(TAG, "onVideoCompleted");
                FLToBidVideoAdapter.this.callVideoAdPlayComplete();
            }

            @Override
            public void onAdClick(String s) {
                LogcatUtil.d(TAG, "onAdClick");
                FLToBidVideoAdapter.this.callVideoAdClick();
            }

            @Override
            public void onSkipVideo() {
                LogcatUtil.d(TAG, "onSkipVideo");

                FLToBidVideoAdapter.this.callVideoAdSkipped();
            }

            @Override
            public void onAdFailed(FLError error) {
                LogcatUtil.d(TAG, "onAdFailed:" + error);
                // Any failure after the first in a load is logged but not forwarded.
                if (!hasBackFail){
                    hasBackFail = true;
                    FLToBidVideoAdapter.this.callLoadFail(new WMAdapterError(error.getCode(), error.getMsg()));
                }
            }
        }).build();
        ydVideo.requestRewardVideo();
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> hashMap, Map<String, Object> localExtras) {
        if (ydVideo != null) {
            ydVideo.show(activity);
        }
    }

    @Override
    public boolean isReady() {
        return ydVideo != null && ydVideo.isReady();
    }

    @Override
    public void notifyBiddingResult(boolean isWin, String winnerEcpm, Map<String, Object> adapterExtras) {
        super.notifyBiddingResult(isWin, winnerEcpm, adapterExtras);
        try {
            if (ydVideo != null) {
                // winnerEcpm is parsed and truncated, so "15.7" uploads 15; a null or non-numeric
                // value is caught and nothing is uploaded.
                ydVideo.biddingResultUpload(isWin,(int)Float.parseFloat(winnerEcpm),0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        if (ydVideo != null) {
            ydVideo.destroy();
            // Dropping the reference makes isReady false and turns showAd and the bidding upload
            // into no-ops until the next load.
            ydVideo = null;
        }
    }
}
