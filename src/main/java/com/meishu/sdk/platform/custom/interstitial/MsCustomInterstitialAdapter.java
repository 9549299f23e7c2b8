package com.meishu.sdk.platform.custom.interstitial;

import com.meishu.sdk.platform.custom.MsCustomShowAdapter;

/**
 * A custom interstitial source (MsCustomShowAdapter).
 */
public abstract class MsCustomInterstitialAdapter extends MsCustomShowAdapter {
}
