/*
 * Negative-feedback listener for a GdtNativeExpressLoader; a successful complaint is only logged
 * with the loader's name and load record, and nothing is forwarded.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class NegativeFeedbackCallback implements NegativeFeedbackListener {
    final GdtNativeExpressLoader loader;

    public NegativeFeedbackCallback(GdtNativeExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onComplainSuccess() {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(loader) + "___onComplainSuccess", loader.getAdLoad());
    }
}
