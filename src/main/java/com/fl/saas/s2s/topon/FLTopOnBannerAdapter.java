/*
 * Connects the FL banner SDK to TopOn as a custom network that can bid on the client.
 * startBiddingRequest initialises the SDK through the shared manager, then startLoad requests a
 * banner. On receipt, the view is stored in the manager's bid cache under a timestamp payload and
 * a price is reported. TopOn later passes that payload to loadCustomNetworkAd, on this or another
 * adapter instance. That instance pops the view and registers itself in SHOW_OWNERS, so events
 * from the bidding instance's SDK listener reach it. Win and loss notices send prices back to the
 * SDK scaled by 100.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.fl.saas.adx.api.FLBanner;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FLTopOnBannerAdapter extends CustomBannerAdapter implements ATBiddingNotice {

    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnBannerAdapter.class);

    // Adapter that took a cached banner view from the bid cache and now shows it.
    private static final Map<View, FLTopOnBannerAdapter> SHOW_OWNERS = Collections.synchronizedMap(new HashMap<>());

    private String slotId;
    /**
     * Wall-clock ms of the last successful load. It stays 0 until a load succeeds, which keeps
     * isAdReady false.
     */
    private long loadSuccessTime;

    private Context mContext;
    /**
     * Set only by startLoad. An adapter that only claimed a view from the bid cache keeps this
     * null, so its win and loss notices upload nothing.
     */
    private FLBanner ydBanner;
    private View bannerView;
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
     * Builds and requests one banner. biddingListener is null on the direct-load path, which skips
     * caching and price reporting but still signals the load listener.
     */
    private void startLoad(ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startLoad");

        ydBanner = new FLBanner.Builder(mContext)
                .setKey(slotId)
                .setBannerListener(new AdViewBannerListener() {
                    @Override
                    public void onReceived(View bannerView) {
                        LogcatUtil.d(TAG, "onReceived");
                        loadSuccessTime = System.currentTimeMillis();
                        FLTopOnBannerAdapter.this.bannerView = bannerView;

                        if (biddingListener != null) {
                            // The current time in ms, as a string, becomes the cache key. TopOn
                            // hands it back to loadCustomNetworkAd to fetch this view.
                            String payload = System.currentTimeMillis() + "";
                            FLTopOnInitManager.getInstance().putBidAdObject(payload, FLTopOnBannerAdapter.this.bannerView);
                            // Kept so that destory or a lost bid can remove the cached view.
                            bidPayload = payload;

                            // The bid price is ECPM divided by 100, so 1250 becomes 12.5 RMB, and
                            // 0 stays 0.
                            double price = ydBanner.getECPM() == 0 ? 0 : ydBanner.getECPM() / 100.0;
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, payload, null, ATAdConst.CURRENCY.RMB), null);
                        }

                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        LogcatUtil.d(TAG, "onAdExposure");
                        // Events arrive on the bidding instance's listener. showOwner forwards
                        // them to whichever adapter now shows the view.
                        FLTopOnBannerAdapter owner = showOwner();
                        if (owner.mImpressionEventListener != null) owner.mImpressionEventListener.onBannerAdShow();
                    }

                    @Override
                    public void onAdClick(String action) {
                        LogcatUtil.d(TAG, "onAdClick");
                        FLTopOnBannerAdapter owner = showOwner();
                        if (owner.mImpressionEventListener != null) owner.mImpressionEventListener.onBannerAdClicked();
                    }

                    @Override
                    public void onClosed() {
                        LogcatUtil.d(TAG, "onClosed");
                        FLTopOnBannerAdapter owner = showOwner();
                        if (owner.mImpressionEventListener != null) owner.mImpressionEventListener.onBannerAdClose();
                    }

                    @Override
                    public void onAdFailed(FLError error) {
                        // The same failure text goes to the load listener and, when bidding, to
                        // the bid listener.
                        String errorMsg = error.toString();
                        LogcatUtil.d(TAG, "error:" + errorMsg);

                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", error.toString());
                        }
                        if (biddingListener != null) {
                            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errorMsg), null);
                        }
                    }
                })
                .build();
        ydBanner.requestBanner();
    }

    /**
     * Looks up the adapter registered for this instance's view. When none has claimed it, as on
     * the direct-load path, it falls back to this adapter.
     */
    private FLTopOnBannerAdapter showOwner() {
        FLTopOnBannerAdapter owner = SHOW_OWNERS.get(bannerView);
        return owner != null ? owner : this;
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
                if (payloadValue instanceof View) {
                    // An adapter that already holds a view keeps it and registers nothing new, but
                    // it still reports the cache as loaded.
                    if (bannerView == null) {
                        bannerView = (View)payloadValue;
                        // Registering here lets the bidding instance's SDK listener route show,
                        // click and close events to this adapter's impression listener.
                        SHOW_OWNERS.put(bannerView, this);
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
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destory() {
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        SHOW_OWNERS.remove(bannerView, this);
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
        }
    }

    @Override
    public boolean isAdReady() {
        // True for 30 minutes (1,800,000 ms) after the last load. While loadSuccessTime is still
        // 0, the difference is far larger than that, so the result is false.
        return System.currentTimeMillis() - loadSuccessTime <= 30 * 60 * 1000L;
    }

    @Override
    public void notifyBidDisplay(boolean win, double secondPrice) {

    }

    @Override
    public void notifyBidLoss(String winnerNetworkName, double winnerPrice, Map<String, Object> map) {
        // A lost bid's view is removed from the cache. The winner's price is multiplied by 100 and
        // truncated, so 12.345 becomes 1234, and 0 is sent as the second price.
        FLTopOnInitManager.getInstance().popBidAdObject(bidPayload);
        if(ydBanner != null) {
            ydBanner.biddingResultUpload(false, (int)(winnerPrice*100), 0);
        }
    }

    @Override
    public void notifyBidWin(double winnerPrice, double secondPrice, Map<String, Object> map) {
        if(ydBanner != null) {
            // Both prices are multiplied by 100 and truncated, the inverse of the division applied
            // to ECPM when bidding.
            ydBanner.biddingResultUpload(true, (int)(winnerPrice*100), (int)(secondPrice*100));
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return FLTopOnInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        // Matches the RMB currency used for the bid price.
        return ATAdConst.CURRENCY.RMB;
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkName() {
        return FLTopOnInitManager.getInstance().getNetworkName();
    }
}
