package unnamed

/**
 * The feed ads handed out per position id, until their FeedAd is destroyed. Process-wide
 * singleton; the HashMap has no locking of its own.
 */
class FeedAdCache private constructor() {

    private val feedPostionMap: HashMap<String, MutableList<BaseAdController>> = HashMap()

    fun addAd(codeId: String, wrapper: BaseAdController) {
        feedPostionMap.getOrPut(codeId) { mutableListOf() }.add(wrapper)
        AdUtils.logDebug("添加到信息流缓存count=${feedPostionMap[codeId]?.size}")
    }

    fun removeAd(codeId: String, wrapper: BaseAdController) {
        feedPostionMap[codeId]?.remove(wrapper)
    }

    companion object {
        private val instance: FeedAdCache = FeedAdCache()
        fun getInstance(): FeedAdCache = instance
    }
}
