/*
 * Receives the bidding result for a reward video loader, and the callback body takes no action on
 * the result, message or map.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener implements BiddingListener {
    final RewardVideoLoader loader;

    public BaiduBiddingListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onBiddingResult(boolean result, String msg, HashMap map) {}
}
