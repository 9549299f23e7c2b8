/*
 * Converts an untyped Pair into a Pair of Boolean and BaseAdController for the callback; a null
 * pair or a null first becomes false.
 */
package unnamed

import android.util.Pair

/**
 * 自定义适配器，用于转换加载结果的回调
 */
class PairCallbackAdapter(private val callBack: (Pair<Boolean, BaseAdController?>) -> Unit) : AdLoadCallback {

    fun onResult(pair: android.util.Pair<*, *>?) {
        val l: Boolean? = pair?.first as Boolean?
        val pair1 = android.util.Pair.create<Boolean, BaseAdController?>(l ?: false, pair?.second as SplashAdController?)
        callBack.invoke(pair1)
    }
}
