/*
 * Video-check reward callback that takes no action on the eCPM it is given.
 */
package unnamed;

import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;

public final class FlVideoCheckListener implements AdViewVideoCheckListener {
    @Override
    public final void onVideoCheckReward(String ecpm) {
    }
}
