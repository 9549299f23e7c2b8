package unnamed

import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * Receives one network's init outcome.
 */
interface OnInitCallback : (InitAdInfoData) -> Unit
