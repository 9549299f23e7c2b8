/*
 * Connects the FL interstitial SDK to TopOn as a custom network that can bid on the client.
 * startBiddingRequest initialises the SDK, then startLoad requests an interstitial. When it is
 * ready, the FLInterstitial object itself is cached in the manager under a timestamp payload and a
 * price is reported. loadCustomNetworkAd, given that payload, pops the object and registers the
 * claiming adapter in SHOW_OWNERS. That adapter then shows the ad through the same object, whose
 * listener still belongs to the bidding instance. Without a payload the ad is loaded directly, and
 * win and loss notices send prices back scaled by 100.
 */
package com.fl.saas.s2s.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FLTopOnInterstitialAdapter extends CustomInterstitialAdapter implements ATBiddingNotice {

    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnInterstitialAdapter.class);

    // Adapter that took a cached interstitial from the bid cache and now shows it.
    private static final Map<FLInterstitial, FLTopOnInterstitialAdapter> SHOW_OWNERS = Collections.synchronizedMap(new HashMap<>());

    private String slotId;
    /**
     * Wall-clock ms of the last successful load. It stays 0 until a load succeeds, which keeps
     * isAdReady false.
     */
    private long loadSuccessTime;

    private Context mContext;
    /**
     * Built by startLoad or taken from the bid cache. Showing, readiness and bid notices all go
     * through it.
     */
    private FLInterstitial ydInterstitial;
    // Payload under which this adapter's bid waits in the bid cache.
    private String bidPayload;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startBiddingRequest");

        mContext = context;
        slotId = (String) serverInfo.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG, "slot_id is empty!");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if (biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("slot_id is empty!"), null);
            }
            return true;
        }

        FLTopOnInitManager.getInstance().initSDK(context, serverInfo, new FLTopOnInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(biddingListener);
            }
        });

        return true;
    }

    /**
     * Builds and requests one interstitial. biddingListener is null on the direct-load path, which
     * skips caching and price reporting but still signals the load listener.
     */
    private void startLoad(ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startLoad");

        ydInterstitial = new FLInterstitial.Builder(mContext)
                .setKey(slotId)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdReady() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                        loadSuccessTime = System.currentTimeMillis();

                        if (biddingListener != null) {
                            // The current time in ms, as a string, is the cache key that TopOn
                            // later returns to loadCustomNetworkAd.
                            String payload = System.currentTimeMillis() + "";
                            // The SDK object itself is cached, so a claiming adapter shows through
                            // the very instance whose listener is set here.
                            FLTopOnInitManager.getInstance().putBidAdObject(payload, ydInterstitial);
                            bidPayload = payload;

                            // The bid price is ECPM divided by 100, so 1250 becomes 12.5 RMB, and
                            // 0 stays 0.
                            double price = ydInterstitial.getECPM() == 0 ? 0 : ydInterstitial.getECPM() / 100.0;
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, payload, null, ATAdConst.CURRENCY.RMB), null);
                        }

                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }

                    @Override
                    public void onAdClick(String action) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                        // Events arrive on the bidding instance's listener. showOwner forwards
                        // them to the adapter that claimed this interstitial, if any.
                        FLTopOnInterstitialAdapter owner = showOwner();
                        if (owner.mImpressListener != null) owner.mImpressListener.onInterstitialAdClicked();
                    }

                    @Override
                    public void onAdDisplay() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                        FLTopOnInterstitialAdapter owner = showOwner();
                        if (owner.mImpressListener != null) owner.mImpressListener.onInterstitialAdShow();
                    }

                    @Override
                    public void onAdClosed() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                        FLTopOnInterstitialAdapter owner = showOwner();
                        if (owner.mImpressListener != null) owner.mImpressListener.onInterstitialAdClose();
                    }

                    @Override
                    public void onAdFailed(FLError error) {
                        // The same failure text goes to the load listener and, when bidding, to
                        // the bid listener.
                        String errorMsg = error.toString();
                        LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" + errorMsg);

                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", error.toString());
                        }
                        if (biddingListener != null) {
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errorMsg), null);
                        }
                    }
                })
                .build();
        ydInterstitial.requestInterstitial();
    }

    /**
     * Keys on this instance's ydInterstitial, the same object the claiming adapter registered.
     * With no entry, as on the direct-load path, events stay with this adapter.
     */
    private FLTopOnInterstitialAdapter showOwner() {
        FLTopOnInterstitialAdapter owner = SHOW_OWNERS.get(ydInterstitial);
        return owner != null ? owner : this;
    }

    @Override
    public void show(Activity activity) {
        if (ydInterstitial != null) {
            ydInterstitial.show(activity);
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo) {
        LogcatUtil.d(TAG, "loadCustomNetworkAd");

        mContext = context;
        slotId = (String) serverInfo.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        if (serverInfo.containsKey("payload")) {
            String payload = (String) serverInfo.get("payload");
            if (!TextUtils.isEmpty(payload)) {
                Object payloadValue = FLTopOnInitManager.getInstance().popBidAdObject(payload);
                if (payloadValue instanceof FLInterstitial) {
                    // An adapter that already holds an interstitial keeps it and registers nothing
                    // new, but it still reports the cache as loaded.
                    if (ydInterstitial == null) {
                        ydInterstitial = (FLInterstitial)payloadValue;
                        // Registering here routes click, display and close events from the bidding
                        // instance's listener to this adapter's impression listener.
                        SHOW_OWNERS.put(ydInterstitial, this);
                        loadSuccessTime = System.currentTimeMillis();
                    }
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("","FL: Bidding Cache is empty.");
                    }
                }
            }
        } else {
            FLTopOnInitManager.getInstance().initSDK(context, serverInfo, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(null);
                }
            });
        }
    }

    @Override
    public void destory() {
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        if (ydInterstitial != null) {
            SHOW_OWNERS.remove(ydInterstitial);
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return FLTopOnInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return FLTopOnInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public boolean isAdReady() {
        if (System.currentTimeMillis() - loadSuccessTime > 30 * 60 * 1000L) {
            return false;
        }

        if (ydInterstitial != null) {
            return ydInterstitial.isReady();
        }
        return false;
    }

    @Override
    public void notifyBidDisplay(boolean win, double secondPrice) {

    }

    @Override
    public void notifyBidLoss(String winnerNetworkName, double winnerPrice, Map<String, Object> map) {
        // A lost bid's object is removed from the cache. The winner's price is multiplied by 100
        // and truncated, so 12.345 becomes 1234, and 0 is sent as the second price.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        if(ydInterstitial != null){
            ydInterstitial.biddingResultUpload(false, (int)(winnerPrice*100), 0);
        }
    }

    @Override
    public void notifyBidWin(double winnerPrice, double secondPrice, Map<String, Object> map) {
        // Both prices are multiplied by 100 and truncated, the inverse of the division applied to
        // ECPM when bidding.
        if(ydInterstitial != null){
            ydInterstitial.biddingResultUpload(true, (int)(winnerPrice*100), (int)(secondPrice*100));
        }
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // Matches the RMB currency used for the bid price.
        return ATAdConst.CURRENCY.RMB;
    }
}
