/*
 * Receives the ad SDK's bidding results for an interstitial ad and discards them, since
 * onBiddingResult does nothing with its arguments.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener3 implements BiddingListener {
    final BaiduInterstitialAd ad;

    public BaiduBiddingListener3(BaiduInterstitialAd mBaiduInterstitialAd) {
        this.ad = mBaiduInterstitialAd;
    }

    @Override
    public final void onBiddingResult(boolean getSucceed, String getExt, HashMap map) {
    }
}
