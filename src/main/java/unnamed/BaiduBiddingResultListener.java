/*
 * Bidding listener bound to a reward video loader whose result callback takes no action on the
 * result, message or map it receives.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingResultListener implements BiddingListener {
    final RewardVideoLoader loader;

    public BaiduBiddingResultListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onBiddingResult(boolean result, String msg, HashMap map) {}
}
